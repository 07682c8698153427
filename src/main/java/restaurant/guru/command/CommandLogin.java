/*
 * One command type covers email login, email registration, and Facebook and Google sign-in. The
 * constructor is private, so each factory method fixes the LoginService and decides which of name,
 * email and token are filled. createCall picks the endpoint from that service, getEvent maps it to
 * an analytics event, and getUserId reads the id from the response.
 */
package restaurant.guru.command;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.analytics.AnalyticsEvent;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.util.StoredData;

import retrofit2.Call;

public class CommandLogin extends DefaultResponseCommand<DefaultResponse.UserLoginResponse> {

    private final LoginService service;
    /**
     * The token field holds the password for email login and registration, and the provider token
     * for Facebook and Google, as the factory methods show.
     */
    private final String name, email, token;
    
    private CommandLogin(LoginService service, String name, String email, String token, ICommand listener) {
        super(listener);

        this.name = name;
        this.email = email;
        this.token = token;
        this.service = service;
    }
    
    public AnalyticsEvent getEvent() {
        // EMAIL_REG has no case here, so registration yields a null event.
        switch (service) {
            case EMAIL_AUTH:
                return AnalyticsEvent.LOGIN_RG;
            case GOOGLE:
                return AnalyticsEvent.LOGIN_GOOGLE;
            case FACEBOOK:
                return AnalyticsEvent.LOGIN_FACEBOOK;
        }
        
        return null;
    }

    @Override
    Call<DefaultResponse.UserLoginResponse> createCall(RestaurantGuideProtocol service, long timeStamp, String signature, String apiKey) throws Exception {

        // this.service is the login kind, while the parameter service is the API interface; the
        // qualifier tells them apart.
        if(this.service == null)
            return null;

        switch (this.service) {
            case EMAIL_AUTH:
                return service.authorize(timeStamp, signature, apiKey, email, token);
            case GOOGLE:
            case FACEBOOK:
                // Google and Facebook use the same endpoint and differ only in this type string.
                // The email passed to google() is not sent.
                String socialType = this.service == LoginService.FACEBOOK ? "facebook" : "google";
                // The stored user location is sent along as a coordinate string.
                LocData loc = StoredData.get(RestaurantGuide.getContext()).getUserLocation();
                String coords = BaseResponse.GeoPoint.toString(loc.getCoordinates());
                return service.socialAuth(timeStamp, signature, apiKey, token, socialType, coords);
            case EMAIL_REG:
                return service.register(timeStamp, signature, apiKey, name, email, token);
        }

        return null;
    }

    public boolean isRegister() {
        return service == LoginService.EMAIL_REG;
    }

    public long getUserId() {
        // Returns 0 until a response is available.
        return getResponseData() != null ? getResponseData().userId : 0;
    }

    public static CommandLogin register(String name, String email, String password, ICommand listener) {
        return new CommandLogin(LoginService.EMAIL_REG, name, email, password, listener);
    }

    public static CommandLogin login(String email, String password, ICommand listener) {
        return new CommandLogin(LoginService.EMAIL_AUTH, null, email, password, listener);
    }

    public static CommandLogin facebook(String token, ICommand listener) {
        return new CommandLogin(LoginService.FACEBOOK, null, null, token, listener);
    }

    public static CommandLogin google(String email, String token, ICommand listener) {
        return new CommandLogin(LoginService.GOOGLE, null, email, token, listener);
    }

    private enum LoginService {
        EMAIL_AUTH, EMAIL_REG, FACEBOOK, GOOGLE
    }
}
