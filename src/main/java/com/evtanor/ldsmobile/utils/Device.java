/*
 * Reads the platform's ANDROID_ID secure setting through the app-wide context's content resolver.
 */
package com.evtanor.ldsmobile.utils;

import android.provider.Settings;

import com.evtanor.ldsmobile.App;

public class Device
{
    public static String id()
    {
        return Settings.Secure.getString(App.get().context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }
}
