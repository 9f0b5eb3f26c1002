/*
 * Mutable static fields that live for the whole process; DeviceUtil.getDeviceId picks among them,
 * and the tests reset them between cases.
 */
package com.unity.intergration;

/**
 * Device ids shared between the host activity and DeviceUtil, and this build's SDK choice.
 */
public class Constants
{
    public static String IMEI = "";
    public static String OAID = "";
    public static String DEVICE_ID = "";
    // The local id, made on the first start of this install.
    public static String LID = "";
    public static final String DEVICE_ID_PREFIX = "oasis_";
    // 11: the Oasis SDK.
    public static int SDK_PLATFORM_TYPE = 11;
}
