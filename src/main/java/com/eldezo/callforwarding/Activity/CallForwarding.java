/*
 * Lets the user turn call forwarding on or off by dialling a network code built from a typed or
 * contact-picked number. onCreate wires the contact icon and the three buttons, asks for
 * READ_PHONE_STATE, and loads a native ad when online. callforward builds the code, either from
 * the user's saved prefix, postfix and deactivation strings when the "main" preference is on, or
 * from CallForwardingUtility defaults chosen by the "prefCallForwading" preference, and then dials
 * it with ACTION_CALL. Before dialling it registers the shared PhoneCallListener, which relaunches
 * the app once the call ends; onDestroy unregisters it and destroys the ad.
 */
package com.eldezo.callforwarding.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.eldezo.callforwarding.R;
import com.eldezo.callforwarding.Utility_Ads.UtilityAds;

import java.util.ArrayList;
import java.util.List;

public class CallForwarding extends AppCompatActivity {
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * PERMISSION_REQUEST_CODE is matched in onRequestPermissionsResult and PICK_CONTACT in
     * onActivityResult; both, like RESULT_SETTINGS, equal 1.
     */
    private static final int CONTACT_PICKER_RESULT = 1;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PICK_CONTACT = 1;
    private static final int RESULT_SETTINGS = 1;
    /**
     * Filled in by showcustomNativeAd when an ad loads; nativeAd is destroyed in onDestroy.
     */
    public LinearLayout adView;
    public NativeAd nativeAd;
    public RelativeLayout nativeAdContainer;
    Button buttonCallForwardOff;
    Button buttonCallForwardOn;
    Button buttonDetail;
    ImageView contact;
    /**
     * The one permission checked at start, in getPhone and in requestPermission.
     */
    String wantPermission = "android.permission.READ_PHONE_STATE";
    String TAG = "PhoneActivityTAG";
    /**
     * Alias for this, used as the context in the permission calls.
     */
    Activity activity = this;
    /**
     * A single instance for the Activity's life, so its call flag carries over between callforward
     * runs until onDestroy unregisters it.
     */
    PhoneCallListener phoneCallListener = new PhoneCallListener();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.call_forwarding_layout);
        // On first grant, onRequestPermissionsResult logs the number instead of this branch.
        if (!checkPermission(this.wantPermission)) {
            requestPermission(this.wantPermission);
        } else {
            Log.d(this.TAG, "Phone number: " + getPhone());
        }
        //Facebook Native Ad load
        nativeAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container);
        //Check thr internet connection
        if (UtilityAds.isOnline(getApplicationContext())) {
            //show the ad
            showcustomNativeAd(getApplicationContext(), nativeAdContainer);
        }

        // Opens the system contact picker; the chosen contact comes back in onActivityResult under
        // PICK_CONTACT.
        contact = (ImageView) findViewById(R.id.contact);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
            }
        });

        buttonCallForwardOn = (Button) findViewById(R.id.buttonCallForwardOn);
        buttonCallForwardOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check thr internet connection
                if (UtilityAds.isOnline(getApplicationContext())) {
                    //show the ad
                    UtilityAds.fullScreenAdGgl(getApplicationContext());

                }
                // Dialling happens whether or not the device is online; the ad call only comes
                // first.
                callforward("Activate");
            }
        });

        buttonCallForwardOff = (Button) findViewById(R.id.buttonCallForwardOff);
        buttonCallForwardOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check thr internet connection
                if (UtilityAds.isOnline(getApplicationContext())) {
                    //show the ad
                    UtilityAds.FbFullAd(getApplicationContext());
                }
                // Deactivation does not use the typed number, so it proceeds even when the field
                // is empty.
                callforward("DeActivate");
            }
        });

        // getdetails returns null without READ_PHONE_STATE, and "" + null makes the label show the
        // text "null".
        buttonDetail = (Button) findViewById(R.id.buttonDetail);
        buttonDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check thr internet connection
                if (UtilityAds.isOnline(getApplicationContext())) {
                    //show the ad
                    UtilityAds.FbFullAd(getApplicationContext());
                }
                ((TextView) findViewById(R.id.textUserdetails)).setText("" + getdetails());
            }
        });
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativelayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    /**
     * Each load replaces the NativeAd this Activity held. It is destroyed with the Activity.
     */
    public void showcustomNativeAd(Context context, RelativeLayout relativeLayout) {
        // The listener must be set before loadAd runs at the end, since all view work happens in
        // onAdLoaded.
        nativeAd = new NativeAd(context, UtilityAds.Native_FB);
        nativeAd.setAdListener(new AdListener() {
            // Load errors are ignored, so the container simply stays empty.
            public void onError(Ad ad, AdError error) {
            }

            // Unregistering first clears any earlier registration of this ad before it is
            // registered again below.
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                // Inflated with attachToRoot false and then added explicitly, so adView holds the
                // inflated layout itself.
                adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_native_layout, relativeLayout, false);
                relativeLayout.addView(adView);
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                ((LinearLayout) findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true));
                // Only the title and call-to-action respond to clicks, though the whole container
                // is registered.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Returns "" rather than querying when READ_PHONE_STATE is not granted.
     */
    private String getPhone() {
        TelephonyManager phoneMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this.activity, this.wantPermission) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // May return null or an empty string when the SIM does not expose its number.
        return phoneMgr.getLine1Number();
    }

    /**
     * The explanatory toast shows only when the system reports a rationale is due, i.e. after an
     * earlier denial; the request is sent in both cases.
     */
    private void requestPermission(String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
            Toast.makeText(this.activity, "Phone state permission allows us to get phone number. Please allow it for additional functionality.", Toast.LENGTH_LONG).show();
        }
        ActivityCompat.requestPermissions(this.activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults, as from an interrupted request, is treated as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this.activity, "Permission Denied. We can't get phone number.", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Log.d(this.TAG, "Phone number: " + getPhone());
                    return;
                }
            default:
                return;
        }
    }

    private boolean checkPermission(String permission) {
        // Below Android M permissions are granted at install, so the check reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this.activity, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    //    Settings in Action Bar
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    /**
     * Returns true for every item, so unrecognised items are consumed as well.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            // Opens the settings screen whose values showSettings later reads.
            startActivityForResult(new Intent(this, UserSettingActivity.class), RESULT_SETTINGS);
        }
        return true;
    }

    //    Contact Picker
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picked URI's last path segment is the contact's id, used to look up all its phone
        // rows.
        if (requestCode == PICK_CONTACT) {
            EditText number = (EditText) findViewById(R.id.mobile_number);
            String phoneNo = "";
            List<String> phoneNumbers = new ArrayList<>();
            Cursor cursor = null;
            int phoneIndex;
            AlertDialog alert;
            AlertDialog.Builder alertDialogBuilder;
            CharSequence[] items;
            try {
                // A null data or URI throws here and lands in the catch below with no numbers
                // collected.
                String id = data.getData().getLastPathSegment();
                cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                // Each row yields one of the contact's numbers.
                phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // After the loop phoneNo holds the last number read, which is the one used
                        // when there is only one.
                        phoneNo = cursor.getString(phoneIndex);
                        phoneNumbers.add(phoneNo);
                        cursor.moveToNext();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                items = phoneNumbers.toArray(new String[phoneNumbers.size()]);
                alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Choose a number");

                // The listener needs an effectively final reference to the array.
                final CharSequence[] finalItems = items;
                alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Only dashes are removed; for example "555-123-4567" becomes
                        // "5551234567", while spaces and brackets stay.
                        number.setText(finalItems[item].toString().replace("-", ""));
                    }

                });
                alert = alertDialogBuilder.create();
                // More than one number shows the chooser; exactly one is filled in directly; none
                // leaves phoneNo as "" and clears the field.
                if (phoneNumbers.size() > 1) {
                    alert.show();
                } else {
                    number.setText(phoneNo.toString().replace("-", ""));
                }
                if (phoneNo.length() == 0) {
                }
            } catch (Exception e) {
                // Numbers read before the failure are still offered, but these dialog items have
                // no listener, so choosing one only closes the dialog.
                if (cursor != null) {
                    cursor.close();
                }
                items = phoneNumbers.toArray(new String[phoneNumbers.size()]);
                alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Choose a number");
                alertDialogBuilder.setItems(items, null);
                alert = alertDialogBuilder.create();
                if (phoneNumbers.size() > 1) {
                    alert.show();
                } else {
                    number.setText(phoneNo.toString().replace("-", ""));
                }
                if (phoneNo.length() == 0) {
                }
            } catch (Throwable th) {
                // Errors that are not Exceptions get the same handling as above.
                if (cursor != null) {
                    cursor.close();
                }
                items = phoneNumbers.toArray(new String[phoneNumbers.size()]);
                alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Choose a number");
                alertDialogBuilder.setItems(items, null);
                alert = alertDialogBuilder.create();
                if (phoneNumbers.size() > 1) {
                    alert.show();
                } else {
                    number.setText(phoneNo.toString().replace("-", ""));
                }
                if (phoneNo.length() == 0) {
                }
            }
        }
    }


    //    Show Settings
    private String showSettings(String pref) {
        // Each known key has its own default; any other key falls back to the string "NULL".
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (pref.equals("actprefix")) {
            return myPrefs.getString("actprefix", "*21*");
        }
        if (pref.equals("actpostfix")) {
            return myPrefs.getString("actpostfix", "#");
        }
        if (pref.equals("deactivation")) {
            return myPrefs.getString("deactivation", "#21#");
        }
        if (pref.equals("prefCallForwading")) {
            // The default "1" makes CallForwardingUtility produce "*21*", "#" and "#21#".
            return myPrefs.getString(pref, "1");
        }
        return myPrefs.getString(pref, "NULL");
    }

    /**
     * Boolean overload; callforward uses it to read the "main" switch with false as default.
     */
    private boolean showSettings(String pref, boolean b) {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(pref, b);
    }


    //Calll Forwarding
    private void callforward(String ActivateDeactivate) {
        final String task = ActivateDeactivate;
        String uri = "";
        String number_to_be_forwarded = ((EditText) findViewById(R.id.mobile_number)).getText().toString();

        // Activation needs at least six characters; for example "12345" skips to the toast below,
        // while deactivation always passes.
        if (!(number_to_be_forwarded.equals("") || number_to_be_forwarded.length() < 6) || task.equals("DeActivate")) {
            if (task.equals("Activate")) {
                String actprefix;
                String actpostfix;
                // With "main" on, the user's own prefix and postfix are used; otherwise defaults
                // come from the forwarding type with the phone type fixed at "1".
                if (showSettings("main", false)) {
                    actprefix = showSettings("actprefix");
                    actpostfix = showSettings("actpostfix");
                } else {
                    String forwarding_type = showSettings("prefCallForwading");
                    String phone_type = "1";
                    actprefix = CallForwardingUtility.getActPrefix(forwarding_type, phone_type);
                    actpostfix = CallForwardingUtility.getActPostfix(forwarding_type, phone_type);
                }
                // With defaults, "9876543210" becomes "*21*9876543210#"; an unknown forwarding
                // type gives empty parts and leaves just the number.
                uri = actprefix + number_to_be_forwarded + actpostfix;
            } else if (task.equals("DeActivate")) {
                if (showSettings("main", false)) {
                    uri = showSettings("deactivation");
                } else {
                    uri = CallForwardingUtility.getDeactivation(showSettings("prefCallForwading"), "1");
                }
            }
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // The listener is attached before dialling so it sees the call go off-hook and then
            // idle, and can bring the app back. It is the same one each time and is removed in
            // onDestroy.
            telephonyManager.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
            // Without READ_PHONE_STATE the method returns quietly after registering the listener:
            // no call and no toast.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String device_id = telephonyManager.getDeviceId();

            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            // Uri.fromParts encodes the code as the scheme-specific part, so its '*' and '#' are
            // not read as URI syntax.
            phoneIntent.setData(Uri.fromParts("tel", uri, "#"));
            startActivity(phoneIntent);
            return;
        }
        // Reached only for activation with an empty or too-short number.
        Toast.makeText(getBaseContext(), "Please Enter the correct Mobile Number", Toast.LENGTH_SHORT).show();
    }


    //    Getting phone specifications
    public String getdetails() {
        String st_type = "";
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Network types not listed leave st_type as "", so newer types show a blank.
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                st_type = "Unknown";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                st_type = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                st_type = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                st_type = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                st_type = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                st_type = "EVDO rev. 0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                st_type = "EVDO rev. A";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                st_type = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                st_type = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                st_type = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                st_type = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                st_type = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                st_type = "EVDO rev. B";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                st_type = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                st_type = "eHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                st_type = "HSPA+";
                break;
        }
        // Checks GSM, then CDMA, then SIP; any other value is reported as having no phone radio.
        String st_phone_type = tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM ? "GSM" : tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? "CDMA" : tm.getPhoneType() == TelephonyManager.PHONE_TYPE_SIP ? "Phone is via SIP" : "No phone radio";
        // The labels above are computed before this check, but nothing is returned from them
        // without the permission.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return " IMEI No: " + tm.getDeviceId() + "\n SIM No: " + tm.getSimSerialNumber() + "\n Operator: " + tm.getNetworkOperatorName() + "\n Network Type: " + st_type + "\n Phone Type: " + st_phone_type + "\n IMSI No: " + tm.getSubscriberId() + "\n MCC MNC Code: " + tm.getNetworkOperator();
    }

    protected void onDestroy() {
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        // The ad is requested after the back press has been handled, using the application context
        // rather than this Activity.
        super.onBackPressed();
        if (UtilityAds.isOnline(getApplicationContext())) {
            UtilityAds.fullScreenAdGgl(getApplicationContext());
        }
    }


    //Start app again when a call ends
    private class PhoneCallListener extends PhoneStateListener {
        /**
         * Set on off-hook and cleared after relaunch, so the IDLE state delivered right after
         * registration does not start the app.
         */
        private boolean isPhoneCalling;

        private PhoneCallListener() {
            this.isPhoneCalling = false;
        }

        @SuppressLint("WrongConstant")
        public void onCallStateChanged(int state, String incomingnumber) {
            // Off-hook means the forwarding call has started.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                this.isPhoneCalling = true;
            }
            // Idle together with the flag means a call has just ended.
            if (state == TelephonyManager.CALL_STATE_IDLE && this.isPhoneCalling) {
                // The app's own launch intent, looked up through the package manager by package
                // name.
                Intent i = CallForwarding.this.getBaseContext().getPackageManager().getLaunchIntentForPackage(CallForwarding.this.getBaseContext().getPackageName());
                // An existing instance is brought forward instead of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CallForwarding.this.startActivity(i);
                // Cleared so later IDLE reports do not relaunch again until another call goes
                // off-hook.
                this.isPhoneCalling = false;
            }
        }
    }

}
