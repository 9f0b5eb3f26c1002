/*
 * Each getter fetches the manifest meta-data Bundle afresh through PackageManager, with no
 * caching. It returns the caller's default when the Bundle is absent or the key is missing.
 */
package com.unity.intergration;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the "xml config": the application's meta-data in the manifest.
 */
public class SdkUtil
{
    public static String getConfigString(Application application, String key, String def)
    {
        Bundle metaData = getMetaData(application);
        Object value = metaData == null ? null : metaData.get(key);
        // A numeric android:value arrives as a number, so it is turned back into its text.
        return value == null ? def : String.valueOf(value);
    }

    public static int getConfigInt(Application application, String key, int def)
    {
        Bundle metaData = getMetaData(application);
        // Example: OASIS_APPID set to 10086 in the manifest comes back as 10086, and an absent key
        // such as MISSING returns def.
        return metaData == null ? def : metaData.getInt(key, def);
    }

    public static boolean getConfigBool(Application application, String key, boolean def)
    {
        Bundle metaData = getMetaData(application);
        return metaData == null ? def : metaData.getBoolean(key, def);
    }

    private static Bundle getMetaData(Application application)
    {
        try
        {
            return application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A null Bundle here makes every getter return its default.
            return null;
        }
    }
}
