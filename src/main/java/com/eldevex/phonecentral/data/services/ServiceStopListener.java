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

  public ServiceStopListener(final ForegroundServiceController obj) {
    this.service = obj;
  }

  @Override
  public final void onCallback(Record obj) {
    ForegroundServiceController.handleEvent(this.service, (AccountLogoutEvent) obj);
  }

  @Override
  public boolean isDone() {
    return CallbackUtils.isCancelled(this);
  }
}
