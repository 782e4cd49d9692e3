/*
 * Drives the purchase-order screen as a user would under Robolectric: from the main screen's
 * drawer, through the list's + button, to the order screen. Each test then checks both the views
 * and what PurchaseOrderDataManager has stored. The helpers share the open screen's controller,
 * activity and line list. plus() sets them and leave() clears the controller, so lineDialog, rows
 * and closeOrder only work between those two calls. After each user step the main looper is idled
 * so that posted UI work, dialogs and snackbars exist before the assertions read them.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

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
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.managers.purchaseorder.PurchaseOrderDataManager;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity;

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
import java.util.List;

/** The purchase-order screen, opened with + on the list the main screen's drawer leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class PurchaseOrderEditActivityTest {

    /**
     * Main screen controller, set once by openNewOrder and kept across leave() so that plus() can
     * open another order from the same list.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Controller of the order screen now open; null after leave() until plus() builds the next
     * one.
     */
    private ActivityController<PurchaseOrderEditActivity> controller;
    /**
     * The activity and its line RecyclerView are re-read by plus(), and edit again after a
     * recreate, because a rebuilt activity is a new object.
     */
    private PurchaseOrderEditActivity edit;
    private RecyclerView lines;

    @Before
    public void setUp() {
        // Runs before every test, so each test opens its own main screen on freshly reset data.
        TestSupport.reset();
    }

    /** The screens' presenters leave the EventBus. */
    @After
    public void tearDown() {
        // Both controllers are handed over; controller is null when the test last called leave().
        TestSupport.end(controller, mainController);
    }

    // ---- the user's way through the screens ----

    /** Main screen on synced data, Purchase orders from the drawer, then + for a new order. */
    private void openNewOrder() throws Exception {
        // TestSupport.openMain brings the main screen up on synced data; the order classes and
        // parts the tests use come from that sync.
        mainController = TestSupport.openMain();
        TestSupport.pickDrawerItem(mainController.get(), R.id.navPurchaseOrders);
        plus();
    }

    private void plus() {
        MainActivity main = mainController.get();
        // The + button sits in the fragment hosted in fragment_container, which is the
        // purchase-order list picked from the drawer. Under Robolectric the click only records the
        // Intent, so the next lines take it from the shadow and start the order screen by hand.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.fab).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // setup() runs create, start and resume on the order screen with the list's own Intent, so
        // whatever the list put in it reaches the screen as it would in the app.
        controller = Robolectric.buildActivity(PurchaseOrderEditActivity.class, next).setup();
        edit = controller.get();
        lines = edit.findViewById(R.id.recycle);
        idle();
    }

    /** Back to the list: the screen pauses (where it saves), stops and is gone. */
    private void leave() {
        // The order of pause, stop and destroy matches a user backing out. The tests read stored()
        // only after this call, because the header is saved on pause.
        controller.pause().stop().destroy();
        controller = null;
        idle();
    }

    static void idle() {
        // Runs the tasks queued on the main looper so that posted UI work finishes before the next
        // check. It is package-private and static so that PurchaseOrdersFragmentTest can reuse it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView header(int id) {
        return edit.findViewById(id);
    }

    /** + on the order screen; the line dialog it opens. */
    private AlertDialog plusLine() {
        // The screen's own + button opens the line dialog, the same path a user's tap takes.
        edit.findViewById(R.id.fab).performClick();
        return lineDialog();
    }

    private AlertDialog lineDialog() {
        idle();
        // The line dialog is a framework android.app.DialogFragment tagged "orderline", so it is
        // looked up in getFragmentManager() and not the support manager. It is null when no dialog
        // is up, which the tests use to show that a tap or + opened nothing.
        android.app.DialogFragment fragment = (android.app.DialogFragment) edit.getFragmentManager().findFragmentByTag("orderline");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static TextView field(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** Types a part reference, or product code and part number, and a quantity into the line dialog. */
    private static void fill(AlertDialog dialog, String reference, String productCode, String partNumber, String quantity) {
        // All four fields are written even when empty, so a dialog reused after a refused press or
        // after save-and-add-next keeps no leftover text.
        field(dialog, R.id.partReference).setText(reference);
        field(dialog, R.id.productCode).setText(productCode);
        field(dialog, R.id.partNumber).setText(partNumber);
        field(dialog, R.id.partQuantity).setText(quantity);
    }

    private void addLine(String reference, String quantity) {
        AlertDialog dialog = plusLine();
        // Product code and part number are left empty, so the reference alone names the part.
        fill(dialog, reference, "", "", quantity);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // A dismissed dialog is how the tests see that a line was accepted; a refused line leaves
        // the dialog open with a snackbar.
        assertFalse(dialog.isShowing());
    }

    /** Each row of the order screen as "reference | description | quantity". */
    private List<String> rows() {
        // settle lays the list out so that its rows exist as child views. Only attached children
        // are read, and the tall screen set in @Config keeps the few lines these tests add on
        // screen.
        TestSupport.settle(lines);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            View row = lines.getChildAt(i);
            // A row reads, for example, "V1 20430751 | Oil filter | 2".
            rows.add(text(row, R.id.partReference) + " | " + text(row, R.id.description) + " | " + text(row, R.id.partQuantity));
        }
        return rows;
    }

    /** Taps "close order" in the screen's tool bar. */
    private void closeOrder() {
        // performIdentifierAction goes through the activity's options-item handling, as a tap on
        // the tool-bar item does; the idle lets the resulting snackbar and view changes land.
        menu(edit).performIdentifierAction(R.id.closeOrder, 0);
        idle();
    }

    private static List<PurchaseOrder> stored() {
        // Reads straight from the data manager, so the assertions see what was persisted and not
        // what the screen shows.
        return PurchaseOrderDataManager.get().getPurchaseOrders();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each suggestion is compared by its toString, for example "1 Stock order".
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    /** Taps a suggestion in the field's drop-down list. */
    private static void pick(AutoCompleteTextView field, int position) throws ReflectiveOperationException {
        // showDropDown builds the popup, and the 100 ms of looper time let it lay out its rows
        // before one is clicked.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The popup is AutoCompleteTextView's private mPopup field, reached by reflection.
        // Clicking a row of its ListView runs the field's own item-click handling, so the field
        // converts the picked item to text just as it would for a user tap.
        java.lang.reflect.Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(field)).getListView();
        // The position doubles as the row id, since the tests only need a row to be picked.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    // ---- header ----

    @Test
    public void headerTakesTheOrderClassFromTheSyncedClassesAndKeepsTheNotes() throws Exception {
        openNewOrder();
        AutoCompleteTextView orderClass = edit.findViewById(R.id.orderClass);
        // cleared, the field offers every synced class
        orderClass.setText("");
        // waitFor keeps checking until the adapter holds all three synced classes; reading them
        // any earlier could see a partial list.
        TestSupport.waitFor(() -> orderClass.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("1 Stock order", "2 Rush order", "3 VOR order"), items(orderClass.getAdapter()));
        // Picking index 1, "2 Rush order", is expected to put only the class number "2" into the
        // field, which is what gets stored.
        pick(orderClass, 1);
        assertEquals("2", orderClass.getText().toString());
        header(R.id.notes).setText("For the spring service");
        // A line is needed here, because leavingSavesTheOrderWhichGetsItsNumberWithItsFirstLine
        // shows that an order without lines is not stored when the screen is left.
        addLine("V1 20430751", "2");
        leave();

        // A new reset and a single order make index 0 the order just made.
        PurchaseOrder order = stored().get(0);
        assertEquals(Integer.valueOf(2), order.getOrderClass());
        assertEquals("For the spring service", order.getNotes());
    }

    @Test
    public void anOrderClassThatIsNotANumberShowsItsError() throws Exception {
        openNewOrder();
        // the field takes digits only; past the range of a number they are none
        header(R.id.orderClass).setText("12345678901");
        // The header is checked before the line dialog opens, so + shows no dialog and lineDialog
        // returns null.
        assertNull(plusLine());
        // The snackbar is looked up from the line list, the view it is shown on.
        assertEquals(edit.getString(R.string.fieldMustBeNumeric, edit.getString(R.string.orderClass)), snackbar(lines));
    }

    // ---- lines ----

    @Test
    public void lineDialogRecreatedWithoutItsPresenterCloses() throws Exception {
        openNewOrder();
        assertNotNull(plusLine());
        // as after a rotation: the system rebuilds the dialog without setPol and setPresenter
        controller.recreate();
        edit = controller.get();
        // The restored fragment is expected to dismiss itself, so nothing stays tagged
        // "orderline".
        assertNull(lineDialog());
    }

    @Test
    public void plusAddsLinesByReferenceOrByProductCodeAndPartNumberWithAQuantity() throws Exception {
        openNewOrder();
        // a reference picked from the suggestions
        AlertDialog dialog = plusLine();
        AutoCompleteTextView reference = (AutoCompleteTextView) field(dialog, R.id.partReference);
        // Among the synced parts, only V1 20430751 contains "2043", so exactly one suggestion is
        // awaited.
        reference.setText("2043");
        // 800 ms of looper time lets delayed work started by the typing run before the adapter is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestSupport.waitFor(() -> reference.getAdapter().getCount() == 1);
        pick(reference, 0);
        assertEquals("V1 20430751", reference.getText().toString());
        // Picking the suggestion also fills the description from the synced part; the field is not
        // typed.
        assertEquals("Oil filter", field(dialog, R.id.partDescription).getText().toString());
        field(dialog, R.id.partQuantity).setText("2");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());

        // product code and part number typed in
        dialog = plusLine();
        // Here the part is named by product code and part number, with no reference typed.
        fill(dialog, "", "V2", "3985015", "1");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());

        // Rows keep the order the lines were added in, and the second line's reference "V2
        // 3985015" is built from the two fields it was entered with.
        assertEquals(Arrays.asList("V1 20430751 | Oil filter | 2", "V2 3985015 | Brake pad set | 1"), rows());
        PurchaseOrder order = stored().get(0);
        assertEquals(2, order.getLines().size());
        // Index 1 is the line added second. A quantity typed as "1" is stored as the Double 1.0.
        assertEquals("V2", order.getLines().get(1).getProductCode());
        assertEquals(Double.valueOf(1), order.getLines().get(1).getQuantity());
    }

    @Test
    public void theLineDialogShowsTheErrorsOfAnEmptyPartAZeroQuantityOrAPartAlreadyOnTheOrder() throws Exception {
        openNewOrder();
        addLine("V1 20430751", "2");
        AlertDialog dialog = plusLine();
        // Snackbars raised by the dialog are found from its reference field, since they show
        // inside the dialog's window.
        View anchor = field(dialog, R.id.partReference);

        // With every field empty, the first complaint is about the part number.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.fieldIsEmpty, edit.getString(R.string.partNumber)), snackbar(anchor));
        // a product code left empty says so when the user moves on
        field(dialog, R.id.productCode).requestFocus();
        field(dialog, R.id.partNumber).requestFocus();
        assertEquals(edit.getString(R.string.fieldIsEmpty, edit.getString(R.string.productCodeLabel)), snackbar(anchor));
        // A product code alone is still refused for its missing part number.
        fill(dialog, "", "V1", "", "1");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.fieldIsEmpty, edit.getString(R.string.partNumber)), snackbar(anchor));
        // A valid reference with no quantity fails on the quantity.
        fill(dialog, "V1 21707134", "", "", "");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.fieldIsEmpty, edit.getString(R.string.unitLabelQty)), snackbar(anchor));
        // A quantity of 0 parses but is refused, because it must be greater than zero.
        fill(dialog, "V1 21707134", "", "", "0");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.fieldMustBeGreaterThanZero, edit.getString(R.string.unitLabelQty)), snackbar(anchor));
        // A lone "." passes the field's input but is not a number, so a different error is shown.
        fill(dialog, "V1 21707134", "", "", ".");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.fieldMustBeNumeric, edit.getString(R.string.unitLabelQty)), snackbar(anchor));
        // The reference of the line already on the order is refused with that reference in the
        // message.
        fill(dialog, "V1 20430751", "", "", "1");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.partAlreadyAdded, "V1 20430751"), snackbar(anchor));
        // The same part entered as product code and part number gives the other message,
        // duplicatedPart, which has no argument.
        fill(dialog, "", "V1", "20430751", "1");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.duplicatedPart), snackbar(anchor));

        // None of the presses added anything: the dialog is still up, and both the list and the
        // store hold only the first line.
        assertTrue(dialog.isShowing());
        assertEquals(1, rows().size());
        assertEquals(1, stored().get(0).getLines().size());
    }

    @Test
    public void saveAndAddNextKeepsTheDialogOpenForTheNextLine() throws Exception {
        openNewOrder();
        AlertDialog dialog = plusLine();
        fill(dialog, "V1 20430751", "", "", "2");
        // The neutral button saves the line and keeps the dialog for the next one.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(dialog.isShowing());
        // The fields are expected to be cleared, so the next line starts empty.
        assertEquals("", field(dialog, R.id.partReference).getText().toString());
        assertEquals("", field(dialog, R.id.partQuantity).getText().toString());
        // The first line already shows in the list while the dialog stays open.
        assertEquals(1, rows().size());

        field(dialog, R.id.partReference).setText("V1 21707134");
        field(dialog, R.id.partQuantity).setText("3");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("V1 20430751 | Oil filter | 2", "V1 21707134 | Fuel filter | 3"), rows());
        assertEquals(2, stored().get(0).getLines().size());
    }

    @Test
    public void tappingALineEditsIt() throws Exception {
        openNewOrder();
        addLine("V1 20430751", "2");
        // rows() is called for its layout, so that the view holder at position 0 exists before it
        // is clicked.
        rows();
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = lineDialog();
        assertEquals("V1 20430751", field(dialog, R.id.partReference).getText().toString());
        // When an existing line is edited, its reference field is disabled, so the part stays
        // fixed and only the quantity changes.
        assertFalse(field(dialog, R.id.partReference).isEnabled());
        assertEquals("2", field(dialog, R.id.partQuantity).getText().toString());
        field(dialog, R.id.partQuantity).setText("5");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        // The edit replaces the line's quantity rather than adding a second line, both on screen
        // and in the store.
        assertEquals(Arrays.asList("V1 20430751 | Oil filter | 5"), rows());
        assertEquals(Double.valueOf(5), stored().get(0).getLines().get(0).getQuantity());
        assertEquals(1, stored().get(0).getLines().size());
    }

    @Test
    public void swipingALineAwayAsksAndDeletesIt() throws Exception {
        openNewOrder();
        addLine("V1 20430751", "2");
        addLine("V1 21707134", "3");
        // TestSupport.swipe fires the list's swipe handling on row 0, the first line added; the
        // confirmation is the newest dialog shown.
        swipe(lines, 0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.deletePurchaseOrderLineBody, "V1 20430751"),
                text(ask, android.R.id.message));
        // Yes on the confirmation deletes the line; the snackbar names the deleted part.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(Arrays.asList("V1 21707134 | Fuel filter | 3"), rows());
        assertEquals(edit.getString(R.string.purchaseOrderLineDeleted, "V1 20430751"), snackbar(lines));
        // The stored line left is the second part, which shows that the swiped first line was the
        // one removed.
        assertEquals("21707134", stored().get(0).getLines().get(0).getPartNumber());
        assertEquals(1, stored().get(0).getLines().size());
    }

    // ---- saving, closing, sending ----

    @Test
    public void leavingSavesTheOrderWhichGetsItsNumberWithItsFirstLine() throws Exception {
        openNewOrder();
        // An order with only header changes is not stored when the screen is left; it takes a line
        // to exist.
        header(R.id.notes).setText("Nothing yet");
        leave();
        assertEquals(0, stored().size());

        // plus() reuses the list that is still open in the kept main screen.
        plus();
        header(R.id.notes).setText("First notes");
        addLine("V1 20430751", "2");
        // The first line stores the order at once, with its number, before the screen is left.
        assertEquals(1, stored().size());
        // The number is kept so the test can check that later saves update the same order instead
        // of storing a new one.
        Long number = stored().get(0).getPurchaseOrderNo();
        header(R.id.notes).setText("Changed notes");
        leave();

        assertEquals(1, stored().size());
        assertEquals(number, stored().get(0).getPurchaseOrderNo());
        assertEquals("Changed notes", stored().get(0).getNotes());
        // Leaving saves without changing the status, so the order stays Ongoing.
        assertEquals(EntityStatus.Ongoing.name(), stored().get(0).getStatus());
    }

    @Test
    public void closeOrderWithoutLinesShowsItsErrorElseMakesTheOrderReady() throws Exception {
        openNewOrder();
        // Closing an order with no lines is refused and leaves the screen editable, with + still
        // shown.
        closeOrder();
        assertEquals(edit.getString(R.string.noOrderLines), snackbar(lines));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.fab).getVisibility());

        addLine("V1 20430751", "2");
        closeOrder();
        assertEquals(edit.getString(R.string.orderReady), snackbar(lines));
        // Once the order is Ready, + is hidden, the notes field is disabled and the close item is
        // disabled, so the header can no longer change.
        assertEquals(View.GONE, edit.findViewById(R.id.fab).getVisibility());
        assertFalse(header(R.id.notes).isEnabled());
        assertFalse(menu(edit).findItem(R.id.closeOrder).isEnabled());
        leave();
        // The Ready status reaches the store after leaving.
        assertEquals(EntityStatus.Ready.name(), stored().get(0).getStatus());
    }

    @Test
    public void theLinesOfAReadyOrderCanNeitherBeEditedNorRemoved() throws Exception {
        openNewOrder();
        addLine("V1 20430751", "2");
        closeOrder();
        // rows() lays the list out so that the first row can be tapped.
        rows();
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        // On a Ready order, tapping a line opens no line dialog.
        assertNull(lineDialog());
        swipe(lines, 0);
        // Swiping a line of a Ready order shows an error instead of a confirmation, and the line
        // stays.
        assertEquals(edit.getString(R.string.cannotRemoveClosedOrder), snackbar(lines));
        assertEquals(1, rows().size());
    }

    @Test
    public void theNextSyncUploadsAReadyOrderToTheStandInAndRemovesIt() throws Exception {
        openNewOrder();
        header(R.id.notes).setText("Send me");
        addLine("V1 20430751", "2");
        closeOrder();
        // The number is read before leaving, because the upload is checked against it and the
        // order is gone afterwards.
        Long number = stored().get(0).getPurchaseOrderNo();
        leave();

        // refresh on the main screen
        MainActivity main = mainController.get();
        // Events starts recording bus events before the refresh, so the sync's outcome cannot be
        // missed; stop() ends the recording.
        TestSupport.Events events = new TestSupport.Events();
        main.onOptionsItemSelected(menu(main).findItem(R.id.refresh));
        // The wait ends on either outcome, and the test then judges the sync by what was uploaded.
        TestSupport.waitFor(() -> events.last(SyncDataSuccessEvent.class) != null || events.last(SyncDataErrorEvent.class) != null);
        events.stop();
        idle();

        // uploads("DraftPOs") returns the request bodies the back-end received under that name.
        // Each body carries a "data" array, and its first element is this order.
        List<JsonNode> uploads = TestSupport.backend().uploads("DraftPOs");
        assertEquals(1, uploads.size());
        JsonNode sent = uploads.get(0).path("data").get(0);
        assertEquals(number.toString(), sent.path("draftProcurementOrderNo").asText());
        // Class 1 is sent because a new order starts with the default class and this test never
        // changes it.
        assertEquals(1, sent.path("orderClass").asInt());
        assertEquals("Send me", sent.path("notes").asText());
        assertEquals("20430751", sent.path("lines").get(0).path("partNumber").asText());
        // The quantity typed as "2" travels as the number 2.0; the delta of 0 asks for an exact
        // match.
        assertEquals(2.0, sent.path("lines").get(0).path("quantity").asDouble(), 0);
        // A successful upload removes the order from local storage.
        assertEquals(0, stored().size());
    }
}
