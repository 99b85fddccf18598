/*
 * Drives the CallForwarding activity under Robolectric, with shadowed telephony, permissions,
 * toasts and logs, to check what each button dials, what the settings screen changes, how a picked
 * contact fills the number field and when ads appear. launch grants READ_PHONE_STATE before the
 * activity is built when asked to; dial types into the number field, clicks a button and returns
 * the next started intent, which assertDialled checks as a tel: call. The interstitials used here
 * load at once and log one line when shown, so logged() is how a shown ad is detected.
 */
package com.eldezo.callforwarding.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldezo.callforwarding.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallForwardingTest {
    private Application app;
    /**
     * Shadow of the app's telephony service; setUp gives it line number 5550100, which the
     * permission test expects to see logged, and tests set call states through it to drive the
     * activity's call listener.
     */
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setLine1Number("5550100");
    }

    /**
     * The permission is granted to the application before setup() takes the activity through
     * create, start and resume, so with phoneState false the activity starts without
     * READ_PHONE_STATE and asks for it.
     */
    private CallForwarding launch(boolean phoneState) {
        if (phoneState) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        return Robolectric.buildActivity(CallForwarding.class).setup().get();
    }

    /**
     * Gives null when the click started no activity; getNextStartedActivity also removes the
     * intent it returns, so each call sees only what its own click started.
     */
    private Intent dial(CallForwarding activity, int button, String number) {
        ((EditText) activity.findViewById(R.id.mobile_number)).setText(number);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * For example, activation of 5551234 with the default type must give an ACTION_CALL intent
     * whose tel: part is exactly *21*5551234#.
     */
    private static void assertDialled(String code, Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals(code, call.getData().getSchemeSpecificPart());
    }

    /**
     * True if any log line so far starts with the message, so the placement or ad unit appended
     * after the colon does not matter; lines accumulate until ShadowLog.clear().
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchAsksForPhoneStateAndAnswersTheRequest() {
        CallForwarding activity = launch(false);
        assertTrue((activity.getWindow().getAttributes().flags & 1024) != 0);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);

        // Request code 1 answered with -1 (denied) and then with an empty result array, as when a
        // request is interrupted, must both give the same denial toast.
        activity.onRequestPermissionsResult(1, asked, new int[]{-1});
        assertEquals("Permission Denied. We can't get phone number.", ShadowToast.getTextOfLatestToast());
        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset();
        activity.onRequestPermissionsResult(1, asked, new int[0]);
        assertEquals("Permission Denied. We can't get phone number.", ShadowToast.getTextOfLatestToast());

        // The grant comes before the result with 0 (granted) so that the read of the line number
        // that follows succeeds and logs 5550100 from setUp.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(1, asked, new int[]{0});
        assertTrue(logged("Phone number: 5550100"));
    }

    @Test
    public void activateDialsTheDefaultCodeAroundTheNumber() {
        // Default settings give type 1, so the number is wrapped as *21* + 5551234 + #.
        assertDialled("*21*5551234#", dial(launch(true), R.id.buttonCallForwardOn, "5551234"));
    }

    @Test
    public void activateDialsNothingForAShortNumberOrWithoutPhoneState() {
        CallForwarding activity = launch(true);
        // A five-digit number and an empty one are both refused with a toast and no call; the
        // toast is reset each round so each check sees its own toast.
        for (String number : new String[]{"12345", ""}) {
            ShadowToast.reset();
            assertNull(dial(activity, R.id.buttonCallForwardOn, number));
            assertEquals("Please Enter the correct Mobile Number", ShadowToast.getTextOfLatestToast());
        }
        // Denying the permission after launch still stops the call for a valid seven-digit number,
        // so the activity checks it at click time, not only at start.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertNull(dial(activity, R.id.buttonCallForwardOn, "5551234"));
    }

    @Test
    public void deactivateDialsTheDefaultCodeWithoutANumber() {
        // Deactivation ignores the field, giving #21# for the default type.
        assertDialled("#21#", dial(launch(true), R.id.buttonCallForwardOff, ""));
    }

    @Test
    public void detailsShowThePhonesValues() {
        telephony.setDeviceId("358240051111110");
        telephony.setSimSerialNumber("8991101200003204510");
        telephony.setNetworkOperatorName("Example Mobile");
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        telephony.setSubscriberId("310260000000000");
        telephony.setNetworkOperator("310260");
        CallForwarding activity = launch(true);
        activity.findViewById(R.id.buttonDetail).performClick();
        // Each value is on its own line after a space and a label, and the network and phone types
        // appear by name (LTE, GSM) rather than as their int constants.
        assertEquals(" IMEI No: 358240051111110\n SIM No: 8991101200003204510\n Operator: Example Mobile"
                        + "\n Network Type: LTE\n Phone Type: GSM\n IMSI No: 310260000000000\n MCC MNC Code: 310260",
                ((TextView) activity.findViewById(R.id.textUserdetails)).getText().toString());
    }

    @Test
    public void theAppComesBackOnceWhenTheForwardingCallEnds() {
        CallForwarding activity = launch(true);
        dial(activity, R.id.buttonCallForwardOff, "");
        dial(activity, R.id.buttonCallForwardOn, "5551234");
        // The two dials arm the activity's call-state listener; IDLE alone brings nothing back,
        // only OFFHOOK followed by IDLE relaunches the app once with CLEAR_TOP, and a later IDLE
        // does not repeat it.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallForwarding.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After a second activity dials and is destroyed, a new OFFHOOK then IDLE still queues
        // exactly one relaunch intent, read here through the first activity's shadow.
        ActivityController<CallForwarding> closed = Robolectric.buildActivity(CallForwarding.class).setup();
        dial(closed.get(), R.id.buttonCallForwardOn, "5551234");
        closed.destroy();
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whatTheSettingsScreenSavesChangesWhatIsDialled() {
        CallForwarding activity = launch(true);
        // The settings menu item must open UserSettingActivity; that screen is then built from the
        // same intent, and what it saves must take effect on the very next click without
        // relaunching the activity.
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, UserSettingActivity.class), open.getComponent());
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, open).setup().get();

        ((ListPreference) settings.findPreference("prefCallForwading")).setValue("2");
        assertDialled("*67*5551234#", dial(activity, R.id.buttonCallForwardOn, "5551234"));
        assertDialled("#67#", dial(activity, R.id.buttonCallForwardOff, ""));

        ((CheckBoxPreference) settings.findPreference("main")).setChecked(true);
        ((EditTextPreference) settings.findPreference("actprefix")).setText("**21*");
        ((EditTextPreference) settings.findPreference("actpostfix")).setText("*11#");
        ((EditTextPreference) settings.findPreference("deactivation")).setText("##21#");
        assertDialled("**21*5551234*11#", dial(activity, R.id.buttonCallForwardOn, "5551234"));
        assertDialled("##21#", dial(activity, R.id.buttonCallForwardOff, ""));
    }

    /** Answers the Phone query for contact 1 with one number and contact 2 with two. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * args[0] is taken as the contact id; any id other than 1 gives two rows. The columns
         * contact_id and data1 are the raw names behind the Phone CONTACT_ID and NUMBER constants.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", "data1"});
            if (args[0].equals("1")) {
                cursor.addRow(new Object[]{1, "555-123-4567"});
            } else {
                cursor.addRow(new Object[]{2, "555-000-1111"});
                cursor.addRow(new Object[]{2, "555-000-2222"});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedContactsNumberFillsTheField() {
        // Registered under the contacts authority before launch, so the activity's phone-number
        // queries reach this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CallForwarding activity = launch(true);
        EditText number = activity.findViewById(R.id.mobile_number);
        activity.findViewById(R.id.contact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        Uri one = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1");
        // Contact 1 has one number, which fills the field at once with its dashes removed:
        // 555-123-4567 becomes 5551234567.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(one));
        assertEquals("5551234567", number.getText().toString());

        // A cancelled result with no data leaves the field as it was.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("5551234567", number.getText().toString());

        Uri two = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2");
        // Contact 2 has two numbers, so a chooser dialog appears; item 1 is the second row,
        // 555-000-2222, which gives 5550002222.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(two));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose a number", shadowOf(choose).getTitle().toString());
        shadowOf(choose).clickOnItem(1);
        assertEquals("5550002222", number.getText().toString());
    }

    @Test
    public void onlineTheNativeAdIsShownAndEachButtonAsksForAFullScreenAd() {
        CallForwarding activity = launch(true);
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        // With the default connected network, the NativeAd used here loads at once, so exactly one
        // ad view is added to the container, filled from the ad's title and call to action.
        assertEquals(1, container.getChildCount());
        assertEquals(activity.nativeAd.getAdTitle(),
                ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(activity.nativeAd.getAdCallToAction(),
                ((Button) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        // Activate must lead to a Google interstitial, deactivate to a Facebook one, and back to a
        // Google one as the activity finishes; the log is cleared between checks so each line is
        // tied to its own action.
        dial(activity, R.id.buttonCallForwardOn, "5551234");
        assertTrue(logged("Google interstitial shown"));
        ShadowLog.clear();
        dial(activity, R.id.buttonCallForwardOff, "");
        assertTrue(logged("Facebook interstitial shown"));
        ShadowLog.clear();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(logged("Google interstitial shown"));
    }

    @Test
    public void offlineNoAdIsShownAndActivateStillDials() {
        // With no active network, UtilityAds.isOnline is false, so no native ad view is added and
        // no interstitial is requested, while the call still goes out.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CallForwarding activity = launch(true);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertDialled("*21*5551234#", dial(activity, R.id.buttonCallForwardOn, "5551234"));
        assertTrue(!logged("Google interstitial shown"));
    }
}
