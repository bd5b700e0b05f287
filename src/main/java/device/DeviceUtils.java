/*
 * Builds a display name from Build's maker and model strings.
 */
package device;

import android.os.Build;

/**
 * Readable facts about the device.
 */
public final class DeviceUtils {
    /**
     * The maker and model, e.g. "Google Pixel 7"; the model alone when it already names the maker.
     */
    public static String getDeviceName() {
        // A case-insensitive prefix test. With maker "abc", model "ABC 1" gives "ABC 1", while
        // model "Z9" gives "abc Z9".
        if (Build.MODEL.toLowerCase().startsWith(Build.MANUFACTURER.toLowerCase())) {
            return Build.MODEL;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
