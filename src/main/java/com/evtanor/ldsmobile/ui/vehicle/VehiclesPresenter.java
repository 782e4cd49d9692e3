package com.evtanor.ldsmobile.ui.vehicle;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.uidata.VehiclesDataEvent;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleDataManager;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VehiclesPresenter extends BasePresenter<VehiclesMvpView> {

    private static final int MAX_RESULTS = 500;

    /**
     * Loads vehicles, limited to MAX_RESULTS, and passes them to the view.
     */
    public void loadVehicles() {
        // This needs an attached view. It is first called from onCreateView after setupPresenter
        // has attached one.
        checkViewAttached();
        // At most 500 vehicles are passed to the view.
        List<VehicleViewDto> vehicles = VehicleDataManager.get().getVehicles(MAX_RESULTS);
        getMvpView().showVehicles(vehicles);
    }

    /**
     * Receives vehicles data event from the bus.
     *
     * @param event VehiclesDataEvent with vehicles data
     */
    @Subscribe
    public void onEvent(VehiclesDataEvent event) {
        // This runs on the posting thread. The fragment posts its list update to the main thread.
        getMvpView().showVehicles(event.getData());
    }

    /**
     * Receives sync data success event from the bus.
     *
     * @param event SyncDataSuccessEvent data
     */
    @Subscribe
    public void onEvent(SyncDataSuccessEvent event) {
        // The reload is moved to the main looper because loadVehicles updates the view.
        new Handler(App.get().context.getMainLooper())
                .post(this::loadVehicles);
    }
}
