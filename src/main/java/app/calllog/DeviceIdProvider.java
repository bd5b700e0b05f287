/*
 * Supplies a device id and a device name. The id comes from the preference store or, when absent
 * or empty, is derived from the Android ID, the Bluetooth address and Build field lengths and
 * saved for later calls; the name comes from DeviceUtils and is cached in memory.
 */
package app.calllog;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.eldevex.common.utils.StringHelper;

import java.util.UUID;

import services.DeviceInfoProvider;
import contracts.UserPreferenceService;

import device.DeviceUtils;

public class DeviceIdProvider implements DeviceInfoProvider {

  private final UserPreferenceService store;

  private String cachedDeviceName;

  private final Context context;

  public DeviceIdProvider(UserPreferenceService store, Context context) {
    this.store = store;
    this.context = context;
  }

  @SuppressWarnings("deprecation")
  @SuppressLint("MissingPermission")
  private String generateId() {
    // Builds "35" plus 13 digits, each the length of one Build string modulo 10; for example a
    // MODEL of "Pixel 7" (7 characters) contributes the digit 7, and a 12-character value
    // contributes 2.
    var buildDigits = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
        (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
        (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) +
        (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
        (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

    String androidId = readAndroidId();
    String bluetoothAddress = readBluetoothAddress();
    // The Android ID hash fills the high 64 bits; the low 64 bits combine the Bluetooth address
    // hash, shifted into the upper half, with the hash of the digit string.
    UUID deviceUuid = new UUID(androidId.hashCode(), (long) bluetoothAddress.hashCode() << 32 | buildDigits.hashCode());
    return deviceUuid.toString();
  }

  private String readAndroidId() {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  @SuppressLint("MissingPermission")
  private String readBluetoothAddress() {
    var adapter = BluetoothAdapter.getDefaultAdapter();
    String address = "";
    if (adapter != null) {
      address = adapter.getAddress();
    }
    // No adapter yields an empty string, while an adapter reporting a null address yields the
    // fixed message; either value is then hashed into the id.
    return address == null ? "Device doesn't support bluetooth" : address;
  }

  @Override
  public String getDeviceId() {
    String id = store.getTerminalUniqueId();
    if (id == null || StringHelper.isEmpty(id)) {
      id = generateId();
      store.setTerminalUniqueId(id);
    }
    return id;
  }

  @Override
  public String getDeviceName() {
    if (cachedDeviceName == null) {
      cachedDeviceName = DeviceUtils.getDeviceName();
    }
    return cachedDeviceName;
  }
}
