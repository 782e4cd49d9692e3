/*
 * Shows a two-button confirmation dialog and reports the choice to a SimpleDialogListener as one
 * boolean, true for the positive button and false for the negative one. The listener comes from
 * the constructor or the setter, and each button handler calls it before closing the dialog. The
 * title, message and button labels are read through the application instance, while the context
 * passed to showSimpleDialog supplies the window and, with CustomDialogTheme, the styling.
 */
package com.evtanor.ldsmobile.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;

public class SimpleDialog
{
    public SimpleDialogListener simpleDialogListener;

    public SimpleDialog(SimpleDialogListener simpleDialogListener)
    {
        this.simpleDialogListener = simpleDialogListener;
    }

    private void  onPositiveClick(DialogInterface dialog, int id)
    {
        simpleDialogListener.onUserResponded(true);
        dialog.dismiss();
    }

    private void onNegativeClick(DialogInterface dialog, int id)
    {
        simpleDialogListener.onUserResponded(false);
        dialog.cancel();
    }

    public void setSimpleDialogListener(SimpleDialogListener simpleDialogListener)
    {
        this.simpleDialogListener = simpleDialogListener;
    }


    /**
     * Show a dialog with 2 options: Ok or Cancel.
     * The button functionalities will be provide by a listener.
     * @param context Current context which calls the dialog
     * @param title Dialog title
     * @param message Message body
     */
    public void showSimpleDialog(Context context, int title, int message)
    {
        // The resource IDs are resolved through App rather than through the given context, then
        // handed to the String overload.
        showSimpleDialog(context, App.get().getString(title), App.get().getString(message));
    }

    public void showSimpleDialog(Context context, String title, String message)
    {
        String OK = App.get().getString(R.string.ok);
        String CANCEL = App.get().getString(R.string.cancel);
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.CustomDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(OK, (dialog, which) ->  onPositiveClick(dialog, which))
                .setNegativeButton(CANCEL, (dialog, which) -> onNegativeClick(dialog, which))
                .create();

        // Touches outside the window do not close it, so a response normally comes from one of the
        // two buttons.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    public interface SimpleDialogListener
    {
        void onUserResponded(boolean yesButtonPressed);
    }
}
