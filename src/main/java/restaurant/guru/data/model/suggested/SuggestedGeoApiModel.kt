package restaurant.guru.data.model.suggested

/**
 * Nothing reads its fields, so Gson only needs a class to skip the object into.
 */
class SuggestedGeoApiModel
