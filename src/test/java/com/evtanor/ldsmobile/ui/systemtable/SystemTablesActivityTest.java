/*
 * Robolectric tests that drive the favourites system-tables screen, reached from the main
 * activity's drawer. They cover the five tabs and their id ordering, adding, editing and swiping
 * away lines with undo, refreshing against a working and a stopped back end, and a line dialog
 * rebuilt without its line. Each test opens MainActivity, then openFavourites builds
 * SystemTablesActivity from the intent it started and keeps both controllers in fields for
 * tearDown. The helpers select a tab, idle the main looper and read the visible rows as "id
 * description" strings, and reach the line dialog through its "orderline" fragment tag.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import static com.evtanor.ldsmobile.TestSupport.backend;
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

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tall screen lets each list lay out all its rows as children, and rows() reads only children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class SystemTablesActivityTest {

    /**
     * Set by each test. tearDown passes it on together with tables, which stays null if a test
     * fails before openFavourites runs.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<SystemTablesActivity> tables;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.end(tables, main);
    }

    /**
     * Ids 9, 10, 99 and 101 sort differently as text and as numbers, so this test shows which
     * order the tabs use.
     */
    @Test
    public void favouritesListsFiveTablesEachSortedById() throws Exception {
        main = TestSupport.openMain();
        // the stand-in gains rows whose ids sort apart as text and as numbers
        backend().add("OrderClasses", "1", null, row("orderClassId", 10, "description", "Fleet order", "default", false));
        backend().add("Discrepancies", "1", null, row("discrepancyId", 9, "description", "Wrong part", "sign", "-"));
        backend().add("PaymentCodes", "1", null, row("paymentCodeId", 99, "description", "Goodwill"));
        TestSupport.syncAndWait(true);
        SystemTablesActivity favourites = openFavourites();

        TabLayout tabs = favourites.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("VST", "DAT numbers", "Order class", "Discrepancy codes", "Payment codes"), titles);

        assertEquals(Arrays.asList(), rows(favourites, 0));
        assertEquals(Arrays.asList(), rows(favourites, 1));
        // Numeric order puts 10 after 3. As text, "10" would come right after "1", ahead of "2".
        assertEquals(Arrays.asList("1 Stock order", "2 Rush order", "3 VOR order", "10 Fleet order"), rows(favourites, 2));
        // 9 comes first. As text, "11", "12" and "13" would all sort before "9".
        assertEquals(Arrays.asList("9 Wrong part", "11 Short delivery", "12 Over delivery", "13 Damaged in transit"),
                rows(favourites, 3));
        assertEquals(Arrays.asList("99 Goodwill", "101 Customer", "102 Warranty", "103 Internal"), rows(favourites, 4));

        // + only where lines can be added
        List<Integer> fabs = new ArrayList<>();
        // By now rows() has selected every tab, so each page has been shown and has a view to
        // search.
        for (int i = 0; i < 5; i++) {
            fabs.add(page(favourites, i).getView().findViewById(R.id.fab).getVisibility());
        }
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), fabs);
    }

    @Test
    public void operationAndDatLinesAreAddedEditedAndSwipedAwayWithUndo() throws Exception {
        main = TestSupport.openMain();
        SystemTablesActivity favourites = openFavourites();

        // + opens an empty line with its id editable; nothing or blanks as id show the error
        AlertDialog shown = (AlertDialog) tapAdd(favourites, 0).getDialog();
        assertEquals("Operation id", text(shown, R.id.title));
        assertTrue(shown.findViewById(R.id.lineID).isEnabled());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.operationHours).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.signEditLine).getVisibility());
        // With the id left empty, the error shows in a snackbar on the dialog's own window.
        press(shown, AlertDialog.BUTTON_POSITIVE);
        assertEquals("VST operation is empty", snackbar(shown.getWindow().getDecorView()));
        type(shown, R.id.lineID, "   ");
        press(shown, AlertDialog.BUTTON_POSITIVE);
        assertTrue(shown.isShowing());

        // "save and add next" keeps the dialog open on a fresh line
        type(shown, R.id.lineID, "OP-2");
        type(shown, R.id.description, "Brake check");
        type(shown, R.id.operationHoursEditValue, "1.5");
        press(shown, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shown.isShowing());
        // After save-and-add-next, the id field is cleared and stays editable for the next line.
        assertEquals("", text(shown, R.id.lineID));
        assertTrue(shown.findViewById(R.id.lineID).isEnabled());
        type(shown, R.id.lineID, "OP-10");
        type(shown, R.id.description, "Oil change");
        type(shown, R.id.operationHoursEditValue, "0.75");
        press(shown, AlertDialog.BUTTON_POSITIVE);
        assertFalse(shown.isShowing());
        // Operation ids are text, so "OP-10" comes before "OP-2" because the character '1' sorts
        // before '2'.
        assertEquals(Arrays.asList("OP-10 Oil change", "OP-2 Brake check"), rows(favourites, 0));
        assertEquals(2, SystemTablesDataManager.get().getOperations().size());

        // tapping a line edits it, its id no longer editable
        RecyclerView list = page(favourites, 0).getView().findViewById(R.id.recycle);
        // Child 1 is OP-2, because OP-10 sorts first.
        list.getChildAt(1).performClick();
        shown = (AlertDialog) shownDialog(favourites).getDialog();
        assertEquals("OP-2", text(shown, R.id.lineID));
        // An existing line's id is shown but locked, so editing it cannot move the line to a new
        // id.
        assertFalse(shown.findViewById(R.id.lineID).isEnabled());
        type(shown, R.id.description, "Brake check, front");
        press(shown, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("OP-10 Oil change", "OP-2 Brake check, front"), rows(favourites, 0));

        // swiped away, then back with undo
        swipe(list, 0);
        assertEquals(Arrays.asList("OP-2 Brake check, front"), rows(favourites, 0));
        assertNull(operation("OP-10"));
        View bar = page(favourites, 0).getView();
        assertEquals("Operation id OP-10 deleted", snackbar(bar));
        // The snackbar's action button is found from the page's root view.
        Button undo = bar.getRootView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("UNDO", undo.getText().toString());
        undo.performClick();
        assertEquals(Arrays.asList("OP-10 Oil change", "OP-2 Brake check, front"), rows(favourites, 0));
        // Undo puts back the whole line, hours included, not only its id and description.
        assertEquals(0.75, operation("OP-10").getHours(), 0);

        // the DAT tab keeps its own lines
        shown = (AlertDialog) tapAdd(favourites, 1).getDialog();
        assertEquals("DAT number", text(shown, R.id.title));
        type(shown, R.id.lineID, "D-7");
        type(shown, R.id.description, "Gearbox");
        type(shown, R.id.operationHoursEditValue, "2");
        press(shown, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("D-7 Gearbox"), rows(favourites, 1));
        List<DatNumber> dats = SystemTablesDataManager.get().getDatNumberList();
        assertEquals("D-7", dats.get(0).getId());
        // The "2" typed into the hours field is stored as the number 2.0.
        assertEquals(2.0, dats.get(0).getHours(), 0);
    }

    @Test
    public void refreshSyncsTheTablesAndShowsTheErrorWithTheBackEndDown() throws Exception {
        main = TestSupport.openMain();
        SystemTablesActivity favourites = openFavourites();
        // On the back end, row 2 is renamed, row 3 is removed and row 4 is added, so one sync
        // shows all three kinds of change.
        backend().update("OrderClasses", "2", row("description", "Express order"));
        backend().remove("OrderClasses", "3");
        backend().add("OrderClasses", "1", null, row("orderClassId", 4, "description", "Warranty order", "default", false));

        TestSupport.Events events = new TestSupport.Events();
        MenuItem refresh = menu(favourites).findItem(R.id.refresh);
        assertTrue(refresh.isEnabled());
        // Refresh is called directly, and the next checks run before the main looper idles, while
        // the sync is still going on.
        favourites.onOptionsItemSelected(refresh);
        View progress = favourites.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertFalse(refresh.isEnabled());
        // waitFor polls until the success event arrives. Idling the main looper then lets the
        // screen's updates run.
        TestSupport.waitFor(() -> events.last(SystemDataSyncSuccessEvent.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(refresh.isEnabled());
        // Row 3 is gone, row 2 has its new name, and row 4 takes its place in numeric order.
        assertEquals(Arrays.asList("1 Stock order", "2 Express order", "4 Warranty order"), rows(favourites, 2));

        // the back end down: the error shows and the stored rows come back
        backend().stop();
        favourites.onOptionsItemSelected(refresh);
        // The rows are cleared as soon as the refresh starts, before the error comes back.
        assertEquals(Arrays.asList(), rows(favourites, 2));
        TestSupport.waitFor(() -> events.last(SystemDataSyncErrorEvent.class) != null);
        events.stop();
        assertEquals("Could not update the system tables", snackbar(page(favourites, 2).getView()));
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(refresh.isEnabled());
        // The stored rows reappear only after the main looper's clock moves on, here by 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("1 Stock order", "2 Express order", "4 Warranty order"), rows(favourites, 2));
    }

    @Test
    public void lineDialogRecreatedWithoutItsLineCloses() throws Exception {
        main = TestSupport.openMain();
        assertNotNull(tapAdd(openFavourites(), 0));
        // as after a rotation: the system rebuilds the dialog without setSystemTableLine
        tables.recreate();
        // Lets the restored dialog fragment attach before shownDialog looks for it.
        tables.get().getFragmentManager().executePendingTransactions();
        // Null means the rebuilt dialog closed itself, because no line had been set on it.
        assertNull(shownDialog(tables.get()));
    }

    /**
     * rows() runs first so the tab is selected and its page has a view with a fab to tap.
     */
    private static SystemTableDialogFragment tapAdd(SystemTablesActivity favourites, int tab) {
        rows(favourites, tab);
        page(favourites, tab).getView().findViewById(R.id.fab).performClick();
        return shownDialog(favourites);
    }

    /**
     * Idling runs the pending fragment transaction from show() before the lookup. Add and edit
     * dialogs share the "orderline" tag.
     */
    private static SystemTableDialogFragment shownDialog(SystemTablesActivity favourites) {
        shadowOf(Looper.getMainLooper()).idle();
        return (SystemTableDialogFragment) favourites.getFragmentManager().findFragmentByTag("orderline");
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(AlertDialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /**
     * Searches the data manager's operations by id. It returns null when none matches, which is
     * how a deletion is checked.
     */
    private static Operation operation(String id) {
        for (Operation operation : SystemTablesDataManager.get().getOperations()) {
            if (operation.getId().equals(id)) {
                return operation;
            }
        }
        return null;
    }

    /** Favourites from the main screen's drawer. */
    private SystemTablesActivity openFavourites() {
        TestSupport.pickDrawerItem(main.get(), R.id.navFavourites);
        // Robolectric only records the started activity, so the test builds it itself from the
        // recorded intent.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SystemTablesActivity.class.getName(), next.getComponent().getClassName());
        // Follows the real lifecycle order: main pauses before the new activity is set up, and
        // stops after it.
        main.pause();
        tables = Robolectric.buildActivity(SystemTablesActivity.class, next).setup();
        main.stop();
        shadowOf(Looper.getMainLooper()).idle();
        return tables.get();
    }

    private static SystemTableFragment page(SystemTablesActivity favourites, int tab) {
        ViewPager pager = favourites.findViewById(R.id.viewPager);
        return (SystemTableFragment) ((SystemTablePagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** Picks the tab and reads its rows as the user sees them: "id description". */
    private static List<String> rows(SystemTablesActivity favourites, int tab) {
        ((TabLayout) favourites.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Idling lets the selected page attach. settle then lets the list finish layout before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page(favourites, tab).getView().findViewById(R.id.recycle);
        TestSupport.settle(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.idValue)).getText() + " "
                    + ((TextView) row.findViewById(R.id.description)).getText());
        }
        return rows;
    }

    /**
     * Takes fields as key, value pairs, so row("description", "Express order") gives one entry. An
     * odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return row;
    }
}
