/*
 * Client side of the advertising-id binder interface: each call writes the interface token, makes
 * a blocking transaction, reads the reply and then recycles the reply itself.
 */
package evritix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BaseProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction 1 sends nothing beyond the token; the reply holds the id string, which may
        // be null.
        Parcel reply = this.transactAndRead(1, this.newParcelWithToken());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.newParcelWithToken();
        // Always sends true, whatever the argument.
        ParcelHelper.writeBoolean(data, true);
        Parcel reply = this.transactAndRead(2, data);
        enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
