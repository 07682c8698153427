package restaurant.guru.command;

import java.util.concurrent.atomic.AtomicLong;

import retrofit2.Response;

/**
 * A unit of background work run by CommandController. Its listener is told STARTED when it is
 * executed, SUCCESS or FAILED by the work, and FINISHED once when it ends.
 */
public abstract class Command implements Runnable {
    private static final AtomicLong lastId = new AtomicLong();

    public final long id = lastId.incrementAndGet();
    protected final ICommand listener;
    protected volatile boolean breakExecution;
    private volatile ICommand.CommandState currentState;
    private boolean finishSent;

    public Command(ICommand listener) {
        this.listener = listener;
    }

    public void execute() {
        CommandController.execute(this);
    }

    public void executeDelayed(long milliseconds) {
        CommandController.executeDelayed(this, milliseconds);
    }

    /**
     * A command told to break before it runs does no work.
     */
    public void breakExecution() {
        breakExecution = true;
    }

    public ICommand.CommandState getCurrentState() {
        return currentState;
    }

    void start() {
        setState(ICommand.CommandState.STARTED);
    }

    @Override
    public void run() {
        if (!breakExecution) {
            doInBackground();
        }
        finished();
    }

    protected abstract void doInBackground();

    protected boolean success() {
        return setState(ICommand.CommandState.SUCCESS);
    }

    protected boolean failed() {
        return setState(ICommand.CommandState.FAILED);
    }

    /**
     * FINISHED is sent once; later calls return false.
     */
    protected boolean finished() {
        synchronized (this) {
            if (finishSent) return false;
            finishSent = true;
        }
        // The outcome stays readable through getCurrentState; FINISHED only goes to the listener.
        return listener == null || listener.onCommandState(this, ICommand.CommandState.FINISHED);
    }

    private boolean setState(ICommand.CommandState state) {
        currentState = state;
        return listener == null || listener.onCommandState(this, state);
    }

    /**
     * HTTP codes that tell of a connection that did not get through (timeout, unreachable or
     * overloaded gateway) rather than of an answer of the server.
     */
    public static boolean isNetworkError(int httpCode) {
        return httpCode == 408 || httpCode == 502 || httpCode == 503 || httpCode == 504;
    }

    /**
     * @return true if the response was an error, which is then reported and fails the command
     */
    boolean processError(Response response, ProtocolError error) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            return false;
        }
        error.type = response == null ? ProtocolError.Type.NETWORK_ERROR
                : (response.isSuccessful() ? ProtocolError.Type.DATA_ERROR : ProtocolError.Type.SERVER_ERROR);
        if (listener != null) {
            listener.onCommandError(this, error);
        }
        failed();
        return true;
    }
}
