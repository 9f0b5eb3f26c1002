/*
 * Stand-in for the Oasis channel SDK (sign-in and billing), which is not rebuilt here.
 */
package com.oasissdk.common;

import android.app.Application;

public class OasisApplication extends Application
{
}
