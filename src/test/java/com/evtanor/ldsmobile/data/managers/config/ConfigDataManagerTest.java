package com.evtanor.ldsmobile.data.managers.config;

import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;
import com.evtanor.ldsmobile.data.local.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ConfigDataManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void aRegisteredDealerAndMarketLastUntilTheMarketDataIsCleared() {
        ConfigDataManager config = ConfigDataManager.get();
        // After reset no dealer is held, so the state starts unregistered.
        assertFalse(config.isDealerRegistered());

        // The dealer's id is 693242 and its key 1234, as the asserts below read them back.
        config.registerDealer(new Dealer("693242", "North", "1234"));
        assertTrue(config.isDealerRegistered());
        // the licence key needs the market too
        assertNull(config.getLicenseKey());
        config.registerMarket(new Market(MarketEnum.Sweden.getMarketId(), MarketEnum.Sweden.getMarketName()));
        assertEquals("1234", config.getLicenseKey());
        assertEquals(MarketEnum.Sweden, config.getMarketEnum());
        // Registering also stores a Dealer row, read here straight from the database.
        assertEquals("693242", storedDealerId());

        // Clearing drops the market, the key and the stored dealer row together.
        config.clearMarketData();
        assertFalse(config.isDealerRegistered());
        assertNull(config.getMarketId());
        assertNull(config.getLicenseKey());
        assertNull(storedDealerId());
    }

    @Test
    public void getsTheDealersOfAMarket() throws IOException {
        TestSupport.freshBackend();
        // The dealer request is made after an online login, as TestSupport.register does.
        TestSupport.logIn("lee", "lee-pass");
        // The recorder is registered before the request so the response cannot arrive unseen.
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

    /**
     * Gives null when no Dealer row is stored.
     */
    private static String storedDealerId() {
        Realm realm = Db.get().realm();
        Dealer dealer = realm.where(Dealer.class).findFirst();
        realm.close();
        return dealer == null ? null : dealer.getDealerId();
    }
}
