/*
 * Presenter behind the goods receiving edit screen. It loads, saves and closes a record through
 * the goods receiving data manager and keeps the latest result in currentGoodsReceiving. It also
 * loads discrepancy codes and validates the code and quantity typed for a line, returning a
 * localized error message, or null when the input passes. Line refreshes are posted to the main
 * thread and reach the view only if getMvpView returns one when they run.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.gr.GRDataManager;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.model.Discrepancy;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GoodsReceivingEditPresenter extends BasePresenter<GoodsReceivingEditMvpView> {

    private final String TAG = getClass().getSimpleName();

    private GoodsReceivingViewModel currentGoodsReceiving;
    /**
     * Filled only by getDiscrepancies; getDiscrepancy searches this list.
     */
    private List<Discrepancy> currentDiscrepancies;

    @Subscribe
    public void onEvent(Event event) {
    }

    public GoodsReceivingViewModel getGoodsReceiving(final String grNumber) {
        // Requires an attached view; the activity attaches before calling this.
        checkViewAttached();
        currentGoodsReceiving = GRDataManager.get().getGoodsReceiving(grNumber).toViewModel();
        return currentGoodsReceiving;
    }



    /**
     *  Closes the GoodsReceiving.
     */
    public GoodsReceivingViewModel closeGoodsReceiving(GoodsReceivingViewModel gr) {
        // Mark the GR as Ready before closing it
        gr.setStatus(EntityStatus.Ready.name());

        currentGoodsReceiving = GRDataManager.get().closeGR(gr.toModel()).toViewModel();
        return currentGoodsReceiving;
    }

    /**
     * Updates the GoodsReceiving lines and refreshes the view.
     */
    public GoodsReceivingViewModel updateGoodsReceiving(GoodsReceivingViewModel gr) {
        // Callers must invoke this while a view is attached, as the activity does in onPause
        // before detachView.
        checkViewAttached();
        currentGoodsReceiving = GRDataManager.get().updateGRLines(gr.toModel()).toViewModel();
        // The refresh is posted rather than run directly, so it shows the saved lines on the main
        // thread after this method returns.
        refreshLines();
        return currentGoodsReceiving;
    }

    public void setCurrentGoodsReceiving(GoodsReceivingViewModel currentGoodsReceiving) {
        this.currentGoodsReceiving = currentGoodsReceiving;

    }

    public GoodsReceivingViewModel getCurrentGoodsReceiving() {
        return currentGoodsReceiving;
    }

    public List<Discrepancy> getDiscrepancies(){
        currentDiscrepancies = SystemTablesDataManager.get().getDiscrepancyCodes();
        return currentDiscrepancies;
    }


    /**
     * Looks the code up as an integer id among the loaded discrepancies; for example "7" matches
     * the entry whose id is 7. Returns null for a null code, a non-numeric code, no match, or any
     * exception in the search, which includes a list not yet loaded by getDiscrepancies.
     */
    public Discrepancy getDiscrepancy(String discrepancyCode){
        if (discrepancyCode == null) {
            return null;
        }
        Integer discrepancyId;
        try {
            discrepancyId = Integer.valueOf(discrepancyCode);
            for (Discrepancy d : currentDiscrepancies) {
                if (d.getDiscrepancyId().equals(discrepancyId)) {
                    return d;
                }
            }
        } catch (Exception e){
            return null;
        }

        return null;
    }


    public List<Discrepancy> getCurrentDiscrepancies() {
        return currentDiscrepancies;
    }

    private boolean validateFieldLength(String fieldValue) {
        // True only for text with at least one non-space character; null, "" and "  " all fail.
        return (fieldValue != null && fieldValue.trim().length() > 0);
    }

    /**
     * Returns null when the code is present and parses as an integer; "1.5" or "abc" give the
     * must-be-numeric message.
     */
    public String validateDiscrepancyCode(String discrepancyCode) {
        String errorMessage = null;

        if (!validateFieldLength(discrepancyCode)) {
            errorMessage = App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.discrepancyCode));
            return errorMessage;
        }

        try {
            Integer.valueOf(discrepancyCode);
        } catch (Exception e) {
            errorMessage = App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.discrepancyCode));
            return errorMessage;
        }

        return errorMessage;
    }

    /**
     * Checks run in order and the first failure wins: empty, not a number, not above zero, then,
     * for a discrepancy with the MINUS sign, a quantity above the line's confirmed quantity. For
     * example, "12" against a confirmed 10 fails only if the code's sign is MINUS, while "0" fails
     * the greater-than-zero check first.
     */
    public String validateDiscrepancyQuantity(String discrepancyQuantity, GoodsReceivingLine grl, String discrepancyCode) {
        String errorMessage = null;
        if (!validateFieldLength(discrepancyQuantity)) {
            errorMessage = App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.discrepancyQuantity));
            return errorMessage;
        }

        try { Double.valueOf(discrepancyQuantity); }
        catch (Exception e){
            errorMessage = App.get().getString(R.string.fieldMustBeNumeric, App.get().getString(R.string.discrepancyQuantity));
            return errorMessage;
        }

        if (Double.valueOf(discrepancyQuantity) <= 0) {
            errorMessage = App.get().getString(R.string.fieldMustBeGreaterThanZero, App.get().getString(R.string.discrepancyQuantity));
            return errorMessage;
        }

        Discrepancy discrepancy = this.getDiscrepancy(discrepancyCode);
        // An unknown or unloaded code skips the sign check, so only the earlier checks apply.
        if (discrepancy != null) {
            if (Discrepancy.Sign.MINUS.getValue().equals(discrepancy.getSign())) {
                if (Double.valueOf(discrepancyQuantity) > grl.getConfirmedQuantity()) {
                    errorMessage = App.get().getString(R.string.discrepancyQuantityGreaterThanConfirmedQuantity);
                    return errorMessage;
                }
            }
        }

        return errorMessage;
    }

    public boolean validateLines() {
        // A null record or null lines list counts as invalid, while an empty lines list counts as
        // valid.
        boolean valid = false;
        if (currentGoodsReceiving != null && currentGoodsReceiving.getLines() != null) {
            valid = true;
            for (GoodsReceivingLine grl : currentGoodsReceiving.getLines()) {
                // Every line needs a received date, and the loop stops at the first line without
                // one.
                valid = valid && grl.getReceivedDate()!= null ;
                if(!valid){
                    break;
                }
            }
        }

        if (!valid) {
            if (isViewAttached()) {
                getMvpView().showError(App.get().getString(R.string.discrepancyCodeOrReceivedDateNotSet));
            }
        }
        return valid;
    }

    private void refreshLines() {
        // Posting to the main looper lets callers on any thread trigger the refresh, while the
        // view update itself runs on the UI thread.
        new Handler(App.get().context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                refreshGoodsReceivingLines();
            }
        });
    }

    private void refreshGoodsReceivingLines() {
        if (getMvpView() != null) {
            List<GoodsReceivingLine> lines = currentGoodsReceiving.getLines();
            getMvpView().refreshGoodsRecevings(lines);
        }
    }

    // Entry point used by SwitchingRunnable to refresh the lines
    public static void runRefreshLines(GoodsReceivingEditPresenter presenter) {
        presenter.refreshGoodsReceivingLines();
    }

}
