package com.eldevex.phonecentral.data.services;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;
import app.results.AccountLogoutEvent;

/**
 * Hands each delivered record to TaskServiceImpl's phone call check. The cast expects a
 * AccountLogoutEvent, and the listener counts as done once cancelled.
 */
public final class SessionEndListener implements Callback {
  public final TaskServiceImpl target;

  public SessionEndListener(final TaskServiceImpl service) {
    this.target = service;
  }

  @Override
  public final void onCallback(Record record) {
    TaskServiceImpl.dispatchCheckPhoneCallListener(target, (AccountLogoutEvent) record);
  }

  @Override
  public boolean isDone() {
    return CallbackUtils.isCancelled(this);
  }
}
