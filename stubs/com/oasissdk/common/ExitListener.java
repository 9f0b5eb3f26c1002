/*
 * Stand-in for the Oasis channel SDK (sign-in and billing), which is not rebuilt here.
 */
package com.oasissdk.common;

public interface ExitListener
{
    void ExitSuccess(String data);

    void fail(String data);
}
