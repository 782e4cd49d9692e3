/*
 * Drives the purchase-order list fragment inside the main screen under Robolectric: which statuses
 * it shows, searching, opening a row, and deleting with a swipe. Orders are written straight
 * through PurchaseOrderDataManager by storeOrder, in the shape the order screen leaves them. The
 * list loads its orders when it starts, so each test opens the list, stores orders, then reopens
 * the list from the drawer before reading rows. Order screens reached from the list are built from
 * the Intent the list started, and tearDown hands both controllers to TestSupport.end.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

import static com.evtanor.ldsmobile.TestSupport.menu;
import static com.evtanor.ldsmobile.TestSupport.snackbar;
import static com.evtanor.ldsmobile.TestSupport.swipe;
import static com.evtanor.ldsmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.managers.purchaseorder.PurchaseOrderDataManager;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmList;

/** The purchase-order list, reached from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class PurchaseOrdersFragmentTest {

    /**
     * Main screen controller and its activity, set by openList; editController is only set by
     * tests that open an order screen.
     */
    private ActivityController<MainActivity> controller;
    private ActivityController<PurchaseOrderEditActivity> editController;
    private MainActivity main;
    /**
     * The fragment and its list are replaced by reopenList, because picking the drawer item again
     * can put a new fragment in the container.
     */
    private PurchaseOrdersFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Every test starts from reset data and opens its own main screen.
        TestSupport.reset();
    }

    /** The screens' presenters leave the EventBus. */
    @After
    public void tearDown() {
        // editController is still null in tests that open no order screen.
        TestSupport.end(editController, controller);
    }

    /** The main screen on synced data, then Purchase orders from the drawer. */
    private void openList() throws Exception {
        controller = TestSupport.openMain();
        main = controller.get();
        TestSupport.pickDrawerItem(main, R.id.navPurchaseOrders);
        // The list is the fragment hosted in fragment_container after the drawer pick.
        fragment = (PurchaseOrdersFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        list = fragment.getView().findViewById(R.id.recycle);
    }

    /** An order stored as the order screen stores it: numbered with its first line, saved on leaving. */
    private static Long storeOrder(Integer orderClass, EntityStatus status) throws InterruptedException {
        // Two orders stored back to back within one millisecond would share a number, so the 2 ms
        // sleep keeps the numbers distinct and increasing in storing order.
        Thread.sleep(2); // the order number is the creation time in milliseconds
        PurchaseOrder order = PurchaseOrderDataManager.get().createNewPurchaseOrder();
        PurchaseOrderLine line = new PurchaseOrderLine();
        line.setProductCode("V1");
        line.setPartNumber("20430751");
        line.setQuantity(1.0);
        // A fresh RealmList is set before adding, so the line does not depend on whatever list the
        // new order came with.
        order.setLines(new RealmList<PurchaseOrderLine>());
        order.getLines().add(line);
        // Order class and status are set directly; the Ready status skips the close step the order
        // screen would run.
        order.setOrderClass(orderClass);
        order.setStatus(status.name());
        // updatePurchaseOrder writes the order back with its line, class and status.
        PurchaseOrderDataManager.get().updatePurchaseOrder(order);
        return order.getPurchaseOrderNo();
    }

    /** The order numbers the list shows, top to bottom. */
    private List<String> rows() {
        TestSupport.settle(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are compared by their order number text alone.
            rows.add(text(list.getChildAt(i), R.id.purchaseOrderNo));
        }
        return rows;
    }

    /** The orders load when the list starts, so they are stored, then the list is opened again. */
    private void reopenList() {
        // The list must be picked again because it loads its orders only when it starts.
        TestSupport.pickDrawerItem(main, R.id.navPurchaseOrders);
        fragment = (PurchaseOrdersFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        list = fragment.getView().findViewById(R.id.recycle);
    }

    @Test
    public void listShowsOngoingOrWithTheSwitchReadyOrdersAndSearchesByOrderClassOrNumber() throws Exception {
        openList();
        // Storing in this order gives stock < rush < ready in order numbers.
        Long stock = storeOrder(1, EntityStatus.Ongoing);
        Long rush = storeOrder(2, EntityStatus.Ongoing);
        Long ready = storeOrder(3, EntityStatus.Ready);
        // the order numbers hold most digits; a class that is in none of them finds only its order
        String rushClass = "10";
        // Steps the class up until no order number contains it: if the numbers contain "10" and
        // "11" but not "12", rushClass becomes "12".
        while ((stock + " " + rush + " " + ready).contains(rushClass)) {
            rushClass = String.valueOf(Integer.parseInt(rushClass) + 1);
        }
        // The rush order is re-read, changed to the searchable class and written back before the
        // list reloads.
        PurchaseOrder order = PurchaseOrderDataManager.get().getPurchaseOrder(rush);
        order.setOrderClass(Integer.valueOf(rushClass));
        PurchaseOrderDataManager.get().updatePurchaseOrder(order);
        reopenList();
        // Without the switch only Ongoing orders show, with the higher (later) number first; the
        // Ready order is hidden.
        assertEquals(Arrays.asList(rush.toString(), stock.toString()), rows());

        // The search item is expanded first so that its SearchView takes the query.
        menu(main).findItem(R.id.search).expandActionView();
        SearchView search = (SearchView) menu(main).findItem(R.id.search).getActionView();
        // With submit false the list filters while the text is typed, so the narrowed rows are
        // checked at once.
        search.setQuery(rushClass, false);
        assertEquals(Arrays.asList(rush.toString()), rows());
        // A full order number finds just its own order.
        search.setQuery(stock.toString(), false);
        assertEquals(Arrays.asList(stock.toString()), rows());

        // Ready orders with the switch, still searched
        menu(main).findItem(R.id.closed_orders_switch).getActionView().performClick();
        assertEquals(new ArrayList<String>(), rows());
        search.setQuery("", false);
        // With the query cleared, only the Ready order shows, labelled ready to send.
        assertEquals(Arrays.asList(ready.toString()), rows());
        assertEquals(main.getString(R.string.statusReadyToSend),
                text(list.getChildAt(0), R.id.status));
    }

    @Test
    public void plusOpensANewDraftWithTheDefaultOrderClass() throws Exception {
        openList();
        // The fragment's + only records an Intent under Robolectric, so the order screen is built
        // from it by hand.
        fragment.getView().findViewById(R.id.fab).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        editController = Robolectric.buildActivity(PurchaseOrderEditActivity.class, next).setup();
        PurchaseOrderEditActivity edit = editController.get();
        PurchaseOrderEditActivityTest.idle();
        // A new order is titled as new, starts with class "1" and has no lines.
        assertEquals(main.getString(R.string.newPurchaseOrder), edit.getSupportActionBar().getTitle().toString());
        // class 1 is the stand-in's default order class
        assertEquals("1", text(edit, R.id.orderClass));
        assertEquals(0, ((RecyclerView) edit.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensItsOrder() throws Exception {
        openList();
        // Only rush's number is kept, because it is the one expected at the top.
        storeOrder(1, EntityStatus.Ongoing);
        Long rush = storeOrder(2, EntityStatus.Ongoing);
        reopenList();
        // rows() lays the list out so the first view holder exists before it is clicked.
        rows();
        // Row 0 is the later-stored rush order, so its screen should open.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        editController = Robolectric.buildActivity(PurchaseOrderEditActivity.class, next).setup();
        PurchaseOrderEditActivity edit = editController.get();
        PurchaseOrderEditActivityTest.idle();
        // The opened screen is titled with rush's number and shows its class and its one stored
        // line.
        assertEquals(main.getString(R.string.orderNoWithValue, rush.toString()), edit.getSupportActionBar().getTitle().toString());
        assertEquals("2", text(edit, R.id.orderClass));
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void swipingAnOngoingOrderAwayAsksAndDeletesItOnYes() throws Exception {
        openList();
        Long stock = storeOrder(1, EntityStatus.Ongoing);
        Long rush = storeOrder(2, EntityStatus.Ongoing);
        reopenList();
        // Row 0 is rush, the later of the two Ongoing orders.
        swipe(list, 0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation names the order being deleted.
        assertEquals(main.getString(R.string.deletePurchaseOrderBody, rush.toString()),
                text(ask, android.R.id.message));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList(stock.toString()), rows());
        // Yes removes rush from both the list and the store, leaving stock.
        assertEquals(main.getString(R.string.purchaseOrderDeleted, rush.toString()), snackbar(list));
        assertEquals(1, PurchaseOrderDataManager.get().getPurchaseOrders().size());
    }

    @Test
    public void aSwipeAnsweredNoOrOfAReadyOrderKeepsTheOrder() throws Exception {
        openList();
        Long stock = storeOrder(1, EntityStatus.Ongoing);
        Long ready = storeOrder(3, EntityStatus.Ready);
        reopenList();
        // Without the switch only stock shows, so row 0 is stock; answering No keeps it.
        swipe(list, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Arrays.asList(stock.toString()), rows());

        // With the switch on, row 0 is the Ready order.
        menu(main).findItem(R.id.closed_orders_switch).getActionView().performClick();
        swipe(list, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Even when the swipe is answered yes, the Ready order stays in the list. Some snackbar is
        // shown, though its text is not checked, and both orders stay stored.
        assertEquals(Arrays.asList(ready.toString()), rows());
        assertNotNull(snackbar(list));
        assertEquals(2, PurchaseOrderDataManager.get().getPurchaseOrders().size());
    }
}
