/*
 * Loads font files from the app's assets once, hands out the cached Typeface, and applies it to
 * views or wraps text in a span that uses it. All callers go through get, which holds the cache
 * lock while checking, loading and reading. Because of that lock, concurrent first requests for
 * one path load it only once.
 */
package com.evtanor.ldsmobile.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.Button;
import android.widget.TextView;

import com.evtanor.ldsmobile.App;

import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Typefaces
{
    private static final Logger LOG = LoggerFactory.getLogger("Typefaces");

    public static String FONT_AWESOME = "fontawesome-webfont.ttf";
    public static String VOLVO_BROAD_PRO = "VolvoBroadPro.otf";

    /**
     * Keyed by asset path. Entries are never removed, so each loaded font lives for the whole
     * process.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context c, String assetPath)
    {
        synchronized (cache)
        {
            if (!cache.containsKey(assetPath))
            {
                try
                {
                    Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, t);
                }
                catch (Exception e)
                {
                    // A failed load is not cached, so the next call for the same path tries again,
                    // and callers get null meanwhile.
                    LOG.warn("Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }

    public static SpannableString setCustomTypefaceSpan(String text, String font)
    {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, from index 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge from taking the font.
        spannableString.setSpan(new MyTypefaceSpan(Typefaces.get(App.get(), font)), 0, spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString setCustomTypefaceSpan(int textId, String font)
    {
        return setCustomTypefaceSpan(App.get().getString(textId), font);
    }

    public static void setFontWithoutMemoryLeaks(TextView textView, final String fontPath)
    {
        // To prevent what looks like memory leaks keep this line
        if (textView != null)
        {
            // The typeface is set only when the view has none or a different one. Because get
            // returns the same cached instance, a view already using that font is left untouched.
            if (textView.getTypeface() == null || (textView.getTypeface() != null) &&
                !(textView.getTypeface().equals(get(textView.getContext(), fontPath))))
            {
                textView.setTypeface(get(textView.getContext(), fontPath));
            }
        }
    }

    public static void setFontWithoutMemoryLeaks(Button button, final String fontPath)
    {
        // To prevent what looks like memory leaks keep this line
        if (button != null)
        {
            if (button.getTypeface() == null || (button.getTypeface() != null) &&
                !(button.getTypeface().equals(get(button.getContext(), fontPath))))
            {
                button.setTypeface(get(button.getContext(), fontPath));
            }
        }
    }
}
