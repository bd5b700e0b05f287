package com.eldevex.phonecentral.data.services;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;
import app.results.AccountLogoutEvent;

/**
 * Hands each delivered record to the controller, which stops its service. The cast expects every
 * record to be an AccountLogoutEvent.
 */
public final class ServiceStopListener implements Callback {
  public final ForegroundServiceController service;

  public ServiceStopListener(final ForegroundServiceController controller) {
    this.service = controller;
  }

  @Override
  public final void onCallback(Record record) {
    ForegroundServiceController.handleEvent(this.service, (AccountLogoutEvent) record);
  }

  @Override
  public boolean isDone() {
    return CallbackUtils.isCancelled(this);
  }
}
