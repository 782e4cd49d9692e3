/*
 * Exercises MainActivity's customer, vehicle and parts lists against the synced test data: rows
 * shown, search filtering, sending a part to the work orders through the clipboard, and adding a
 * part to stock counting. Each test opens the main screen, picks a drawer item, types into the
 * toolbar SearchView with search, and reads rows with column or row, which settle the RecyclerView
 * first. tearDown ends the activity through its full lifecycle.
 */
package com.evtanor.ldsmobile.ui.main;

import static com.evtanor.ldsmobile.TestSupport.pickDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.clipboard.ClipboardManager;
import com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// a screen tall enough to show every row of the stand-in's lists
@Config(qualifiers = "w480dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class MainListsTest {

    /**
     * Kept to pause and resume the activity in a test and to end it afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        controller = TestSupport.openMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // its presenters would stay on the shared EventBus
        controller.pause().stop().destroy();
    }

    @Test
    public void listsShowTheSyncedRowsSearchNarrowsThemAndAPartGoesToTheWorkOrders() {
        pickDrawerItem(main, R.id.navCustomers);
        // Customer search matches names case-insensitively ("haul") and ids ("c1003").
        assertEquals(Arrays.asList("Sharma Logistics", "Deccan Haulage", "Western Quarry Works"), column(R.id.customer));
        assertEquals("Customer name or id", searchField().getQueryHint());
        search("haul");
        assertEquals(Arrays.asList("Deccan Haulage"), column(R.id.customer));
        search("c1003");
        assertEquals(Arrays.asList("Western Quarry Works"), column(R.id.customer));

        pickDrawerItem(main, R.id.navVehicles);
        assertEquals(Arrays.asList("FH 460", "FM 420", "FMX 500"), column(R.id.marketingType));
        assertEquals("Chassis, marketing type or customer", searchField().getQueryHint());
        // Lowercase "fmx" still matches; the later queries match a number in the marketing type, a
        // customer's name (two vehicles) and "1002".
        search("fmx");
        assertEquals(Arrays.asList("FMX 500"), column(R.id.marketingType));
        search("420");
        assertEquals(Arrays.asList("FM 420"), column(R.id.marketingType));
        search("Sharma");
        assertEquals(Arrays.asList("FH 460", "FM 420"), column(R.id.marketingType));
        search("1002");
        assertEquals(Arrays.asList("FMX 500"), column(R.id.marketingType));

        pickDrawerItem(main, R.id.navParts);
        assertEquals(Arrays.asList("V1 20430751", "V1 21707134", "V1 85131711", "V2 3985015"),
                column(R.id.partReference));
        assertEquals("Part number or description", searchField().getQueryHint());
        // Two parts match "filter" in their description, so that column is read instead of the
        // references.
        search("filter");
        assertEquals(Arrays.asList("Oil filter", "Fuel filter"), column(R.id.partDescription));
        search("3985");
        assertEquals(Arrays.asList("V2 3985015"), column(R.id.partReference));

        // Row 0 is the only match; addToWO puts its reference on the clipboard and switches to the
        // work orders list.
        row(0).findViewById(R.id.addToWO).performClick();
        idle();
        assertTrue(ClipboardManager.get().hasSavedPart());
        assertEquals("V2 3985015", ClipboardManager.get().getPartRef());
        assertEquals(WorkOrdersFragment.class,
                main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        assertEquals(main.getString(R.string.workOrders), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void searchesShorterThanThreeLettersKeepTheListAndAnEmptyOneShowsAllAlsoAfterAPause() {
        pickDrawerItem(main, R.id.navCustomers);
        search("deccan");
        // Two letters are below the three-letter minimum, so the previous result stays although
        // "we" would match another row.
        search("we");
        assertEquals(Arrays.asList("Deccan Haulage"), column(R.id.customer));
        search("");
        assertEquals(Arrays.asList("Sharma Logistics", "Deccan Haulage", "Western Quarry Works"), column(R.id.customer));

        // the parts list, searched, left and taken up again, then the search emptied
        pickDrawerItem(main, R.id.navParts);
        search("filter");
        // The empty query after resume must still bring back every row.
        controller.pause().resume();
        search("");
        assertEquals(Arrays.asList("V1 20430751", "V1 21707134", "V1 85131711", "V2 3985015"),
                column(R.id.partReference));
    }

    @Test
    public void aPartAddedToStockCountingShowsItsCountingStateInItsRow() {
        pickDrawerItem(main, R.id.navParts);
        // Called only to settle the list, so row(1) finds a laid-out holder.
        column(R.id.partReference);
        View fuelFilter = row(1);
        assertEquals("", TestSupport.text(fuelFilter, R.id.stockCountingStatus));
        fuelFilter.findViewById(R.id.addToSC).performClick();
        idle();
        // The addStock dialog lives in the framework FragmentManager, as it is an
        // android.app.DialogFragment.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("addStock")).getDialog();
        ((EditText) dialog.findViewById(R.id.partQuantity)).setText("10");
        TestSupport.press(dialog, AlertDialog.BUTTON_POSITIVE);

        // Only the second row shows the counting state; its counted stock is the 10 entered.
        assertEquals(Arrays.asList("", "Ongoing", "", ""), column(R.id.stockCountingStatus));
        assertEquals("10", TestSupport.text(row(1), R.id.countedStock));
    }

    /** Types into the toolbar's search field, as the user does. */
    private void search(String text) {
        // false leaves the query unsubmitted, so only the text-change handling runs.
        searchField().setQuery(text, false);
        idle();
    }

    /** The toolbar's search field, opened, once the activity has (re)built its menu. */
    private SearchView searchField() {
        MenuItem item = TestSupport.menu(main).findItem(R.id.search);
        // Expanded first, as a user opens the field before typing.
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /** The text of one view in every row of the current list, top to bottom. */
    private List<String> column(int viewId) {
        RecyclerView list = list();
        List<String> texts = new ArrayList<>();
        // getChildCount counts only rows laid out on screen, which is why the tall screen
        // qualifier is needed.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(TestSupport.text(list.getChildAt(i), viewId));
        }
        return texts;
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out; list() settles
        // first.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView list() {
        RecyclerView list = main.findViewById(R.id.recycle);
        TestSupport.settle(list);
        return list;
    }

    private static void idle() {
        // Runs the filtering and redraw posted to the main looper after each query.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
