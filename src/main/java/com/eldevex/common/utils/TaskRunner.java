/*
 * Declares a final class with one static method accepting a Task.
 */
package com.eldevex.common.utils;

public final class TaskRunner {

    public static void runTask(Task task) throws Exception {

    }


}
