/*
 * Wraps each forum API call in runCatching, so callers receive a Result rather than a thrown
 * exception. Single-post calls unwrap the response's data field, while the action calls discard
 * whatever the API returns and yield Unit.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.CreatePostRequest
import com.solderen.app.data.api.ForumApi
import com.solderen.app.data.api.ReplyRequest
import com.solderen.app.data.model.ForumPost
import com.solderen.app.data.model.PaginatedResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForumRepository @Inject constructor(
    private val api: ForumApi
) {
    suspend fun getPosts(
        page: Int = 1, category: String? = null, search: String? = null
    ): Result<PaginatedResponse<ForumPost>> = runCatching {
        api.index(page = page, category = category, search = search)
    }

    suspend fun getPost(id: Int): Result<ForumPost> = runCatching {
        // A null data field makes requireNotNull throw IllegalArgumentException, which runCatching
        // turns into a failure Result.
        requireNotNull(api.show(id).data)
    }

    suspend fun createPost(title: String, category: String, body: String): Result<ForumPost> = runCatching {
        requireNotNull(api.store(CreatePostRequest(title, category, body)).data)
    }

    /**
     * The trailing Unit makes the Result Unit whatever destroy returns.
     */
    suspend fun deletePost(id: Int): Result<Unit> = runCatching { api.destroy(id); Unit }

    suspend fun toggleLike(id: Int): Result<Unit> = runCatching { api.toggleLike(id); Unit }

    suspend fun reply(postId: Int, body: String): Result<Unit> = runCatching {
        api.reply(postId, ReplyRequest(body)); Unit
    }

    suspend fun deleteReply(replyId: Int): Result<Unit> = runCatching { api.destroyReply(replyId); Unit }
}
