/*
 * Sends the locally stored profile's name, city id, city name and email to the server by running a
 * CommandEditUser inside this command's background work.
 */
package restaurant.guru.command;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.util.StoredData;

public class CommandSaveStoredData extends Command {

    public CommandSaveStoredData(ICommand listener) {
        super(listener);
    }

    @Override
    protected void doInBackground() {

        // Cancels delayed commands of this class first, so that saves queued earlier do not run
        // again after this one.
        CommandController.cancelDelayedCommand(CommandSaveStoredData.class);

        UserProfile profile = StoredData.get(RestaurantGuide.getContext()).getUserProfile();
        CommandEditUser command = new CommandEditUser(null, profile.name, profile.cityId, profile.cityName, profile.email, null, null);
        command.run();
    }
}
