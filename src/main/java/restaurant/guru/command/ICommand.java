package restaurant.guru.command;

/**
 * Listener of a command: its state changes, errors and progress. Each returns true if it handled
 * the call.
 */
public interface ICommand {

    enum CommandState {
        STARTED,
        SUCCESS,
        FAILED,
        FINISHED
    }

    boolean onCommandState(Command command, CommandState state);

    default boolean onCommandError(Command command, ProtocolError error) {
        return false;
    }

    default boolean onCommandProgress(Command command, int progress) {
        return false;
    }
}
