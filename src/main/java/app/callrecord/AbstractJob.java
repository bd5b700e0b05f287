/*
 * Runs a job's run step at most once until it is restarted; dependency lookup and listener
 * handling are delegated to JobUtils.
 */
package app.callrecord;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.Job;
import jobs.JobUtils;

import listeners.JobListener;

public abstract class AbstractJob implements Job {

    private final AtomicBoolean started = new AtomicBoolean(false);

    private final AtomicBoolean finished = new AtomicBoolean(false);



    @Override
    public synchronized void start() {

        // Both start and restart lock the instance, so concurrent start calls run the work once;
        // if run throws, started stays false and the next start retries.
        if (!started.get()) {

            run();

            started.set(true);

            finished.set(true);

        }

    }

    @Override
    public List getDependencies() {
        return JobUtils.getDependencies(this);
    }

    @Override
    public synchronized void restart() {

        started.set(false);

        start();
    }

    @Override
    public void setListener(JobListener listener) {
        JobUtils.setListener(this, listener);
    }

    protected abstract void run();
}
