/*
 * Filters throwables and records the ones that pass with Firebase Crashlytics. report applies the
 * filters, reportIfEnabled puts a check of the reporting setting in front of report, and
 * forceReport records without any filter.
 */
package com.eldevex.phonecentral.data.services;

import com.eldevex.common.exception.ErrorCode;
import com.eldevex.common.exception.EldeVexException;
import com.eldevex.provider.common.exception.ProviderException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import contracts.ReporterSettings;
import core.ErrorService;

public class ErrorReporter implements ErrorService {

    private ReporterSettings reporterSettings;

    public ErrorReporter(ReporterSettings reporterSettings) {
        this.reporterSettings = reporterSettings;
    }

    @Override
    public void report(Throwable exception) {
        // known errors are skipped, except provider errors
        if ((exception instanceof ErrorCode) &&
                !(exception instanceof ProviderException))
            return;
        // EldeVexException instances are only printed here and never sent to Crashlytics.
        exception.printStackTrace();
        // An ErrorCode reaches this point only if it is also a ProviderException; it is then
        // recorded unless it is an EldeVexException too.
        if (!(exception instanceof EldeVexException)) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public void reportIfEnabled(Exception exception) {
        // Read on every call; when reporting is off, nothing is printed or recorded.
        if (reporterSettings.isReportingEnabled()) {
            this.report(exception);
        }
    }

    @Override
    public void forceReport(Throwable exception) {
        // Unlike report, this bypasses both type checks and does not print the stack trace.
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
