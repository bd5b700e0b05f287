/*
 * Runs three self-rescheduling loops on one background HandlerThread: the data sync and the
 * time-difference update every 300000 ms, and sending of new call records every 2000 ms. start
 * creates the thread and Handler, stores the callback, sets the running flag and queues each loop.
 * Each run calls the callback, executes its task, passes any exception to reportError and queues
 * its own next run. stop clears the flag, swaps in a no-op callback, removes pending runs and
 * quits the thread.
 */
package com.eldevex.phonecentral.data.services;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import app.callback.ItemLoader;
import com.eldevex.common.utils.ThrowingRunnable;
import contracts.CallRecordService;
import services.DataSyncService;
import services.NetworkService;
import contracts.SyncScheduler;
import core.ErrorService;
import app.results.ErrorResult;

public class SyncBackgroundService implements SyncScheduler {

    private final Long syncIntervalMs = 300_000L;
    private final Long pollIntervalMs = 2000L;
    private final ErrorService errorHandler;
    private final NetworkService networkChecker;
    private final Runnable syncRunnable;
    private final Runnable scopeRunnable;
    private final Runnable pollRunnable;
    private ItemLoader eventBus;
    private Handler handler;
    private HandlerThread handlerThread;
    private Runnable callback;
    /**
     * Checked at the top of every wrapped run, so a run dequeued after stop does no work and does
     * not reschedule.
     */
    private boolean running = false;

    public SyncBackgroundService(
            DataSyncService dataSyncService,
            ErrorService errorHandler,
            NetworkService networkChecker,
            CallRecordService callRecordService,
            ItemLoader eventBus
    ) {
        this.callback = () -> {};
        this.errorHandler = errorHandler;
        this.networkChecker = networkChecker;
        this.syncRunnable = wrap(
                () -> dataSyncService.sync(null),
                this::scheduleSync
        );
        this.scopeRunnable = wrap(
                dataSyncService::updateTimeDifference,
                this::scheduleScopeCheck
        );
        this.pollRunnable = wrap(
                callRecordService::sendNewRecords,
                this::schedulePoll
        );
        this.eventBus = eventBus;
    }

    private void reportError(Exception e) {
        try {
            e.printStackTrace();
            // When offline, a failure is only printed: no ErrorResult is delivered and nothing is
            // reported.
            if (!networkChecker.isInternetAvailable())
                return;
            // Any exception from delivering or reporting is swallowed here, so the failing loop
            // still reaches its reschedule step.
            eventBus.deliver(new ErrorResult(e));
            errorHandler.reportIfEnabled(e);
        } catch (Exception ignored) {

        }
    }

    // runs the task while started, then schedules its next run
    private Runnable wrap(ThrowingRunnable runnable, Runnable scheduler) {
        return () -> {
          if (!running)
              return;
          this.callback.run();
          try{
              runnable.run();
          }catch (Exception ex){
              reportError(ex);
          }
          // Rescheduling follows the try, so a task that throws still runs again, 300000 ms or
          // 2000 ms later depending on the loop.
          scheduler.run();
        };
    }

    private void scheduleSync() {
        this.handler.postDelayed(syncRunnable, syncIntervalMs);
    }

    private void scheduleScopeCheck() {
        this.handler.postDelayed(scopeRunnable, syncIntervalMs);
    }

    private void schedulePoll() {
        this.handler.postDelayed(pollRunnable, pollIntervalMs);
    }

    @Override
    public void start(Runnable callback) {
        // start expects stop to have run before it is called again, because it replaces the
        // handler and thread fields without quitting the earlier thread.
        this.handlerThread = new HandlerThread(
                "NewSyncBackgroundService",
                Process.THREAD_PRIORITY_BACKGROUND
        );
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.callback = callback;
        this.running = true;
        this.scheduleSync();
        this.scheduleScopeCheck();
        // No loop runs immediately: the first poll comes 2000 ms after start, and the first sync
        // and time-difference update come 300000 ms after start.
        this.schedulePoll();
    }

    @Override
    public void stop() {
        this.running = false;
        this.callback = () -> {};
        if(this.handler != null){
            this.handler.removeCallbacks(this.syncRunnable);
            this.handler.removeCallbacks(this.scopeRunnable);
            this.handler.removeCallbacks(this.pollRunnable);
        }
        if(this.handlerThread != null) {
            // Quitting the looper drops any messages still queued on it, so no loop run survives
            // stop.
            this.handlerThread.quit();
            this.handlerThread = null;
        }
    }
}
