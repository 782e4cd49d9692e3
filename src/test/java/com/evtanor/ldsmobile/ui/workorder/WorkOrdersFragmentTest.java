package com.evtanor.ldsmobile.ui.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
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

    private static final List<View> SNACKBARS_SEEN = new ArrayList<>();

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = TestSupport.openMain();
        WorkOrder first = store(5551L, "FH", "123456", "C1001");
        WorkOrderLine line = new WorkOrderLine();
        line.setPartLine();
        line.setJobId(1L);
        line.setPaymentCode(101);
        line.setProductCode("V1");
        line.setPartNumber("20430751");
        line.setQuantity(4.0);
        WorkOrderDataManager.get().addOrUpdateWorkOrderLine(first, line);
        WorkOrderDataManager.get().closeWorkOrder(store(5552L, "FM", "123457", "C1001"));
        store(5553L, "FMX", "234001", "C1002");
        TestSupport.pickDrawerItem(main.get(), R.id.navWorkOrders);
    }

    /** Ends the main screen, whose presenter would otherwise stay on the EventBus for later tests. */
    @After
    public void tearDown() {
        main.pause().stop().destroy();
        SNACKBARS_SEEN.clear();
    }

    @Test
    public void listShowsOngoingOrReadyOrdersNewestFirstSearchesAndOpensNewOrListedOrders() {
        assertEquals(Arrays.asList("5553 FMX-234001 C1002 Ongoing", "5551 FH-123456 C1001 Ongoing"), rows());
        SwitchCompat readySwitch = (SwitchCompat) menu().findItem(R.id.closed_orders_switch).getActionView();
        readySwitch.performClick();
        assertEquals(Collections.singletonList("5552 FM-123457 C1001 Ready to send"), rows());
        readySwitch.performClick();

        // by chassis, customer or order number
        SearchView search = (SearchView) menu().findItem(R.id.search).getActionView();
        search.setQuery("234001", false);
        assertEquals(Collections.singletonList("5553 FMX-234001 C1002 Ongoing"), rows());
        search.setQuery("c1001", false);
        assertEquals(Collections.singletonList("5551 FH-123456 C1001 Ongoing"), rows());
        search.setQuery("5553", false);
        assertEquals(Collections.singletonList("5553 FMX-234001 C1002 Ongoing"), rows());
        search.setQuery("", false);
        assertEquals(2, rows().size());

        // + opens a new draft, a row its order
        main.get().findViewById(R.id.fab).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WorkOrderEditActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(opened.hasExtra("extras_work_order_number"));
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WorkOrderEditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5551L, opened.getLongExtra("extras_work_order_number", 0L));
    }

    @Test
    public void swipingAnOngoingOrderAwayAsksAndDeletesItButAReadyOneIsRefused() {
        swipe(1);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete 5551?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows().size());
        assertNotNull(WorkOrderDataManager.get().getWorkOrder(5551L));

        swipe(1);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Work order 5551 deleted", snackbar(main.get().getWindow().getDecorView()));
        assertEquals(Collections.singletonList("5553 FMX-234001 C1002 Ongoing"), rows());
        assertNull(WorkOrderDataManager.get().getWorkOrder(5551L));
        // its oil filters go back to the stock
        assertEquals(24.0, PartDataManager.get().getPart("V1", "20430751").getLocalStock(), 0);

        ((SwitchCompat) menu().findItem(R.id.closed_orders_switch).getActionView()).performClick();
        swipe(0);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("A work order that is ready cannot be deleted", snackbar(main.get().getWindow().getDecorView()));
        assertEquals(Collections.singletonList("5552 FM-123457 C1001 Ready to send"), rows());
        assertNotNull(WorkOrderDataManager.get().getWorkOrder(5552L));
    }

    // ---- helpers ----

    private static WorkOrder store(long number, String chassisSeries, String chassisNumber, String customerId) {
        WorkOrder order = WorkOrderDataManager.get().createDraftWorkOrder();
        order.setWorkOrderNo(number);
        order.setChassisSeries(chassisSeries);
        order.setChassisNumber(chassisNumber);
        order.setCustomerID(customerId);
        return WorkOrderDataManager.get().saveOrUpdateWorkOrder(order);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Menu menu() {
        idle();
        return ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu();
    }

    private RecyclerView list() {
        RecyclerView recycle = main.get().findViewById(R.id.recycle);
        idle();
        TestSupport.layOut(recycle);
        idle();
        return recycle;
    }

    /** Each row's number, chassis, customer and status. */
    private List<String> rows() {
        RecyclerView recycle = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycle.getAdapter().getItemCount(); i++) {
            View row = recycle.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.workOrderNo) + " " + text(row, R.id.chassisNumber) + " "
                    + text(row, R.id.customerId) + " " + text(row, R.id.status));
        }
        return rows;
    }

    /** Swipes a row away to the left: the list's own ItemTouchHelper callback gets it. */
    private void swipe(int position) {
        RecyclerView recycle = list();
        for (int i = 0; i < recycle.getItemDecorationCount(); i++) {
            if (recycle.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                    callback.setAccessible(true);
                    ((ItemTouchHelper.Callback) callback.get(recycle.getItemDecorationAt(i)))
                            .onSwiped(recycle.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        idle();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private static String text(View parent, int viewId) {
        return ((TextView) parent.findViewById(viewId)).getText().toString();
    }

    /**
     * The text of the next snackbar shown under the root: one not returned before, looked for while
     * the clock runs in steps (an older one's exit and the newer one's entry each take frames).
     */
    private static String snackbar(View root) {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<TextView> found = new ArrayList<>();
            collect(root, com.google.android.material.R.id.snackbar_text, found);
            found.removeAll(SNACKBARS_SEEN);
            if (!found.isEmpty()) {
                SNACKBARS_SEEN.addAll(found);
                return found.get(found.size() - 1).getText().toString();
            }
        }
        return null;
    }

    private static void collect(View view, int viewId, List<TextView> found) {
        if (view.getId() == viewId) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), viewId, found);
            }
        }
    }
}
