/*
 * Decides from Play Core AppUpdateInfo whether a flexible or an immediate in-app update applies,
 * and launches the matching update flow on an activity. Each check needs a non-null info whose
 * priority meets its threshold and whose update type Play allows. The caller picks a check, then
 * calls the matching start method with a request code that comes back with the flow's result in
 * onActivityResult.
 */
package com.evtanor.ldsmobile.utils;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

public class GooglePlayUpdateManager {
    private static final String TAG = "AppGooglePlayUpdate";
    /**
     * A flexible threshold of 0 lets any reported priority pass, so only the allowed-type check
     * limits the flexible path.
     */
    private static final int PRIORITY_UPDATE_FLEXIBLE = 0;
    /**
     * Example: priority 4 with both types allowed makes both checks true, while priority 3 passes
     * only the flexible one.
     */
    private static final int PRIORITY_UPDATE_IMMEDIATELY = 4;
    private static final int DAYS_FOR_FLEXIBLE_UPDATE = 30;

    // Update types: 0 = flexible, 1 = immediate
    public static boolean isNeedFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo != null) {
            Log.e(TAG, "isUpdateTypeAllowed=" + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE));
            return (appUpdateInfo.updatePriority() >= PRIORITY_UPDATE_FLEXIBLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE));
        }
        return false;
    }

    public static boolean isNeedUpdateImmediately(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo != null) {
            // The allowance is logged at error level on every call, before the decision is made.
            Log.e(TAG, "isUpdateTypeAllowed=" + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
            return (appUpdateInfo.updatePriority() >= PRIORITY_UPDATE_IMMEDIATELY && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
        }
        return false;
    }

    public static void startFlexibleUpdateFlow(Activity activity, int requestCode, AppUpdateInfo appUpdateInfo) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity.getApplicationContext());
        try {
            // requestCode lets the activity match this flow's result. A
            // SendIntentException is only printed, so the caller gets no failure signal.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public static void startImmediateUpdateFlow(Activity activity, int requestCode, AppUpdateInfo appUpdateInfo) {
        // A new manager is built from the application context on each call, and as in the flexible
        // flow a SendIntentException is only printed.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity.getApplicationContext());
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
