/*
 * Abstract fragment that adds two hooks its subclasses must supply: building a SystemTableLine and
 * updating one for a given type string.
 */
package com.evtanor.ldsmobile.ui.base;

import com.evtanor.ldsmobile.ui.systemtable.SystemTableLine;

public abstract class BaseSystemTableFragment extends BaseFragment {

    private final String TAG = getClass().getSimpleName();

    public abstract SystemTableLine createSystemTableLine();

    public abstract void updateSystemTableLine(String type, SystemTableLine systemTableLine);

}
