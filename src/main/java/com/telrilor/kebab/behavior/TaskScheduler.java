/*
 * Static scheduler that advances GameTasks once per frame through runTasks(). Unkeyed tasks wait
 * in a pending list and all start on the next run. Keyed tasks wait in a map by key, and one is
 * started per run, lowest priority number first, only while no keyed task is busy. getInstance()
 * must run before schedule() or runTasks(), because the constructor creates the static collections
 * they lock on and use.
 */
package com.telrilor.kebab.behavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskScheduler {

    private static TaskScheduler instance;

    private static HashMap keyedTasks;

    private static List pendingTasks;

    private static List activeTasks;

    private static List finishedTasks;

    /**
     * busy is true from the run that starts a keyed task until its update() returns true, so at
     * most one keyed task is active at a time.
     */
    public static boolean busy = false;

    private TaskScheduler() {
        keyedTasks = new HashMap();
        pendingTasks = new ArrayList();
        activeTasks = new ArrayList();
        finishedTasks = new ArrayList();
    }

    public static void runTasks() {
        // Unkeyed tasks start on the frame after they are scheduled; those added during update()
        // wait until the next frame.
        // The list is taken and cleared under the lock, so a task scheduled meanwhile from another
        // thread stays pending for the next frame.
        List starting;
        synchronized (keyedTasks) {
            starting = new ArrayList(pendingTasks);
            pendingTasks.clear();
        }
        for (Object node : starting) {
            GameTask task = (GameTask) node;
            task.start();
            activeTasks.add(task);
        }

        // A keyed task is started on the same run it is picked, then updated right away in the
        // loop below.
        if (busy == false) {
            GameTask next = pickNextTask();
            if (next != null) {
                next.start();
                busy = true;
                activeTasks.add(next);
                synchronized (keyedTasks) {
                    // Taking the task out of the map means it is picked once. Its key is the
                    // unique per-instance counter, so scheduling the same task again before it
                    // starts just replaces its own entry.
                    keyedTasks.remove(next.key);
                }
            }
        }

        for (Object node : activeTasks) {
            GameTask task = (GameTask) node;
            // Clearing busy here lets pickNextTask choose the next keyed task on the following
            // run.
            if (task.update()) {
                if (task.keyed) {
                    busy = false;
                }
                // Finished tasks are removed after the loop, because removing from activeTasks
                // while iterating it would break the for-each.
                finishedTasks.add(task);
            }
        }

        for (Object node : finishedTasks) {
            GameTask task = (GameTask) node;
            activeTasks.remove(task);
        }

        finishedTasks.clear();
    }

    /**
     * Scans the map for the smallest priority below 1000000000, keeping the first of any tie. For
     * example, with priorities 5 and 3 waiting, the task with 3 is picked. It returns null when
     * the map is empty.
     */
    private static GameTask pickNextTask() {
        GameTask task = null;
        synchronized (keyedTasks) {
            long priority = 1000000000L;
            for (Object node : keyedTasks.entrySet()) {
                Map.Entry entry = (Map.Entry) node;
                if (priority > ((GameTask) entry.getValue()).priority) {
                    priority = ((GameTask) entry.getValue()).priority;
                    task = (GameTask) entry.getValue();
                }
            }
        }
        return task;
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    /**
     * Both lists share the keyedTasks lock, so runTasks can take pending tasks and pick keyed ones
     * while other threads schedule.
     */
    public static void schedule(GameTask action) {
        if (action.keyed) {
            synchronized (keyedTasks) {
                keyedTasks.put(action.key, action);
            }
        } else {
            synchronized (keyedTasks) {
                pendingTasks.add(action);
            }
        }
    }
}
