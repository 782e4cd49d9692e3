package com.evtanor.ldsmobile.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtanor.ldsmobile.App;

/**
 * The app's SharedPreferences (the package's default preferences file). The preferences are looked
 * up on each call from the application context, so nothing is held across application instances.
 */
public class Prefs {

    private Prefs() {
    }

    public static SharedPreferences get() {
        Context context = App.get().context;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEdit() {
        return get().edit();
    }

    /**
     * @return the stored value, or null when the key is absent.
     */
    public static String getString(String key) {
        return get().getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value) {
        getEdit().putString(key, value).apply();
    }

    /**
     * True only on the first call for a key; that call stores the key's flag, so later calls get
     * false.
     */
    public static boolean runningThisFirstTime(String key) {
        SharedPreferences prefs = get();
        boolean firstTime = !prefs.getBoolean(key, false);
        if (firstTime) {
            prefs.edit().putBoolean(key, true).apply();
        }
        return firstTime;
    }
}
