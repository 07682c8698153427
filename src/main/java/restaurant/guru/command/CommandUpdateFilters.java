/*
 * Requests the filter catalogue with only the app id, device id and locale; the FiltersResponse is
 * left to the protocol call base class.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.FiltersResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Loads the filter catalogue (types, cuisines, meals, sets, prices, sortings).
 */
public class CommandUpdateFilters extends ProtocolCallCommand<FiltersResponse> {

    public CommandUpdateFilters(ICommand listener) {
        super(listener);
    }

    @Override
    Call<FiltersResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.filters(appId, deviceId, locale);
    }
}
