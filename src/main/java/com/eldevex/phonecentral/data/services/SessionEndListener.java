package com.eldevex.phonecentral.data.services;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;
import app.results.NullResultB;

/**
 * Hands each delivered record to TaskServiceImpl's phone call check. The cast expects a
 * NullResultB, and the listener counts as done once cancelled.
 */
public final class SessionEndListener implements Callback {
  public final TaskServiceImpl target;

  public SessionEndListener(final TaskServiceImpl service) {
    this.target = service;
  }

  @Override
  public final void onCallback(Record record) {
    TaskServiceImpl.dispatchCheckPhoneCallListener(target, (NullResultB) record);
  }

  @Override
  public boolean isDone() {
    return CallbackUtils.isCancelled(this);
  }
}
