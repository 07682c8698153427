/*
 * Keeps an in-memory copy of the signed-in user's wishlist ids in load order. update starts a
 * CommandGetWishlist, whose listener replaces the set on success. Once the command finishes, the
 * listener clears the synchronizing flag and posts a WishlistEvent. The ids set doubles as the
 * lock for the set and for the loaded and synchronizing flags.
 */
package restaurant.guru.util;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandGetWishlist;
import restaurant.guru.command.ICommand;

/**
 * The ids of the restaurants on the signed-in user's wishlist, as last loaded from the server.
 * Each change is posted as a WishlistEvent.
 */
public class Wishlist {
    private static final Set<Long> ids = new LinkedHashSet<>();
    /**
     * Volatile so isSynchronizing can read it without taking the lock.
     */
    private static volatile boolean synchronizing;
    private static boolean loaded;

    public static class WishlistEvent {
    }

    private static final ICommand listener = new ICommand() {
        @Override
        public boolean onCommandState(Command command, CommandState state) {
            if (state == CommandState.SUCCESS) {
                synchronized (ids) {
                    ids.clear();
                    // The set is replaced whole under the lock, so readers never see a half-filled
                    // list.
                    ids.addAll(((CommandGetWishlist) command).getIds());
                    loaded = true;
                }
            } else if (state == CommandState.FINISHED) {
                synchronizing = false;
                EventBus.getDefault().post(new WishlistEvent());
            }
            return false;
        }
    };

    /**
     * Loads the wishlist again, if not loaded yet or when forced; without a signed-in user it is
     * emptied instead.
     */
    public static void update(boolean force) {
        // Signing out empties the set and marks it unloaded, so the next update after sign-in
        // loads it again.
        if (StoredData.get(RestaurantGuide.getContext()).getUserProfile() == null) {
            synchronized (ids) {
                ids.clear();
                loaded = false;
            }
            EventBus.getDefault().post(new WishlistEvent());
            return;
        }
        synchronized (ids) {
            // Checked and set in one locked step, so two callers cannot both start a load.
            if (synchronizing || loaded && !force) {
                return;
            }
            synchronizing = true;
        }
        new CommandGetWishlist(listener).execute();
    }

    public static boolean isSynchronizing() {
        return synchronizing;
    }

    public static boolean isEmpty() {
        synchronized (ids) {
            return ids.isEmpty();
        }
    }

    public static List<Long> getCurrentWishlist() {
        synchronized (ids) {
            return new ArrayList<>(ids);
        }
    }
}
