/*
 * Turns an IBinder into an AdvertisingIdService.
 */
package evritix;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdService {
    public AdvertisingIdStub() {
    }

    /**
     * Returns null for a null binder, the local object when the service lives in this process, and
     * otherwise a proxy that forwards calls over the binder.
     */
    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            return localInterface instanceof AdvertisingIdService ? (AdvertisingIdService)localInterface : new AdvertisingIdProxy(binder);
        }
    }
}
