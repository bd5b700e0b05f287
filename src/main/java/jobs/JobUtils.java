/*
 * Default bodies that a Job implementation can delegate to.
 */
package jobs;

import java.util.Collections;
import java.util.List;

import listeners.JobListener;

/**
 * What a job does unless it says otherwise: it depends on no sync scope and reports to no one.
 */
public final class JobUtils {
    public static List getDependencies(Job job) {
        // The shared immutable empty list; adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    /**
     * The listener is dropped.
     */
    public static void setListener(Job job, JobListener listener) {
    }
}
