/*
 * Checks that a sticky event published through EventManager reaches subscribers that register
 * afterwards, and stops reaching them once removed.
 */
package com.evtanor.ldsmobile.data.managers.event;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void aStickyEventReachesLaterSubscribersUntilRemoved() {
        LogoutEvent event = new LogoutEvent();
        EventManager.publishStickyEvent("test", event);
        // A sticky subscriber receives the stored event during register, so
        // register-then-unregister captures it.
        assertSame(event, LateSubscriber.register().received);

        EventManager.removeStickyEvent("test", event);
        // After removal, a new subscriber registers and receives nothing.
        assertNull(LateSubscriber.register().received);
    }

    /**
     * Has no subscription of its own; received stays null unless a sticky LogoutEvent is delivered
     * on registration.
     */
    public static class LateSubscriber {
        LogoutEvent received;

        static LateSubscriber register() {
            LateSubscriber subscriber = new LateSubscriber();
            EventBus.getDefault().register(subscriber);
            EventBus.getDefault().unregister(subscriber);
            return subscriber;
        }

        @Subscribe(sticky = true)
        public void onEvent(LogoutEvent event) {
            received = event;
        }
    }
}
