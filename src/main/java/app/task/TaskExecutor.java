/*
 * Abstracts running a Task and handing its typed result back.
 */
package app.task;

public interface TaskExecutor {

    <T> T executeTask(Task<T> task);

    interface Task<T> {
        T execute();
    }

}
