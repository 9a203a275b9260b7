/*
 * Runs background tasks on one shared pool of 30 core threads and keeps their Futures so that
 * cancelAll can cancel those not yet started.
 */
package app.cleaner.junk;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {

    public static final ScheduledThreadPoolExecutor executor;
    public static ArrayList<Future<?>> pending = new ArrayList<>();

    static {
        executor = new ScheduledThreadPoolExecutor(30);
        executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        // Rejected tasks are silently dropped
        executor.setRejectedExecutionHandler((task, pool) -> {});
    }

    public static void execute(Runnable task) {
        if (pending == null) {
            pending = new ArrayList<>();
        }
        // Finished futures are pruned on each submit, so the list holds only tasks still pending
        // or running.
        pending.removeIf(Future::isDone);
        pending.add(executor.submit(task));
    }

    public static void cancelAll() {
        if (pending != null) {
            if (!pending.isEmpty()) {
                for (int i = 0; i < pending.size(); i++) {
                    // cancel(false) stops queued tasks but does not interrupt running ones. The
                    // list is then dropped, and execute rebuilds it.
                    pending.get(i).cancel(false);
                }
            }
            pending = null;
        }
    }
}
