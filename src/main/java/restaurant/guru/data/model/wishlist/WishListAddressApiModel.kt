package restaurant.guru.data.model.wishlist

/**
 * Nothing reads its fields, so Gson only needs a class to skip the object into.
 */
class WishListAddressApiModel
