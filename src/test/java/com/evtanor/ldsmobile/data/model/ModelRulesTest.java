/*
 * Checks model rules that need no back end: loadFrom merging; the keys, types, rounding and order
 * of WorkOrderLine; GoodsReceivingLine discrepancy arithmetic; and quantity formatting by unit
 * precision. setUp stores two units, L with precision 2 and PC with precision 0, and a part V1 100
 * in unit L. The rounding and formatting expectations below depend on them. Each test builds plain
 * model objects and asserts on their getters.
 */
package com.evtanor.ldsmobile.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // These precisions decide the expected strings below: 2 decimals for L, 0 for PC.
        SystemTablesDataManager.get().addUnitCode(unit(1L, "L", 2));
        SystemTablesDataManager.get().addUnitCode(unit(2L, "PC", 0));
        Part part = new Part();
        part.setProductCode("V1");
        part.setPartNumber("100");
        part.setUom("L");
        part.setStockOnHand(2.345);
        part.init();
        // The part is written in its own transaction and committed before the Realm is closed, so
        // later lookups of V1 100 find it.
        Realm realm = RealmTransactions.openTransaction();
        realm.copyToRealm(part);
        realm.commitTransaction();
        realm.close();
    }

    @Test
    public void loadFromKeepsAnIdAlreadySetAndTakesTheRest() {
        // A fresh Customer takes its id from the first loadFrom. The second call keeps "C-1" but
        // copies the null name, so a null value does overwrite.
        Customer customer = new Customer();
        customer.loadFrom(customer("C-1", "Anna"));
        assertEquals("C-1", customer.getCustomerId());
        customer.loadFrom(customer("C-2", null));
        assertEquals("C-1", customer.getCustomerId());
        assertNull(customer.getCustomerName());

        TimeZone zone = TimeZone.getDefault();
        // The default zone becomes GMT+2 so that an ISO delivery date visibly shifts on load; the
        // finally block restores it for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            Vehicle vehicle = new Vehicle();
            vehicle.loadFrom(vehicle(7L, "2020-05-01T10:00:00.000"));
            assertEquals(Long.valueOf(7), vehicle.getId());
            assertEquals("C-1", vehicle.getOwningCustomerId());
            // 10:00 comes out as 12:00, shifted by the two hours of the default zone.
            assertEquals("2020-05-01T12:00:00.000", vehicle.getDeliveryDate());
            // A null id leaves 7 in place, and a date not in ISO form is kept as given.
            vehicle.loadFrom(vehicle(null, "01.05.2020"));
            assertEquals(Long.valueOf(7), vehicle.getId());
            assertEquals("01.05.2020", vehicle.getDeliveryDate());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void workOrderLinesAreKeyedByTypeAndOrderedByJob() {
        // Job ids 2, 1, 3, 1 and 4 are given out of order so that sorting has work to do.
        WorkOrderLine part = line(2L);
        part.setPartLine();
        part.setProductCode("V1");
        part.setPartNumber("100");
        part.setQuantity(1.005);
        WorkOrderLine dat = line(1L);
        dat.setDATLine();
        dat.setOperationId("D-7");
        dat.setHours(1.255);
        WorkOrderLine vst = line(3L);
        vst.setVSTLine();
        vst.setOperationId("OP-1");
        WorkOrderLine straight = line(1L);
        straight.setStraightLine();
        straight.setLineDescription("Wash");
        WorkOrderLine untyped = line(4L);
        untyped.setOperationId("X");

        // The key is product code plus part number for a part line, the operation id for DAT and
        // VST, the description for a straight line, and null when no type was set.
        assertEquals(Arrays.asList("V1 100", "D-7", "OP-1", "Wash", null),
                Arrays.asList(part.getLineKey(), dat.getLineKey(), vst.getLineKey(), straight.getLineKey(),
                        untyped.getLineKey()));
        assertEquals(Arrays.asList("Part", "DAT", "VST", "Straight", null),
                Arrays.asList(part.getLineTypeName(), dat.getLineTypeName(), vst.getLineTypeName(),
                        straight.getLineTypeName(), untyped.getLineTypeName()));
        // The untyped line's type value is its operation id "X".
        assertEquals("X", untyped.getLineTypeValue());
        // The header flag takes precedence over the straight type's name.
        straight.setHeaderLine(true);
        assertEquals("HeaderLine", straight.getLineTypeName());

        // the quantity takes the part's unit precision, hours two decimals
        assertEquals(1.01, part.getQuantity(), 0);
        assertEquals("1.01", part.getUnitValue());
        // 1.255 hours round to 1.26, and a DAT line's unit value is its hours.
        assertEquals("1.26", dat.getHoursAsString());
        assertEquals("1.26", dat.getUnitValue());

        List<WorkOrderLine> lines = new ArrayList<>(Arrays.asList(untyped, vst, part, dat, straight));
        // Lines sort by job id. The two job-1 lines are adjacent, and their order relative to each
        // other is not checked.
        Collections.sort(lines);
        List<Long> jobs = new ArrayList<>();
        for (WorkOrderLine line : lines) {
            jobs.add(line.getJobId());
        }
        assertEquals(Arrays.asList(1L, 1L, 2L, 3L, 4L), jobs);
        // same job, still two lines
        assertNotEquals(dat, straight);
    }

    @Test
    public void goodsReceivingLineSignsTheDiscrepancy() {
        GoodsReceivingLine line = new GoodsReceivingLine();
        line.setProductCode("V1");
        line.setPartNumber("100");
        // Confirmed 10 against ordered 12 makes the line a discrepancy.
        line.setConfirmedQuantity(10.0);
        line.setOrderedQuantity(12.0);
        assertTrue(line.isDiscrepancy());
        // 2.004 is stored rounded to 2.0.
        line.setDiscrepancyQuantity(2.004);
        assertEquals(2.0, line.getDiscrepancyQuantity(), 0);
        // no code: the discrepancy does not count
        assertEquals(10.0, line.getReceivedQuantity(), 0);

        // With code 5 and sign MINUS the quantity reads -2.0, and received becomes 10 - 2 = 8.
        line.setDiscrepancyCode(5);
        line.setDiscrepancySign(Discrepancy.Sign.MINUS.getValue());
        assertEquals(-2.0, line.getDiscrepancyQuantity(), 0);
        assertEquals("8.00", line.getReceivedQuantityAsString());
        // The code and the signed quantity are joined with "/".
        assertEquals("5/-2.00", line.getDiscrepancy());
        // With PLUS, received becomes 10 + 2 = 12.
        line.setDiscrepancySign(Discrepancy.Sign.PLUS.getValue());
        assertEquals(12.0, line.getReceivedQuantity(), 0);
        // With no confirmed quantity, received is the discrepancy alone, 2.
        line.setConfirmedQuantity(null);
        assertEquals(2.0, line.getReceivedQuantity(), 0);
        line.setConfirmedQuantity(12.0);
        // Confirmed equal to ordered (12) is no longer a discrepancy.
        assertFalse(line.isDiscrepancy());
    }

    @Test
    public void quantitiesAreFormattedWithTheirUnitsPrecision() {
        PartDataManager parts = PartDataManager.get();
        // Unit L gives 2.345 as "2.35" and unit PC gives "2"; these units come from setUp.
        assertEquals("2.35", parts.getQuantityFormattedWithPrecision(2.345, "L"));
        assertEquals("2", parts.getQuantityFormattedWithPrecision(2.345, "PC"));
        // An unknown unit gives no decimals, and 2.5 rounds up to "3".
        assertEquals("3", parts.getQuantityFormattedWithPrecision(2.5, "unknown"));

        // The stored part's stock on hand is formatted through its unit L.
        Part part = parts.getPart("V1", "100");
        assertEquals("2.35", part.getStockOnHandStr());
    }

    /**
     * Builds an unsaved UnitCode, which setUp stores through addUnitCode.
     */
    private static UnitCode unit(Long id, String code, int precision) {
        UnitCode unit = new UnitCode();
        unit.setId(id);
        unit.setUnitCode(code);
        unit.setPrecision(precision);
        return unit;
    }

    private static Customer customer(String id, String name) {
        Customer customer = new Customer();
        customer.setCustomerId(id);
        customer.setCustomerName(name);
        return customer;
    }

    /**
     * Every vehicle built here has owner "C-1", which loadFrom is expected to copy.
     */
    private static Vehicle vehicle(Long id, String deliveryDate) {
        Vehicle vehicle = new Vehicle();
        vehicle.setId(id);
        vehicle.setOwningCustomerId("C-1");
        vehicle.setDeliveryDate(deliveryDate);
        return vehicle;
    }

    private static WorkOrderLine line(Long jobId) {
        WorkOrderLine line = new WorkOrderLine();
        line.setJobId(jobId);
        return line;
    }
}
