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

  public SessionEndListener(final TaskServiceImpl obj) {
    this.target = obj;
  }

  @Override
  public final void onCallback(Record obj) {
    TaskServiceImpl.dispatchCheckPhoneCallListener(target, (AccountLogoutEvent) obj);
  }

  @Override
  public boolean isDone() {
    return CallbackUtils.isCancelled(this);
  }
}
