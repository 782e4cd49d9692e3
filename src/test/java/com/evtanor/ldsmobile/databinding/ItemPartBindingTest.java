/*
 * Inflates the item_part layout through data binding, sets a Part on it, and checks each view's
 * text, including stock formatted by the unit's precision. A UnitCode L with precision 2 is stored
 * first so that formatting can look the unit up. The Part itself is never saved.
 */
package com.evtanor.ldsmobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.UnitCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ItemPartBindingTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void aPartRowShowsThePartAfterTheRebind() {
        // local stock is formatted with the precision of the part's unit
        UnitCode litre = new UnitCode();
        litre.setId(1L);
        litre.setUnitCode("L");
        litre.setPrecision(2);
        // The unit is committed in its own transaction before the row is inflated.
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        realm.copyToRealm(litre);
        realm.commitTransaction();
        realm.close();

        Part part = new Part();
        part.setProductCode("VO");
        part.setPartNumber("20998367");
        part.setDescription("Oil filter");
        part.setBin("A-12");
        part.setUom("L");
        part.setStockOnHand(4.0);
        part.setLocalStock(2.5);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ItemPartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_part, parent, false);
        // The generated binding is the Impl class.
        assertTrue(binding instanceof ItemPartBindingImpl);
        // the view holder binds the row view again and gets the same binding
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        binding.setPart(part);
        // Running the main looper lets the pending binding take effect before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The reference joins product code and part number with a space.
        assertEquals("VO 20998367", binding.partReference.getText().toString());
        assertEquals("Oil filter", binding.partDescription.getText().toString());
        assertEquals("A-12", binding.binNumber.getText().toString());
        assertEquals("L", binding.uom.getText().toString());
        // Precision 2 shows 2.5 as "2.50" and 4.0 as "4.00".
        assertEquals("2.50", binding.localStock.getText().toString());
        assertEquals("4.00", binding.stockOnHand.getText().toString());
    }
}
