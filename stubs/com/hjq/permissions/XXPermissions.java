/*
 * Replacement for the XXPermissions runtime-permission library (com.hjq.permissions), which no
 * reachable registry serves. Written from this project's callers: it asks the system through a
 * headless android.app.Fragment and hands the answer to an OnPermissionCallback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions
{
    private static final int REQUEST_CODE = 1024;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity)
    {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity)
    {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String permission)
    {
        // Context.checkSelfPermission exists only from API 23, so this stub has no path for older
        // devices, whereas XXPermissions counts runtime permissions as granted there.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String... permissions)
    {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Asks only for the permissions not yet granted; with none missing, answers at once.
     */
    public void request(OnPermissionCallback callback)
    {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions)
        {
            if (!isGranted(activity, permission))
            {
                missing.add(permission);
            }
        }
        if (missing.isEmpty())
        {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName()).commitNow();
        // Every permission goes through the system's runtime dialog here, including special ones
        // such as SYSTEM_ALERT_WINDOW, which XXPermissions instead sends to a settings page.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Headless fragment that receives the system's answer.
     */
    public static final class PermissionFragment extends Fragment
    {
        private List<String> requested;
        private OnPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results)
        {
            if (requestCode != REQUEST_CODE || callback == null)
            {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : requested)
            {
                int index = Arrays.asList(names).indexOf(permission);
                boolean isGranted = index >= 0 ? results[index] == PackageManager.PERMISSION_GRANTED : isGranted(activity, permission);
                if (isGranted)
                {
                    granted.add(permission);
                }
                else
                {
                    denied.add(permission);
                    never |= !activity.shouldShowRequestPermissionRationale(permission);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty())
            {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty())
            {
                callback.onDenied(denied, never);
            }
        }
    }
}
