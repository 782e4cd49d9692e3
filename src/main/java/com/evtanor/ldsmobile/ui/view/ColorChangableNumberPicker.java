/*
 * A NumberPicker whose selection divider is tinted and whose embedded text field is ellipsized at
 * the start. Every constructor calls init only after the superclass constructor has built the
 * picker, so the divider drawable already exists when the tint is applied. Each addView overload
 * passes the new child to updateView, so any EditText added to the picker gets the same
 * truncation.
 */
package com.evtanor.ldsmobile.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class ColorChangableNumberPicker extends NumberPicker
{
    public ColorChangableNumberPicker(Context context) {
        super(context);
        init();
    }

    public ColorChangableNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorChangableNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public ColorChangableNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Red is a fixed default; callers can retint the divider afterwards through setDividerColor.
     */
    private void init()
    {
        setDividerColor(Color.RED);

    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }


    /**
     * Updates a child view so that an embedded EditText is ellipsized at the start.
     *
     * @param view
     *      The view.
     */
    private void updateView(View view)
    {
        if (view instanceof EditText)
        {
            EditText text = (EditText) view;
            // Truncating at the start puts the ellipsis first and keeps the end of a long value
            // visible.
            text.setEllipsize(TextUtils.TruncateAt.START);
            text.canScrollHorizontally(1);
        }
    }

    /**
     * Sets the color of the selection divider.
     *
     * @param color
     *            The divider color.
     */
    public void setDividerColor(final int color)
    {
        try
        {
            // The divider is a private superclass field reached by reflection; if the field is
            // missing or inaccessible, or holds null, the catch below swallows the exception and
            // the divider keeps its color.
            final Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            final Drawable colorDrawable = ((Drawable) field.get(this));
            // SRC_ATOP paints the color only over the drawable's existing pixels, so the divider
            // keeps its shape and transparency.
            colorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            colorDrawable.invalidateSelf();
            // postInvalidate queues a redraw and may be called from any thread.
            this.postInvalidate();
        } catch (Exception e)
        {
        }
    }
}
