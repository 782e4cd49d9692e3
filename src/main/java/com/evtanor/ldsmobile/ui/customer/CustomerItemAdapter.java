/*
 * RecyclerView adapter that shows each customer's name and id in a data-bound row. It renders the
 * list object it was given directly, so the owner changes that list in place and then calls
 * notifyDataSetChanged to refresh.
 */
package com.evtanor.ldsmobile.ui.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.databinding.ItemCustomerBinding;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerItemAdapter extends RecyclerView.Adapter<CustomerItemAdapter.MyViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger("CustomerItemAdapter");

    /**
     * The same list instance the caller passed in; the constructor does not copy it.
     */
    private List<Customer> customerList;

    public CustomerItemAdapter(List<Customer> customerList) {
        this.customerList = customerList;
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * A null entry is skipped and its row is not bound.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Customer customer = customerList.get(position);
        if (customer != null) {
            holder.binding.customer.setText(customer.getCustomerName());
            holder.binding.customerId.setText(customer.getCustomerId());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemCustomerBinding binding;

        /**
         * DataBindingUtil.bind needs item_customer to be a data-binding layout. Each row is made
         * clickable, though onClick does nothing.
         */
        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {}
    }
}
