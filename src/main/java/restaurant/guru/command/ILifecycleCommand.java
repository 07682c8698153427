package restaurant.guru.command;

import androidx.lifecycle.LifecycleOwner;

/**
 * A command listener bound to a lifecycle (see CommandHandlerWrapper).
 */
public interface ILifecycleCommand extends ICommand, LifecycleOwner {
}
