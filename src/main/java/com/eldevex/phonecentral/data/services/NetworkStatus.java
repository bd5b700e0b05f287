/*
 * Answers whether the active network offers internet access and uses that same answer as the
 * error-reporting switch. It asks ConnectivityManager again on every call and keeps nothing
 * cached.
 */
package com.eldevex.phonecentral.data.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import contracts.ReporterSettings;
import services.NetworkService;

/**
 * Whether the device is online; errors are reported only then.
 */
public class NetworkStatus implements NetworkService, ReporterSettings {
    private final Context context;

    public NetworkStatus(Context context) {
        this.context = context;
    }

    @Override
    public boolean isInternetAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // A null capabilities result, such as when no network is active, reads as offline.
        // NET_CAPABILITY_INTERNET is what the network declares, not a validated connection.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public boolean isReportingEnabled() {
        return isInternetAvailable();
    }
}
