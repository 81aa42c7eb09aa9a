package com.solderen.stub

import com.solderen.app.data.api.CreatePostRequest
import com.solderen.app.data.api.ReplyRequest
import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.ForumAuthor
import com.solderen.app.data.model.ForumPost
import com.solderen.app.data.model.ForumReply

private class StubForumReply(val id: Int, val userId: Int, val body: String)

private class StubForumPost(val id: Int, val userId: Int, val title: String, val body: String, val category: String) {
    val likes = mutableSetOf<Int>()
    val replies = mutableListOf<StubForumReply>()
}

/** The community forum: posts (filter by category, search), replies, likes; only the author deletes a post or reply. */
internal fun StubBackend.installForum() {
    val categories = mapOf("dukungan" to "Dukungan", "tips" to "Tips", "umum" to "Umum")
    val posts = mutableListOf(
        StubForumPost(newId(), 7, "Tips mengatasi lelah setelah kemoterapi", "Saya rutin jalan pagi 15 menit, ternyata membantu.", "tips"),
        StubForumPost(newId(), 3, "Jangan ragu bertanya soal efek samping", "Ceritakan keluhanmu, kami siap membantu.", "umum"),
    )
    fun author(id: Int) = user(id).let { ForumAuthor(it.name, it.role) }
    fun StubForumPost.toPost(me: Int, withReplies: Boolean) = ForumPost(
        id = id, title = title, body = body, category = category, categoryLabel = categories[category] ?: category,
        author = author(userId), likedByMe = me in likes, likesCount = likes.size, repliesCount = replies.size,
        replies = if (withReplies) replies.map { ForumReply(it.id, it.body, author(it.userId), it.userId == me) } else emptyList(),
        isMine = userId == me,
    )
    fun StubCall.post() = posts.firstOrNull { it.id == intParam("id") } ?: fail(404, "Diskusi tidak ditemukan.")

    route("GET", "forum/posts") {
        val q = query("q")?.lowercase()
        ok(page(posts.filter { p ->
            (query("category") == null || p.category == query("category")) &&
                (q == null || q in p.title.lowercase() || q in p.body.lowercase())
        }.sortedByDescending { it.id }.map { it.toPost(user.id, false) }, this))
    }
    route("GET", "forum/posts/{id}") { ok(ApiResponse(data = post().toPost(user.id, true))) }
    route("POST", "forum/posts") {
        val r = body<CreatePostRequest>()
        if (r.title.isBlank()) fail(422, "Judul wajib diisi.")
        if (r.body.isBlank()) fail(422, "Isi diskusi wajib diisi.")
        if (r.category !in categories) fail(422, "Kategori tidak dikenal.")
        val p = StubForumPost(newId(), user.id, r.title.trim(), r.body.trim(), r.category)
        posts += p
        ok(ApiResponse(data = p.toPost(user.id, true), message = "Diskusi dibuat."))
    }
    route("DELETE", "forum/posts/{id}") {
        val p = post()
        if (p.userId != user.id) fail(403, "Kamu hanya dapat menghapus diskusimu sendiri.")
        posts -= p
        message("Diskusi dihapus.")
    }
    route("POST", "forum/posts/{id}/replies") {
        val p = post()
        val r = body<ReplyRequest>()
        if (r.body.isBlank()) fail(422, "Balasan wajib diisi.")
        p.replies += StubForumReply(newId(), user.id, r.body.trim())
        message("Balasan terkirim.")
    }
    route("DELETE", "forum/replies/{id}") {
        val p = posts.firstOrNull { p -> p.replies.any { it.id == intParam("id") } } ?: fail(404, "Balasan tidak ditemukan.")
        val r = p.replies.first { it.id == intParam("id") }
        if (r.userId != user.id) fail(403, "Kamu hanya dapat menghapus balasanmu sendiri.")
        p.replies -= r
        message("Balasan dihapus.")
    }
    route("POST", "forum/posts/{id}/like") {
        val p = post()
        if (!p.likes.remove(user.id)) p.likes += user.id
        message(if (user.id in p.likes) "Disukai." else "Batal menyukai.")
    }
}
