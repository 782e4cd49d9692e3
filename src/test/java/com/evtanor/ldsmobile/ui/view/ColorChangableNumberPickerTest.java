/*
 * Robolectric test that builds the number picker in code and checks that the text field inside it
 * ellipsizes at the start.
 */
package com.evtanor.ldsmobile.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.TextUtils;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorChangableNumberPickerTest {

    @Test
    public void dealerNamesInThePickerAreEllipsizedAtTheStart() {
        ColorChangableNumberPicker picker = new ColorChangableNumberPicker(RuntimeEnvironment.getApplication());
        EditText input = null;
        // Keeps the last EditText among the picker's direct children. assertNotNull fails if there
        // is none.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                input = (EditText) picker.getChildAt(i);
            }
        }
        assertNotNull(input);
        assertEquals(TextUtils.TruncateAt.START, input.getEllipsize());
    }
}
