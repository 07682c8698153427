/*
 * Pairs each sub-command by index with a start delay. doInBackground runs them in order on the
 * calling thread, or each on its own new thread, then joins those threads and reports one result.
 * That result is failure if any FAILED state reached onCommandState or the break flag is set, and
 * success otherwise.
 */
package restaurant.guru.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its sub-commands as one command, one after another or all at once. It is the listener of
 * each of them; it fails when one of them fails, and stops starting new ones once told to break.
 */
public abstract class MultiTaskCommand extends Command implements ICommand {
    private final boolean parallel;
    private final List<Command> commands = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    /**
     * Volatile because in parallel mode it can be set on sub-command threads and is read after the
     * joins.
     */
    private volatile boolean anyFailed;

    public MultiTaskCommand(ICommand listener, boolean parallel) {
        super(listener);
        this.parallel = parallel;
    }

    /**
     * @param delay milliseconds to wait before the sub-command runs
     */
    public void addCommand(Command command, int delay) {
        commands.add(command);
        delays.add(delay);
    }

    @Override
    protected void doInBackground() {
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < commands.size() && !breakExecution; i++) {
            final Command command = commands.get(i);
            final int delay = delays.get(i);
            Runnable task = () -> {
                // Run one after another, the delays add up: with 100 and 200 ms, the second waits
                // 200 ms after the first finishes. In parallel it starts about 200 ms after
                // launch.
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // An interrupted sleep skips this sub-command entirely.
                        return;
                    }
                }
                if (breakExecution) {
                    command.breakExecution();
                }
                command.start();
                command.run();
            };
            if (parallel) {
                Thread thread = new Thread(task);
                threads.add(thread);
                thread.start();
            } else {
                task.run();
            }
        }
        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // An interrupted wait sets the break flag, so the result becomes failure.
                breakExecution();
            }
        }
        if (anyFailed || breakExecution) {
            failed();
        } else {
            success();
        }
    }

    @Override
    public boolean onCommandState(Command command, CommandState state) {
        if (state == CommandState.FAILED) {
            anyFailed = true;
        }
        return false;
    }

    @Override
    public boolean onCommandProgress(Command command, int progress) {
        return false;
    }

    @Override
    public boolean onCommandError(Command command, ProtocolError error) {
        return false;
    }
}
