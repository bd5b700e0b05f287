/*
 * Hands each delivered record to PhoneCallingListener.onAccountLogout with the owner given at
 * construction; the callback counts as done once CallbackUtils reports it cancelled.
 */
package app.calllog;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;

import app.results.AccountLogoutEvent;

public final class AccountEventCallback implements Callback
{
    public final PhoneCallingListener owner ;

    public AccountEventCallback (PhoneCallingListener owner)
    {
        this.owner  = owner ;
    }

    @Override
    public boolean isDone() { return CallbackUtils.isCancelled(this) ; }

    @Override
    public final void onCallback( Record result )
    {
        // A record of any type other than AccountLogoutEvent fails this cast with
        // ClassCastException.
        PhoneCallingListener.onAccountLogout(owner, (AccountLogoutEvent)result );
    }
}
