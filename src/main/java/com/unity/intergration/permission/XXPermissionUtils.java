/*
 * True on API level 29 (Android 10, Q) and above.
 */
package com.unity.intergration.permission;

import android.os.Build;

public class XXPermissionUtils
{
    public static boolean isAndroid10()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
