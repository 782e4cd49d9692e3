/*
 * Holds the work order being edited and stands between the edit screen and the data managers. One
 * of createNewDraftWorkOrder, getWorkOrder or setCurrentWorkOrder must run first, because line
 * edits, deletion checks and part duplicate checks all read currentWorkOrder;
 * addOrUpdateLineToWorkOrder and canBeDeleted throw when it is null. A line change is written
 * through WorkOrderDataManager, and then a refresh of the view's line list is posted to the main
 * thread. Each validate method returns null when the input passes, or else a localized message
 * that names the failing field.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleDataManager;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.data.managers.workorder.WorkOrderDataManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.PaymentCode;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import io.realm.RealmList;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for editing one work order. currentWorkOrder is the view model the screen is bound to,
 * so edits take what the data manager returns into it in place rather than replacing it.
 */
public class WorkOrderEditPresenter extends BasePresenter<WorkOrderEditMvpView> {

    /**
     * Stays null until a loader or setCurrentWorkOrder runs. The line adapter also reads it
     * through getCurrentWorkOrder to decide whether rows can be opened.
     */
    private WorkOrderViewModel currentWorkOrder;

    /**
     * Cap passed to VehicleDataManager.getVehicles for the full vehicle list. The autocomplete
     * lookup takes its limit from the caller instead.
     */
    private final static int MAX_RESULTS = 500;

    /**
     * Posts to the main looper so this can be called from any thread. The lines are read when the
     * posted task runs, not when it is posted, so a later change of the lines is what the view
     * gets.
     */
    private void refreshLines() {
        final Handler handler = new Handler(App.get().context.getMainLooper());
        handler.post(() -> getMvpView().refreshOrderLines(currentWorkOrder.getLines()));
    }

    public boolean lineIsAHeader(WorkOrderLine line) {
        return line.isHeaderLine();
    }

    private boolean isLineContainsPart(WorkOrderLine line) {
        // A part line counts only when it has both a part number and a product code, because the
        // duplicate check passes both to getPartReference.
        return line.isPartLine() && line.getPartNumber() != null && line.getProductCode() != null;
    }

    public boolean isNotTheSameLine(WorkOrderLine firstLine, WorkOrderLine secondLine) {
        // Lines are told apart by uuid, so two lines with equal content are still different lines.
        return !firstLine.getUuid().equals(secondLine.getUuid());
    }

    public WorkOrderViewModel getCurrentWorkOrder() {
        return currentWorkOrder;
    }

    public void setCurrentWorkOrder(WorkOrderViewModel currentWorkOrder) {
        this.currentWorkOrder = currentWorkOrder;
    }

    @Subscribe
    public void onEvent(Event event) {
    }

    public void createNewDraftWorkOrder(){
        checkViewAttached();

        WorkOrder workOrder = WorkOrderDataManager.get().createDraftWorkOrder();
        // Replaces the field with a new view model, so anything still holding the previous view
        // model keeps the old order.
        currentWorkOrder = workOrder.toViewModel();
    }

    public void addOrUpdateLineToWorkOrder(WorkOrderLine line) {
        if(currentWorkOrder == null)
            throw new IllegalStateException("No current work order set in presenter");

        // A single model built from the view model serves every store call below.
        WorkOrder order = currentWorkOrder.toModel();
        // Every line already in the order with the same job id takes the new job description and
        // is stored again. For example, editing the description of any line in job 3 renames every
        // line of job 3.
        for(WorkOrderLine otherLine : currentWorkOrder.getLines()){
            if(otherLine.getJobId().equals(line.getJobId())) {
                otherLine.setJobDescription(line.getJobDescription());
                WorkOrderDataManager.get().addOrUpdateWorkOrderLine(order, otherLine);
            }
        }
        // A header line is never stored itself. It only passes its description to the lines of its
        // job, and currentWorkOrder takes the stored lines only when a non-header line is saved.
        if (!lineIsAHeader(line))
            currentWorkOrder.setLines(WorkOrderDataManager.get().addOrUpdateWorkOrderLine(order, line).getLines());

        // Runs for header lines too, so the renamed lines of the job are shown.
        refreshLines();
    }

    public void updateWorkOrder() {
        checkViewAttached();

        // Saves only when both the formatted chassis id and the chassis number are non-empty.
        // Otherwise nothing is stored and the status does not change.
        if(currentWorkOrder.getChassisId() != null && currentWorkOrder.getChassisNumber() != null &&
                !currentWorkOrder.getChassisId().isEmpty() && !currentWorkOrder.getChassisNumber().isEmpty()) {
            WorkOrder result = WorkOrderDataManager.get().saveOrUpdateWorkOrder(currentWorkOrder.toModel());
            // Only the status comes back from the saved result. The other fields of
            // currentWorkOrder stay as edited.
            currentWorkOrder.setStatus(result.getStatus());
        }
    }

    /**
     * Works on the view model passed in, which need not be currentWorkOrder. It is marked Ready
     * with the current time as closed date before conversion, so after this isOpened is false for
     * it and canBeDeleted refuses its lines.
     */
    public WorkOrder closeWorkOrder(WorkOrderViewModel workOrder) {
        workOrder.setStatus(EntityStatus.Ready.name());
        workOrder.setClosedDate(new Date());
        return WorkOrderDataManager.get().closeWorkOrder(workOrder.toModel());
    }

    public void getWorkOrder(Long workOrderNo) {
        checkViewAttached();

        // Nothing is returned to the caller. The loaded order is read back through
        // getCurrentWorkOrder.
        WorkOrder workOrder = WorkOrderDataManager.get().getWorkOrder(workOrderNo);
        currentWorkOrder = workOrder.toViewModel();
    }

    public List<Operation> getOperations(){
        checkViewAttached();

       return SystemTablesDataManager.get().getOperations();
    }

    public List<DatNumber> getDatNumbers(){
        checkViewAttached();

        return SystemTablesDataManager.get().getDatNumberList();
    }

    public List<Part> getParts(){
        checkViewAttached();

        return PartDataManager.get().getParts();
    }

    /**
     * The autocomplete lookups, like getPaymentCodes, do not call checkViewAttached, unlike the
     * full-list getters.
     */
    public List<Part> getPartsForAutocomplete(String term, int limit){
        return PartDataManager.get().getPartsForAutocomplete(term, limit);
    }

    public String getPartReference(String productCode, String partNumber) {
        return PartDataManager.get().getPartReference(productCode, partNumber);
    }

    public List<VehicleViewDto> getVehicles(){
        checkViewAttached();

        return VehicleDataManager.get().getVehicles(MAX_RESULTS);
    }

    public List<VehicleViewDto> getVehiclesForAutocomplete(String query, int limit) {
        return VehicleDataManager.get().getVehiclesForAutocomplete(query, limit);
    }

    public List<Customer> getCustomers() {
        checkViewAttached();

        return CustomerDataManager.get().getCustomers();
    }

    public List<PaymentCode> getPaymentCodes() {
        return SystemTablesDataManager.get().getPaymentCodes();
    }

    /**
     * Refuses deletion when the order has no line list or is already closed with status Ready. On
     * refusal it shows the message and posts the line list to the view again.
     */
    public boolean canBeDeleted(WorkOrderLine line) {
        if(currentWorkOrder == null)
            throw new IllegalStateException("No current work order set in presenter");

        boolean canBeDeleted = true;
        String message = "";

        RealmList<WorkOrderLine> lines = currentWorkOrder.getLines();
        if(lines == null) {
            message = App.get().getString(R.string.linesAlreadyDeleted);
            canBeDeleted = false;
        }

        // Checked after the missing-lines case, so when both apply the closed-order message is the
        // one shown.
        if(EntityStatus.Ready.name().equals(currentWorkOrder.getStatus())) {
            message = App.get().getString(R.string.cannotRemoveClosedOrder);
            canBeDeleted = false;
        }

        if(!canBeDeleted) {
            getMvpView().showError(message);
            refreshLines();
        }

        return canBeDeleted;
    }

    public void deleteLineFromWorkOrder(WorkOrderLine line) {
        // Deletes by work order number rather than through a model, then takes the returned lines
        // into currentWorkOrder before the refresh posts them.
        WorkOrder result = WorkOrderDataManager.get().deleteWorkOrderLine(currentWorkOrder.getWorkOrderNo(), line);
        currentWorkOrder.setLines(result.getLines());

        refreshLines();
    }

    @SuppressLint("StringFormatInvalid")
    public String validateChassisId(String chassisId) {
        if(!validateFieldLength(chassisId))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.chassisNo));

        if(!VehicleDataManager.get().exists(chassisId))
            return App.get().getString(R.string.fieldNotOnList, App.get().getString(R.string.chassisNo));

        return null;
    }

    @SuppressLint("StringFormatInvalid")
    public String validateEngineHours(String engineHours, Vehicle vehicle){
        if(!validateFieldLength(engineHours))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.engineHours));

        // The typed value is compared with the vehicle's stored engine hours cut to a whole
        // number. For example, with 120 stored, 119.5 fails and 120 passes. Without a vehicle or a
        // stored value, the minimum check is skipped.
        if (vehicle != null && vehicle.getEngineHour() != null && Double.valueOf(engineHours) < vehicle.getEngineHour().longValue())
            return App.get().getString(R.string.engineHoursBelowMinimum, vehicle.getEngineHour());

        return null;
    }

    @SuppressLint("StringFormatInvalid")
    public String validateMileage(String mileage, Vehicle vehicle) {
        if(!validateFieldLength(mileage))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.mileage));

        // Same minimum rule as engine hours, applied to the vehicle's stored mileage.
        if (vehicle != null && vehicle.getMileage() != null && Double.valueOf(mileage) < vehicle.getMileage().longValue())
            return App.get().getString(R.string.mileageBelowMinimum, vehicle.getMileage());

        return null;
    }

    @SuppressLint("StringFormatInvalid")
    public String validateJobId(String jobId){
        // Blank input leaves the value at 0, so it fails the 1 to 99 range. For example, "7"
        // passes, while "0" and "100" fail.
        int jobIdToCompare = 0;
        if (validateFieldLength(jobId))
            jobIdToCompare = Integer.valueOf(jobId);
        boolean isJobIdWrong = jobIdToCompare < 1 || jobIdToCompare > 99;
        return isJobIdWrong ? App.get().getString(R.string.jobIdNotInRange, 1, 99) : null;
    }

    public String validatePaymentCode(String paymentCode) {
        if (!validateFieldLength(paymentCode))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.paymentCodeLabel));

        try {
            // Parsed only to test for a whole number and then thrown away. For example, "12"
            // passes, while "1.5" and "A1" get the numeric message.
            Integer.valueOf(paymentCode);
        } catch (Exception e) {
            return App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.paymentCode));
        }

        return null;
    }

    public String validateHours(String hours) {
        if (!validateFieldLength(hours))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.hours));

        // Decimals are allowed; "0" and negative values fail, and non-numeric text gets the
        // numeric message.
        Double hoursValue;
        try {
            hoursValue = Double.valueOf(hours);
        } catch (NumberFormatException e) {
            return App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.hours));
        }
        if(hoursValue <= 0)
            return App.get().getString(R.string.fieldMustBeGreaterThanZero, App.get().getString(R.string.hours));

        return null;
    }

    public String validateFieldNotEmpty(String field, String fieldLabel){
        if (!validateFieldLength(field))
            return App.get().getString(R.string.fieldIsEmpty, fieldLabel);

        return null;
    }

    public String validatePartNumber(String partNumber, String productCode, Long jobId, WorkOrderLine lineEdited){
        // An empty part number returns the empty-field message. Otherwise the reference built from
        // product code and part number is checked against the other part lines of the same job.
        if (validateFieldNotEmpty(partNumber, App.get().getString(R.string.partNumber)) != null)
            return validateFieldNotEmpty(partNumber, App.get().getString(R.string.partNumber));

        String partToCheckoExist = getPartReference(productCode, partNumber);
        if (checkIfOrderContainsAlreadyThisPart(partToCheckoExist, jobId, lineEdited))
            return App.get().getString(R.string.duplicatedPart);

        return null;
    }

    /**
     * Does the same checks as validatePartNumber for a reference the caller already has, so no
     * reference lookup runs before the duplicate check.
     */
    public String validatePartReference(String partReference, Long jobId, WorkOrderLine lineEdited) {
        if (!validateFieldLength(partReference))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.partNumber));

        if (checkIfOrderContainsAlreadyThisPart(partReference, jobId, lineEdited))
            return App.get().getString(R.string.duplicatedPart);

        return null;
    }

    public String validatePartQuantity(String qty, Part part, boolean checkAgainstStock){
        if (!validateFieldLength(qty))
            return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.unitLabelQty));

        Double quantity;
        try {
            quantity = Double.valueOf(qty);
        } catch (NumberFormatException e) {
            return App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.unitLabelQty));
        }
        // Zero and negative quantities fail. Decimals pass.
        if (quantity <= 0)
            return App.get().getString(R.string.fieldMustBeGreaterThanZero, App.get().getString(R.string.unitLabelQty));

        // The stock limit applies only when a part is given and checkAgainstStock is true. For
        // example, with local stock 4, a quantity of 4 passes and 4.5 is rejected.
        boolean checkLocalStock = part != null && checkAgainstStock && quantity > part.getLocalStock();
        if (checkLocalStock)
            return App.get().getString(R.string.qtyNotGreaterThanLocalStock);

        return null;
    }


    /**
     * Returns true at the first other part line in job idJobToMatch whose reference equals
     * partTocheck when letter case is ignored, so "ab-12" matches "AB-12". The edited line is
     * skipped by uuid, so saving it again does not flag it against itself; lineEdited must
     * therefore be non-null. A null part, a missing order or missing lines gives false.
     */
    public boolean checkIfOrderContainsAlreadyThisPart(String partTocheck, Long idJobToMatch, WorkOrderLine lineEdited){
        boolean isIt = false;
        if (partTocheck != null && getCurrentWorkOrder() != null && getCurrentWorkOrder().getLines() != null){
            for (WorkOrderLine lineTocheck : getCurrentWorkOrder().getLines()){
                if (isNotTheSameLine(lineEdited, lineTocheck) && isLineContainsPart(lineTocheck) && lineTocheck.getJobId().equals(idJobToMatch))
                    if (getPartReference(lineTocheck.getProductCode(), lineTocheck.getPartNumber()).toUpperCase().equals(partTocheck.toUpperCase()))
                        return true;
            }
        }
        return isIt;
    }

    private boolean validateFieldLength(String field){
        // Whitespace-only text counts as empty. For example, "  " fails and " 5 " passes.
        return  field.trim().length() > 0;
    }
}
