/*
 * Robolectric tests of the work orders list shown from the main screen's drawer, run on the three
 * orders that setUp stores before it opens that list. The first test covers the list itself: which
 * rows the Ongoing/Ready switch shows, searching, and the edit screen started by + or by a row
 * tap. The second test covers swipe-to-delete: a confirmation dialog, a snackbar, the order
 * removed from storage and its part quantity returned to stock, and the refusal for a Ready order.
 * Both tests read the screen through rows(), which settles the RecyclerView and joins four fields
 * of each row into one string. tearDown destroys the main screen after each test.
 */
package com.evtanor.ldsmobile.ui.workorder;

import static com.evtanor.ldsmobile.TestSupport.menu;
import static com.evtanor.ldsmobile.TestSupport.press;
import static com.evtanor.ldsmobile.TestSupport.snackbar;
import static com.evtanor.ldsmobile.TestSupport.swipe;
import static com.evtanor.ldsmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.workorder.WorkOrderDataManager;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The drawer's work orders list on three orders stored after the main screen is up: 5551 (FH-123456
 * of C1001, Ongoing, 4 oil filters from the stock of 24), 5552 (FM-123457 of C1001, Ready) and 5553
 * (FMX-234001 of C1002, Ongoing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class WorkOrdersFragmentTest {

    /**
     * Built in setUp and destroyed in tearDown, so every test gets a fresh main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Runs before the main screen opens and before any order is stored.
        TestSupport.reset();
        main = TestSupport.openMain();
        // The first order is kept because its part line is attached to it next.
        WorkOrder first = store(5551L, "FH", "123456", "C1001");
        // A part line of 4 of V1 20430751 under job 1. The delete test expects those 4 back in
        // stock, bringing it to 24.
        WorkOrderLine line = new WorkOrderLine();
        line.setPartLine();
        line.setJobId(1L);
        line.setPaymentCode(101);
        line.setProductCode("V1");
        line.setPartNumber("20430751");
        line.setQuantity(4.0);
        WorkOrderDataManager.get().addOrUpdateWorkOrderLine(first, line);
        // Closing 5552 makes it Ready. It then shows only behind the switch, and it is the order
        // whose delete is refused.
        WorkOrderDataManager.get().closeWorkOrder(store(5552L, "FM", "123457", "C1001"));
        store(5553L, "FMX", "234001", "C1002");
        // The list is opened only after all three orders exist.
        TestSupport.pickDrawerItem(main.get(), R.id.navWorkOrders);
    }

    /** Ends the main screen, whose presenter would otherwise stay on the EventBus for later tests. */
    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void listShowsOngoingOrReadyOrdersNewestFirstSearchesAndOpensNewOrListedOrders() {
        // 5553 comes before 5551, newest first. 5552 is missing because Ready orders are hidden
        // while the switch is off.
        assertEquals(Arrays.asList("5553 FMX-234001 C1002 Ongoing", "5551 FH-123456 C1001 Ongoing"), rows());
        SwitchCompat readySwitch = (SwitchCompat) menu(main.get()).findItem(R.id.closed_orders_switch).getActionView();
        // With the switch on, only the Ready order is listed, with the status text "Ready to
        // send". The second click at the end switches back, so the searches below run on the
        // Ongoing orders.
        readySwitch.performClick();
        assertEquals(Collections.singletonList("5552 FM-123457 C1001 Ready to send"), rows());
        readySwitch.performClick();

        // by chassis, customer or order number
        SearchView search = (SearchView) menu(main.get()).findItem(R.id.search).getActionView();
        // The query is set without submitting, so the list filters as the user types.
        search.setQuery("234001", false);
        assertEquals(Collections.singletonList("5553 FMX-234001 C1002 Ongoing"), rows());
        // Lower-case "c1001" still matches C1001. 5552 also belongs to C1001 but stays hidden
        // behind the switch.
        search.setQuery("c1001", false);
        assertEquals(Collections.singletonList("5551 FH-123456 C1001 Ongoing"), rows());
        search.setQuery("5553", false);
        assertEquals(Collections.singletonList("5553 FMX-234001 C1002 Ongoing"), rows());
        // An empty query brings back both Ongoing rows.
        search.setQuery("", false);
        assertEquals(2, rows().size());

        // + opens a new draft, a row its order
        main.get().findViewById(R.id.fab).performClick();
        // getNextStartedActivity consumes the intent, so the call after the row tap sees only that
        // tap's intent.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WorkOrderEditActivity.class.getName(), opened.getComponent().getClassName());
        // A new draft carries no order number extra.
        assertFalse(opened.hasExtra("extras_work_order_number"));
        // Position 1 is 5551, because 5553 is listed first.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WorkOrderEditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5551L, opened.getLongExtra("extras_work_order_number", 0L));
    }

    @Test
    public void swipingAnOngoingOrderAwayAsksAndDeletesItButAReadyOneIsRefused() {
        // Position 1 is 5551.
        swipe(list(), 1);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete 5551?", text(ask, android.R.id.message));
        // Cancelling keeps both the row and the stored order.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows().size());
        assertNotNull(WorkOrderDataManager.get().getWorkOrder(5551L));

        swipe(list(), 1);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Work order 5551 deleted", snackbar(main.get().getWindow().getDecorView()));
        assertEquals(Collections.singletonList("5553 FMX-234001 C1002 Ongoing"), rows());
        assertNull(WorkOrderDataManager.get().getWorkOrder(5551L));
        // its oil filters go back to the stock
        assertEquals(24.0, PartDataManager.get().getPart("V1", "20430751").getLocalStock(), 0);

        ((SwitchCompat) menu(main.get()).findItem(R.id.closed_orders_switch).getActionView()).performClick();
        // With the switch on, 5552 is the only row, at position 0.
        swipe(list(), 0);
        // The confirmation is accepted, yet the delete is still refused because the order is
        // Ready.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("A work order that is ready cannot be deleted", snackbar(main.get().getWindow().getDecorView()));
        assertEquals(Collections.singletonList("5552 FM-123457 C1001 Ready to send"), rows());
        assertNotNull(WorkOrderDataManager.get().getWorkOrder(5552L));
    }

    // ---- helpers ----

    private static WorkOrder store(long number, String chassisSeries, String chassisNumber, String customerId) {
        // The draft gets its number, chassis and customer, and the saved order is returned. setUp
        // passes that saved order to addOrUpdateWorkOrderLine and closeWorkOrder.
        WorkOrder order = WorkOrderDataManager.get().createDraftWorkOrder();
        order.setWorkOrderNo(number);
        order.setChassisSeries(chassisSeries);
        order.setChassisNumber(chassisNumber);
        order.setCustomerID(customerId);
        return WorkOrderDataManager.get().saveOrUpdateWorkOrder(order);
    }

    private RecyclerView list() {
        RecyclerView recycle = main.get().findViewById(R.id.recycle);
        // Settled before it is returned, so callers can read view holders by adapter position.
        TestSupport.settle(recycle);
        return recycle;
    }

    /** Each row's number, chassis, customer and status. */
    private List<String> rows() {
        // Each row becomes one string, for example "5553 FMX-234001 C1002 Ongoing".
        return TestSupport.rows(list(), R.id.workOrderNo, R.id.chassisNumber, R.id.customerId, R.id.status);
    }
}
