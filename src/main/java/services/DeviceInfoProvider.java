/*
 * Two plain getters; implementations decide where the id and name come from.
 */
package services;

/**
 * The device's identity: the terminal id it uses with the servers, and a readable name.
 */
public interface DeviceInfoProvider {
    String getDeviceId();

    String getDeviceName();
}
