package com.evtanor.ldsmobile.ui.base;

/**
 * Every implementation of {@link Presenter} should implements this interface to indicate the basic abilities.
 */
public interface Presenter<V extends MvpView> {

  /**
   * Must be called before asking the presenter for data. detachView releases the view again.
   */
  void attachView(V mvpView);

  void detachView();
}
