// The replacement backend's accounts (GuruServer.kt): registration, login with a password check and a
// session cookie, social login, logout, reset and verify by token, profile, avatar, favourites.
package restaurant.guru.server

object Users {
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    private fun errors(list: List<String>) = mapOf("success" to if (list.isEmpty()) 1 else 0, "errors" to list)

    fun handle(s: GuruServer, r: Req, p: String): Any? {
        val d = s.data
        return when (p) {
            "/auth" -> {
                val u = d.users.firstOrNull { it.email.equals(r.p("email")?.trim(), true) && it.pwHash == hash(r.p("password").orEmpty()) }
                if (u == null) mapOf("success" to 0, "user_id" to 0, "errors" to listOf("Wrong e-mail or password")) else { s.login(r, u); mapOf("success" to 1, "user_id" to u.id) }
            }
            "/register" -> {
                val email = r.p("email").orEmpty().trim(); val name = r.p("name").orEmpty().trim(); val pw = r.p("password").orEmpty()
                val errs = listOfNotNull(
                    "Enter your name".takeIf { name.isEmpty() },
                    "Enter a valid e-mail".takeIf { !EMAIL.matches(email) },
                    "This e-mail is already registered".takeIf { d.users.any { it.email.equals(email, true) } },
                    "The password must have at least 6 characters".takeIf { pw.length < 6 },
                )
                if (errs.isEmpty()) {
                    val u = User(d.ids.incrementAndGet(), name, email, hash(pw), null, java.time.LocalDate.now().toString())
                    d.users += u; s.login(r, u)
                    println("verify link for $email: token=${u.verifyToken} id=${u.id}")
                }
                errors(errs)
            }
            "/soc_auth" -> {
                val provider = r.p("provider").orEmpty(); val tok = r.p("social_token").orEmpty()
                if (tok.isBlank()) throw Fail(400, errors(listOf("No social token")))
                val key = "$provider:$tok"
                val u = d.users.firstOrNull { it.social == key } ?: User(d.ids.incrementAndGet(), "${provider.replaceFirstChar { it.uppercase() }} user",
                    "", hash(token()), r.geo("geo")?.let { d.nearestCity(it.first, it.second).id }, java.time.LocalDate.now().toString(), key, provider)
                    .also { it.verified = true; d.users += it }
                s.login(r, u)
                mapOf("session" to mapOf("user_id" to u.id, "is_logged_in" to true), "success" to 1, "user_id" to u.id)
            }
            "/logout" -> { r.session.userId = null; emptyMap<String, Any>() }
            "/verify" -> {
                val u = d.user(r.long("id"))
                if (u == null || u.verifyToken != r.p("token")) throw Fail(400, errors(listOf("Wrong token")))
                u.verified = true
                println("verified e-mail ${u.email} id=${u.id}")
                emptyMap<String, Any>()
            }
            "/reset" -> {
                val tok = r.p("token").orEmpty(); val email = r.p("email").orEmpty().trim()
                if (tok.isEmpty()) {
                    val u = d.users.firstOrNull { it.email.equals(email, true) } ?: return errors(listOf("No account with this e-mail"))
                    u.resetToken = token()
                    println("reset link for ${u.email}: token=${u.resetToken}")
                    errors(emptyList())
                } else {
                    val u = d.users.firstOrNull { it.resetToken == tok } ?: return errors(listOf("Wrong token"))
                    val pw = r.p("password").orEmpty()
                    if (pw.length < 6) return errors(listOf("The password must have at least 6 characters"))
                    u.pwHash = hash(pw); u.resetToken = null
                    errors(emptyList())
                }
            }
            "/user/edit" -> {
                val u = s.needUser(r)
                val email = r.p("email")?.trim().orEmpty(); val name = r.p("name")?.trim().orEmpty()
                val newEmail = email.isNotEmpty() && !email.equals(u.email, true)
                val errs = listOfNotNull(
                    "Enter a valid e-mail".takeIf { newEmail && !EMAIL.matches(email) },
                    "This e-mail is already registered".takeIf { newEmail && d.users.any { it !== u && it.email.equals(email, true) } },
                    // The old layer sends the current password as current_password.
                    "Wrong password".takeIf { newEmail && u.social == null && hash((r.p("current_password") ?: r.p("password")).orEmpty()) != u.pwHash },
                    "No such city".takeIf { r.int("city_from_id")?.let { d.city(it) } == null && r.p("city_from_id") != null },
                )
                if (errs.isEmpty()) {
                    if (newEmail) u.email = email
                    if (name.isNotEmpty()) u.name = name
                    r.int("city_from_id")?.let { u.cityId = it }
                    r.p("aboutme")?.let { u.about = it }
                    r.p("website")?.let { u.website = it }
                }
                errors(errs)
            }
            "/user/upload_avatar" -> {
                val u = s.needUser(r)
                val part = r.parts.firstOrNull { it.name == "avatar" } ?: throw Fail(400, errors(listOf("No image")))
                u.photo = store(s, part)
                mapOf("photo_url" to r.base + u.photo)
            }
            "/user/delete" -> {
                val u = s.needUser(r)
                d.users.remove(u); d.comments.removeAll { it.userId == u.id }; r.session.userId = null
                emptyMap<String, Any>()
            }
            "/user/delete_item" -> {
                val u = s.needUser(r)
                r.long("review_id")?.let { id ->
                    val c = d.comment(id)?.takeIf { it.userId == u.id } ?: throw Fail(403, errors(listOf("Not your review")))
                    d.comments.removeAll { it === c || it.parentId == c.id }
                }
                r.long("photo_id")?.let { id -> d.comments.filter { it.userId == u.id }.forEach { c -> c.photos.removeAll { it.id == id } } }
                emptyMap<String, Any>()
            }
            else -> throw Fail(404)
        }
    }

    /** Keeps an uploaded file and gives the path it is served back from. */
    fun store(s: GuruServer, part: Part): String {
        val ext = if (part.type?.contains("png") == true || part.filename?.endsWith(".png") == true) "png" else "jpg"
        val key = "${s.data.ids.incrementAndGet()}.$ext"
        s.data.uploads[key] = (part.type ?: "image/$ext") to part.bytes
        return "/uploads/$key"
    }

    fun profile(s: GuruServer, r: Req, id: Long): Map<String, Any?> {
        val d = s.data
        val u = d.user(id) ?: throw Fail(404, errors(listOf("No such user")))
        val me = s.user(r) === u
        val mine = d.comments.filter { it.userId == u.id }.sortedByDescending { it.id }
        val photos = mine.filter { it.objectType == "restaurant" }.flatMap { c -> c.photos.map { c to it } }
        return mapOf(
            "user" to mapOf(
                "id" to u.id, "social_id" to u.social, "authProvider" to u.provider, "name" to u.name, "website" to u.website, "aboutme" to u.about,
                "email" to u.email.takeIf { me }, "date_first" to u.dateFirst, "photo_url" to u.photo?.let { r.base + it },
                "city_id" to u.cityId, "city_name" to d.city(u.cityId)?.name, "wishlist_count" to u.wishlist.size,
                "favorite_promotions_count" to u.promos.size, "profile_url" to "${r.base}/u/${u.id}",
            ),
            "reviews" to mapOf("items" to mine.filter { it.parentId == 0L }.map { c ->
                val p = if (c.objectType == "restaurant") d.place(c.objectId) else null
                mapOf(
                    "id" to c.id, "content" to c.content, "rating" to c.rating, "posted_date" to c.date, "publish_date" to c.date, "moderation" to false,
                    "object_photo" to p?.let { "${r.base}/img/p${it.id}_0/w400.png" },
                    "object_name" to (p?.name ?: d.articles.firstOrNull { it.id == c.objectId }?.title), "object_id" to c.objectId,
                    "child_cnt" to d.comments.count { it.parentId == c.id }, "object_type" to c.objectType,
                    "photos" to c.photos.map { ph ->
                        mapOf("comment_id" to "${c.id}", "image_id" to "${ph.id}", "title" to "", "width" to ph.width, "height" to ph.height, "updated_at" to 0,
                            "src" to s.sizes(r.base, ph.url).filterKeys { it in listOf("w310", "w166", "h170", "original") })
                    },
                )
            }),
            "photos" to mapOf("count" to photos.size, "items" to photos.map { (c, ph) ->
                mapOf("id" to "${ph.id}", "object_id" to c.objectId, "restaurant_name" to d.place(c.objectId)?.name, "restaurant_url" to "${r.base}/r/${c.objectId}",
                    "publish_date" to c.date, "posted_date" to c.date, "width" to ph.width, "height" to ph.height, "src" to mapOf("original" to r.base + ph.url("original")))
            }),
        )
    }

    fun favourites(s: GuruServer, r: Req, p: String): Map<String, Any?> {
        // Reading the lists needs no account (the Profile tab counts them before sign-in): empty without one.
        val u = s.user(r) ?: if (r.p("added") == null && r.p("deleted") == null) return mapOf("wishlist" to emptyList<Any>(), "count" to 0) else s.needUser(r)
        val set = when (p) { "/wishlist" -> u.wishlist; "/favorite_promotions" -> u.promos; else -> u.guides }
        r.long("added")?.let { set += it }
        r.long("deleted")?.let { set -= it }
        if (p == "/favorite_guides" || p == "/wishlist" && (r.p("added") != null || r.p("deleted") != null)) {
            return mapOf("wishlist" to set.map { mapOf("id" to it) })
        }
        if (p == "/favorite_promotions") return mapOf("wishlist" to s.data.promos.filter { it.id in set }.map { s.promoJson(r, it) })
        val (page, pager) = s.paged(r, set.reversed().mapNotNull { s.data.place(it) }, defaultPer = 10)
        return mapOf("wishlist" to page.map { pl ->
            val j = s.placeJson(pl, r)
            val dist = s.ref(r)?.let { distanceKm(it.first, it.second, pl.lat, pl.lng) }
            j.filterKeys { it in WISH_KEYS } + mapOf(
                "geo" to mapOf("latitude" to pl.lat, "longitude" to pl.lng, "distance" to dist?.let { (it * 1000).toInt() }, "distance_user" to dist?.let { ServerData.km(it) }),
                "photo" to mapOf("w400" to "${r.base}/img/p${pl.id}_0/w400.png"), "main_photo" to mapOf("w400" to "${r.base}/img/p${pl.id}_0/w400.png"),
                "rating" to mapOf("compiled" to (j["rating"] as Map<*, *>)["compiled"]), "price_score_text" to "€".repeat(pl.price),
                "types" to pl.types, "type_list" to pl.types.map { mapOf("id" to it, "name" to s.data.types[it]) }, "city_id" to pl.city.id,
            )
        }, "pager" to pager, "count" to set.size)
    }

    private val WISH_KEYS = setOf("id", "slug", "name", "address_formatted", "agencies", "is_new", "price_score", "cuisines", "cuisine_list",
        "closed_now", "closed_soon", "next_schedule_event_time", "url", "is_promo", "in_wishlist", "reviews_count", "user_rating")
}
