/*
 * Robolectric tests that build a work order the way a user does. The list's + starts
 * WorkOrderEditActivity, and plus() builds that activity from the captured intent while the main
 * screen pauses and stops. Header checks, part/VST/DAT/straight lines, editing, deleting, leaving,
 * closing and the upload on the next sync are each driven through the screen. The line dialog is
 * found by its fragment tag "orderline" after the main looper is idled. refused() presses Save and
 * reads the snackbar from the dialog that stays open. Stock effects are read back through
 * PartDataManager, stored orders through WorkOrderDataManager, and uploads from the recorded
 * back-end calls.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import static com.evtanor.ldsmobile.TestSupport.backend;
import static com.evtanor.ldsmobile.TestSupport.leave;
import static com.evtanor.ldsmobile.TestSupport.menu;
import static com.evtanor.ldsmobile.TestSupport.press;
import static com.evtanor.ldsmobile.TestSupport.snackbar;
import static com.evtanor.ldsmobile.TestSupport.swipe;
import static com.evtanor.ldsmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.clipboard.ClipboardManager;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.managers.workorder.WorkOrderDataManager;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A work order as the user makes it: + on the list, the chassis autocomplete in the header, lines
 * through the line dialog, leaving, closing and the sync that uploads it, on the vehicles, parts
 * and payment codes synced from the back-end stand-in (FH-123456 of C1001 Sharma Logistics, 184000
 * km, 5200 h; V1 20430751 Oil filter, stock 24; V2 3985015 Brake pad set, stock 6; codes 101-103).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class WorkOrderEditActivityTest {

    /**
     * Product code and part number, separated by a space, as typed into the reference field.
     */
    private static final String OIL_FILTER = "V1 20430751";

    private ActivityController<MainActivity> main;
    /**
     * Only plus() assigns this, so it stays null in a test that never opens an order.
     */
    private ActivityController<WorkOrderEditActivity> edit;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // A part left on the clipboard prefills the next new line, as the copy test shows, so it
        // is cleared before every test.
        ClipboardManager.get().removePart();
        main = TestSupport.openMain();
        // plus() taps the work orders list's +, so that list has to be the one shown.
        TestSupport.pickDrawerItem(main.get(), R.id.navWorkOrders);
    }

    /** Ends the screens, whose presenters would otherwise stay on the EventBus for later tests. */
    @After
    public void tearDown() {
        TestSupport.end(edit, main);
    }

    // ---- header ----

    @Test
    public void chassisAutocompleteOffersTheSyncedVehiclesAndFillsTheHeader() {
        WorkOrderEditActivity screen = plus();
        AutoCompleteTextView chassis = screen.findViewById(R.id.chassisId);

        // two characters look nothing up
        chassis.setText("FM");
        // Two characters stay below the lookup threshold. Even after the same 800 ms wait that
        // type() uses, nothing is offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(0, chassis.getAdapter().getCount());

        // "FM-" matches both FM-123457 and FMX-234001.
        type(chassis, "FM-");
        assertEquals(Arrays.asList("FM-123457 Sharma Logistics", "FMX-234001 Deccan Haulage"), offered(chassis));
        // Row 1 is FMX-234001, and picking it fills every header field from that vehicle.
        pick(chassis, 1);
        assertEquals("FMX-234001", text(screen, R.id.chassisId));
        assertEquals("04", text(screen, R.id.makeCode));
        assertEquals("C1002", text(screen, R.id.customerId));
        assertEquals("Deccan Haulage", text(screen, R.id.customerName));
        assertEquals("DH-7", text(screen, R.id.fleetNo));
        assertEquals("251000", text(screen, R.id.mileage));
        assertEquals("8800", text(screen, R.id.engineHours));
    }

    @Test
    public void headerErrorsKeepTheLineDialogClosed() {
        WorkOrderEditActivity screen = plus();
        TextView chassis = screen.findViewById(R.id.chassisId);
        TextView engineHours = screen.findViewById(R.id.engineHours);
        TextView mileage = screen.findViewById(R.id.mileage);

        // An empty chassis is checked first.
        assertEquals("Chassis no is empty", plusRefused(screen));
        chassis.setText("XX-999");
        // A chassis that is not among the synced vehicles is refused.
        assertEquals("Chassis no is not on the list", plusRefused(screen));

        // The picked FH-123456 brings 5200 h and 184000 km, and those become the lowest values the
        // header accepts. 5199 is one hour below that floor.
        pickVehicle(screen);
        engineHours.setText("");
        assertEquals("Engine hours is empty", plusRefused(screen));
        engineHours.setText("5199");
        assertEquals("Engine hours cannot be lower than 5200", plusRefused(screen));
        engineHours.setText("5200");
        mileage.setText("183999");
        assertEquals("Mileage cannot be lower than 184000", plusRefused(screen));
        // a field left with a wrong value says so too
        engineHours.requestFocus();
        engineHours.setText("5100");
        // Moving focus off engine hours checks it at once, without pressing +.
        mileage.requestFocus();
        assertEquals("Engine hours cannot be lower than 5200", snackbar(screen.getWindow().getDecorView()));
        engineHours.setText("5200");

        mileage.setText("184000");
        // Once the header is valid, + opens the line dialog.
        assertNotNull(plusLine(screen));
    }

    // ---- lines ----

    @Test
    public void lineDialogRecreatedWithoutItsPresenterCloses() {
        // A line dialog is opened first, so the recreate has a dialog fragment to rebuild.
        assertNotNull(plusLine(openWithVehicle()));
        // as after a rotation: the system rebuilds the dialog without setWol and setPresenter
        edit.recreate();
        // lineDialog searches the new activity instance. Null means the rebuilt dialog removed
        // itself.
        assertNull(lineDialog(edit.get()));
    }

    @Test
    public void partLineByReferenceOrCodesIsCheckedAgainstAndTakenFromTheLocalStock() {
        WorkOrderEditActivity screen = openWithVehicle();
        AlertDialog dialog = plusLine(screen);
        AutoCompleteTextView paymentCode = dialog.findViewById(R.id.paymentCode);
        // Each payment code row shows its code and name, joined by offered().
        assertEquals(Arrays.asList("101 Customer", "102 Warranty", "103 Internal"), offered(paymentCode));
        pick(paymentCode, 1);
        // Picking a row puts only the code into the field.
        assertEquals("102", paymentCode.getText().toString());

        // a typed reference shows the part once the field is left
        typeReference(dialog, OIL_FILTER);
        // Description and stock appear because typeReference moves focus on to the quantity.
        assertEquals("Oil filter", text(dialog, R.id.partDescription));
        assertEquals("24", text(dialog, R.id.localStock));
        // 25 is one more than the 24 in stock.
        setText(dialog, R.id.partQuantity, "25");
        assertEquals("Quantity cannot be greater than the local stock", refused(dialog));
        setText(dialog, R.id.partQuantity, "4");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Stock drops when the line is saved, not when the order is left: 24 - 4 = 20.
        assertEquals(20.0, localStock("V1", "20430751"), 0);

        // or product code and part number
        dialog = plusLine(screen);
        // This second dialog never sets a payment code, yet the line at the end shows 102, carried
        // over from the previous line.
        setText(dialog, R.id.productCode, "V2");
        setText(dialog, R.id.partNumber, "3985015");
        setText(dialog, R.id.partQuantity, "2");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // 6 - 2 = 4 left.
        assertEquals(4.0, localStock("V2", "3985015"), 0);
        // The job header row comes first, then each line as key, payment code and quantity.
        assertEquals(Arrays.asList("job 1", "V1 20430751 102 4", "V2 3985015 102 2"), lines(screen));
    }

    @Test
    public void vstDatAndStraightLinesTakeTheirHoursAndSaveAndAddNextKeepsTheDialogOpen() {
        // The operation and the DAT number are added before the screen opens, so the dialog's
        // lookups can offer them.
        Operation operation = new Operation();
        operation.setId("OP10");
        operation.setDescription("Brake check");
        operation.setHours(1.5);
        SystemTablesDataManager.get().addOperation(operation);
        DatNumber dat = new DatNumber();
        dat.setId("4711");
        dat.setDescription("Clutch replacement");
        dat.setHours(3.25);
        SystemTablesDataManager.get().addDat(dat);
        WorkOrderEditActivity screen = openWithVehicle();

        AlertDialog dialog = plusLine(screen);
        // Set once, this payment code carries over to all three lines; each one ends up with 101.
        setText(dialog, R.id.paymentCode, "101");
        lineType(dialog, "VST");
        AutoCompleteTextView operationId = dialog.findViewById(R.id.operationID);
        assertEquals(Collections.singletonList("OP10 Brake check"), offered(operationId));
        pick(operationId, 0);
        assertEquals("OP10", operationId.getText().toString());
        // Hours are taken from the picked operation's 1.5.
        assertEquals("1.5", text(dialog, R.id.hours));
        // Neutral is save-and-add-next. The line is saved, the dialog stays open with the
        // operation cleared, and the VST type is kept.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(dialog.isShowing());
        assertEquals("", operationId.getText().toString());
        assertEquals("VST", ((Spinner) dialog.findViewById(R.id.lineTypeSpinner)).getSelectedItem());

        lineType(dialog, "DAT");
        AutoCompleteTextView datId = dialog.findViewById(R.id.datID);
        // Row 0 is 4711, and its 3.25 hours fill hoursDAT.
        pick(datId, 0);
        assertEquals("4711", datId.getText().toString());
        assertEquals("3.25", text(dialog, R.id.hoursDAT));
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(dialog.isShowing());

        lineType(dialog, "Straight");
        setText(dialog, R.id.straightID, "Road test");
        setText(dialog, R.id.hoursStraight, "0.5");
        // Positive saves the straight line and closes the dialog.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Each line is keyed by its operation id, DAT id or straight text, with payment code 101
        // and its hours.
        assertEquals(Arrays.asList("job 1", "OP10 101 1.5", "4711 101 3.25", "Road test 101 0.5"), lines(screen));
    }

    @Test
    public void lineErrorsKeepTheDialogOpenAndSaveNothing() {
        WorkOrderEditActivity screen = openWithVehicle();
        AlertDialog dialog = plusLine(screen);
        // An empty job id gets the same range error as 0.
        setText(dialog, R.id.jobId, "");
        assertEquals("Job id must be between 1 and 99", refused(dialog));
        setText(dialog, R.id.jobId, "2");
        // Job id 2 passes, so the payment code is checked next.
        assertEquals("Payment code is empty", refused(dialog));
        setText(dialog, R.id.jobId, "0");
        assertEquals("Job id must be between 1 and 99", refused(dialog));
        setText(dialog, R.id.jobId, "2");
        setText(dialog, R.id.paymentCode, "101");
        // With job and payment valid, the part is checked next, then the quantity.
        assertEquals("Part number is empty", refused(dialog));
        typeReference(dialog, OIL_FILTER);
        assertEquals("Qty is empty", refused(dialog));
        setText(dialog, R.id.partQuantity, "0");
        assertEquals("Qty must be greater than zero", refused(dialog));

        lineType(dialog, "VST");
        assertEquals("Operation id is empty", refused(dialog));
        setText(dialog, R.id.operationID, "OP10");
        // OP10 is never registered in this test, and the error moves on to hours.
        assertEquals("Hours is empty", refused(dialog));
        lineType(dialog, "Straight");
        assertEquals("Straight line is empty", refused(dialog));
        setText(dialog, R.id.straightID, "Road test");
        setText(dialog, R.id.hoursStraight, "0");
        assertEquals("Hours must be greater than zero", refused(dialog));
        // "." is not a number, which is a different error from zero.
        setText(dialog, R.id.hoursStraight, ".");
        assertEquals("Hours must be a number", refused(dialog));
        // None of the refused presses stored a line.
        assertEquals(Collections.emptyList(), lines(screen));

        // the same part twice in one job
        lineType(dialog, "Part");
        // Back on Part, the reference and job 2 are still filled, so quantity 1 is enough to save.
        setText(dialog, R.id.partQuantity, "1");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog = plusLine(screen);
        // The new dialog opens on job 2, the job of the line just saved.
        assertEquals("2", text(dialog, R.id.jobId));
        typeReference(dialog, OIL_FILTER);
        setText(dialog, R.id.partQuantity, "1");
        // The same reference in the same job is refused.
        assertEquals("This part is already on the order", refused(dialog));
        assertEquals(Arrays.asList("job 2", "V1 20430751 101 1"), lines(screen));
    }

    @Test
    public void aPartCopiedFromThePartsListPrefillsTheNextNewLine() {
        // The parts list replaces the work orders list until the copy below.
        TestSupport.pickDrawerItem(main.get(), R.id.navParts);
        RecyclerView parts = list(main.get());
        // Finds the brake pad row by its reference text. The index stays -1 if that row is
        // missing.
        int brakePads = -1;
        for (int i = 0; i < parts.getAdapter().getItemCount(); i++) {
            if ("V2 3985015".equals(text(parts.findViewHolderForAdapterPosition(i).itemView, R.id.partReference))) {
                brakePads = i;
            }
        }
        // The row's add-to-work-order button copies the part and shows the snackbar checked next.
        parts.findViewHolderForAdapterPosition(brakePads).itemView.findViewById(R.id.addToWO).performClick();
        assertEquals("Part V2 3985015 copied, add it to a work order", snackbar(main.get().getWindow().getDecorView()));
        // back on the work orders, where + and the header lead to the prefilled line
        assertNotNull(main.get().findViewById(R.id.fab));
        WorkOrderEditActivity screen = openWithVehicle();
        AlertDialog dialog = plusLine(screen);
        // The copied part fills the reference, description and stock 6 of the next new line.
        assertEquals("V2 3985015", text(dialog, R.id.partReferenceAC));
        assertEquals("Brake pad set", text(dialog, R.id.partDescription));
        assertEquals("6", text(dialog, R.id.localStock));
        setText(dialog, R.id.paymentCode, "101");
        // 7 is one more than the 6 in stock.
        setText(dialog, R.id.partQuantity, "7");
        assertEquals("Quantity cannot be greater than the local stock", refused(dialog));
        setText(dialog, R.id.partQuantity, "6");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // 6 - 6 = 0.
        assertEquals(0.0, localStock("V2", "3985015"), 0);

        // the copy fills one line only
        dialog = plusLine(screen);
        // The copy is used up by the first line it filled.
        assertEquals("", text(dialog, R.id.partReferenceAC));
    }

    @Test
    public void tappingALineEditsItAndTappingItsJobHeaderRenamesTheJob() {
        WorkOrderEditActivity screen = openWithVehicle();
        addPartLine(screen, OIL_FILTER, "4");

        // Position 0 is the job header, so position 1 is the part line.
        AlertDialog dialog = tapLine(screen, 1);
        assertEquals("4", text(dialog, R.id.partQuantity));
        // An existing line's part cannot be changed, only its quantity.
        assertFalse(dialog.findViewById(R.id.partReferenceAC).isEnabled());
        // the stock left for it is 20
        setText(dialog, R.id.partQuantity, "21");
        // 21 is refused because the limit is the 20 left in stock, not the original 24.
        assertEquals("Quantity cannot be greater than the local stock", refused(dialog));
        setText(dialog, R.id.partQuantity, ".");
        assertEquals("Qty must be a number", refused(dialog));
        setText(dialog, R.id.partQuantity, "6");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Only the difference is taken: 20 - (6 - 4) = 18.
        assertEquals(18.0, localStock("V1", "20430751"), 0);
        assertEquals(Arrays.asList("job 1", "V1 20430751 101 6"), lines(screen));

        dialog = tapLine(screen, 0);
        // The job header's dialog hides the part fields and edits only the job.
        assertEquals(View.GONE, dialog.findViewById(R.id.partSubLayout).getVisibility());
        setText(dialog, R.id.jobDescription, "Service");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("job 1 Service", "V1 20430751 101 6"), lines(screen));
        // The new description reaches the stored line without leaving the screen.
        assertEquals("Service", stored().getLines().get(0).getJobDescription());
    }

    @Test
    public void swipingALineAwayAsksAndDeletesItGivingItsQuantityBack() {
        WorkOrderEditActivity screen = openWithVehicle();
        addPartLine(screen, OIL_FILTER, "4");
        RecyclerView recycle = list(screen);

        // a job header stays, without asking
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Counting the dialogs before the swipe shows that swiping the header opens none and keeps
        // both rows.
        swipe(recycle, 0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList("job 1", "V1 20430751 101 4"), lines(screen));

        swipe(recycle, 1);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question names the line's part reference.
        assertEquals("Delete line V1 20430751?", text(ask, android.R.id.message));
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, lines(screen).size());

        swipe(recycle, 1);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.emptyList(), lines(screen));
        // Deleting returns its 4 to stock: 20 + 4 = 24.
        assertEquals(24.0, localStock("V1", "20430751"), 0);
        assertTrue(stored().getLines().isEmpty());
    }

    // ---- leaving, closing, sync ----

    @Test
    public void leavingSavesTheDraftWithAChassisAndTheHeaderAsLastEdited() {
        plus();
        // A draft without a chassis is not stored on leaving, so the list stays empty.
        leave(edit, main);
        assertTrue(WorkOrderDataManager.get().getWorkOrders().isEmpty());
        assertEquals(0, list(main.get()).getAdapter().getItemCount());

        WorkOrderEditActivity screen = openWithVehicle();
        TextView notes = screen.findViewById(R.id.notes);
        // The notes change again after the line is added. The stored notes are the last value, so
        // the header saved on leaving wins.
        notes.setText("Brakes squeak");
        addPartLine(screen, OIL_FILTER, "1");
        notes.setText("Brakes fixed");
        ((TextView) screen.findViewById(R.id.mileage)).setText("185000");
        // Leaving stores the draft once, giving one row.
        leave(edit, main);
        assertEquals(1, list(main.get()).getAdapter().getItemCount());

        WorkOrder order = stored();
        assertEquals(EntityStatus.Ongoing.name(), order.getStatus());
        assertEquals("Brakes fixed", order.getNotes());
        assertEquals(Long.valueOf(185000), order.getMileage());
        // The number is stored without its FH series.
        assertEquals("123456", order.getChassisNumber());
        assertEquals(1, order.getLines().size());
    }

    @Test
    public void closeOrderNeedsALineThenMakesItReadyAndTheNextSyncUploadsIt() throws Exception {
        WorkOrderEditActivity screen = openWithVehicle();
        View root = screen.getWindow().getDecorView();
        // With no lines, close is refused and the menu item stays enabled.
        close(screen);
        assertEquals("The order has no lines", snackbar(root));
        assertTrue(menu(screen).findItem(R.id.closeOrder).isEnabled());

        addPartLine(screen, OIL_FILTER, "3");
        close(screen);
        assertEquals("The order is ready to send", snackbar(root));
        // A Ready order locks its close item, header fields and +.
        assertFalse(menu(screen).findItem(R.id.closeOrder).isEnabled());
        assertFalse(screen.findViewById(R.id.mileage).isEnabled());
        assertFalse(screen.findViewById(R.id.notes).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.fab).getVisibility());
        // its lines can no longer be opened or deleted
        assertNull(tapLine(screen, 1));
        // Swiping a line of a Ready order is refused with a snackbar, and both rows remain.
        swipe(list(screen), 1);
        assertEquals("Lines of a closed order cannot be removed", snackbar(root));
        assertEquals(2, lines(screen).size());

        leave(edit, main);
        WorkOrder order = stored();
        assertEquals(EntityStatus.Ready.name(), order.getStatus());
        // Closing also stamps a closed date.
        assertNotNull(order.getClosedDate());

        // Created before the refresh, so the sync's events are recorded as they are posted.
        TestSupport.Events events = new TestSupport.Events();
        main.get().onOptionsItemSelected(menu(main.get()).findItem(R.id.refresh));
        // Waits for either outcome, so a failing sync ends the wait too. The assert after it then
        // requires success.
        TestSupport.waitFor(() -> events.last(SyncDataSuccessEvent.class) != null
                || events.last(SyncDataErrorEvent.class) != null);
        events.stop();
        // Runs main-thread work the sync queued after its event.
        idle();
        assertNotNull(events.last(SyncDataSuccessEvent.class));
        // Expects one "DraftOrders" upload. Its first data element is this order, with its lines
        // nested.
        List<JsonNode> uploads = backend().uploads("DraftOrders");
        assertEquals(1, uploads.size());
        JsonNode sent = uploads.get(0).path("data").get(0);
        // The number is compared as text, whatever JSON type it was sent as.
        assertEquals(String.valueOf(order.getWorkOrderNo()), sent.path("workOrderNo").asText());
        assertEquals("FH", sent.path("chassisSeries").asText());
        assertEquals("C1001", sent.path("customerID").asText());
        assertEquals("20430751", sent.path("lines").get(0).path("partNumber").asText());
        assertEquals(3.0, sent.path("lines").get(0).path("quantity").asDouble(), 0);
        // Once uploaded, the order no longer exists locally.
        assertTrue(WorkOrderDataManager.get().getWorkOrders().isEmpty());
    }

    // ---- helpers ----

    private static void idle() {
        // Runs the tasks already due on the main looper, without moving the clock as idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's + and brings the new draft's screen up over the main screen. */
    private WorkOrderEditActivity plus() {
        // Captures the intent, pauses main, brings the editor up and only then stops main, in the
        // lifecycle order of one activity covering another.
        main.get().findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        edit = Robolectric.buildActivity(WorkOrderEditActivity.class, intent).setup();
        main.stop();
        idle();
        return edit.get();
    }

    /** A new draft on FH-123456, the first vehicle the autocomplete offers for "FH-12". */
    private WorkOrderEditActivity openWithVehicle() {
        WorkOrderEditActivity screen = plus();
        pickVehicle(screen);
        return screen;
    }

    private static void pickVehicle(WorkOrderEditActivity screen) {
        AutoCompleteTextView chassis = screen.findViewById(R.id.chassisId);
        // Five characters are enough to start the lookup. FH-123456 is row 0.
        type(chassis, "FH-12");
        pick(chassis, 0);
    }

    /** The only stored work order. */
    private static WorkOrder stored() {
        List<WorkOrder> orders = WorkOrderDataManager.get().getWorkOrders();
        // Fails unless exactly one order is stored.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    private static void close(WorkOrderEditActivity screen) {
        // Runs the close item as if it were tapped in the menu.
        menu(screen).performIdentifierAction(R.id.closeOrder, 0);
        idle();
    }

    /** Types into an autocomplete field and waits out its pause and its background lookup. */
    private static void type(AutoCompleteTextView field, String text) {
        // The field gets focus before its text, as it would when typed into.
        field.requestFocus();
        field.setText(text);
        // 800 ms lets the typing pause pass. The wait then lasts until the adapter has a row, so
        // only text that matches something should be typed here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestSupport.waitFor(() -> field.getAdapter().getCount() > 0);
    }

    /** The rows the field's drop-down shows, each row's texts joined. */
    private static List<String> offered(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are inflated into a FrameLayout parent. A row is either one TextView or two
            // texts joined with a space.
            View row = adapter.getView(i, null, new FrameLayout(field.getContext()));
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : text(row, R.id.text1) + " " + text(row, R.id.text2));
        }
        return rows;
    }

    /** Taps the drop-down's row at position, as the field's item-click listener gets it. */
    private static void pick(AutoCompleteTextView field, int position) {
        // A new ListView holding the field's adapter stands in as the listener's parent view, as
        // the drop-down would be.
        ListView dropDown = new ListView(field.getContext());
        dropDown.setAdapter(field.getAdapter());
        // The position doubles as the row id.
        field.getOnItemClickListener().onItemClick(dropDown, null, position, position);
        idle();
    }

    /** Taps + on the order's screen and returns the line dialog it opens, or null. */
    private static AlertDialog plusLine(WorkOrderEditActivity screen) {
        screen.findViewById(R.id.fab).performClick();
        // Null when the click opened no dialog.
        return lineDialog(screen);
    }

    /** Taps + when the header is wrong: no line dialog, and the header's error. */
    private static String plusRefused(WorkOrderEditActivity screen) {
        assertNull(plusLine(screen));
        return snackbar(screen.getWindow().getDecorView());
    }

    private static AlertDialog tapLine(WorkOrderEditActivity screen, int position) {
        list(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        return lineDialog(screen);
    }

    private static AlertDialog lineDialog(WorkOrderEditActivity screen) {
        // Idles on both sides of executePendingTransactions, so the tap's posted work, the
        // fragment commit and whatever that commit posts all finish before the lookup.
        idle();
        screen.getFragmentManager().executePendingTransactions();
        idle();
        WorkOrderEditLineDialogFragment fragment =
                (WorkOrderEditLineDialogFragment) screen.getFragmentManager().findFragmentByTag("orderline");
        // Null without the fragment. plusRefused and the Ready-order tap rely on that.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static void addPartLine(WorkOrderEditActivity screen, String reference, String quantity) {
        AlertDialog dialog = plusLine(screen);
        setText(dialog, R.id.paymentCode, "101");
        typeReference(dialog, reference);
        setText(dialog, R.id.partQuantity, quantity);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The dialog closing means the line was accepted.
        assertFalse(dialog.isShowing());
    }

    /** Types a part reference and moves on to the quantity, as the user does. */
    private static void typeReference(AlertDialog dialog, String reference) {
        TextView field = dialog.findViewById(R.id.partReferenceAC);
        field.requestFocus();
        field.setText(reference);
        // Moving focus to the quantity is what triggers the part lookup shown on leaving the
        // field.
        dialog.findViewById(R.id.partQuantity).requestFocus();
        idle();
    }

    /** Picks a line type in the dialog's spinner. */
    private static void lineType(AlertDialog dialog, String type) {
        Spinner spinner = dialog.findViewById(R.id.lineTypeSpinner);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (type.equals(spinner.getAdapter().getItem(i))) {
                // The listener is also called directly, so the dialog swaps its fields at once.
                spinner.setSelection(i);
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
            }
        }
        idle();
    }

    private static void setText(AlertDialog dialog, int viewId, String text) {
        ((TextView) dialog.findViewById(viewId)).setText(text);
    }

    /** Presses Save, which the dialog refuses: it stays open with the error it shows. */
    private static String refused(AlertDialog dialog) {
        // Fails unless the dialog is still open after Save.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        // The error's snackbar is shown in the dialog's own window.
        return snackbar(dialog.getWindow().getDecorView());
    }

    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView recycle = activity.findViewById(R.id.recycle);
        // Settled so view holders exist for each adapter position.
        TestSupport.settle(recycle);
        return recycle;
    }

    /** Each row as shown: "job" with the job id and description, or a line's key, payment code and quantity or hours. */
    private static List<String> lines(WorkOrderEditActivity screen) {
        RecyclerView recycle = list(screen);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycle.getAdapter().getItemCount(); i++) {
            View row = recycle.findViewHolderForAdapterPosition(i).itemView;
            // A row is a job header when the parent of its jobId view is visible; otherwise it is
            // a line.
            if (((View) row.findViewById(R.id.jobId).getParent()).getVisibility() == View.VISIBLE) {
                // Trimming drops the trailing space when the job has no description, giving "job
                // 1".
                rows.add(("job " + text(row, R.id.jobId) + " " + text(row, R.id.jobDescription)).trim());
            } else {
                // Example: "V1 20430751 101 4".
                rows.add(text(row, R.id.lineType) + " " + text(row, R.id.paymentCode) + " " + text(row, R.id.unitValue));
            }
        }
        return rows;
    }

    private static double localStock(String productCode, String partNumber) {
        // Looks the part up by its product code and part number.
        return PartDataManager.get().getPart(productCode, partNumber).getLocalStock();
    }
}
