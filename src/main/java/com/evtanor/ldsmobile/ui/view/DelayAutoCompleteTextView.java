package com.evtanor.ldsmobile.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

/**
 * AutoCompleteTextView that filters only once typing has paused. Every key restarts the delay, so
 * a fast typist triggers one lookup instead of one per key. The loading indicator, if set, is
 * shown from the first key until the filter reports its result.
 */
public class DelayAutoCompleteTextView extends AutoCompleteTextView {

    private static final int MESSAGE_TEXT_CHANGED = 100;
    private static final int AUTOCOMPLETE_DELAY_MS = 750;

    private ProgressBar loadingIndicator;

    private final Handler handler = new Handler(Looper.getMainLooper(), this::runDelayedFiltering);

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        this.loadingIndicator = progressBar;
    }

    private boolean runDelayedFiltering(Message msg) {
        if (msg.what != MESSAGE_TEXT_CHANGED) {
            return false;
        }
        super.performFiltering((CharSequence) msg.obj, msg.arg1);
        return true;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // A pending lookup for older text is dropped; only the text after the last key is used.
        handler.removeMessages(MESSAGE_TEXT_CHANGED);
        Message msg = handler.obtainMessage(MESSAGE_TEXT_CHANGED, keyCode, 0, text.toString());
        handler.sendMessageDelayed(msg, AUTOCOMPLETE_DELAY_MS);
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A lookup still waiting would otherwise run for a view that is gone.
        handler.removeMessages(MESSAGE_TEXT_CHANGED);
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onDetachedFromWindow();
    }
}
