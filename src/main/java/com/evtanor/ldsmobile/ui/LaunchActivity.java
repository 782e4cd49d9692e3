package com.evtanor.ldsmobile.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtanor.ldsmobile.data.language.LanguageManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.ui.login.LoginActivity;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.utils.GooglePlayUpdateManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The purpose or the Launch Activity is to check is the user is properly logged in
 * before the MainActivity is shown. If not, the user is forwarded to LoginActivity.
 */
public class LaunchActivity extends Activity {

    private static final Logger LOG = LoggerFactory.getLogger("LaunchActivity");

    private boolean hasActiveSession() {
        // The session counts as active unless the idle time exceeds the allowed limit.
        return !com.evtanor.ldsmobile.data.managers.security.SecurityManager.get().checkIdleTimeMoreThanAllowed();
    }

    private boolean isGrantedForCurrentDealer() {
        return ConfigDataManager.get().isDealerRegistered() && com.evtanor.ldsmobile.data.managers.security.SecurityManager.get().isUserAuthorized();
    }

    private boolean userPutCorrectCredentials() {
        return com.evtanor.ldsmobile.data.managers.security.SecurityManager.get().isUserAuthenticated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.info("on Create() - Checking security...");

        // Ask for update info first; both outcomes eventually route to the main or login page
        Task<AppUpdateInfo> updateInfoTask = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
        Executor executor = TaskExecutors.MAIN_THREAD;
        // Success and failure handlers run on TaskExecutors.MAIN_THREAD. Both route to main or login
        // unless an immediate update starts.
        updateInfoTask.addOnSuccessListener(executor, (AppUpdateInfo appUpdateInfo) -> handleUpdateInfo(appUpdateInfo));
        updateInfoTask.addOnFailureListener(executor, (Exception exception) -> handleUpdateInfoFailure(exception));
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("on Resume()");
        LanguageManager.get().initLanguage();
    }

    @Override
    public void onStart() {
        super.onStart();
        LOG.info("on Start()");
    }

    private boolean weJustTesting() {
        return false;
    }

    private void goToMainOrLoginPage() {
        // && short-circuits, so later checks are skipped once one fails. weJustTesting always
        // returns false, so it never bypasses the checks.
        Class activityToResume =
                ((userPutCorrectCredentials() && isGrantedForCurrentDealer() && hasActiveSession()) || weJustTesting())
                        ? MainActivity.class : LoginActivity.class;
        // finish() is called here, so LaunchActivity does not remain in the back stack.
        startActivity(new Intent(this, activityToResume));
        finish();
    }

    private void handleUpdateInfo(final AppUpdateInfo appUpdateInfo) {
        if (GooglePlayUpdateManager.isNeedUpdateImmediately(appUpdateInfo)) {
            // 600 is the request code for the update flow. While that flow is started, neither
            // page is opened.
            GooglePlayUpdateManager.startImmediateUpdateFlow(this, 600, appUpdateInfo);
        } else {
            goToMainOrLoginPage();
        }
    }

    private void handleUpdateInfoFailure(Exception exception) {
        // Failing to fetch update info does not block the user from reaching main or login.
        goToMainOrLoginPage();
    }
}
