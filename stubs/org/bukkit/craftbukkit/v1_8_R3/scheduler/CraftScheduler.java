// Stand-in for CraftBukkit's scheduler with virtual ticks: tasks run in tick order (then in the
// order they were scheduled) when the server's tick driver advances; a task scheduled while tasks
// run waits for the next tick; an exception in a task is logged, not fatal.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

    private final PriorityQueue<CraftTask> queue = new PriorityQueue<>(
            Comparator.<CraftTask>comparingLong(task -> task.nextRun).thenComparingLong(task -> task.id));
    private final List<CraftTask> pending = new ArrayList<>();
    private long currentTick;
    private long ids;

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        CraftTask task = new CraftTask(plugin, runnable, currentTick + Math.max(delay, 0), period, ++ids);
        pending.add(task);
        return task;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (CraftTask task : queue) {
            task.cancelled |= task.plugin == plugin;
        }
        for (CraftTask task : pending) {
            task.cancelled |= task.plugin == plugin;
        }
    }

    /** Runs one tick. */
    public void mainThreadHeartbeat() {
        currentTick++;
        queue.addAll(pending);
        pending.clear();
        while (!queue.isEmpty() && queue.peek().nextRun <= currentTick) {
            CraftTask task = queue.poll();
            if (task.cancelled) {
                continue;
            }
            try {
                task.runnable.run();
            } catch (Throwable e) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " of " + task.plugin.getName() + " threw", e);
            }
            // A period of 0 or less runs the task once here, while CraftBukkit turns 0 into a run
            // every tick.
            if (task.period > 0 && !task.cancelled) {
                task.nextRun = currentTick + task.period;
                pending.add(task);
            }
        }
    }

    private static final class CraftTask implements BukkitTask {

        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final long id;
        long nextRun;
        boolean cancelled;

        CraftTask(Plugin plugin, Runnable runnable, long nextRun, long period, long id) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
            this.id = id;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
