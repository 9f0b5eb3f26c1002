/*
 * Each test builds a fresh MainActivity and calls tryInit. Some tests then answer the permission
 * request through Robolectric. Each test counts the init callbacks and reads back the ids the
 * activity exposes. The last test checks DeviceUtil's rules directly.
 */
package com.bribevo.dreamgarden.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.unity.intergration.Constants;
import com.unity.intergration.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Jobs 2 and 3: tryInit in each branch, and the device ids it leaves. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest
{
    /**
     * Fifteen decimal digits, so it passes isImeiValid.
     */
    private static final String IMEI = "866123456789012";

    private MainActivity activity;
    /**
     * A single recorder per test instance; counting its calls shows whether, and how often, the
     * SDK init answered.
     */
    private final OasisJobsTest.GameCallback init = new OasisJobsTest.GameCallback();

    @Before
    public void setUp()
    {
        // These fields are static and outlive a test, so each case starts with no ids and platform
        // type 11. LID is left alone because it comes from saved preferences.
        Constants.IMEI = "";
        Constants.OAID = "";
        Constants.DEVICE_ID = "";
        Constants.SDK_PLATFORM_TYPE = 11;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String savedImei()
    {
        // Key i in the device preferences; null means the activity never saved an IMEI.
        return activity.getSharedPreferences("device", Context.MODE_PRIVATE).getString("i", null);
    }

    /** The system's answer to the permission request that tryInit made. */
    private void answerPermissions(int result)
    {
        // Robolectric records a permission request as an activity started for result, and its
        // intent carries the permission names.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED)
        {
            // Granting in the shadow application as well lets later permission checks and the IMEI
            // read succeed, as they would after a real grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void withoutImeiTheSdkStartsOnceAndTheLocalIdIsUsed()
    {
        // The second call must not start the SDK again, so there is one init callback in total.
        activity.tryInit(false, init);
        activity.tryInit(false, init);

        assertTrue(activity.isDeviceIdReady());
        assertEquals(1, init.calls.size());
        assertTrue(activity.GetIsOasisInitComplete());
        assertEquals("", activity.getIMEI());
        assertEquals("", activity.getOAID());
        assertEquals(Constants.LID, activity.getLocalId());
        assertEquals(Constants.LID, activity.getDeviceId_2());
        // With no IMEI or OAID the local id is the device id, and true adds the prefix.
        assertEquals(activity.getDeviceIdPrefix() + Constants.LID, activity.getDeviceId(true));
    }

    @Test
    public void aSavedDeviceIdStartsTheSdkWithoutWaitingForPermissions()
    {
        activity.tryInit(false, init);
        activity.setDeviceId("device-42");

        // Clearing the static copy forces the next activity to find device-42 in storage rather
        // than in memory.
        Constants.DEVICE_ID = "";
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        next.tryInit(true, init);

        assertTrue(next.isDeviceIdReady());
        // Two, because the shared recorder already holds the first activity's init.
        assertEquals(2, init.calls.size());
        assertEquals("device-42", next.getDeviceId(false));
    }

    @Test
    public void imeiWithPermissionsGrantedIsReadAndSaved()
    {
        // These are granted before tryInit, so no request is answered and the IMEI is read at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei(IMEI);

        activity.tryInit(true, init);

        assertEquals(IMEI, activity.getIMEI());
        assertEquals(IMEI, savedImei());
        assertEquals(IMEI, activity.getDeviceId(false));
        assertEquals(1, init.calls.size());
    }

    @Test
    public void imeiGrantedOnRequestBeforeAndroid10IsSavedAndStartsTheSdk()
    {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei(IMEI);
        // SDK_INT is a static field, set to API 28 so that the pre-Android-10 path runs; the
        // finally block puts it back even when an assert fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try
        {
            activity.tryInit(true, init);
            // Until the permission answer arrives, nothing is ready and the SDK has not started.
            assertFalse(activity.isDeviceIdReady());
            assertEquals(0, init.calls.size());

            answerPermissions(PackageManager.PERMISSION_GRANTED);
        }
        finally
        {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertEquals(IMEI, activity.getIMEI());
        assertEquals(IMEI, savedImei());
        assertEquals(1, init.calls.size());
    }

    @Test
    public void deniedPermissionsLeaveTheImeiEmptyAndStillStartTheSdk()
    {
        activity.tryInit(true, init);
        // A denial still ends the wait: the SDK starts once, but no IMEI is read or saved.
        answerPermissions(PackageManager.PERMISSION_DENIED);

        assertTrue(activity.isDeviceIdReady());
        assertEquals("", activity.getIMEI());
        assertNull(savedImei());
        assertEquals(1, init.calls.size());
    }

    @Test
    public void anotherPlatformTypeStartsNoSdk()
    {
        // Any type other than 11 leaves the ids ready but starts no SDK.
        Constants.SDK_PLATFORM_TYPE = 5;
        activity.tryInit(false, init);

        assertTrue(activity.isDeviceIdReady());
        assertEquals(0, init.calls.size());
        assertFalse(activity.GetIsOasisInitComplete());
    }

    @Test
    public void idRulesRejectEmptyZeroAndMalformedValues()
    {
        assertTrue(DeviceUtil.isImeiValid(IMEI));
        assertTrue(DeviceUtil.isImeiValid("a0000044b2c3d4"));
        assertFalse(DeviceUtil.isImeiValid("000000000000000"));
        assertFalse(DeviceUtil.isImeiValid("12345"));
        assertFalse(DeviceUtil.isImeiValid(null));
        assertFalse(DeviceUtil.isOaidValid("00000000-0000-0000-0000-000000000000"));
        assertFalse(DeviceUtil.isDeviceIdValid(""));

        Constants.DEVICE_ID = "0000";
        Constants.IMEI = "000000000000000";
        Constants.OAID = "oaid-7";
        // DEVICE_ID 0000 and the all-zero IMEI are invalid, so getDeviceId falls through to the
        // OAID.
        assertEquals("oaid-7", DeviceUtil.getDeviceId());
    }
}
