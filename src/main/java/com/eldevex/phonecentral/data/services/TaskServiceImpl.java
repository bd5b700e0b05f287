/*
 * Schedules tasks with RxJava on one fixed pool of three threads. execute runs a task once, and
 * executeInterval runs one repeatedly, filed by group and tag so that a new registration under an
 * existing tag replaces the old one. Every subscription also goes into one CompositeDisposable so
 * all can be disposed together. Failures pass through handleError, which logs them and may report
 * and publish them. dispatchCheckPhoneCallListener cancels the phone-call-listener check group
 * when given a logout event.
 */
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
import app.results.AccountLogoutEvent;
import app.results.ResetApplicationEvent;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs one-shot and repeating tasks on a pool of three threads and registers itself for ResetApplicationEvent
 * at construction. After a stop, errors are no longer reported and every tracked task is disposed.
 */
public class TaskServiceImpl implements TaskService, Callback<ResetApplicationEvent> {

    private final boolean enabled = true;

    private final SchedulerExecutor backgroundScheduler;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ConcurrentHashMap<String, Disposable> delayedTasks = new ConcurrentHashMap<>();
    private final SchedulerExecutor intervalScheduler;
    private final ErrorService errorHandler;
    private final ItemLoader eventBus;
    /**
     * Maps group, then tag, to the live interval subscription; entries leave on replacement or
     * cancelGroup, and clearDelayed empties the whole map.
     */
    private final ConcurrentHashMap<IntervalTaskGroupTag,
            ConcurrentHashMap<String, Disposable>>
                    intervalTasksByGroup = new ConcurrentHashMap<>();
    private boolean stopped = false;

    public TaskServiceImpl(ErrorService errorHandler, ItemLoader eventBus) {
        this.errorHandler = errorHandler;
        this.eventBus = eventBus;
        backgroundScheduler = new SchedulerExecutor() {
            private final Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(3));

            @Override
            public Scheduler getScheduler() {
                return scheduler;
            }

            @Override
            public void execute(Runnable runnable) {
                SchedulerExecutors.execute(this, runnable);
            }
        };
        // Interval ticks use the same three-thread pool as interval task bodies and one-shot
        // tasks, so all of them compete for those threads.
        intervalScheduler = backgroundScheduler;
        eventBus.fetch(ResetApplicationEvent.class, true, this);

        eventBus.fetch(AccountLogoutEvent.class, true, new SessionEndListener(this));
    }

    public static void dispatchCheckPhoneCallListener(TaskServiceImpl service, AccountLogoutEvent event) {
        service.stopPhoneCallListenerChecks(event);
    }

    @Override
    public boolean isDone() {
        return CallbackUtils.isCancelled(this);
    }

    @Override
    public <T extends Task> void executeInterval(T task, IntervalTaskGroupTag group, String tag, long interval) {
        // The old subscription is removed and disposed before the new one is stored, so one tag
        // never has two live intervals; the disposed one stays in the composite.
        Disposable existingIntervalTask = getIntervalGroup(group).remove(tag);
        if (existingIntervalTask != null) {
            existingIntervalTask.dispose();
        }
        log("Add interval task: " + tag);
        // The first run comes 1000 ms after subscribing, then one every interval ms;
        // concatMapCompletable runs one execution at a time, so runs of a tag never overlap and
        // ticks arriving during a slow run are queued. On error, retryWhen resubscribes the whole
        // chain interval ms later and restarts the 1000 ms delay, so with interval 5000 the next
        // run comes about 6000 ms after a failure. doFinally sits below retryWhen, so cleanup runs
        // when the subscription is disposed, not on each retry.
        Disposable intervalDisposable =
                Observable.interval(
                    1000,
                    interval,
                    TimeUnit.MILLISECONDS,
                    intervalScheduler.getScheduler()
                )
                .concatMapCompletable(e -> createIntervalTask(tag, task, e))
                .doOnError(throwable -> handleError(throwable))
                .retryWhen(objectObservable -> objectObservable.delay(interval, TimeUnit.MILLISECONDS))
                .doFinally(task::cleanup)
                .subscribe();

        // Kept in both places: the group map lets replacement and cancelGroup find it by tag, and
        // the composite lets clearDelayed dispose everything at once.
        disposables.add(intervalDisposable);
        getIntervalGroup(group)
            .put(tag, intervalDisposable);
    }

    @Override
    public void cancelGroup(IntervalTaskGroupTag group) {
        log("Dispose interval task group: " + group.name());
        for (String tag : getIntervalGroup(group).keySet()) {
            Disposable existingIntervalTask = getIntervalGroup(group).remove(tag);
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

    private void doInBackground(Task task) {
        // Exceptions from the task become onError and go to handleError rather than escaping on
        // the pool thread.
        Disposable disposable = Completable.create(emitter -> {
            try {
                task.execute();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
            .subscribeOn(backgroundScheduler.getScheduler())
            .subscribe(() -> {
                // nothing to do on completion
            }, throwable -> handleError(throwable));
        disposables.add(disposable);
    }

    private ConcurrentHashMap<String, Disposable> getIntervalGroup(IntervalTaskGroupTag group) {
        if (!intervalTasksByGroup.containsKey(group)) {
            intervalTasksByGroup.put(group, new ConcurrentHashMap<>());
        }
        return intervalTasksByGroup.get(group);
    }

    private void handleError(Throwable throwable) {
        log("error: " + throwable.getMessage());
        throwable.printStackTrace();
        if (!stopped) {
            errorHandler.report(throwable);
            eventBus.deliver(new ErrorResult(throwable));
        }
    }

    private CompletableSource createIntervalTask(String tag, Task task, Long e) throws Exception {
        log("Executing interval task: " + tag);
        return Completable.create(emitter -> {
            try {
                task.execute();
                emitter.onComplete();
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        })
            .subscribeOn(backgroundScheduler.getScheduler());
    }

    public void clearDelayed() {
        log("clearing delayed executable");
        // clear disposes every tracked subscription but, unlike dispose, leaves the composite
        // usable for later tasks; the maps are then emptied without disposing their already
        // disposed entries again.
        disposables.clear();
        delayedTasks.clear();
        intervalTasksByGroup.clear();
    }

    private void stopPhoneCallListenerChecks(AccountLogoutEvent event) {
        // Only this one group is cancelled; other interval groups and one-shot tasks keep running
        // after logout.
        cancelGroup(IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE);
    }

    private void log(String text) {
        System.out.println("TaskService " + text);
    }

    @Override
    public void onCallback(ResetApplicationEvent callback) {
        // stopped is never reset, so tasks scheduled after a reset still run, but their failures
        // are only logged.
        stopped = true;
        clearDelayed();
    }
}
