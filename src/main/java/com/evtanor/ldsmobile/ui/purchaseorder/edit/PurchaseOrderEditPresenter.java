/*
 * Holds the purchase order being edited and connects the edit screen to the data managers. Field
 * validators return a localized error message, or null when the value is acceptable, and the line
 * dialog shows that message as a snackbar. Line changes go through addLineToPurchaseOrder and
 * deleteLineFromPurchaseOrder, which edit the current order's line list and then persist the order
 * through updatePurchaseOrder, so setCurrentPurchaseOrder must be called first. An order is
 * persisted only once it has a number, which it gets from the data manager the first time it holds
 * at least one line. Most view-facing calls require an attached view.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.purchaseorder.PurchaseOrderDataManager;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.model.OrderClass;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.ui.base.BasePresenter;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrderViewModel;

import io.realm.RealmList;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PurchaseOrderEditPresenter extends BasePresenter<PurchaseOrderEditMvpView> {

    private final String TAG = getClass().getSimpleName();

    private PurchaseOrderViewModel currentPurchaseOrder;

    @Subscribe
    public void onEvent(Event event) {
        //NOP
    }

    /**
     * Returns the id of the first order class flagged as default, or null when the list is missing
     * or none is flagged.
     */
    private String getDefaultOrderClassId() {

        List<OrderClass> classList = SystemTablesDataManager.get().getOrderClasses();

        if (classList != null)
            for (OrderClass oc : classList) {
                if (oc.isOrderClassDefault() == true)
                    return oc.getOrderClassId().toString();
            }

        return null;
    }

    /**
     * Sends the current order's lines to the view; refreshLines posts this to the main thread.
     */
    void refreshOrderLines() {
        getMvpView().refreshOrderLines(currentPurchaseOrder.getLines());
    }

    // Refreshes the order lines on the main thread
    private void refreshLines() {
        // Posting to the main looper makes the view refresh run on the UI thread, whichever thread
        // calls this.
        android.os.Handler postUpdate = new android.os.Handler(App.get().context.getMainLooper());
        postUpdate.post(this::refreshOrderLines);
    }

    private boolean validateFieldLength(String field) {
        // Whitespace-only input counts as empty; for example, "  " fails.
        return (field.trim().length() > 0);
    }

    public String validateOrderClass(String orderClass) {

        // An empty order class is accepted; anything else must parse as an int, so "12" passes and
        // "12a" returns the must-be-numeric message.
        if (orderClass == null || orderClass.length() == 0)
            return null;

        try {
            Integer.valueOf(orderClass);
            return null;
        } catch (Exception e) {
            String error = App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.orderClass));
            return error;
        }

    }

    /**
     * The part number must be non-blank, and the reference built from product code and part number
     * must not already be among the adapter's lines.
     */
    public String validatePartNumber(String partNumber, String prodCode, PurchaseOrderLineItemAdapter adapter) {
        String result = null;

        if (!validateFieldLength(partNumber))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.partNumber));

        if (adapter.contains(getPartReference(prodCode, partNumber))) {
            return App.get().getString(R.string.duplicatedPart);
        }

        return result;
    }

    public String validatePartQuantity(String partQuantity) {

        if (!validateFieldLength(partQuantity))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.unitLabelQty));

        try {
            // The quantity must parse as a double above zero: "2.5" passes, "0" and "-1" give the
            // greater-than-zero message, and "abc" gives the numeric one.
            if (Double.valueOf(partQuantity) <= 0)
                return App.get().getString(R.string.fieldMustBeGreaterThanZero, App.get().getString(R.string.unitLabelQty));
        } catch (NumberFormatException e) {
            return App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.unitLabelQty));
        }

        return null;
    }

    public String validatePartReference(String referenceNumber, boolean isNewPart, PurchaseOrderLineItemAdapter adapter) {

        if (!validateFieldLength(referenceNumber))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.partNumber));

        // Duplicates are rejected only for new lines; an edited line skips this check.
        if (isNewPart == true && adapter.contains(referenceNumber))
            return App.get().getString(R.string.partAlreadyAdded, referenceNumber);

        return null;
    }

    public String validateProductCode(String prodCode) {

        if (!validateFieldLength(prodCode))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.productCodeLabel));

        return null;
    }

    /**
     * Throws when no order is set; a missing line list is created first, then the order is
     * persisted through updatePurchaseOrder.
     */
    public void addLineToPurchaseOrder(PurchaseOrderLine pol) {

        if (currentPurchaseOrder == null) {
            throw new IllegalStateException("No current order set in presenter");
        }

        if (currentPurchaseOrder.getLines() == null) {
            currentPurchaseOrder.setLines(new RealmList<PurchaseOrderLine>());
        }

        currentPurchaseOrder.getLines().add(pol);

        updatePurchaseOrder(currentPurchaseOrder);
    }

    public boolean canBeDeleted(PurchaseOrderLine pol) {
        if (currentPurchaseOrder == null) {
            throw new IllegalStateException("No current order set in presenter");
        }

        String snackbarMsg = "";
        boolean result = true;

        if (currentPurchaseOrder.getLines() == null) {

            result = false;
            snackbarMsg = App.get().getString(R.string.linesAlreadyDeleted);

        }

        // Both checks run, and for a Ready order the closed-order message replaces the
        // lines-deleted one. A refusal shows the message and redraws the lines so the list matches
        // the unchanged order.
        if (EntityStatus.Ready.name().equals(currentPurchaseOrder.getStatus())) {

            result = false;
            snackbarMsg = App.get().getString(R.string.cannotRemoveClosedOrder);

        }

        if (result == false) {
            getMvpView().showError(snackbarMsg);
            refreshLines();
        }

        return result;
    }

    public PurchaseOrder closePurchaseOrder(PurchaseOrderViewModel order) {

        //Set order status to closed
        order.setStatus(EntityStatus.Ready.name());
        // Marks the order Ready, which canBeDeleted treats as closed, and hands the model to the
        // data manager to store.
        order.setClosedDate(new Date());

        return PurchaseOrderDataManager.get().closePurchaseOrder(order.toModel());
    }

    //Creates a new draft purchase order with the default order class
    public PurchaseOrderViewModel createNewDraftPurchaseOrder() {
        checkViewAttached();

        PurchaseOrderViewModel vm = new PurchaseOrderViewModel();
        // A draft is Ongoing and has no order number yet; updatePurchaseOrder assigns one when the
        // first line is added.
        vm.setStatus(EntityStatus.Ongoing.name());

        Date today = new Date();
        vm.setCreatedDate(today);
        vm.setOrderClass(getDefaultOrderClassId());

        return vm;
    }

    public PurchaseOrderViewModel createNewPurchaseOrder() {
        checkViewAttached();
        return PurchaseOrderDataManager.get().createNewPurchaseOrder().toViewModel();
    }

    public void deleteLineFromPurchaseOrder(PurchaseOrderLine pol) {

        // Ensures a line list exists before removing; a line not in the list leaves the list
        // unchanged, but the order is still persisted.
        if (currentPurchaseOrder.getLines() == null) {
            currentPurchaseOrder.setLines(new RealmList<PurchaseOrderLine>());
        }

        currentPurchaseOrder.getLines().remove(pol);
        updatePurchaseOrder(currentPurchaseOrder);
    }

    public PurchaseOrderViewModel getCurrentPurchaseOrder() {
        return currentPurchaseOrder;
    }

    public List<Customer> getCustomers() {
        checkViewAttached();
        return CustomerDataManager.get().getCustomers();
    }

    public List<OrderClass> getOrderClasses() {
        checkViewAttached();
        return SystemTablesDataManager.get().getOrderClasses();
    }

    public String getPartDescription(String productCode, String partNumber) {
        String partDescription = PartDataManager.get().getPartDescription(productCode, partNumber);

        if (partDescription != null && partDescription.length() > 0) {
            return partDescription;
        } else {
            // Unknown parts get the view's new-part text, so the view must be attached here.
            return getMvpView().getNewPartMessage();
        }
    }

    public String getPartNumberFromReference(String partReference) {
        return PartDataManager.get().getPartNumberFromReference(partReference);
    }

    public String getPartReference(String prodCode, String partNumber) {
        return PartDataManager.get().getPartReference(prodCode, partNumber);
    }

    public List<Part> getParts() {
        checkViewAttached();
        return PartDataManager.get().getParts();
    }

    public String getProductCodeFromReference(String partReference) {
        return PartDataManager.get().getProductCodeFromReference(partReference);
    }

    public PurchaseOrderViewModel getPurchaseOrder(Long id) {
        checkViewAttached();
        return PurchaseOrderDataManager.get().getPurchaseOrder(id).toViewModel();
    }

    public void setCurrentPurchaseOrder(PurchaseOrderViewModel orderDraft) {
        currentPurchaseOrder = orderDraft;
    }

    public PurchaseOrder updatePurchaseOrder(PurchaseOrderViewModel order) {

        checkViewAttached();

        // An unnumbered order with at least one line takes the number of a newly created order. An
        // unnumbered empty order is not persisted and null is returned, so a draft from
        // createNewDraftPurchaseOrder stays unsaved until its first line is added.
        if (order.getPurchaseOrderNo() == null && order.getLines() != null && order.getLines().size() > 0) {
            PurchaseOrderViewModel po = createNewPurchaseOrder();
            order.setPurchaseOrderNo(po.getPurchaseOrderNoNumeric());
		}

        if (order.getPurchaseOrderNo() != null) {
            PurchaseOrder po = PurchaseOrderDataManager.get().updatePurchaseOrder(order.toModel());
            return po;
        }

        else return null;
    }

    /**
     * Splits the reference into product code and part number through the data manager, then
     * applies the same description fallback.
     */
    public String getPartDescription(String partReference) {
        return getPartDescription(PartDataManager.get().getProductCodeFromReference(partReference),
                PartDataManager.get().getPartNumberFromReference(partReference));
    }
}
