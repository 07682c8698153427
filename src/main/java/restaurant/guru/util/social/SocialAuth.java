/*
 * Base for social login providers. It turns the results of a login command into listener callbacks
 * delivered on the main thread. Subclasses implement login and logout. Command state changes
 * arrive through onCommandState, which maps them to login statuses. sendLoginResult posts one
 * message per status to a main-looper Handler, using the status ordinal as the message code and,
 * when a command is given, a Bundle with the user id and errors. handleMessage turns the ordinal
 * back into a LoginStatus and calls whichever listener is set when the message is delivered.
 */
package restaurant.guru.util.social;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import restaurant.guru.command.Command;
import restaurant.guru.command.CommandLogin;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ProtocolError;

public abstract class SocialAuth implements ICommand {
    /**
     * Bound to the main looper, so listener calls happen on the UI thread whatever thread sent the
     * result.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (listener != null) {
                Long userId = null;
                String[] errors = null;

                // When sendLoginResult had no command, getData returns an empty Bundle. userId
                // then becomes -1 and errors become null.
                if (msg.getData() != null) {
                    userId = msg.getData().getLong("userId", -1);
                    errors = msg.getData().getStringArray("errors");
                }

                // msg.what holds a LoginStatus ordinal written by sendLoginResult, so
                // values()[what] recovers the same status.
                listener.onLoginResult(OnLoginResultListener.LoginStatus.values()[msg.what], userId, errors);
            }
        }
    };


    protected OnLoginResultListener listener;

    public SocialAuth(OnLoginResultListener listener) {
        this.listener = listener;
    }

    public void setListener(OnLoginResultListener listener) {
        this.listener = listener;
    }

    abstract public void login(Activity activity);
    abstract public void logout();

    @Override
    public boolean onCommandProgress(Command command, int progress) {
        return false;
    }

    @Override
    public boolean onCommandError(Command command, ProtocolError error) {
        return false;
    }

    @Override
    public boolean onCommandState(Command command, CommandState state) {
        // Assumes the command is a CommandLogin. Any other command type fails this cast with a
        // ClassCastException.
        CommandLogin cm = (CommandLogin) command;

        switch (state) {
            case SUCCESS:
                sendLoginResult(cm, OnLoginResultListener.LoginStatus.SUCCESS);
                break;
            case FAILED:
                sendLoginResult(cm, OnLoginResultListener.LoginStatus.ERROR);
                break;
            case FINISHED:
                sendLoginResult(cm, OnLoginResultListener.LoginStatus.FINISHED);
                break;
            // States other than SUCCESS, FAILED and FINISHED produce no callback.
            default:
        }
        return false;
    }

    /**
     * Posts statuses that have no command data attached, so the listener receives a userId of -1
     * and null errors.
     */
    protected void sendLoginResult(OnLoginResultListener.LoginStatus ...statuses) {
        sendLoginResult(null, statuses);
    }

    /**
     * Each status becomes its own message, posted in argument order. The handler delivers them in
     * that order. Nothing is posted when there is no listener or the status list is null or empty.
     */
    protected void sendLoginResult(CommandLogin cm, OnLoginResultListener.LoginStatus ...statuses) {
        if (listener != null) {
            if (statuses != null && statuses.length > 0) {
                for (OnLoginResultListener.LoginStatus status: statuses) {
                    Message msg = handler.obtainMessage(status.ordinal());
                    if (cm != null) {
                        Bundle b = new Bundle();
                        b.putLong("userId", cm.getUserId());
                        b.putStringArray("errors", cm.getErrors());
                        msg.setData(b);
                    }

                    handler.sendMessage(msg);
                }
            }
        }
    }
}
