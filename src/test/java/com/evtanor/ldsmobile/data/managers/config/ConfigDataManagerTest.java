package com.evtanor.ldsmobile.data.managers.config;

import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigDataManagerTest {

    @Test
    public void getsTheDealersOfAMarket() throws IOException {
        TestSupport.reset();
        TestSupport.freshBackend();
        TestSupport.logIn("lee", "lee-pass");
        Events events = new Events();

        ConfigDataManager.get().getDealers("40");
        waitFor(() -> events.last(GetDealersResponseEvent.class) != null);
        events.stop();

        GetDealersResponseEvent event = events.last(GetDealersResponseEvent.class);
        assertEquals("40", event.getMarketId());
        List<Dealer> dealers = event.getData();
        assertEquals(2, dealers.size());
        assertEquals("40021", dealers.get(0).getDealerId());
        assertEquals("Yokohama Truck Center", dealers.get(0).getDealerName());
        assertEquals("740040021", dealers.get(0).getLicenseKey());
        assertTrue(dealers.get(0).isDealerDefault());
        assertEquals("40022", dealers.get(1).getDealerId());
        assertFalse(dealers.get(1).isDealerDefault());
    }
}
