package com.evtanor.ldsmobile.data.managers.timer;

import android.os.Handler;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.event.EventManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimerManager {
    private int interval;
    private static final Logger LOG = LoggerFactory.getLogger("TimerManager");
    private Handler handler;
    private Runnable runnable;

    /**
     * The runnable reposts itself after each publish, so the event repeats until stopTimer.
     * Repeats read the interval field, so later values apply to every following
     * delay.
     */
    public TimerManager(Event event, int interval) { // publishes the event repeatedly once started
        LOG.info("TimerManager() - starting...");

        this.interval = interval;
        // Binds to the constructing thread's Looper, so that thread must have one.
        handler = new Handler();
        runnable = () -> {
            EventManager.publishEvent(LOG.getName(), event);
            handler.postDelayed(runnable, this.interval);
        };
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void startTimer(int interval) {
        this.interval = interval;
        LOG.info("startTimer()");
        // Removing first keeps at most one pending post, so restarting does not double the rate.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, interval);
    }

    public void stopTimer() {
        LOG.info("stopTimer()");
        handler.removeCallbacks(runnable);
    }
}
