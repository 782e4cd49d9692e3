/*
 * View contract through which the presenter hands a customer list to the screen.
 */
package com.evtanor.ldsmobile.ui.customer;

import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

public interface CustomersMvpView extends MvpView {
	void showCustomers(List<Customer> customers);
}
