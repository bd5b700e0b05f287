/*
 * Turns app storage into a job list, registers those jobs as listeners with the sync data
 * notifier, and runAll starts them in list order.
 */
package app.callrecord;

import com.eldevex.common.utils.CollectionUtils;

import java.util.List;

import contracts.SyncDataNotifier;

import app.storage.AppStorage;
import jobs.Job;
import jobs.Runner;

public class JobRunner implements Runner {

    private final SyncDataNotifier registry;

    private List<Job> jobs;



    public JobRunner(SyncDataNotifier registry, AppStorage appStorage) {

        this.registry = registry;

        this.jobs = CollectionUtils.asList(appStorage);

        this.registry.addListeners(jobs);

    }



    private static <JobType extends Job> boolean isAssignable(

            Class<JobType> clazz, Job sourceJob) {

        // True when sourceJob's runtime class is clazz or a subtype of it.
        return clazz.isAssignableFrom(sourceJob.getClass());

    }



    @Override
    public void runAll() {

        for (Job job : jobs) {

            job.start();

        }

    }

}
