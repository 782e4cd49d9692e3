package com.evtanor.ldsmobile.ui.helper;

import android.text.TextWatcher;

/**
 * TextWatcher for listeners that only react after the text has changed. The before and on change
 * callbacks do nothing; subclasses implement afterTextChanged.
 */
public abstract class TextWatcherAfterAdapter implements TextWatcher {

    public TextWatcherAfterAdapter() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
