/*
 * Each test resets the app, opens the main screen and picks goods receiving from the drawer, so
 * the receipt list is showing before the test body runs. Tests that go further tap the row and
 * open the receipt screen through openReceipt, which keeps its controller in edit so tearDown can
 * end both screens. Rows are read back as joined strings after the RecyclerView is settled, while
 * pickers and dialogs are fetched after idling the main looper. Changes made on the receipt screen
 * are checked in GRDataManager only after leave has taken the user back to the main screen.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving;

import static com.evtanor.ldsmobile.TestSupport.backend;
import static com.evtanor.ldsmobile.TestSupport.leave;
import static com.evtanor.ldsmobile.TestSupport.menu;
import static com.evtanor.ldsmobile.TestSupport.press;
import static com.evtanor.ldsmobile.TestSupport.settle;
import static com.evtanor.ldsmobile.TestSupport.snackbar;
import static com.evtanor.ldsmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.gr.GRDataManager;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.EditGoodsReceivingDialogFragment;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingEditActivity;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.utils.Utils;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import io.realm.Realm;

/**
 * Goods receiving as the user runs it: the drawer's list, a receipt's screen, its date picker and
 * discrepancy dialog, closing it and the sync that uploads it, on the receipt synced from the
 * back-end stand-in (880001: S01, INV-4401, lines V1 20430751 10/10 and V2 3985015 6/4, PCS/SET).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReceivingTest {

    /**
     * The number of the single receipt present after reset; row, extra and upload checks all
     * compare against it.
     */
    private static final String GR = "880001";

    private ActivityController<MainActivity> main;
    /**
     * Stays null in tests that never open a receipt; tearDown hands it to TestSupport.end either
     * way.
     */
    private ActivityController<GoodsReceivingEditActivity> edit;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = TestSupport.openMain();
        TestSupport.pickDrawerItem(main.get(), R.id.navGoodsReceiving);
    }

    @After
    public void tearDown() {
        TestSupport.end(edit, main);
    }

    @Test
    public void listShowsOngoingOrReadyReceiptsSearchesAndOpensARow() {
        // One row whose fields rows() joins with spaces: number, supplier, invoice number and
        // status text.
        assertEquals(Collections.singletonList(GR + " S01 INV-4401 Ongoing"), rows());

        // the switch shows the Ready receipts: none yet
        SwitchCompat readySwitch = (SwitchCompat) menu(main.get()).findItem(R.id.closed_orders_switch).getActionView();
        // The action-bar switch swaps the list to Ready receipts; the second click returns to the
        // ongoing list the rest of the test expects.
        readySwitch.performClick();
        assertEquals(Collections.emptyList(), rows());
        readySwitch.performClick();

        // search by receipt number, supplier or invoice number
        SearchView search = (SearchView) menu(main.get()).findItem(R.id.search).getActionView();
        // A prefix of the number, a lowercased supplier and a lowercased part of the invoice
        // number each match, so matching is partial and ignores case across all three fields.
        for (String text : new String[]{"8800", "s01", "inv-44"}) {
            search.setQuery(text, false);
            assertEquals(text, 1, rows().size());
        }
        // A value found in none of the searched fields leaves no rows.
        search.setQuery("PO-7001", false);
        assertEquals(Collections.emptyList(), rows());
        // Clearing the query brings back the full list, so row 0 exists to tap.
        search.setQuery("", false);

        Intent opened = tapRow(0);
        assertEquals(GoodsReceivingEditActivity.class.getName(), opened.getComponent().getClassName());
        // The receipt screen identifies its receipt only by this string extra.
        assertEquals(GR, opened.getStringExtra("extras_goodsreceiving_number"));
    }

    @Test
    public void receiptScreenOpenedWithoutANumberCloses() {
        // As on a device, a screen that finishes in onCreate goes straight to destroy.
        ActivityController<GoodsReceivingEditActivity> bare =
                Robolectric.buildActivity(GoodsReceivingEditActivity.class).create();
        // With no number extra the screen finishes itself during create, so only create is driven,
        // not setup.
        assertTrue(bare.get().isFinishing());
        bare.destroy();
    }

    @Test
    public void receiptShowsItsHeaderAndLinesInTheUnitsPrecision() {
        GoodsReceivingEditActivity screen = openReceipt();
        DateFormat shortDate = DateFormat.getDateInstance(DateFormat.SHORT);
        assertEquals("S01", text(screen, R.id.supplierId));
        // Both sides use the default-locale short date in the default time zone, so the check
        // holds wherever the JVM runs.
        assertEquals(shortDate.format(Date.from(Instant.parse("2024-05-02T09:00:00Z"))), text(screen, R.id.createDate));
        assertEquals("INV-4401", text(screen, R.id.invoiceNumber));
        assertEquals(shortDate.format(Date.from(Instant.parse("2024-05-02T08:30:00Z"))), text(screen, R.id.invoiceDate));
        // Columns are part reference, description, ordered, confirmed and received quantity. On
        // the second line, ordered 6 and confirmed 4 show that the received quantity starts from
        // the confirmed one.
        assertEquals("V1 20430751 Oil filter 10 10 10", line(screen, 0));
        assertEquals("V2 3985015 Brake pad set 6 4 4", line(screen, 1));
    }

    @Test
    public void receivedDateIsSetForOneLineOrForAllLinesAndCancelChangesNothing() {
        GoodsReceivingEditActivity screen = openReceipt();
        String synced = rowView(screen, 1, R.id.receivedDate);
        // Formatted through the app's own Utils.formatDate so the expectation matches how rows
        // render dates.
        String may20 = Utils.formatDate(new GregorianCalendar(2024, Calendar.MAY, 20).getTime());

        // one line: the picker sets only that line's date
        DatePickerDialog picker = pickDate(screen, 0);
        picker.updateDate(2024, Calendar.MAY, 20);
        // The positive button applies the picked day to the tapped line only.
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(may20, rowView(screen, 0, R.id.receivedDate));
        assertEquals(synced, rowView(screen, 1, R.id.receivedDate));

        // cancel leaves the date alone
        picker = pickDate(screen, 0);
        // Reopening the picker on the same line starts from that line's current date.
        assertEquals("2024-05-20", day(picker.getDatePicker()));
        picker.updateDate(2024, Calendar.JUNE, 1);
        // The negative button drops the picked 1 June.
        press(picker, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(may20, rowView(screen, 0, R.id.receivedDate));

        // "All" gives every line the picked date, and leaving the screen stores them
        picker = pickDate(screen, 1);
        picker.updateDate(2024, Calendar.MAY, 21);
        // The neutral button is the "All" choice, which writes the day to every line, whichever
        // line opened the picker.
        press(picker, DialogInterface.BUTTON_NEUTRAL);
        String may21 = Utils.formatDate(new GregorianCalendar(2024, Calendar.MAY, 21).getTime());
        assertEquals(may21, rowView(screen, 0, R.id.receivedDate));
        assertEquals(may21, rowView(screen, 1, R.id.receivedDate));
        // Lines are read from the data manager only after leaving the receipt screen, which is
        // when the dates are stored.
        leave(edit, main);
        for (GoodsReceivingLine line : GRDataManager.get().getGoodsReceiving(GR).getLines()) {
            // day keeps only the local calendar date, so the time of day stored with the date does
            // not matter.
            assertEquals("2024-05-21", day(line.getReceivedDate()));
        }
    }

    @Test
    public void discrepancyDialogOffersTheCodesChecksTheQuantityAndChangesOrClearsTheReceivedQuantity() {
        GoodsReceivingEditActivity screen = openReceipt();
        EditGoodsReceivingDialogFragment fragment = openDiscrepancy(screen, 1);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        AutoCompleteTextView code = dialog.findViewById(R.id.discrepancyCode);
        TextView quantity = dialog.findViewById(R.id.discrepancyQuantity);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < code.getAdapter().getCount(); i++) {
            offered.add(code.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList("11 Short delivery", "12 Over delivery", "13 Damaged in transit"), offered);
        // Simulates tapping the first suggestion; the field then holds only the code, not its
        // description.
        code.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("11", code.getText().toString());

        // empty, zero, and above the confirmed 4 for a minus code are refused; the dialog stays
        String[][] refused = {{"", "Discrepancy quantity is empty"},
                {"0", "Discrepancy quantity must be greater than zero"},
                {"5", screen.getString(R.string.discrepancyQuantityGreaterThanConfirmedQuantity)}};
        // The snackbar is searched in the dialog's own window, since the dialog covers the screen;
        // a refusal must also leave the dialog open.
        for (String[] input : refused) {
            quantity.setText(input[0]);
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            assertEquals(input[1], snackbar(dialog.getWindow().getDecorView()));
            assertTrue(dialog.isShowing());
        }

        quantity.setText("1");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Minus code 11 with quantity 1 gives 4 − 1 = 3 received, and the discrepancy column shows
        // code/signed quantity.
        assertEquals("3", rowView(screen, 1, R.id.receivedQuantity));
        assertEquals("11/-1", rowView(screen, 1, R.id.discrepancy));

        // a plus code may go above the confirmed quantity
        dialog = (AlertDialog) openDiscrepancy(screen, 1).getDialog();
        ((TextView) dialog.findViewById(R.id.discrepancyCode)).setText("12");
        ((TextView) dialog.findViewById(R.id.discrepancyQuantity)).setText("5");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Plus code 12 with quantity 5 gives 4 + 5 = 9, counted from the confirmed 4, not from the
        // earlier 3.
        assertEquals("9", rowView(screen, 1, R.id.receivedQuantity));

        // clear removes the discrepancy
        dialog = (AlertDialog) openDiscrepancy(screen, 1).getDialog();
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        // Clearing puts received back to the confirmed 4, and the column shows the plain change
        // label again.
        assertEquals("4", rowView(screen, 1, R.id.receivedQuantity));
        assertEquals(screen.getString(R.string.change), rowView(screen, 1, R.id.discrepancy));
        leave(edit, main);
        // After leaving, the stored line has no discrepancy code.
        assertNull(GRDataManager.get().getGoodsReceiving(GR).getLines().get(1).getDiscrepancyCode());
    }

    @Test
    public void discrepancyDialogRecreatedWithoutItsLineCloses() {
        // The dialog is opened first so that a fragment exists for the system to rebuild.
        openDiscrepancy(openReceipt(), 0);
        // as after a rotation: the system rebuilds the dialog without setGrl and setPresenter
        edit.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the rebuilt fragment's pending transactions so its dismissal is done before the tag
        // lookup.
        edit.get().getFragmentManager().executePendingTransactions();
        assertNull(edit.get().getFragmentManager().findFragmentByTag("goodsreceiving"));
    }

    @Test
    public void closingMakesTheReceiptReadyRaisesStockAndTheNextSyncUploadsIt() throws Exception {
        GoodsReceivingEditActivity screen = openReceipt();
        // Runs the close action just as a menu tap would, then idles for its result.
        menu(screen).performIdentifierAction(R.id.closeOrder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.goodsReceivingReady), snackbar(screen.getWindow().getDecorView()));
        assertFalse(menu(screen).findItem(R.id.closeOrder).isEnabled());
        assertFalse(screen.findViewById(R.id.receivedDate).isEnabled());
        // Part V1 goes from 24 (the refused-close test shows it unchanged) to 34 after adding the
        // 10 received.
        assertEquals(34.0, localStock("V1", "20430751"), 0);
        assertEquals(10.0, localStock("V2", "3985015"), 0);

        // leaving the screen keeps it Ready: it shows under the switch and stock rises only once
        leave(edit, main);
        // The status is stored as the EntityStatus constant's name.
        assertEquals(EntityStatus.Ready.name(), GRDataManager.get().getGoodsReceiving(GR).getStatus());
        // A Ready receipt no longer shows in the ongoing list.
        assertEquals(Collections.emptyList(), rows());
        SwitchCompat readySwitch = (SwitchCompat) menu(main.get()).findItem(R.id.closed_orders_switch).getActionView();
        readySwitch.performClick();
        assertEquals(Collections.singletonList(GR + " S01 INV-4401 Ready to send"), rows());
        // Still 34: leaving the screen and listing Ready receipts did not add the received
        // quantity a second time.
        assertEquals(34.0, localStock("V1", "20430751"), 0);

        // the refresh button's sync uploads it and it leaves the device
        TestSupport.Events events = new TestSupport.Events();
        // The recorder is created before the tap so it cannot miss the outcome; the sync runs off
        // the main thread, so waitFor polls until it succeeds or fails.
        main.get().onOptionsItemSelected(menu(main.get()).findItem(R.id.refresh));
        TestSupport.waitFor(() -> events.last(SyncDataSuccessEvent.class) != null
                || events.last(SyncDataErrorEvent.class) != null);
        events.stop();
        // Lets the main thread apply the sync's results before the list and data are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(events.last(SyncDataSuccessEvent.class));
        // One upload call whose data array carries this receipt with both of its lines.
        List<JsonNode> uploads = backend().uploads("GoodsReceipts");
        assertEquals(1, uploads.size());
        JsonNode sent = uploads.get(0).path("data").get(0);
        assertEquals(GR, sent.path("grNumber").asText());
        assertEquals(2, sent.path("lines").size());
        // A receipt that was uploaded is removed from the device, so the Ready list is now empty
        // too.
        assertTrue(GRDataManager.get().getGoodsReceivingList().isEmpty());
        assertEquals(Collections.emptyList(), rows());
    }

    @Test
    public void closeIsRefusedWhileALineHasNoReceivedDate() {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        realm.where(GoodsReceiving.class).equalTo("grNumber", GR).findFirst().getLines().get(0).setReceivedDate(null);
        realm.commitTransaction();
        realm.close();

        GoodsReceivingEditActivity screen = openReceipt();
        menu(screen).performIdentifierAction(R.id.closeOrder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The refused close shows why, keeps Close enabled and leaves V1 stock at 24.
        assertEquals(screen.getString(R.string.discrepancyCodeOrReceivedDateNotSet), snackbar(screen.getWindow().getDecorView()));
        assertTrue(menu(screen).findItem(R.id.closeOrder).isEnabled());
        assertEquals(24.0, localStock("V1", "20430751"), 0);
        leave(edit, main);
        // The receipt stays Ongoing after leaving the screen.
        assertEquals(EntityStatus.Ongoing.name(), GRDataManager.get().getGoodsReceiving(GR).getStatus());
    }

    // ---- helpers ----

    private RecyclerView list() {
        RecyclerView recycle = main.get().findViewById(R.id.recycle);
        // Settling before each read makes rows added or changed since the last layout available to
        // findViewHolderForAdapterPosition, which returns null for rows not laid out.
        settle(recycle);
        return recycle;
    }

    /** Each row's number, supplier, invoice number and status. */
    private List<String> rows() {
        return TestSupport.rows(list(), R.id.goodsReceivingNo, R.id.supplierId, R.id.invoiceNumber, R.id.status);
    }

    private Intent tapRow(int position) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each tap's
        // intent is read only once.
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /** Taps the receipt's row and brings its screen up over the main screen, which stops. */
    private GoodsReceivingEditActivity openReceipt() {
        Intent intent = tapRow(0);
        // Main is paused before the receipt screen is built and stopped after it, as the system
        // does.
        main.pause();
        edit = Robolectric.buildActivity(GoodsReceivingEditActivity.class, intent).setup();
        main.stop();
        return edit.get();
    }

    private static RecyclerView lineList(Activity edit) {
        RecyclerView recycle = edit.findViewById(R.id.recycle);
        settle(recycle);
        return recycle;
    }

    private static String line(Activity edit, int position) {
        View row = lineList(edit).findViewHolderForAdapterPosition(position).itemView;
        return text(row, R.id.partReference) + " " + text(row, R.id.description) + " " + text(row, R.id.orderedQuantity)
                + " " + text(row, R.id.confirmedQuantity) + " " + text(row, R.id.receivedQuantity);
    }

    private static String rowView(Activity edit, int position, int viewId) {
        return text(lineList(edit).findViewHolderForAdapterPosition(position).itemView, viewId);
    }

    private static DatePickerDialog pickDate(Activity edit, int position) {
        // The picker appears through the looper, so the latest dialog is taken only after idling.
        lineList(edit).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.receivedDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static EditGoodsReceivingDialogFragment openDiscrepancy(Activity edit, int position) {
        lineList(edit).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.discrepancy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The discrepancy fragment is added with the platform FragmentManager; executing its
        // transactions and idling again makes its dialog show before it is looked up by tag.
        edit.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (EditGoodsReceivingDialogFragment) edit.getFragmentManager().findFragmentByTag("goodsreceiving");
    }

    private static double localStock(String productCode, String partNumber) {
        return PartDataManager.get().getPart(productCode, partNumber).getLocalStock();
    }

    private static String day(Date date) {
        // Month is 0-based in Calendar, hence the +1; the result is the local date as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static String day(android.widget.DatePicker picker) {
        // DatePicker months are 0-based as well, so both day overloads give comparable strings.
        return String.format("%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
