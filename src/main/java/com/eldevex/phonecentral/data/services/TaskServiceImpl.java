package com.eldevex.phonecentral.data.services;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.ItemLoader;
import com.eldevex.common.utils.Task;
import com.eldevex.phonecentral.domain.interfaces.services.TaskService;
import concurrency.SchedulerExecutor;
import concurrency.SchedulerExecutors;
import core.ErrorService;
import app.results.ErrorResult;
import results.SessionEndResult;
import results.StopResult;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs one-shot and repeating tasks on a pool of three threads and registers itself for StopResult
 * at construction. After a stop, errors are no longer reported and every tracked task is disposed.
 */
public class TaskServiceImpl implements TaskService, Callback<StopResult> {

    private final boolean enabled = true;

    private final SchedulerExecutor backgroundScheduler;
    private final ga.a_2 disposables = new ga.a_2();
    private final ConcurrentHashMap<String, wa.b_2> delayedTasks = new ConcurrentHashMap<>();
    private final SchedulerExecutor intervalScheduler;
    private final ErrorService errorHandler;
    private final ItemLoader eventBus;
    private final ConcurrentHashMap<IntervalTaskGroupTag,
            ConcurrentHashMap<String, ga.b_2>>
                    intervalTasksByGroup = new ConcurrentHashMap<>();
    /**
     * Never reset to false, so once stopped, the service stays silent about errors for the rest of
     * its life.
     */
    private boolean stopped = false;

    public TaskServiceImpl(ErrorService errorHandler, ItemLoader eventBus) {
        this.errorHandler = errorHandler;
        this.eventBus = eventBus;
        backgroundScheduler = new SchedulerExecutor() {
            private final da.q_2 scheduler = va.a_2.b(Executors.newFixedThreadPool(3));

            @Override
            public da.q_2 getScheduler() {
                return scheduler;
            }

            @Override
            public void execute(Runnable runnable) {
                SchedulerExecutors.execute(this, runnable);
            }
        };
        // Interval and one-shot tasks share the same three threads, so a long interval task can
        // hold back one-shot work.
        intervalScheduler = backgroundScheduler;
        eventBus.fetch(StopResult.class, true, this);

        // At session end, only the phone call listener check group is cancelled; other groups keep
        // running.
        eventBus.fetch(SessionEndResult.class, true, new SessionEndListener(this));
    }

    /**
     * Static hook that takes the service explicitly and reaches the private handler.
     */
    public static void onSessionEnd(TaskServiceImpl service, SessionEndResult event) {
        service.stopPhoneCallListenerChecks(event);
    }

    @Override
    public boolean isDone() {
        return CallbackUtils.isCancelled(this);
    }

    @Override
    public <T extends Task> void executeInterval(T task, IntervalTaskGroupTag group, String tag, long interval) {
        // Any task already stored under this tag is disposed first, so re-adding a tag replaces
        // it.
        ga.b_2 existingIntervalTask = getIntervalGroup(group).remove(tag);
        if (existingIntervalTask != null) {
            existingIntervalTask.dispose();
        }
        log("Add interval task: " + tag);
        // Both 1000 and interval are in milliseconds.
        ga.b_2 intervalDisposable =
                da.n_2.f(
                    1000,
                    interval,
                    TimeUnit.MILLISECONDS,
                    intervalScheduler.getScheduler()
                )
                .c(e -> createIntervalTask(tag, task, e))
                .d(throwable -> handleError(throwable))
                .g(objectObservable -> objectObservable.f(interval, TimeUnit.MILLISECONDS))
                .c(task::cleanup)
                .h();

        // Also tracked here so clearDelayed can dispose it after the group maps are emptied.
        disposables.a(intervalDisposable);
        getIntervalGroup(group)
            .put(tag, intervalDisposable);
    }

    @Override
    public void cancelGroup(IntervalTaskGroupTag group) {
        log("Dispose interval task group: " + group.name());
        // Removing entries while iterating keySet is allowed on ConcurrentHashMap; no
        // ConcurrentModificationException is thrown.
        for (String tag : getIntervalGroup(group).keySet()) {
            ga.b_2 existingIntervalTask = getIntervalGroup(group).remove(tag);
            if (existingIntervalTask != null) {
                log("Dispose interval task: " + tag);
                existingIntervalTask.dispose();
            }
        }
    }

    @Override
    public void execute(Task task) {
        doInBackground(task);
    }

    /**
     * Exceptions from execute() are caught and passed to the emitter, so they do not escape on a
     * pool thread.
     */
    private void doInBackground(Task task) {
        ga.b_2 disposable = da.a_2.b(emitter -> {
            try {
                task.execute();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.a(e);
            }
        })
            .k(backgroundScheduler.getScheduler())
            .d((throwable) -> handleError(throwable))
            .i(() -> {
                // nothing to do on completion
            }, throwable -> handleError(throwable));
        // Kept so clearDelayed can dispose it.
        disposables.a(disposable);
    }

    /**
     * Creates the group's map the first time a group is used.
     */
    private ConcurrentHashMap<String, ga.b_2> getIntervalGroup(IntervalTaskGroupTag group) {
        if (!intervalTasksByGroup.containsKey(group)) {
            intervalTasksByGroup.put(group, new ConcurrentHashMap<>());
        }
        return intervalTasksByGroup.get(group);
    }

    /**
     * After a stop, errors are only logged and printed; they are neither reported nor published.
     */
    private void handleError(Throwable throwable) {
        log("error: " + throwable.getMessage());
        throwable.printStackTrace();
        if (!stopped) {
            errorHandler.report(throwable);
            eventBus.deliver(new ErrorResult(throwable));
        }
    }

    /**
     * Builds the work for one tick. The tick value e is not used.
     */
    private da.e_2 createIntervalTask(String tag, Task task, Long e) throws Exception {
        log("Executing interval task: " + tag);
        return da.a_2.b(emitter -> {
            try {
                task.execute();
                emitter.onComplete();
            } catch (Exception exception) {
                emitter.a(exception);
            }
        })
            .k(backgroundScheduler.getScheduler());
    }

    /**
     * Disposes every tracked task and forgets all delayed, tag and group entries.
     */
    public void clearDelayed() {
        log("clearing delayed executable");
        disposables.e();
        delayedTasks.clear();
        intervalTasksByGroup.clear();
    }

    private void stopPhoneCallListenerChecks(SessionEndResult event) {
        cancelGroup(IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE);
    }

    private void log(String text) {
        System.out.println("TaskService " + text);
    }

    @Override
    public void onCallback(StopResult callback) {
        // Set before clearing, so errors that surface while tasks are torn down go unreported.
        stopped = true;
        clearDelayed();
    }
}
