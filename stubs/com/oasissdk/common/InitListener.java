/*
 * Stand-in for the Oasis channel SDK (sign-in and billing), which is not rebuilt here.
 */
package com.oasissdk.common;

public interface InitListener
{
    void fail(String data);

    void Success(String data);
}
