/*
 * Replacement for the emulator-detection library (com.snail.antifake), which no reachable
 * registry serves. It reads the device's android.os.Build fields instead of native checks.
 */
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

public class EmulatorDetectUtil
{
    public static boolean isEmulator(Context context)
    {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || Build.MODEL.contains("sdk");
    }
}
