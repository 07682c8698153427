/*
 * Requests the SVG icons of the filters. The call carries only the app id, device id and locale,
 * and the SVGIconsResponse is left to the protocol call base class.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.SVGIconsResponse;

import retrofit2.Call;

/**
 * Loads the SVG icons of the filters.
 */
public class CommandGetSVGIcons extends ProtocolCallCommand<SVGIconsResponse> {

    public CommandGetSVGIcons(ICommand listener) {
        super(listener);
    }

    @Override
    Call<SVGIconsResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.svgIcons(appId, deviceId, locale);
    }
}
