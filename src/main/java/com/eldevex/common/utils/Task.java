package com.eldevex.common.utils;

/**
 * A unit of work with a separate cleanup step; both may throw checked exceptions.
 */
public interface Task {

    public void execute() throws Exception;

    /**
     * Runs after the work; there is nothing to clean up unless a task says so.
     */
    default void cleanup() throws Exception {
    }

}
