/*
 * Runs stock counting end to end on the main screen under Robolectric: the drawer's counting list,
 * a counting's screen with its filter panel, the parts list's add dialog, closing, and upload by
 * sync. setUp resets data, opens the main screen and picks stock counting from the drawer, so each
 * test begins on the counting list. The main and edit controllers are shared fields. open() pauses
 * and stops main around building the counting screen from the Intent the list started, and
 * TestSupport.leave(edit, main) brings the user back, which is where the counting is expected to
 * be saved. The checks read the views as well as SCDataManager and PartDataManager.
 */
package com.evtanor.ldsmobile.ui.stockcounting;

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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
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
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.part.AddStockCountingPartDialogFragment;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingEditActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.wunderlist.slidinglayer.SlidingLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stock counting as the user runs it: the drawer's list, a counting's screen and its filter panel,
 * the parts list's "add to stock counting" dialog, closing and the sync that uploads it, on the
 * parts synced from the back-end stand-in (market 1: V1 20430751 stock 24 bin A-01-01, V1 21707134
 * 12 A-01-02, V1 85131711 208.5 L B-02-01, V2 3985015 6 C-03-04).
 */
@RunWith(RobolectricTestRunner.class)
public class StockCountingTest {

    /**
     * A new draft shows one line per synced part, none counted yet, ordered by product code then
     * part number.
     */
    private static final List<String> ALL_UNCOUNTED =
            Arrays.asList("V1 20430751 -", "V1 21707134 -", "V1 85131711 -", "V2 3985015 -");

    /**
     * main is created in setUp; edit is set by open() and is null in tests that never open a
     * counting screen.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<StockCountingEditActivity> edit;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // openMain syncs the parts named in the class comment; the line, stock and bin checks
        // below depend on them.
        main = TestSupport.openMain();
        TestSupport.pickDrawerItem(main.get(), R.id.navStockCounting);
    }

    @After
    public void tearDown() {
        // Both controllers are handed over, so a counting screen left open is ended too.
        TestSupport.end(edit, main);
    }

    @Test
    public void listShowsOngoingOrReadyCountingsSearchesAndOpensOne() {
        // No counting exists yet, and + is offered.
        assertEquals(Collections.emptyList(), rows());
        assertEquals(View.VISIBLE, fab().getVisibility());

        // + opens a new draft with a line per part
        StockCountingEditActivity screen = openNew();
        assertEquals(ALL_UNCOUNTED, lines(screen));
        count(screen, "V1 21707134", "5");
        // Leaving saves the draft, which becomes the only stored counting; its number is read from
        // the store.
        leave(edit, main);
        long number = onlyCounting().getScNumber();
        // A row shows number, modifier, counted-line count and status; here there is 1 counted
        // line and the counting is Ongoing.
        assertEquals(Collections.singletonList(number + " asha 1 Ongoing"), rows());
        // While an Ongoing counting exists, + is hidden.
        assertEquals(View.GONE, fab().getVisibility());

        // the switch shows the Ready countings: none yet
        SwitchCompat readySwitch = (SwitchCompat) menu(main.get()).findItem(R.id.closed_orders_switch).getActionView();
        // The switch shows only Ready countings; the second click turns it back so the searches
        // run on Ongoing ones.
        readySwitch.performClick();
        assertEquals(Collections.emptyList(), rows());
        readySwitch.performClick();

        // search by number or modifier
        SearchView search = (SearchView) menu(main.get()).findItem(R.id.search).getActionView();
        // Six digits from inside the number show that a partial number matches, and the modifier
        // in capitals shows the search ignores case.
        for (String text : new String[]{String.valueOf(number).substring(3, 9), "ASHA"}) {
            search.setQuery(text, false);
            assertEquals(text, 1, rows().size());
        }
        // A modifier that no counting has leaves the list empty.
        search.setQuery("kenji", false);
        assertEquals(Collections.emptyList(), rows());
        search.setQuery("", false);

        // a row opens the counting with its counted line
        Intent opened = tapRow(0);
        // The row passes its counting number in the Intent under this extra key.
        assertEquals(number, opened.getLongExtra("extras_stock_counting_number", 0));
        screen = open(opened);
        // A saved counting reopens with only its counted line, not with every part.
        assertEquals(Collections.singletonList("V1 21707134 5"), lines(screen));
    }

    @Test
    public void swipingAnOngoingCountingAsksThenDeletesItAndReleasesItsParts() throws Exception {
        StockCountingEditActivity screen = openNew();
        count(screen, "V1 21707134", "5");
        leave(edit, main);
        long number = onlyCounting().getScNumber();
        // Saving locks the counted part with the counting's number.
        assertEquals(number, (long) part("V1", "21707134").getLockedByStockCountingId());

        // cancel keeps it
        AlertDialog ask = swipe(0);
        assertEquals("Delete " + number + "?", text(ask, android.R.id.message));
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, rows().size());

        // Confirming removes the counting, brings back +, and unlocks its part by clearing both
        // the flag and the id.
        press(swipe(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Stock counting " + number + " deleted", snackbar(main.get().getWindow().getDecorView()));
        assertEquals(Collections.emptyList(), rows());
        assertEquals(View.VISIBLE, fab().getVisibility());
        assertTrue(SCDataManager.get().getStockCountings().isEmpty());
        assertFalse(part("V1", "21707134").isLockedByStockCounting());
        assertNull(part("V1", "21707134").getLockedByStockCountingId());
    }

    @Test
    public void countingALineLocksItsPartOnceSavedAndEmptyingTheFieldFreesIt() {
        StockCountingEditActivity screen = openNew();
        // The view with id invoiceNumber shows how many lines are counted: 0 on a new draft and 1
        // after one count.
        assertEquals("0", text(screen, R.id.invoiceNumber));
        count(screen, "V1 20430751", "20");
        assertEquals(Arrays.asList("V1 20430751 20", "V1 21707134 -", "V1 85131711 -", "V2 3985015 -"), lines(screen));
        assertEquals("1", text(screen, R.id.invoiceNumber));
        // Counting alone does not lock the part; the lock comes with the save on leaving.
        assertFalse(part("V1", "20430751").isLockedByStockCounting());

        leave(edit, main);
        long number = onlyCounting().getScNumber();
        assertTrue(part("V1", "20430751").isLockedByStockCounting());
        assertEquals(number, (long) part("V1", "20430751").getLockedByStockCountingId());
        // Index 0 is the only stored line, the one counted.
        assertEquals(20.0, onlyCounting().getLines().get(0).getCountedStock(), 0);

        // emptying the field un-counts the line and frees the part at once
        screen = open(tapRow(0));
        // The field is focused first, as a user's edit would be, before it is emptied.
        TextView counted = row(screen, "V1 20430751").findViewById(R.id.countedStock);
        counted.requestFocus();
        counted.setText("");
        // An emptied field turns the line back to uncounted at once. The count drops to 0 and the
        // part is unlocked without waiting for a save.
        assertEquals(Collections.singletonList("V1 20430751 -"), lines(screen));
        assertEquals("0", text(screen, R.id.invoiceNumber));
        assertFalse(part("V1", "20430751").isLockedByStockCounting());
        leave(edit, main);
        // Once saved again, the counting keeps no lines.
        assertTrue(onlyCounting().getLines().isEmpty());
    }

    @Test
    public void aSavedCountSetBackToZeroLeavesTheCountingAndFreesItsPart() {
        count(openNew(), "V1 20430751", "20");
        leave(edit, main);
        assertTrue(part("V1", "20430751").isLockedByStockCounting());
        StockCountingEditActivity screen = open(tapRow(0));
        ((TextView) row(screen, "V1 20430751").findViewById(R.id.countedStock)).setText("0");
        leave(edit, main);
        // After leaving, a zero count is dropped from the counting just as an emptied field is,
        // and the part is unlocked.
        assertTrue(onlyCounting().getLines().isEmpty());
        assertFalse(part("V1", "20430751").isLockedByStockCounting());
    }

    @Test
    public void filterPanelNarrowsAndSortsTheLinesAndClearShowsThemAllWithTheirCounts() {
        StockCountingEditActivity screen = openNew();
        count(screen, "V1 20430751", "20");
        // The panel is driven through its own views on this screen, so the count of 20 stays in
        // place through every filter.
        FilterPanel filter = new FilterPanel(screen);

        // bin location from / to
        filter.open();
        // Bins run from A-01-01 to A-01-02, which takes in the two V1 parts stored there.
        filter.click(R.id.locationSwitch);
        filter.type(R.id.locationFrom, "A-01-01");
        filter.type(R.id.locationTo, "A-01-02");
        filter.click(R.id.okButton);
        assertEquals(Arrays.asList("V1 20430751 20", "V1 21707134 -"), lines(screen));
        // OK also slides the panel shut.
        assertFalse(filter.isOpen());
        // Clear shows every line, ordered by part number as text: 20430751, 21707134, 3985015,
        // 85131711. This differs from the new draft's order, because "3985015" sorts before
        // "85131711".
        filter.click(R.id.clearButton);
        assertEquals(Arrays.asList("V1 20430751 20", "V1 21707134 -", "V2 3985015 -", "V1 85131711 -"), lines(screen));

        // part from (picked from the part autocomplete) / to
        filter.open();
        filter.click(R.id.partNumberSwitch);
        // The from field is filled by picking a suggestion, and the to field is typed.
        filter.pick(R.id.partNumberFrom, "2170", "V1 21707134");
        filter.type(R.id.partNumberTo, "V2 3985015");
        filter.click(R.id.okButton);
        // From 21707134 to 3985015 by part number text keeps those two and drops 20430751 and
        // 85131711.
        assertEquals(Arrays.asList("V1 21707134 -", "V2 3985015 -"), lines(screen));
        filter.click(R.id.clearButton);

        // counted / not counted
        filter.open();
        // Turning the switch on alone filters to counted lines.
        filter.click(R.id.countedSwitch);
        filter.click(R.id.okButton);
        assertEquals(Collections.singletonList("V1 20430751 20"), lines(screen));
        filter.open();
        // The radio turns the same filter to uncounted lines.
        filter.click(R.id.notCountedRadio);
        filter.click(R.id.okButton);
        assertEquals(Arrays.asList("V1 21707134 -", "V2 3985015 -", "V1 85131711 -"), lines(screen));
        filter.click(R.id.clearButton);

        // sort by location or by part number
        filter.open();
        // By bin: A-01-01, A-01-02, B-02-01 (V1 85131711), then C-03-04 (V2 3985015).
        filter.click(R.id.sortByLocationRadio);
        filter.click(R.id.okButton);
        assertEquals(Arrays.asList("V1 20430751 20", "V1 21707134 -", "V1 85131711 -", "V2 3985015 -"), lines(screen));
        filter.open();
        // By part number the V2 part moves ahead of V1 85131711, because "3985015" sorts before
        // "85131711".
        filter.click(R.id.sortByPartNumberRadio);
        filter.click(R.id.okButton);
        assertEquals(Arrays.asList("V1 20430751 20", "V1 21707134 -", "V2 3985015 -", "V1 85131711 -"), lines(screen));

        // After all the filtering, Clear still shows the count of 20, and the stored count is
        // unchanged.
        filter.click(R.id.clearButton);
        assertEquals(Arrays.asList("V1 20430751 20", "V1 21707134 -", "V2 3985015 -", "V1 85131711 -"), lines(screen));
        assertEquals(20.0, onlyCounting().getLines().get(0).getCountedStock(), 0);
    }

    @Test
    public void partsListAddsAPartToTheOngoingCountingWithTheCountedQuantity() {
        // Switches the drawer to the parts list, whose rows carry the add-to-counting button.
        TestSupport.pickDrawerItem(main.get(), R.id.navParts);

        AlertDialog dialog = addToStockCounting("V1 21707134");
        TextView quantity = dialog.findViewById(R.id.partQuantity);
        assertEquals("V1 21707134", text(dialog, R.id.partReference));
        // The dialog offers the part's synced stock, 12, as the counted quantity.
        assertEquals("12", quantity.getText().toString());
        // Zero is refused inside the dialog, and no counting is created.
        quantity.setText("0");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Counted must be greater than zero", snackbar(dialog.getWindow().getDecorView()));
        assertTrue(dialog.isShowing());
        assertTrue(SCDataManager.get().getStockCountings().isEmpty());

        // 11 is accepted: the dialog closes and the main screen confirms the part.
        quantity.setText("11");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("Part V1 21707134 added to the stock counting", snackbar(main.get().getWindow().getDecorView()));

        // a second part joins the same Ongoing counting
        press(addToStockCounting("V2 3985015"), DialogInterface.BUTTON_POSITIVE);
        StockCounting counting = onlyCounting();
        assertEquals(EntityStatus.Ongoing.name(), counting.getStatus());
        // Both parts land in the one Ongoing counting as Doubles, so 11 reads "11.0". Both are
        // locked by its number.
        assertEquals(Arrays.asList("V1 21707134 11.0", "V2 3985015 6.0"), stored(counting));
        assertEquals(counting.getScNumber(), part("V1", "21707134").getLockedByStockCountingId());
        assertEquals(counting.getScNumber(), part("V2", "3985015").getLockedByStockCountingId());
    }

    @Test
    public void addDialogRecreatedWithoutItsPartClosesInsteadOfCrashing() {
        TestSupport.pickDrawerItem(main.get(), R.id.navParts);
        // The dialog is opened only so that recreate has one to restore.
        addToStockCounting("V1 21707134");

        // as after a rotation: the system rebuilds the dialog without setPart and setPresenter
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Pending framework fragment transactions are run so that a dismissal made during restore
        // has taken effect before the lookup.
        main.get().getFragmentManager().executePendingTransactions();
        assertNull(main.get().getFragmentManager().findFragmentByTag("addStock"));
    }

    @Test
    public void closingNeedsACountedLineSetsLocalStockAndTheNextSyncUploadsAndFreesIt() throws Exception {
        StockCountingEditActivity screen = openNew();
        // Closing with nothing counted is refused and leaves the close item enabled.
        menu(screen).performIdentifierAction(R.id.closeStockCounting, 0);
        assertEquals("No line has been counted", snackbar(screen.getWindow().getDecorView()));
        assertTrue(menu(screen).findItem(R.id.closeStockCounting).isEnabled());

        count(screen, "V1 20430751", "20");
        count(screen, "V2 3985015", "7");
        // With two counted lines the close succeeds; the idle lets the snackbar and menu update.
        menu(screen).performIdentifierAction(R.id.closeStockCounting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stock counting is ready to send", snackbar(screen.getWindow().getDecorView()));
        assertFalse(menu(screen).findItem(R.id.closeStockCounting).isEnabled());
        assertEquals(EntityStatus.Ready.name(), onlyCounting().getStatus());
        // Closing sets each counted part's local stock to its count. The uncounted V1 21707134
        // keeps its synced 12.
        assertEquals(20.0, part("V1", "20430751").getLocalStock(), 0);
        assertEquals(7.0, part("V2", "3985015").getLocalStock(), 0);
        assertEquals(12.0, part("V1", "21707134").getLocalStock(), 0);

        // back on the list it is Ready, and a Ready counting cannot be swiped away
        leave(edit, main);
        long number = onlyCounting().getScNumber();
        assertEquals(Collections.emptyList(), rows());
        ((SwitchCompat) menu(main.get()).findItem(R.id.closed_orders_switch).getActionView()).performClick();
        // The row counts 2 counted lines and shows the Ready label.
        assertEquals(Collections.singletonList(number + " asha 2 Ready to send"), rows());
        // A Ready counting raises no confirmation, so swipe returns null and an error snackbar
        // shows instead.
        assertNull(swipe(0));
        assertEquals("A stock counting that is ready cannot be deleted", snackbar(main.get().getWindow().getDecorView()));
        assertEquals(1, rows().size());

        // the refresh button's sync uploads it, removes it and frees its parts
        TestSupport.Events events = new TestSupport.Events();
        main.get().onOptionsItemSelected(menu(main.get()).findItem(R.id.refresh));
        TestSupport.waitFor(() -> events.last(SyncDataSuccessEvent.class) != null
                || events.last(SyncDataErrorEvent.class) != null);
        events.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the wait, this asserts that the sync succeeded.
        assertNotNull(events.last(SyncDataSuccessEvent.class));
        // Each body the back-end received under "StockCountings" carries a "data" array, and its
        // first element is this counting.
        List<JsonNode> uploads = backend().uploads("StockCountings");
        assertEquals(1, uploads.size());
        JsonNode sent = uploads.get(0).path("data").get(0);
        assertEquals(String.valueOf(number), sent.path("stockCountingId").asText());
        assertEquals("asha", sent.path("modifiedBy").asText());
        List<String> sentLines = new ArrayList<>();
        // Only the counted lines are sent, in stored order, with counts as doubles.
        for (JsonNode line : sent.path("lines")) {
            sentLines.add(line.path("productCode").asText() + " " + line.path("partNumber").asText() + " " + line.path("countedStock").asDouble());
        }
        assertEquals(Arrays.asList("V1 20430751 20.0", "V2 3985015 7.0"), sentLines);
        // After upload the counting is removed locally, the list empties and its parts are
        // unlocked.
        assertTrue(SCDataManager.get().getStockCountings().isEmpty());
        assertEquals(Collections.emptyList(), rows());
        assertFalse(part("V1", "20430751").isLockedByStockCounting());
        assertFalse(part("V2", "3985015").isLockedByStockCounting());
    }

    // ---- the list ----

    private RecyclerView list() {
        // The id recycle here is the list of the fragment shown in the main screen; settle lays it
        // out before it is read.
        RecyclerView recycle = main.get().findViewById(R.id.recycle);
        settle(recycle);
        return recycle;
    }

    /** Each row's number, modifier, counted lines and status. */
    private List<String> rows() {
        // TestSupport.rows joins the four views' texts for each row, as "number modifier counted
        // status".
        return TestSupport.rows(list(), R.id.stockCountingNo, R.id.modifiedBy, R.id.countedLines, R.id.status);
    }

    private View fab() {
        // The idle comes before the button is read, so visibility changes posted after the list
        // loads have been applied.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().findViewById(R.id.fab);
    }

    private Intent tapRow(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        // Under Robolectric the tap only records the Intent, which is returned for open().
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /**
     * Swipes the row away with the list's own swipe callback; returns the confirmation asked, or
     * null when none was.
     */
    private AlertDialog swipe(int position) {
        RecyclerView recycle = list();
        // Dialogs are reset first, so getLatestDialog only finds one opened by this swipe and
        // otherwise returns null.
        ShadowDialog.reset();
        TestSupport.swipe(recycle, position);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // ---- a counting's screen ----

    /** Taps + and brings the new draft's screen up over the main screen. */
    private StockCountingEditActivity openNew() {
        // + records the Intent for a new draft, and open() starts it.
        fab().performClick();
        return open(shadowOf(main.get()).getNextStartedActivity());
    }

    private StockCountingEditActivity open(Intent intent) {
        // Fails early if the list started some other screen.
        assertEquals(StockCountingEditActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused before the counting screen is built and stopped after it resumes, the
        // order Android uses when one activity opens over another.
        main.pause();
        edit = Robolectric.buildActivity(StockCountingEditActivity.class, intent).setup();
        main.stop();
        // The idle lets the new screen load its lines before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return edit.get();
    }

    private static RecyclerView lineList(Activity screen) {
        RecyclerView recycle = screen.findViewById(R.id.recycle);
        // settle lays the list out so view holders exist for every position.
        settle(recycle);
        return recycle;
    }

    /** Each line's part and its count as shown, "-" while only "change stock" shows. */
    private static List<String> lines(Activity screen) {
        RecyclerView recycle = lineList(screen);
        List<String> lines = new ArrayList<>();
        // Lines are read by adapter position, so each must have a laid-out view holder; the
        // visible countedStock field tells a counted line from one that shows only "change stock".
        for (int i = 0; i < recycle.getAdapter().getItemCount(); i++) {
            View row = recycle.findViewHolderForAdapterPosition(i).itemView;
            boolean counted = row.findViewById(R.id.countedStock).getVisibility() == View.VISIBLE;
            lines.add(text(row, R.id.partReference) + " " + (counted ? text(row, R.id.countedStock) : "-"));
        }
        return lines;
    }

    private static View row(Activity screen, String partReference) {
        RecyclerView recycle = lineList(screen);
        for (int i = 0; i < recycle.getAdapter().getItemCount(); i++) {
            View row = recycle.findViewHolderForAdapterPosition(i).itemView;
            // The first line whose reference text matches is returned; a missing part fails the
            // test.
            if (partReference.equals(text(row, R.id.partReference))) {
                return row;
            }
        }
        throw new AssertionError("no line for " + partReference);
    }

    /** "change stock" on the part's line, then the counted quantity typed in. */
    private static void count(Activity screen, String partReference, String quantity) {
        View row = row(screen, partReference);
        // "change stock" reveals the count field, and typing into it counts the line; the idle
        // lets the screen react.
        row.findViewById(R.id.changeStock).performClick();
        ((TextView) row.findViewById(R.id.countedStock)).setText(quantity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The filter panel of a counting's screen, driven through its own views. */
    private static class FilterPanel {
        /**
         * The panel is the screen's SlidingLayer; closed and open are told apart by its
         * translation.
         */
        private final SlidingLayer layer;

        FilterPanel(Activity screen) {
            layer = screen.findViewById(R.id.slidingLayer);
            // layOut gives the layer its size, so its slide positions can be measured.
            TestSupport.layOut(layer);
        }

        void open() {
            // Tapping the layer opens it.
            layer.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        boolean isOpen() {
            // 300 ms of looper time lets the slide finish; the panel is open when its vertical
            // translation is 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return layer.getTranslationY() == 0;
        }

        void click(int viewId) {
            // Each button or switch in the panel is clicked through its view, and the idle lets
            // the list refilter.
            layer.findViewById(viewId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Sets text only; the values are read when OK is clicked through click().
         */
        void type(int viewId, String text) {
            ((TextView) layer.findViewById(viewId)).setText(text);
        }

        /** Types into a part field and picks the suggestion once its lookup has run. */
        void pick(int viewId, String typed, String suggestion) {
            AutoCompleteTextView field = layer.findViewById(viewId);
            field.setText(typed);
            // 750 ms of looper time lets delayed work from the typing run; waitFor then polls
            // until suggestions arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
            TestSupport.waitFor(() -> field.getAdapter().getCount() > 0);
            // The field's click listener needs an AdapterView, so a spare ListView over the same
            // adapter is passed as the parent instead of opening the drop-down.
            ListView shown = new ListView(field.getContext());
            shown.setAdapter(field.getAdapter());
            for (int i = 0; i < field.getAdapter().getCount(); i++) {
                // Suggestions are Part objects, matched by their part reference.
                if (suggestion.equals(((Part) field.getAdapter().getItem(i)).getPartReference())) {
                    field.getOnItemClickListener().onItemClick(shown, null, i, i);
                }
            }
            // The pick is expected to put the chosen reference into the field.
            assertEquals(suggestion, field.getText().toString());
        }
    }

    // ---- the parts list ----

    private AlertDialog addToStockCounting(String partReference) {
        RecyclerView recycle = list();
        // Clicks the add button on each row whose reference matches.
        for (int i = 0; i < recycle.getAdapter().getItemCount(); i++) {
            View row = recycle.findViewHolderForAdapterPosition(i).itemView;
            if (partReference.equals(text(row, R.id.partReference))) {
                row.findViewById(R.id.addToSC).performClick();
            }
        }
        // Idle, then pending framework fragment transactions, then idle again, so the dialog
        // fragment is added and its dialog shown before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The add dialog is a framework fragment tagged "addStock", so it is looked up in
        // getFragmentManager().
        AddStockCountingPartDialogFragment fragment =
                (AddStockCountingPartDialogFragment) main.get().getFragmentManager().findFragmentByTag("addStock");
        return (AlertDialog) fragment.getDialog();
    }

    // ---- shared ----

    private static StockCounting onlyCounting() {
        List<StockCounting> countings = SCDataManager.get().getStockCountings();
        // Asserts that there is exactly one counting, so any test using this also checks that no
        // second counting appeared.
        assertEquals(1, countings.size());
        return countings.get(0);
    }

    private static List<String> stored(StockCounting counting) {
        List<String> lines = new ArrayList<>();
        for (StockCountingLine line : counting.getLines()) {
            // A line reads, for example, "V1 21707134 11.0", the count as a double.
            lines.add(line.getProductCode() + " " + line.getPartNumber() + " " + line.getCountedStock());
        }
        return lines;
    }

    private static Part part(String productCode, String partNumber) {
        // Reads the stored part, so locks and local stock are checked as persisted.
        return PartDataManager.get().getPart(productCode, partNumber);
    }
}
