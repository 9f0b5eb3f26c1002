/*
 * Resolves resource ids by name at run time, using the Application that setApplication stored, so
 * setApplication must run before getResId.
 */
package com.bribevo.protocol;

import android.app.Application;

/**
 * Finds the app's resources by name, so that this package needs no app R class.
 */
public class ResUtils
{
    private static Application application;

    public static void setApplication(Application app)
    {
        application = app;
    }

    public static int getResId(String name, String type)
    {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return application.getResources().getIdentifier(name, type, application.getPackageName());
    }
}
