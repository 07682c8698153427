// The replacement backend's articles (GuruServer.kt): list with sorting and paging, the article with its
// places and comments, reply threads and the newsletter form.
package restaurant.guru.server

object Articles {

    private fun comments(s: GuruServer, id: Long, parent: Long) =
        s.data.comments.filter { it.objectType == "article" && it.objectId == id && it.parentId == parent }

    fun preview(s: GuruServer, r: Req, a: Article) = mapOf(
        "type" to "article", "id" to "${a.id}", "post_title" to a.title, "teaser" to a.teaser, "image" to "${r.base}/img/a${a.id}/w400.png",
        "post_author_name" to a.author, "post_date" to a.date, "posted_date" to a.date, "restaurant_ids" to a.places.map { "$it" },
        "comments_count" to s.data.comments.count { it.objectType == "article" && it.objectId == a.id },
        "in_favorites" to (s.user(r)?.guides?.contains(a.id) == true), "views" to "${a.views}",
    )

    fun list(s: GuruServer, r: Req): Map<String, Any?> {
        val geo = r.geo("geo")
        val all = when (r.p("sorting")) {
            "geo" -> s.data.articles.sortedBy { a -> geo?.let { distanceKm(it.first, it.second, a.city.lat, a.city.lng) } ?: 0.0 }
            "interesting" -> s.data.articles.sortedByDescending { it.views }
            else -> s.data.articles.sortedByDescending { it.date }
        }
        val (page, pager) = s.paged(r, all, perKey = "prepage", defaultPer = 10)
        return mapOf("articles" to page.map { preview(s, r, it) }, "pager" to pager)
    }

    private fun commentJson(s: GuruServer, r: Req, c: Comment): Map<String, Any?> {
        val me = s.user(r)
        return mapOf(
            "id" to "${c.id}", "object_id" to "${c.objectId}", "object_type" to "article", "lang_id" to "1", "content" to c.content,
            "publish_date" to c.date, "status" to "1", "author_name" to c.author, "parent_id" to "${c.parentId}", "reply_id" to "${c.replyId}",
            "childs_cnt" to "${s.data.comments.count { it.parentId == c.id }}", "likes_count" to c.votes.count { it.value },
            "dislikes_count" to c.votes.count { !it.value }, "is_comment_owner" to (me != null && me.id == c.userId),
            "photo_url" to s.data.user(c.userId)?.photo?.let { r.base + it }, "is_liked" to (c.votes[me?.id] == true),
            "is_disliked" to (c.votes[me?.id] == false), "photos" to c.photos.map { s.photoJson(r, it) },
        )
    }

    private fun commentsJson(s: GuruServer, r: Req, id: Long, parent: Long) = comments(s, id, parent).let { list ->
        mapOf("comments" to list.map { commentJson(s, r, it) }, "comments_count" to s.data.comments.count { it.objectType == "article" && it.objectId == id },
            "multilang" to 0, "parents_count" to comments(s, id, 0).size)
    }

    fun children(s: GuruServer, r: Req, id: Long) = commentsJson(s, r, id, r.long("comment") ?: 0)

    fun detail(s: GuruServer, r: Req, id: Long): Map<String, Any?> {
        val d = s.data
        val a = d.articles.firstOrNull { it.id == id } ?: throw Fail(404, mapOf("success" to 0, "errors" to listOf("No such article")))
        val u = s.user(r)
        val places = a.places.mapNotNull { d.place(it) }
        val blocks = listOf(mapOf("type" to "text", "content" to "<p>${a.text}</p>"), mapOf("type" to "image", "src" to "${r.base}/img/a${a.id}_1/w400.png", "title" to a.title)) +
            places.flatMap { p ->
                listOf(
                    mapOf("type" to "restaurant", "id" to "${p.id}", "name" to p.name, "address" to "${p.street}, ${p.city.name}",
                        "rating" to "%.1f".format(java.util.Locale.US, d.stars(p)), "is_liked" to (u?.wishlist?.contains(p.id) == true),
                        "schedule" to p.hoursText.values.firstOrNull { it.isNotEmpty() }?.joinToString(", "), "geo" to mapOf("lat" to p.lat, "lng" to p.lng),
                        "photos" to (0..1).map { k -> mapOf("src" to mapOf("w400" to "${r.base}/img/p${p.id}_$k/w400.png")) }),
                    mapOf("type" to "text", "content" to "<p>${p.desc}.</p>"),
                )
            }
        val meals = places.flatMap { it.meals }.distinct().filter { it in d.meals }.take(4)
        return mapOf(
            "article" to mapOf("id" to a.id, "city_id" to a.city.id, "created_at" to a.date, "posted_date" to a.date, "title" to a.title,
                "url" to "${r.base}/a/${a.id}", "category" to "guides", "author_name" to a.author, "image" to "${r.base}/img/a${a.id}/w400.png",
                "content" to listOf(mapOf("title" to a.title, "blocks" to blocks, "meals" to emptyList<Any>()))),
            "in_favorites" to (u?.guides?.contains(a.id) == true),
            "city" to mapOf("id" to a.city.id, "name" to a.city.name, "geo" to mapOf("lat" to "${a.city.lat}", "lng" to "${a.city.lng}")),
            "related_articles" to d.articles.filter { it != a }.take(3).map {
                mapOf("id" to "${it.id}", "post_date" to it.date, "posted_date" to it.date, "title" to it.title, "description" to it.teaser,
                    "image" to "${r.base}/img/a${it.id}/w400.png", "views" to "${it.views}")
            },
            "sets" to d.sets.filter { set -> places.any { d.inSet(it, set) } }.map {
                mapOf("type" to "set", "type_filter" to "set", "name" to it["name"].asString, "places" to "${places.count { p -> d.inSet(p, it) }}",
                    "order" to "overall", "set_id" to "${it["id"]}", "image" to "${r.base}/img/set${it["id"]}/w400.png", "search_name" to it["name"].asString.lowercase())
            },
            "meals" to meals.map { m ->
                mapOf("type" to "meal", "type_filter" to "meals", "meal_id" to "$m", "name" to d.meals[m], "search_name" to d.meals[m]?.lowercase(),
                    "order" to "smart_rating", "image" to "${r.base}/img/m$m/w400.png", "places" to "${d.places.count { m in it.meals && it.city == a.city }}")
            },
            "tag_meals" to emptyList<Any>(),
            "translates" to mapOf("related_articles" to "Related articles", "sets" to "Collections", "meals" to "Dishes", "tags" to "Features"),
            "show_subscribe_form" to (u?.email?.let { it !in d.newsletter } ?: true),
            "comments" to commentsJson(s, r, a.id, 0),
        )
    }

    fun subscribe(s: GuruServer, r: Req): Map<String, Any?> {
        val email = r.p("email")?.trim()?.takeIf { it.isNotEmpty() } ?: s.user(r)?.email
        if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Fail(400, mapOf("success" to 0, "errors" to listOf("Enter a valid e-mail")))
        s.data.newsletter += email
        return emptyMap()
    }
}
