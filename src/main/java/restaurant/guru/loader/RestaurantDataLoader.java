/*
 * Keeps a running list of restaurants for the ids given to setIds. forceLoad resets it to page 1,
 * and loadNextPage extends it. Each load creates a CommandGetDataRestaurants whose callbacks are
 * posted to the main thread and ignored unless they come from the current command. STARTED
 * delivers a loading token, SUCCESS appends the page and updates found, and FINISHED clears
 * command and delivers the list with any error. An error moves page back so the failed page is
 * requested again.
 */
package restaurant.guru.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import restaurant.guru.command.Command;
import restaurant.guru.command.CommandGetDataRestaurants;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.protocol.Pager;
import restaurant.guru.protocol.Restaurant;

/**
 * Loads the restaurants of a list of ids, page by page when paging is on. Each delivery holds all
 * restaurants loaded so far; one with loading set is sent when a page starts.
 */
public class RestaurantDataLoader extends BaseLoader<LoaderToken<List<Restaurant>>> implements ICommand {
    private final boolean usePaging;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Restaurant> data = new ArrayList<>();
    /**
     * Has to be set before a load starts; each new command receives it unchanged.
     */
    private Collection<Long> ids;
    private int page = 1;
    /**
     * Total from the pager, or the loaded count when there is no pager. It stays 0 until the first
     * success, which makes loadNextPage return early.
     */
    private int found;
    private CommandGetDataRestaurants command;
    private ProtocolError error;

    public RestaurantDataLoader(Context context, boolean usePaging) {
        super(context);
        this.usePaging = usePaging;
    }

    public void setIds(Collection<Long> ids) {
        this.ids = ids;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    /**
     * The number of restaurants the server has for the ids, over all pages.
     */
    public int getFound() {
        return found;
    }

    /**
     * Loads the next page, unless a page is loading or all are loaded.
     */
    public void loadNextPage() {
        // With found 45 and 20 loaded, page becomes 2 and loads; at 40 loaded page 3 loads; at 45
        // nothing more is requested.
        if (command != null || data.size() >= found) {
            return;
        }
        page++;
        load();
    }

    @Override
    protected void onForceLoad() {
        page = 1;
        found = 0;
        data.clear();
        load();
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (command != null) {
            // The running command is stopped and forgotten, so its late callbacks fail the cmd ==
            // command check.
            command.breakExecution();
            command = null;
        }
    }

    private void load() {
        // A command still running is stopped, and its callbacks are ignored because command is
        // replaced below.
        if (command != null) {
            command.breakExecution();
        }
        error = null;
        command = new CommandGetDataRestaurants(this);
        command.setIds(ids);
        command.setPaging(page, usePaging);
        command.execute();
    }

    @Override
    public boolean onCommandState(final Command cmd, final CommandState state) {
        // Posting to the main handler keeps data, found, error and command, and the deliverResult
        // calls, on the main thread.
        handler.post(() -> {
            if (cmd != command) {
                return;
            }
            switch (state) {
                case STARTED:
                    // Copies are delivered, so later appends to data do not change lists the
                    // screen already holds.
                    deliverResult(new LoaderToken<>(new ArrayList<>(data), true, null));
                    break;
                case SUCCESS:
                    data.addAll(command.getData());
                    Pager pager = command.getPager();
                    // Without a pager, found equals everything loaded, so loadNextPage asks for
                    // nothing more.
                    found = pager != null ? pager.found : data.size();
                    break;
                case FINISHED:
                    command = null;
                    // Carries the error recorded for this command by onCommandError, or null if
                    // none was recorded.
                    deliverResult(new LoaderToken<>(new ArrayList<>(data), false, error));
                    break;
                default:
                    break;
            }
        });
        return true;
    }

    @Override
    public boolean onCommandError(Command cmd, ProtocolError error) {
        handler.post(() -> {
            if (cmd == command) {
                this.error = error;
                // Undoes loadNextPage's increment so the next call asks again for the page that
                // failed; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
        });
        return true;
    }
}
