// The replacement backend's reviews and comments (GuruServer.kt): lists with filters and paging, reply
// threads, adding and editing, photos, votes and problem reports.
package restaurant.guru.server

import java.time.LocalDate

object Reviews {

    fun json(s: GuruServer, r: Req, c: Comment): Map<String, Any?> {
        val me = s.user(r)?.id
        val author = s.data.user(c.userId)
        return mapOf(
            "id" to "${c.id}", "review_id" to "${c.id}", "user_id" to c.userId, "author_id" to c.userId, "agency" to c.agency, "author" to c.author,
            "avatar" to author?.photo?.let { r.base + it }, "review" to c.content, "posted_date" to c.date, "score" to c.rating.toFloat(),
            "detected_review_lang" to "en", "parent_id" to c.parentId, "reply_id" to c.replyId,
            "likes_count" to c.votes.count { it.value }, "dislikes_count" to c.votes.count { !it.value },
            "is_liked" to (c.votes[me] == true), "is_disliked" to (c.votes[me] == false),
            "moderation" to 0, "childs_cnt" to s.data.comments.count { it.parentId == c.id },
            "images" to c.photos.map { mapOf("id" to "${it.id}", "image" to r.base + it.url("w310")) },
            "photos" to c.photos.map { s.photoJson(r, it) },
        )
    }

    fun list(s: GuruServer, r: Req, p: Place): Map<String, Any?> {
        val d = s.data
        val all = d.reviewsOf(p)
        val q = (r.p("q") ?: r.p("word"))?.takeIf { it.isNotBlank() }
        val meal = r.p("meal")?.let { m -> m.toIntOrNull()?.let { d.allMeals()[it] } ?: m }?.takeIf { it.isNotBlank() }
        fun flag(k: String) = r.p(k) == "1" || r.p(k) == "true"
        val rating = r.p("ratings[0]")?.toDoubleOrNull()?.toInt()
        var list = all.filter { c ->
            (q == null || c.content.contains(q, true)) && (meal == null || c.content.contains(meal, true)) &&
                (rating == null || c.rating == rating) && (r.p("agencies[0]").let { it == null || it == c.agency }) &&
                (!flag("with_photo") || c.photos.isNotEmpty())
        }
        list = if (flag("negative_sort")) list.sortedBy { it.rating } else list.sortedByDescending { it.date }
        val (page, pager) = s.paged(r, list)
        val own = s.user(r)?.let { u -> all.firstOrNull { it.userId == u.id } }
        return mapOf(
            "reviews" to mapOf(
                "reviews" to page.map { json(s, r, it) }, "rating" to d.stars(p), "user_review" to own?.let { json(s, r, it) },
                "counts" to mapOf("rg" to all.count { it.agency == "rg" }, "google" to all.count { it.agency == "google" }, "total" to all.size, "prefer_lang" to all.size),
                "photos" to all.flatMap { it.photos }.map { s.photoJson(r, it) }, "pager" to pager,
            ),
            "agencies" to listOf("rg" to "Our reviews", "google" to "Google").map { (k, n) ->
                val of = all.filter { it.agency == k }
                mapOf("name" to k, "count_reviews" to of.size, "rating" to of.map { it.rating }.average().takeIf { !it.isNaN() }, "link_name" to n,
                    "link_on_agency_reviews" to "${r.base}/r/${p.id}")
            },
        )
    }

    /** comment_add (new, reply via parent, edit via cid) and articles_comment/{id}. */
    fun add(s: GuruServer, r: Req, type: String, objectId: String): Map<String, Any?> {
        val d = s.data
        val u = s.user(r)
        val content = r.p("content").orEmpty().trim()
        val oid = objectId.toLongOrNull()
        val parent = r.long("parent")?.takeIf { it > 0 }
        val rating = r.int("rating") ?: 0
        val errs = listOfNotNull(
            "The text is empty".takeIf { content.isEmpty() },
            "No such object".takeIf { oid == null || (if (type == "article") d.articles.none { it.id == oid } else d.place(oid) == null) },
            "Rate the place from 1 to 5".takeIf { type == "restaurant" && parent == null && rating !in 1..5 },
            "Enter your name and e-mail".takeIf { u == null && (r.p("name").isNullOrBlank() || r.p("email").isNullOrBlank()) },
        )
        if (errs.isNotEmpty()) throw Fail(400, mapOf("success" to 0, "errors" to errs))
        r.long("cid")?.let { cid ->
            val c = d.comment(cid) ?: throw Fail(404, mapOf("success" to 0, "errors" to listOf("No such review")))
            if (u == null) throw Fail(401, mapOf("success" to 0, "errors" to listOf("Authorization required")))
            if (c.userId != u.id) throw Fail(403, mapOf("success" to 0, "errors" to listOf("Not your review")))
            c.content = content
            if (rating in 1..5) c.rating = rating
            return mapOf("comment_id" to "${c.id}")
        }
        val c = Comment(
            d.ids.incrementAndGet(), type, oid!!, u?.id ?: 0, u?.name ?: r.p("name")!!, u?.email ?: r.p("email")!!, content,
            if (parent == null) rating else 0, LocalDate.now().toString(), parent ?: 0, r.long("reply") ?: parent ?: 0, sid = r.session.id,
        )
        d.comments += c
        return mapOf("comment_id" to "${c.id}")
    }

    private fun own(s: GuruServer, r: Req, id: Long?): Comment {
        val c = s.data.comment(id) ?: throw Fail(404, mapOf("success" to 0, "errors" to listOf("No such review")))
        val u = s.user(r)
        if (c.sid != r.session.id && (u == null || c.userId != u.id)) throw Fail(if (u == null) 401 else 403, mapOf("success" to 0, "errors" to listOf("Not your review")))
        return c
    }

    fun handle(s: GuruServer, r: Req, p: String): Any? {
        val d = s.data
        return when (p) {
            "/load_rg_reviews" -> {
                val parent = r.long("parent_id") ?: r.long("parent")
                val list = d.comments.filter { it.parentId == parent && it.parentId != 0L && "${it.objectId}" == r.p("object_id") }.sortedBy { it.id }
                    .filter { c -> r.long("max_comment_id")?.let { c.id <= it } ?: true }
                mapOf("reviews" to list.drop(r.int("offset") ?: 0).take(r.int("limit") ?: 10).map { json(s, r, it) })
            }
            "/comment_upload_image" -> {
                val c = own(s, r, r.long("comment_id"))
                r.parts.filter { it.filename != null || it.name.startsWith("file") }.forEach { part ->
                    val path = Users.store(s, part)
                    c.photos += Photo(d.ids.incrementAndGet(), { path })
                }
                emptyMap<String, Any>()
            }
            "/review_remove_image" -> {
                own(s, r, r.long("rid")).photos.removeAll { it.id == r.long("image_id") }
                emptyMap<String, Any>()
            }
            "/comment_vote_create", "/comment_vote_delete" -> {
                val u = s.needUser(r)
                val c = d.comment(r.long("comment_id")) ?: throw Fail(404)
                if (p.endsWith("create")) c.votes[u.id] = r.p("is_like") == "1" else c.votes.remove(u.id)
                emptyMap<String, Any>()
            }
            else -> {
                d.reports += r.query.mapValues { it.value.first() }
                emptyMap<String, Any>()
            }
        }
    }
}
