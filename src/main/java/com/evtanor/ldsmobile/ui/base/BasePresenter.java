/*
 * Base presenter that holds one MVP view and ties its EventBus subscription to that view.
 * attachView stores the view and registers, and detachView unregisters and clears it, so
 * subscribed events arrive only while a view is attached.
 */
package com.evtanor.ldsmobile.ui.base;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
        registerEvents();
    }

    @Override
    public void detachView() {
        unregisterEvents();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            attachView(mMvpView);
        }

        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    /**
     * The isRegistered check lets attachView run more than once, for example on creation and again
     * on every resume, without EventBus throwing on a duplicate registration.
     */
    private void registerEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
