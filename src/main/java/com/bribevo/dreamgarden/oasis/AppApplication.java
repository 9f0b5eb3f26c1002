/*
 * Sets up the application process: after the Oasis base application's own setup it registers this
 * application with ResUtils and then initializes DeviceUtil, only logging an exception from the
 * latter so startup continues.
 */
package com.bribevo.dreamgarden.oasis;

import android.util.Log;

import com.bribevo.protocol.ResUtils;
import com.oasissdk.common.OasisApplication;
import com.unity.intergration.DeviceUtil;

public class AppApplication extends OasisApplication
{
    @Override
    public void onCreate() {
        super.onCreate();

        ResUtils.setApplication(this);

        try
        {
            DeviceUtil.initApplication(this);
        }
        catch(Exception e)
        {
            Log.i("dreamgarden", "Init failure,err:" + e.getMessage());
        }
    }
}
