package com.evtanor.ldsmobile.data.managers.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.local.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ConfigDataManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // the manager keeps its market and dealer for the whole process
        ConfigDataManager.get().clearMarketData();
    }

    @Test
    public void aRegisteredDealerAndMarketLastUntilTheMarketDataIsCleared() {
        ConfigDataManager config = ConfigDataManager.get();
        assertFalse(config.isDealerRegistered());

        config.registerDealer(new Dealer("693242", "North", "1234"));
        assertTrue(config.isDealerRegistered());
        // the licence key needs the market too
        assertNull(config.getLicenseKey());
        config.registerMarket(new Market(MarketEnum.Sweden.getMarketId(), MarketEnum.Sweden.getMarketName()));
        assertEquals("1234", config.getLicenseKey());
        assertEquals(MarketEnum.Sweden, config.getMarketEnum());
        assertEquals("693242", storedDealerId());

        config.clearMarketData();
        assertFalse(config.isDealerRegistered());
        assertNull(config.getMarketId());
        assertNull(config.getLicenseKey());
        assertNull(storedDealerId());
    }

    private static String storedDealerId() {
        Realm realm = Db.get().realm();
        Dealer dealer = realm.where(Dealer.class).findFirst();
        realm.close();
        return dealer == null ? null : dealer.getDealerId();
    }
}
