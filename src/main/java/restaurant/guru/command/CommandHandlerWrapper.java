/*
 * Moves command callbacks from any thread onto the main looper and hands them to a lifecycle-aware
 * listener only while that listener is RESUMED. Each callback becomes a Message carrying a
 * CommandStatusObject. handleMessage records that object as lastState before it checks the
 * lifecycle, so a message that arrives while the listener is paused is kept and replayed by
 * onResume. The constructor registers the wrapper as a lifecycle observer. When cancelOnDestroy is
 * set, destruction drops queued messages and cancels the last seen command.
 */
package restaurant.guru.command;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import restaurant.guru.util.Utils;

public class CommandHandlerWrapper extends Handler implements ICommand, LifecycleObserver {

    private static final int whatStatus = 0;
    private static final int whatError = 1;
    private static final int whatProgress = 2;

    /**
     * Holds the latest message handled on the main thread, whether or not it was delivered. It is
     * cleared only after a FINISHED status is delivered.
     */
    private CommandStatusObject lastState;

    private ILifecycleCommand listener;

    /**
     * Serialises posting with cancel, so messages cannot be queued while cancel is removing them.
     */
    private final Object lockObject = new Object();

    private final boolean cancelOnDestroy;

    public CommandHandlerWrapper(ILifecycleCommand listener) {
        this(listener, false);
    }

    public CommandHandlerWrapper(ILifecycleCommand listener, boolean cancelOnDestroy) {

        // Binding to the main looper makes handleMessage, and so every listener callback, run on
        // the UI thread whichever thread reports.
        super(Looper.getMainLooper());

        this.listener = listener;
        this.cancelOnDestroy = cancelOnDestroy;

        // Without a listener or a lifecycle, no observer is added, so onResume and onDestroy never
        // run. canPost is then false, and messages are only stored in lastState.
        if (listener != null && listener.getLifecycle() != null) {
            listener.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {

        Utils.log("LIFECYCLE ON_RESUME");

        if (lastState != null) {
            // On resume, an error is replayed as an error, FINISHED is replayed as is and any other
            // last message is replayed as STARTED. The replay goes back through onCommandError or
            // onCommandState, so it is queued like a new message.
            if (lastState.error != null) {
                onCommandError(lastState.command, lastState.error);
            } else {
                CommandState state = (lastState.state == CommandState.FINISHED) ? lastState.state : CommandState.STARTED;
                onCommandState(lastState.command, state);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {

        Utils.log("LIFECYCLE ON_DESTROY");

        if(cancelOnDestroy)
            cancel();
    }

    /**
     * Only RESUMED counts. A lifecycle that is STARTED, and so visible but paused, still blocks
     * delivery.
     */
    private boolean canPost() {
        return listener != null
                && listener.getLifecycle() != null
                && listener.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    @Override
    public boolean onCommandError(final Command command, final ProtocolError error) {

        synchronized (lockObject) {

            Message msg = obtainMessage(whatError);
            CommandStatusObject status = new CommandStatusObject();
            status.command = command;
            status.error = error;
            msg.obj = status;

            sendMessage(msg);
        }

        return false;
    }

    @Override
    public boolean onCommandProgress(Command command, int progress) {

        synchronized (lockObject) {

            Message msg = obtainMessage(whatProgress);
            CommandStatusObject status = new CommandStatusObject();
            status.command = command;
            status.progress = progress;
            msg.obj = status;

            sendMessage(msg);
        }

        return false;
    }

    @Override
    public boolean onCommandState(final Command command, final CommandState state) {

        synchronized (lockObject) {

            Message msg = obtainMessage(whatStatus);
            CommandStatusObject status = new CommandStatusObject();
            status.command = command;
            status.state = state;
            msg.obj = status;

            sendMessage(msg);
        }

        return false;
    }

    @Override
    public void handleMessage(Message msg) {

        // Storing the message before the lifecycle check makes it the one replayed on resume. Only
        // the newest one survives, because earlier undelivered messages are overwritten.
        lastState = (CommandStatusObject) msg.obj;

        if (!canPost())
            return;

        switch (msg.what) {
            case whatStatus:
                listener.onCommandState(lastState.command, lastState.state);
                // Status objects come only from onCommandState, which never sets error, so this
                // clears lastState whenever FINISHED is delivered and stops a later resume from
                // replaying it. Errors and progress stay stored and are replayed on each resume
                // until a newer message replaces them.
                if (lastState.error == null && lastState.state == CommandState.FINISHED)
                    lastState = null;
                break;
            case whatError:
                listener.onCommandError(lastState.command, lastState.error);
                break;
            case whatProgress:
                listener.onCommandProgress(lastState.command, lastState.progress);
                break;
        }
    }

    /**
     * Drops every queued message of all three kinds. If a message has already been handled, it
     * also cancels that command by id, both as delayed and as running. If nothing has been handled
     * yet, only the queue is cleared.
     */
    public void cancel() {

        synchronized (lockObject) {
            removeMessages(whatError);
            removeMessages(whatStatus);
            removeMessages(whatProgress);

            if (lastState != null) {
                CommandController.cancelDelayedCommand(lastState.command.id);
                CommandController.cancelRunningCommand(lastState.command.id);
            }
        }
    }

    /**
     * Payload of one callback; only the fields that belong to its message kind are set.
     */
    private class CommandStatusObject {

        Command command;
        CommandState state;
        int progress;
        ProtocolError error;
    }
}
