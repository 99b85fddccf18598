package com.eldezo.callforwarding.Activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.eldezo.callforwarding.R;

/**
 * Shows the settings that CallForwarding reads back from the default shared preferences: the
 * forwarding type, and the user's own activation and deactivation codes.
 */
public class UserSettingActivity extends PreferenceActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
