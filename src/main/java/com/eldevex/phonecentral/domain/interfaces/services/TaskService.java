/*
 * Contract for running a task once or repeatedly at a given delay, where repeating tasks are filed
 * under a group tag so that a whole group can be cancelled in one call. TaskTag gives each tag a
 * fixed delay value, read through getDelay.
 */
package com.eldevex.phonecentral.domain.interfaces.services;

import com.eldevex.common.utils.Task;

public interface TaskService {
    <T extends Task> void executeInterval(T task, IntervalTaskGroupTag intervalTaskGroupTag, String tag, long delay);

    void cancelGroup(IntervalTaskGroupTag intervalTaskGroupTag);

    void execute(Task task);

    enum TaskTag {
        SYNC_TERMINAL(5000),
        SEND_BILL_REQUEST(1500),
        RESTART_AUTO_RELEASE_DAEMON(1500),
        SEND_STATUS_PREPARATION_REQUEST(1500),
        SEND_P2P_DATA_CHANGED(100),
        SEND_SERVER_MASTER_DATA_CHANGED(100),
        SEND_P2P_BROADCAST(100),
        TEST(1),
        START_DATABASE_MAINTENANCE(300000),
        NOTIFY_ABOUT_NEW_CALLING(2000);

        /**
         * Fixed per constant and never changed: SYNC_TERMINAL holds 5000, TEST holds 1, and
         * START_DATABASE_MAINTENANCE holds 300000.
         */
        private final long delay;

        TaskTag(long delay) {
            this.delay = delay;
        }

        public long getDelay() {
            return delay;
        }
    }

    enum IntervalTaskGroupTag {
        KEEP_CHECKING_PHONE_CALL_LISTENER_STATE
    }
}
