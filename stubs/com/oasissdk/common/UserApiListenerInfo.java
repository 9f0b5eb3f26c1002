/*
 * Stand-in for the Oasis channel SDK (sign-in and billing), which is not rebuilt here.
 */
package com.oasissdk.common;

public class UserApiListenerInfo
{
    public void onLogout(Object userinfo)
    {
    }
}
