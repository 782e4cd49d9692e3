/*
 * Checks how VehicleDataManager.filterVehicles matches a search text, using the three vehicles
 * loaded by a first sync and comparing only the ids it returns.
 */
package com.evtanor.ldsmobile.data.managers.vehicles;

import static org.junit.Assert.assertEquals;

import com.evtanor.ldsmobile.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleDataManagerTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        TestSupport.freshBackend();
        TestSupport.logIn("asha", "asha-pass");
        TestSupport.register("1");
        // A first run without user data loads the three vehicles searched below.
        TestSupport.syncAndWait(false);
    }

    @Test
    public void searchSplitsAChassisIntoSeriesAndNumberAndMatchesPartOfTheOwner() {
        // FH 123456, FM 123457 and FMX 234001; the first two belong to C1001 Sharma Logistics
        assertEquals(Arrays.asList(5001L), ids("fh 1234", 10));
        // "FM-" matches both the FM and the FMX chassis.
        assertEquals(Arrays.asList(5002L, 5003L), ids("FM-", 10));
        assertEquals(Arrays.asList(5002L), ids("123457", 10));
        assertEquals(Arrays.asList(5001L, 5002L), ids("LOGISTIC", 10));
        assertEquals(Arrays.asList(5001L, 5002L, 5003L), ids("c100", 10));
        // "c100" matches three vehicles, but limit 1 returns only the first one.
        assertEquals(Arrays.asList(5001L), ids("c100", 1));
    }

    /**
     * Keeps the ids in the order filterVehicles returns them, so the assertions also check that
     * order.
     */
    private static List<Long> ids(String search, int limit) {
        List<Long> ids = new ArrayList<>();
        for (VehicleViewDto vehicle : VehicleDataManager.get().filterVehicles(search, limit)) {
            ids.add(vehicle.getVehicle().getId());
        }
        return ids;
    }
}
