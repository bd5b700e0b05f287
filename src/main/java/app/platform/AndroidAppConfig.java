/*
 * Implements AppConfig on top of an Android Context. The version name comes from the package
 * manager, the two server addresses and the terminal name come from string resources, and the
 * locale comes from the current configuration.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eldevex.phonecentral.R;

import config.AppConfig;

/**
 * Reads the configuration from the app's own manifest and resources.
 */
public class AndroidAppConfig implements AppConfig {
    private final Context context;

    public AndroidAppConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package; if it fails, the version name is an empty
            // string rather than an exception.
            return "";
        }
    }

    @Override
    public String getAppUrl() {
        return context.getString(R.string.app_server_url);
    }

    @Override
    public String getDemoUrl() {
        return context.getString(R.string.demo_server_url);
    }

    @Override
    public String getTerminalName() {
        return context.getString(R.string.terminal_name);
    }

    @Override
    public String getLocale() {
        // Only the first, preferred locale is used, turned into a language tag such as en-US;
        // getLocales requires API 24 or newer.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
