// Stand-in for the Binder base class of Play services' AIDL stubs, which the library keeps
// obfuscated. Only what evritix calls.
package evritix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A local binder that is its own interface. */
public abstract class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
