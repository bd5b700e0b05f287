// Stand-in for Play services' parcel codec, which the library keeps obfuscated. Only what evritix
// calls: a boolean travels as the int 1 or 0.
package evritix;

import android.os.Parcel;

final class ParcelHelper {
    private ParcelHelper() {
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
