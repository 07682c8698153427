package restaurant.guru.analytics;

/**
 * Analytics events of the old screens: the category and action name sent with each hit.
 */
public enum AnalyticsEvent {
    LOGIN_RG("login", "rg"),
    LOGIN_FACEBOOK("login", "facebook"),
    LOGIN_GOOGLE("login", "google"),
    LOGIN_CREATE_USER("login", "create_user"),
    SHARE_RESTAURANT("share", "restaurant"),
    SHARE_LIST("share", "list"),
    SHARE_ARTICLE("share", "article"),
    SHARE_LINK("share", "link"),
    SHARE_INSTALL("share", "install");

    private final String category;
    private final String name;

    AnalyticsEvent(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
