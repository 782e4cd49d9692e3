/*
 * Checks, under Robolectric, that the work order edit screen's binding passes text typed into its
 * fields straight to the view model, while view model changes reach the views only after the main
 * looper runs the posted rebind. One activity goes through three stages: typing, copying a chosen
 * vehicle, then moving the order to Ready, which must lock the fields and hide the action button.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.databinding.ActivityWorkOrderEditBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderEditBindingTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void headerFieldsAreBoundBothWays() {
        WorkOrderEditActivity activity = Robolectric.buildActivity(WorkOrderEditActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // bind returns the binding the activity already stored on this root view, so wo is the
        // view model the screen observes.
        ActivityWorkOrderEditBinding binding = DataBindingUtil.bind(content.getChildAt(0));
        WorkOrderViewModel wo = binding.getWo();
        assertTrue(binding.mileage.isEnabled());

        // typing writes back into the draft's view model
        binding.mileage.setText("12000");
        // No looper idle is needed here, because the text watcher reports each edit synchronously.
        binding.notes.setText("brakes squeak");
        assertEquals("12000", wo.getMileage());
        assertEquals("brakes squeak", wo.getNotes());

        // a chosen vehicle is copied into the view model, which rebinds the header
        Vehicle vehicle = new Vehicle();
        vehicle.setOwningCustomerId("C-17");
        vehicle.setMileage(15000L);
        wo.setVehicle(vehicle);
        wo.copyFromVehicle();
        // Property changes only post a rebind to the main looper, and idling runs it before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C-17", binding.customerId.getText().toString());
        // The vehicle's 15000 replaces the typed 12000.
        assertEquals("15000", binding.mileage.getText().toString());
        assertEquals("brakes squeak", binding.notes.getText().toString());

        // a closed order can no longer be edited
        wo.setStatus(EntityStatus.Ready.name());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.mileage.isEnabled());
        assertFalse(binding.notes.isEnabled());
        assertEquals(View.GONE, binding.fab.getVisibility());
    }
}
