/*
 * Pager over the system tables with a fixed mapping from tab position to Type, covering positions
 * 0 to 4. Created fragments are cached in a list so that getItem returns the existing fragment for
 * a type instead of creating a second one. instantiateItem also adds fragments that the
 * FragmentManager supplies itself, such as restored ones. The index-based getters read that list
 * by insertion order.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SystemTablePagerAdapter extends FragmentPagerAdapter {

    public int mNumOfTabs;
    /**
     * Entries are kept in the order they were added, not by tab position.
     */
    public ArrayList<SystemTableFragment> fragments = new ArrayList<>();

    public SystemTablePagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.mNumOfTabs = tabCount;
    }


    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        SystemTableFragment.Type type;


        // Any position above 4 falls back to Operation.
        switch (position) {
            case 0:
                type = SystemTableFragment.Type.Operation;
                break;
            case 1:
                type = SystemTableFragment.Type.Dat;
                break;
            case 2:
                type = SystemTableFragment.Type.OrderClass;
                break;
            case 3:
                type = SystemTableFragment.Type.Discrepancy;
                break;
            case 4:
                type = SystemTableFragment.Type.PaymentCode;
                break;
            default:
                type = SystemTableFragment.Type.Operation;
                break;

        }

        // Matches cached fragments by the Type stored in their arguments, so each type has only
        // one fragment.
        for (SystemTableFragment f : fragments) {

            if ((f.getArguments().getSerializable("type")).equals(type)) {
                return f;
            }
        }

        bundle.putSerializable("type", type);
        SystemTableFragment fragment = new SystemTableFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Adds fragments that the FragmentManager returned without calling getItem, so later
        // lookups find them.
        if (item instanceof SystemTableFragment && !fragments.contains(item)) {
            fragments.add((SystemTableFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }


    public View getCurrentFragmentCoordinatorView(int viewPagerPosition) {
        // Throws IndexOutOfBoundsException if fewer fragments than viewPagerPosition + 1 have been
        // cached.
        return fragments.get(viewPagerPosition).getCoordinatorView();
    }

    public SystemTableFragment getSystemTableFragment(int i) {

        return fragments.get(i);

    }
}
