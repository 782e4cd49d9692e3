package com.evtanor.ldsmobile.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tells listeners when the app as a whole goes to the foreground or the background, from the
 * activity lifecycle. The app starts in the background, so the first resumed activity reports
 * foreground. Background is reported a short delay after the last activity pauses, unless another
 * activity resumes first (as when moving from one activity to the next).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static final Logger LOG = LoggerFactory.getLogger("Foreground");

    private static final long BACKGROUND_CHECK_DELAY = 500;

    private static Foreground instance;

    private final Application application;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean foreground = false;
    private boolean paused = true;
    private Runnable backgroundCheck;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private Foreground(Application application) {
        this.application = application;
    }

    /**
     * Registers the lifecycle callbacks once per application; later calls with the same
     * application return the same instance. (A new application object, as in each Robolectric
     * test, gets a fresh instance.)
     */
    public static synchronized Foreground init(Application application) {
        if (instance == null || instance.application != application) {
            instance = new Foreground(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static synchronized Foreground get() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised, call init(Application) first");
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;

        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
            backgroundCheck = null;
        }

        if (wasBackground) {
            LOG.info("Became foreground");
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
        backgroundCheck = () -> {
            backgroundCheck = null;
            if (foreground && paused) {
                foreground = false;
                LOG.info("Became background");
                for (Listener listener : listeners) {
                    listener.onBecameBackground();
                }
            }
        };
        handler.postDelayed(backgroundCheck, BACKGROUND_CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
