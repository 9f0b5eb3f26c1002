/*
 * Replacement for the XXPermissions runtime-permission library (com.hjq.permissions), which no
 * reachable registry serves. Written from this project's callers.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback
{
    /** Called with the granted permissions when there are any; all is true when none was denied. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied permissions when there are any; never: the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
