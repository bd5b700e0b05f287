package com.eldevex.common.utils;

/**
 * A unit of work with a separate cleanup step; both may throw checked exceptions.
 */
public interface Task {

    public void execute() throws Exception;

    public void cleanup() throws Exception;

}
