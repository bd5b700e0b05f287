/*
 * One yes/no query; NetworkStatus answers it with internet availability.
 */
package contracts;

/**
 * Tells whether errors are to be reported now.
 */
public interface ReporterSettings {
    boolean isReportingEnabled();
}
