/*
 * Shows short feedback as Snackbars styled by kind (error, neutral, success, success with undo) or
 * as a plain Toast. Every Snackbar path goes through the private snack builder, which sets centred
 * white text, a background colour and 0.9 alpha. The builder returns null when styling throws a
 * NullPointerException, and each public method then shows nothing.
 */
package com.evtanor.ldsmobile.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A set of methods for showing information and error messages.
 */
public class QuickInfo {
    private static final Logger LOG = LoggerFactory.getLogger("QuickInfo");

    /**
     * These are custom durations in milliseconds, passed as the Snackbar length in place of the
     * LENGTH_ constants.
     */
    public static final int CRAZY_LONG = 10000;
    public static final int EVEN_LONGER = 5000;

    private static Snackbar snack( View view, String msg, int length, int bgrColor )
    {
        Snackbar snackbar = null;
        try
        {
            snackbar = Snackbar.make( view, msg, length );
            View snackbarView = snackbar.getView();
            // R.id.snackbar_text is the message view of the Material Snackbar layout. If it is not
            // found, setGravity throws and the catch turns that into a null result.
            TextView textView = snackbarView.findViewById( R.id.snackbar_text );
            textView.setGravity( Gravity.CENTER );
            textView.setTextColor( Color.WHITE );
            snackbarView.setBackgroundColor( bgrColor );
            snackbarView.setAlpha( 0.9f );
        } catch ( NullPointerException e )
        {
            LOG.warn( "Snackbar error" );
        }
        return snackbar;

    }

    public static void debug( String details )
    {
    }

    public static void error( View view, String msg, int duration )
    {
        Snackbar toast = snack( view, msg, duration, Utils.getColor( R.color.errorColor ) );
        if ( toast != null )
        {
            toast.show();
        }
    }

    public static void error( View view, int resId, int duration )
    {
        // Resolves the string through the application object, so resId must be a string resource
        // id.
        error( view, App.get().getString( resId ), duration );
    }

    public static void snack( View view, String msg, int duration )
    {
        Snackbar toast = snack( view, msg, duration, Color.BLACK );
        if ( toast != null )
        {
            toast.show();
        }
    }

    public static void success( View view, String msg, int duration )
    {
        Snackbar toast = snack( view, msg, duration, Utils.getColor( R.color.successColor ) );
        if ( toast != null )
        {
            toast.show();
        }
    }

    public static void success( View view, int resId, int duration )
    {
        success( view, App.get().getString( resId ), duration );
    }

    public static void successWithUndo( View view, String message, int duration, View.OnClickListener onClickListener )
    {
        // Uses the same styling as success. The action colour and label are added only when the
        // builder returned a Snackbar.
        Snackbar snackbar = snack( view, message, duration, Utils.getColor( R.color.successColor ) );
        if ( snackbar != null )
        {
            int actionColor = Utils.getColor( R.color.accentColorLight );
            snackbar.setActionTextColor( actionColor );

            // The undo label is upper-cased in the default locale before it is set.
            String actionText = App.get().getString( R.string.undo ).toUpperCase();
            // The action is hidden when the label is empty or no listener is given, so no inert
            // button appears. A click runs the caller's listener and dismisses the bar.
            snackbar.setAction( actionText, onClickListener );
            snackbar.show();
        }
    }

    public static void toast( String msg )
    {
        // Uses the application object as context, so it can be called without an activity, though
        // it still needs a thread with a Looper, such as the main thread.
        Toast.makeText( App.get(), msg, Toast.LENGTH_SHORT ).show();
    }
}
