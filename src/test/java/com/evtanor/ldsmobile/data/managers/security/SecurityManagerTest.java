package com.evtanor.ldsmobile.data.managers.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SecurityManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void idleTimeCountsAsTooLongWithoutAUserOrAfterMoreThanAnHour() {
        SecurityManager security = SecurityManager.get();
        assertTrue(security.checkIdleTimeMoreThanAllowed());

        TestSupport.signInOffline("anna", "secret");
        security.logUserIdleStartTime();
        security.logUserIdleEndTime();
        assertFalse(security.checkIdleTimeMoreThanAllowed());

        Realm realm = RealmTransactions.openTransaction();
        User user = realm.where(User.class).equalTo("id", "anna").findFirst();
        assertTrue(user.getLastIdleStartTime() > 0);
        assertTrue(user.getLastIdleEndTime() >= user.getLastIdleStartTime());
        user.setLastIdleStartTime(user.getLastIdleEndTime() - Duration.ofMinutes(61).toMillis());
        realm.commitTransaction();
        realm.close();
        assertTrue(security.checkIdleTimeMoreThanAllowed());
    }
}
