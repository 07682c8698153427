/*
 * Runs Command objects on a shared pool of six scheduled threads and keeps a map from command id
 * to its waiting or running state, so callers can query and cancel by id or by class. execute
 * marks the command started and submits it. executeDelayed first records the command as waiting,
 * then schedules a task that looks the command up again by id and executes it. FutureCommandSet
 * holds that map under one lock and prunes finished entries each time a command is recorded.
 * Executor rethrows failures from finished tasks so they reach the thread's uncaught exception
 * handler.
 */
package restaurant.guru.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import restaurant.guru.ApplicationExceptionHandler;

public class CommandController {
    /**
     * Fixed core size of the pool. Tasks beyond six at once wait in the executor's queue.
     */
    private static final int REQUEST_THREAD_POOL_SIZE = 6;
    private static final Object instanceLockObject = new Object();
    private static volatile CommandController instance;
    private ScheduledExecutorService scheduleExecutor = null;
    private FutureCommandSet commandSet = new FutureCommandSet();

    private CommandController() {
        scheduleExecutor = new Executor(REQUEST_THREAD_POOL_SIZE);
    }

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    private static CommandController getInstance() {
        if(instance == null) {
            synchronized (instanceLockObject) {
                if(instance == null) {
                    instance = new CommandController();
                }
            }
        }

        return instance;
    }

    public static void execute(Command command) {
        if (command != null) {
            // start() runs before submit, and the entry is recorded only after submit returns. A
            // very short command may therefore already be done when its Future is stored, and the
            // next ensure() then drops it.
            command.start();
            getInstance().commandSet.started(command, getInstance().scheduleExecutor.submit(command));
        }
    }

    public static void executeDelayed(final Command command, final long milliseconds) {
        if (command != null) {
            // A delay of zero or less runs the command at once through execute.
            if(milliseconds > 0) {
                // A null Future stores the command itself as the waiting entry, which is what
                // getDelayed hands back when the timer fires.
                getInstance().commandSet.started(command, null);
                getInstance().scheduleExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            // Looks the command up by id instead of using the captured reference.
                            // If no waiting command is stored under that id, getDelayed returns
                            // null and execute ignores it.
                            execute(getInstance().commandSet.getDelayed(command.id));
                        }
                    },
                    milliseconds, TimeUnit.MILLISECONDS);
            } else {
                execute(command);
            }
        }
    }

    public List<Long> getRunningCommandIds(Class<? extends Command> commandClass) {
        return getInstance().commandSet.getRunning(commandClass, false);
    }

    @SafeVarargs
    public static boolean hasScheduled(Class<? extends Command>... commandClasses) {
        return getInstance().commandSet.has(true, commandClasses);
    }

    @SafeVarargs
    public static boolean hasRunning(Class<? extends Command>... commandClasses) {
        return getInstance().commandSet.has(false, commandClasses);
    }

    public static boolean hasRunning(Class<? extends Command> commandClass, long commandId) {
        // Checks only that the id has a Future and a matching class. A Future that has already
        // finished still counts until ensure() removes the entry.
        return getInstance().commandSet.has(commandClass, commandId, false);
    }

    /**
     * True only when the id has a Future that was cancelled. Cancelling a delayed entry through
     * breakExecution does not make this true.
     */
    public static boolean hasCanceled(long commandId) {
        return getInstance().commandSet.hasCanceled(commandId);
    }

    /**
     * Delayed cancels call breakExecution on the waiting command and leave its entry in the map.
     * Running cancels call Future.cancel(true), which interrupts the worker thread if the task has
     * started.
     */
    public static void cancelDelayedCommand(Class<? extends Command> commandClass) {
        if(commandClass != null) {
            getInstance().commandSet.cancel(commandClass, true);
        }
    }

    public static void cancelDelayedCommand(long commandId) {
        // Ids of zero or below are ignored.
        if(commandId > 0) {
            getInstance().commandSet.cancel(commandId, true);
        }
    }

    public static void cancelRunningCommand(Class<? extends Command> commandClass) {
        if(commandClass != null) {
            getInstance().commandSet.cancel(commandClass, false);
        }
    }

    public static void cancelRunningCommand(long commandId) {
        if(commandId > 0) {
            getInstance().commandSet.cancel(commandId, false);
        }
    }

    /**
     * One map entry. future is set once the command is submitted, delayed holds the command while
     * it waits for its timer, and commandClass is kept for class-based lookups and cancels.
     */
    private static class FutureCommandHolder {
        Future future;
        Command delayed;
        Class<? extends Command> commandClass;

        FutureCommandHolder(Class<? extends Command> commandClass, Future future) {
            this.future = future;
            this.commandClass = commandClass;
        }

        FutureCommandHolder(Command delayed) {
            this.delayed = delayed;
            this.commandClass = delayed.getClass();
        }

        /**
         * An entry is complete once nothing is waiting and its Future, if any, is done. For
         * example, delayed=null with a finished Future is complete, while any entry with delayed
         * set is not.
         */
        boolean complete() {
            return (delayed == null && (future == null || future.isDone()));
        }

        void cancel(boolean delayed) {
            if(delayed) {
                if(this.delayed != null) {
                    this.delayed.breakExecution();
                }
            } else if(future != null) {
                future.cancel(true);
            }
        }
    }

    private static class FutureCommandSet {
        /**
         * Static lock shared by all sets. Every read and write of running takes it, which keeps
         * the HashMap consistent across threads.
         */
        private static final Object queueLockObject = new Object();

        Map<Long, FutureCommandHolder> running = new HashMap<>();

        public void cancel(Class<? extends Command> commandClass, boolean delayed) {
            synchronized (queueLockObject) {
                for (FutureCommandHolder item : running.values()) {
                    // Matches entries whose recorded class is commandClass or one of its
                    // subtypes.
                    if(item != null && commandClass.isAssignableFrom(item.commandClass)) {
                        item.cancel(delayed);
                    }
                }
            }
        }

        public void cancel(long commandId, boolean delayed) {
            synchronized (queueLockObject) {
                FutureCommandHolder item = running.get(commandId);
                if(item != null) {
                    item.cancel(delayed);
                }
            }
        }

        public void cancelAll() {
            cancel(Command.class, false);
        }

        public void started(Command command, Future future) {
            synchronized (queueLockObject) {
                if (command != null) {
                    FutureCommandHolder item = running.get(command.id);
                    if (item == null) {
                        // A new id is stored as a delayed entry when there is no Future. An
                        // existing id takes the new Future, or the waiting command when there is none.
                        running.put(command.id, future == null ? new FutureCommandHolder(command) : new FutureCommandHolder(command.getClass(), future));
                    } else {
                        // Clearing delayed when a Future arrives is what lets the entry become
                        // complete and be pruned once that Future is done.
                        item.future = future;
                        item.delayed = future == null ? command : null;
                    }
                }

                // Pruning happens only here, so finished entries stay visible to has and
                // getRunning until the next command is recorded.
                ensure();
            }
        }

        /**
         * With scheduled true it returns the ids of waiting entries, and with false the ids of
         * entries that are not yet complete. A null class returns an empty list.
         */
        public List<Long> getRunning(Class<? extends Command> commandClass, boolean scheduled) {
            List<Long> ids = new ArrayList<>();
            if(commandClass != null) {
                synchronized (queueLockObject) {
                    for (Long id : running.keySet()) {
                        FutureCommandHolder item = running.get(id);
                        if (item != null && commandClass.isAssignableFrom(item.commandClass) && (scheduled ? item.delayed != null : !item.complete())) {
                            ids.add(id);
                        }
                    }
                }
            }
            return ids;
        }

        public boolean hasCanceled(long commandId) {
            synchronized (queueLockObject) {
                FutureCommandHolder item = running.get(commandId);
                return item != null && item.future != null && item.future.isCancelled();
            }
        }

        public final boolean has(boolean delayed, Class<? extends Command>... commandClasses) {
            // Returns on the first entry that matches any of the given classes.
            if(commandClasses != null) {
                synchronized (queueLockObject) {
                    for (FutureCommandHolder item : running.values()) {
                        for (Class<? extends Command> commandClass : commandClasses) {
                            if (item != null && commandClass.isAssignableFrom(item.commandClass) && (delayed ? item.delayed != null : !item.complete())) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        public boolean has(long commandId, boolean delayed) {
            synchronized (queueLockObject) {
                FutureCommandHolder item = running.get(commandId);

                return item != null && (delayed ? item.delayed != null : item.future != null);
            }
        }

        public boolean has(Class<? extends Command> commandClass, long commandId, boolean delayed) {
            synchronized (queueLockObject) {
                FutureCommandHolder item = running.get(commandId);

                return item != null && commandClass.isAssignableFrom(item.commandClass) && (delayed ? item.delayed != null : item.future != null);
            }
        }

        public Command getDelayed(long commandId) {
            synchronized (queueLockObject) {
                FutureCommandHolder item = running.get(commandId);
                return item != null ? item.delayed : null;
            }
        }

        /**
         * Removes entries through the iterator so the map can be changed while it is being walked.
         */
        public void ensure() {
            synchronized (queueLockObject) {
                Iterator<FutureCommandHolder> iterator = running.values().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().complete()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Pool whose threads each carry an ApplicationExceptionHandler as their uncaught exception
     * handler.
     */
    private static class Executor extends ScheduledThreadPoolExecutor {
        ApplicationExceptionHandler exceptionHandler = new ApplicationExceptionHandler(null);

        public Executor(int n) {
            super(n, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName(runnable.getClass().getSimpleName());
                    thread.setUncaughtExceptionHandler(new ApplicationExceptionHandler(thread));
                    return thread;
                }
            });
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);

            // Tasks from submit and schedule are FutureTasks, which store any exception instead of
            // throwing it. The task has finished by afterExecute, so get() returns at once and
            // rethrows a stored failure wrapped in ExecutionException.
            if (r instanceof FutureTask<?>) {
                try {
                    ((FutureTask<?>)r).get();
                } catch (Exception e) {
                    t = e;
                }
            }

            if (t != null) {
                // Only failures from the task body are rethrown; a CancellationException from a
                // cancelled task is caught and ignored. Throwing here ends the worker thread and
                // hands the error to its uncaught exception handler.
                if (t instanceof ExecutionException) {
                    throw new RuntimeException(t);
                }
            }
        }
    }
}
