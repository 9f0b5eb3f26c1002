/*
 * initApplication runs first and fixes the local id for this install; initActivity may add an
 * Activity, which getIMEI prefers as its Context. The checks reject empty and all-zero values, and
 * getDeviceId returns the first valid id among the static fields in Constants.
 */
package com.unity.intergration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device ids: the local id made on first start, the IMEI, their validity, and the id the game
 * uses. Ids are cached in the "device" preferences, which MainActivity shares.
 */
public class DeviceUtil
{
    private static Application application;
    private static Activity activity;

    public static void initApplication(Application app)
    {
        application = app;
        SharedPreferences sharedPreferences = app.getSharedPreferences("device", Context.MODE_PRIVATE);
        String localId = sharedPreferences.getString("l", "");
        // Only the first start finds no saved id, so the UUID stays the same across launches;
        // apply writes it in the background.
        if (TextUtils.isEmpty(localId))
        {
            localId = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("l", localId).apply();
        }
        Constants.LID = localId;
    }

    public static void initActivity(Activity gameActivity)
    {
        activity = gameActivity;
    }

    public static boolean isImeiValid(String imei)
    {
        // matches needs the whole string to fit: 866123456789012 has 15 digits and passes, 12345
        // is too short, and a 15-zero value already fails isValid.
        return isValid(imei) && imei.matches("[0-9a-fA-F]{14,16}");
    }

    public static boolean isOaidValid(String oaid)
    {
        return isValid(oaid);
    }

    public static boolean isDeviceIdValid(String deviceId)
    {
        return isValid(deviceId);
    }

    /**
     * Null, empty and all-zero values (dashes aside) are what a device gives when it has no id.
     */
    private static boolean isValid(String id)
    {
        return !TextUtils.isEmpty(id) && !id.matches("[0-]+");
    }

    /**
     * The IMEI, or "" when the permission is refused or the device has none.
     */
    public static String getIMEI()
    {
        // One of the two init methods must have run, or there is no Context to use.
        Context context = activity != null ? activity : application;
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists only from API 26, so older levels use getDeviceId; a null answer
            // becomes "", so callers never get null.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        }
        catch (SecurityException e)
        {
            return "";
        }
    }

    public static String getDeviceId()
    {
        // LID comes last and is returned without a check. Example: DEVICE_ID 0000 and an all-zero
        // IMEI both fail, so an OAID of oaid-7 is returned.
        if (isDeviceIdValid(Constants.DEVICE_ID))
        {
            return Constants.DEVICE_ID;
        }
        if (isImeiValid(Constants.IMEI))
        {
            return Constants.IMEI;
        }
        if (isOaidValid(Constants.OAID))
        {
            return Constants.OAID;
        }
        return Constants.LID;
    }

    public static boolean isQQClientAvailable(Context context)
    {
        try
        {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }
}
