/*
 * Hands jobs to one shared cached thread pool that reuses idle threads and adds more on demand, so
 * execute returns at once.
 */
package dalrenix.sinforstaff.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executor for printing and file jobs.
 */
public class ThreadPoolUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
