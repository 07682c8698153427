/*
 * Callback contract for social login progress: a status set, a mapping from command states, and
 * one method that receives the status, social id and result strings.
 */
package restaurant.guru.util.social;

import restaurant.guru.command.ICommand;

public interface OnLoginResultListener {

    enum LoginStatus {
        STARTED,
        FINISHED,
        SUCCESS,
        ERROR,
        CANCEL;
        
        /**
         * Maps states one to one, except FAILED becomes ERROR. Any other state returns null, and a
         * null state throws from the switch.
         */
        public static LoginStatus fromCommandState(ICommand.CommandState state) {
            switch (state) {
                case STARTED: return STARTED;
                case FAILED: return ERROR;
                case FINISHED: return FINISHED;
                case SUCCESS: return SUCCESS;
            }
            return null;
        }
    }

    void onLoginResult(LoginStatus status, long socialId, String[] result);
}
