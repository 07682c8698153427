// Stands in for the data behind the app's backend (see GuruServer.kt): loads stubs/server/data.json
// and keeps what the app changes (users, reviews, votes, wishlists, uploads) in memory.
package restaurant.guru.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Reader
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class City(val id: Int, val name: String, val countryId: Int, val country: String, val lat: Double, val lng: Double)

class Place(
    val id: Long, val name: String, val city: City, val schedule: List<List<IntRange>>, val hoursText: Map<String, List<String>>,
    val cuisines: List<Int>, val types: List<Int>, val meals: List<Int>, val tags: List<Int>, val features: List<String>,
    val price: Int, val rating: Double, val desc: String, val lat: Double, val lng: Double, val street: String, val isNew: Boolean,
) {
    /** Open at minute m (0..1439) of week day d (0 = Mon); the ranges of one day may run past midnight. */
    fun openAt(d: Int, m: Int) = schedule[d].any { m in it } || schedule[(d + 6) % 7].any { m + 1440 in it }
}

class User(
    val id: Long, var name: String, var email: String, var pwHash: String, var cityId: Int?, val dateFirst: String,
    var social: String? = null, var provider: String? = null,
) {
    var about = ""; var website = ""; var photo: String? = null
    var verified = false; var verifyToken = token(); var resetToken: String? = null
    val wishlist = linkedSetOf<Long>(); val promos = linkedSetOf<Long>(); val guides = linkedSetOf<Long>()
}

class Photo(val id: Long, val url: (String) -> String, val width: Int = 800, val height: Int = 600, val category: String = "food")

class Comment(
    val id: Long, val objectType: String, val objectId: Long, var userId: Long, var author: String, var email: String,
    var content: String, var rating: Int, val date: String, val parentId: Long = 0, val replyId: Long = 0,
    val agency: String = "rg", var sid: String = "",
) {
    val photos = mutableListOf<Photo>()
    val votes = mutableMapOf<Long, Boolean>()
}

class Article(val id: Long, val city: City, val title: String, val author: String, val date: String, val views: Int, val places: List<Long>, val teaser: String, val text: String)

class Promo(val id: Long, val placeId: Long, val name: String, val off: String, val desc: String)

fun token() = java.util.UUID.randomUUID().toString().replace("-", "")

fun hash(pw: String): String = MessageDigest.getInstance("SHA-256").digest("guru:$pw".toByteArray()).joinToString("") { "%02x".format(it) }

fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 12742 * asin(sqrt(a))
}

val DAYS = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

class ServerData(reader: Reader) {
    val cities: List<City>
    val cuisines: Map<Int, String>
    val types: Map<Int, String>
    val features: Map<String, String>
    val meals: Map<Int, String>
    val desserts: Set<Int>
    val drinks: Map<Int, String>
    val tagMeals: Map<Int, String>
    val sets: List<JsonObject>
    val photoCategories: List<String>
    val latestAppVersion: Long
    val places: List<Place>
    val promos: List<Promo>
    val articles: List<Article>
    val users = mutableListOf<User>()
    val comments = mutableListOf<Comment>()
    val uploads = mutableMapOf<String, Pair<String, ByteArray>>()
    val reports = mutableListOf<Map<String, String>>()
    val newsletter = mutableSetOf<String>()
    val appReviews = mutableListOf<Pair<Int, String>>()
    /** The push token each device assigned (device_id to token). */
    val tokens = mutableMapOf<String, String>()
    /** The old layer's visit and share counts: what the app sent, one map a call. */
    val stats = mutableListOf<Map<String, String>>()
    val ids = AtomicLong(100_000)

    init {
        val j = JsonParser.parseReader(reader).asJsonObject
        fun dict(k: String) = j.getAsJsonObject(k).entrySet().associate { it.key.toInt() to it.value.asString }
        fun ints(s: String) = s.split(",").filter { it.isNotBlank() }.map { it.trim().toInt() }
        cities = j.getAsJsonArray("cities").map { it.asJsonObject }.map {
            City(it["id"].asInt, it["name"].asString, it["country_id"].asInt, it["country"].asString, it["lat"].asDouble, it["lng"].asDouble)
        }
        val streets = j.getAsJsonArray("cities").associate { c -> c.asJsonObject["id"].asInt to c.asJsonObject.getAsJsonArray("streets").map { it.asString } }
        cuisines = dict("cuisines"); types = dict("types"); meals = dict("meals"); drinks = dict("drinks"); tagMeals = dict("tag_meals")
        features = j.getAsJsonObject("features").entrySet().associate { it.key to it.value.asString }
        desserts = j.getAsJsonArray("desserts").map { it.asInt }.toSet()
        sets = j.getAsJsonArray("sets").map { it.asJsonObject }
        photoCategories = j.getAsJsonArray("photo_categories").map { it.asString }
        latestAppVersion = j["latest_app_version"].asLong
        val hours = j.getAsJsonObject("hours")
        places = j.getAsJsonArray("restaurants").mapIndexed { i, e ->
            val a = e.asJsonArray
            val city = cities.first { it.id == a[1].asInt }
            val (code, closed) = a[2].asString.split("/")
            val text = hours[code].asString.split(",")
            val ranges = text.map { t -> t.split("-").map { hm -> hm.split(":").let { it[0].toInt() * 60 + it[1].toInt() } } }
                .map { (s, e2) -> if (e2 > s) s until e2 else s until e2 + 1440 }
            val open = DAYS.map { it !in closed.split(",") }
            // A deterministic spread of a few hundred metres to a few kilometres around the centre.
            val angle = i * 2.399963; val dist = 0.004 + (i % 7) * 0.006
            Place(
                1001L + i, a[0].asString, city, open.map { if (it) ranges else emptyList() },
                DAYS.zip(open).associate { (d, o) -> d to if (o) text else emptyList() },
                ints(a[3].asString), ints(a[4].asString), ints(a[5].asString), ints(a[6].asString),
                a[7].asString.split(",").filter { it.isNotBlank() }, a[8].asInt, a[9].asDouble, a[10].asString,
                city.lat + dist * cos(angle), city.lng + dist * sin(angle) * 1.4,
                "${streets.getValue(city.id)[i % streets.getValue(city.id).size]} ${3 + i * 7 % 90}", i % 6 == 5,
            )
        }
        promos = j.getAsJsonArray("promos").mapIndexed { i, e ->
            val a = e.asJsonArray
            Promo(501L + i, 1000L + a[0].asInt, a[1].asString, a[2].asString, a[3].asString)
        }
        j.getAsJsonArray("users").forEachIndexed { i, e ->
            val a = e.asJsonArray
            users += User(77L + i, a[0].asString, a[1].asString, hash(a[2].asString), a[3].asInt, a[4].asString).apply { verified = true }
        }
        articles = j.getAsJsonArray("articles").map { it.asJsonObject }.map { o ->
            Article(o["id"].asLong, cities.first { it.id == o["city"].asInt }, o["title"].asString, o["author"].asString, o["date"].asString,
                o["views"].asInt, o.getAsJsonArray("places").map { 1000L + it.asInt }, o["teaser"].asString, o["text"].asString)
        }
        seedReviews(j.getAsJsonArray("review_templates"))
        j.getAsJsonArray("article_comments").forEachIndexed { i, e ->
            val a = e.asJsonArray; val u = users[a[1].asInt - 1]
            comments += Comment(ids.incrementAndGet(), "article", a[0].asLong, u.id, u.name, u.email, a[2].asString, 0, "2024-09-0${i + 1}")
        }
    }

    /** Three to five reviews a place: the app's own ("rg", by the data's users) and some marked as Google's. */
    private fun seedReviews(templates: JsonArray) {
        val day = LocalDate.of(2024, 1, 1)
        places.forEachIndexed { i, p ->
            repeat(3 + i % 3) { k ->
                val t = templates[(i * 5 + k * 7) % templates.size()].asJsonArray
                val u = users[(i + k) % users.size]
                val dish = (meals + drinks)[p.meals[k % p.meals.size]].orEmpty().lowercase()
                val score = if (p.rating >= 4.5 && t[0].asInt < 4) t[0].asInt + 2 else t[0].asInt
                val google = k % 2 == 1
                val c = Comment(ids.incrementAndGet(), "restaurant", p.id, if (google) 0 else u.id, u.name, u.email,
                    t[1].asString.format(dish), score, day.plusDays((i * 11L + k * 37L) % 300).toString(), agency = if (google) "google" else "rg")
                if (k == 0) c.photos += Photo(ids.incrementAndGet(), { s -> "/img/review${c.id}/$s.png" })
                comments += c
            }
        }
        // One reply, so threads have something to show.
        val first = comments.first()
        comments += Comment(ids.incrementAndGet(), "restaurant", first.objectId, users[1].id, users[1].name, users[1].email, "Agreed, the pasta is great.", 0, "2024-11-02", first.id, first.id)
    }

    fun place(id: Long) = places.firstOrNull { it.id == id }
    fun city(id: Int?) = cities.firstOrNull { it.id == id }
    fun nearestCity(lat: Double, lng: Double) = cities.minBy { distanceKm(lat, lng, it.lat, it.lng) }
    fun user(id: Long?) = users.firstOrNull { it.id == id }
    fun comment(id: Long?) = comments.firstOrNull { it.id == id }
    fun allMeals() = meals + drinks

    fun reviewsOf(p: Place) = comments.filter { it.objectType == "restaurant" && it.objectId == p.id && it.parentId == 0L }
    fun rgRating(p: Place) = reviewsOf(p).filter { it.agency == "rg" && it.rating > 0 }.map { it.rating }.average().takeIf { !it.isNaN() }
    /** The place's stars: the data's rating moved by the app's own reviews. */
    fun stars(p: Place): Double = rgRating(p)?.let { (p.rating * 4 + it) / 5 } ?: p.rating
    fun rank(p: Place) = places.filter { it.city == p.city }.sortedByDescending { stars(it) }.indexOf(p) + 1

    fun matches(p: Place, word: String): Boolean {
        val w = word.lowercase()
        return listOf(p.name, p.city.name, p.desc).any { it.lowercase().contains(w) } ||
            (p.cuisines.map { cuisines[it] } + p.types.map { types[it] } + p.meals.map { allMeals()[it] } + p.tags.map { tagMeals[it] } + p.features.map { features[it] })
                .any { it != null && (it.lowercase().startsWith(w) || w.startsWith(it.lowercase()) && w.length - it.length <= 2) }
    }

    fun inSet(p: Place, set: JsonObject): Boolean {
        fun list(k: String) = set.getAsJsonArray(k)?.map { it.asInt }.orEmpty()
        return list("meals").any { it in p.meals } || list("types").any { it in p.types } || list("cuisines").any { it in p.cuisines } ||
            set["rating"]?.let { stars(p) >= it.asDouble } == true
    }

    companion object {
        fun now(clientTime: String?): LocalDateTime =
            clientTime?.let { runCatching { LocalDateTime.parse(it.replace(' ', 'T')) }.getOrNull() } ?: LocalDateTime.now()

        fun hm(m: Int) = "%02d:%02d".format(m / 60 % 24, m % 60)

        fun km(d: Double) = if (d < 1) "${(d * 1000).toInt()} m" else "%.1f km".format(java.util.Locale.US, d)

        fun absHash(s: String) = abs(s.hashCode())
    }
}
