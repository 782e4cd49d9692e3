/*
 * Shared fragment base with a case-insensitive text-filter helper, a holder for the coordinator
 * view, and empty list hooks that subclasses override.
 */
package com.evtanor.ldsmobile.ui.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseFragment extends Fragment {

    private final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());

    public View coordinatorView;

    /**
     * Returns true when any non-null field contains filterCriteria, ignoring case. For example,
     * fields ["Anna Berg", "C-102"] with "BERG" match on the first field, while an empty list
     * gives false.
     */
    public static boolean checkMatchingCriteria(List<String> fieldsForFiltering, String filterCriteria) {
        boolean match = false;
        for(String fieldString : fieldsForFiltering) {
            if (match == false && fieldString != null && fieldString.toLowerCase().contains(filterCriteria.toLowerCase())) {
                match = true;
            }
        }
        return match;
    }

    public View getCoordinatorView() {
        return coordinatorView;
    }

    public void setCoordinatorView(View view) {
        coordinatorView = view;
    }

    public void updateListBasedOnFilterCriteria(String filterCriteria) {
    }

    public void updateListBasedOnSwitchState(String criteria) {
    }

    public void refreshList() {
    }

}
