package restaurant.guru.utils.coroutines

// Sentinel meaning "no value seen yet"
internal object Empty
