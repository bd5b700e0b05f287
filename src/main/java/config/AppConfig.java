/*
 * Read-only string accessors with no setters; each implementation decides where the values come
 * from.
 */
package config;

/**
 * The app's own configuration: its version, the addresses of its servers, the name it gives its
 * terminal and the locale it asks data in.
 */
public interface AppConfig {
    String getVersionName();

    String getAppUrl();

    String getDemoUrl();

    String getTerminalName();

    String getLocale();
}
