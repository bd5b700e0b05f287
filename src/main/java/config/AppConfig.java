package config;

/**
 * The app's own configuration: the addresses of its servers.
 */
public interface AppConfig {
    String getAppUrl();

    String getDemoUrl();
}
