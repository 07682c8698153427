package restaurant.guru.protocol;

/**
 * A user's page: the profile and a page of their reviews or photos.
 */
public class UserItemsResponse extends DefaultResponse {
    public UserProfile user;
    public UserItemContainer<UserReviewItem> reviews;
    public UserItemContainer<UserPhotoItem> photos;
    public Pager pager;
}
