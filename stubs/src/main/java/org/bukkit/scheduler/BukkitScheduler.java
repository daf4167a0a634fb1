// Stand-in for the Bukkit/Spigot server API (stubs/): one main thread, the server's primary thread, runs tasks in order;
// async tasks run on other threads.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private volatile Thread mainThread;
    private final ExecutorService main = Executors.newSingleThreadExecutor(task -> mainThread = daemon(task, "Server thread"));
    private final ExecutorService async = Executors.newCachedThreadPool(task -> daemon(task, "Async task"));

    private static Thread daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        return thread;
    }

    /** Stand-in: whether the calling thread is the main thread. */
    public boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        main.execute(task);
        return new BukkitTask() { };
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        async.execute(task);
        return new BukkitTask() { };
    }

    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        return main.submit(task);
    }
}
