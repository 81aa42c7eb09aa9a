/*
 * Exposes chat API calls as suspend functions that return Result, so exceptions from the network
 * call or response handling become failures instead of being thrown. When the response envelope
 * has no data, the contact and poll calls fall back to an empty list. Sending a message instead
 * fails on an empty envelope. Before calling the API, sending builds optional multipart parts from
 * the text and image bytes.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.ChatApi
import com.solderen.app.data.model.ChatContact
import com.solderen.app.data.model.ChatMessage
import com.solderen.app.data.model.PaginatedResponse
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class ChatRepository @Inject constructor(
    private val api: ChatApi
) {
    suspend fun getContacts(): Result<List<ChatContact>> = runCatching {
        val envelope = api.contacts()
        envelope.data ?: emptyList()
    }

    suspend fun getThread(otherId: Int, page: Int = 1): Result<PaginatedResponse<ChatMessage>> = runCatching {
        api.thread(otherId, page)
    }

    /**
     * Send a message, optionally with an image attachment. The image is
     * passed as raw `ByteArray` plus mime type; a blank body is sent as no
     * text part.
     */
    suspend fun sendMessage(
        otherId: Int,
        body: String,
        imageBytes: ByteArray? = null,
        imageMime: String? = null,
        imageFilename: String? = null,
    ): Result<ChatMessage> = runCatching {
        val textRb = body.ifBlank { null }?.toRequestBody("text/plain".toMediaType())
        val imagePart = imageBytes?.let { bytes ->
            val mime = imageMime ?: "image/jpeg"
            val rb = bytes.toRequestBody(mime.toMediaType())
            // Without a filename, the extension comes from the mime subtype; for example,
            // image/png gives image.png.
            val filename = imageFilename ?: ("image.${mime.substringAfter('/').ifBlank { "jpg" }}")
            MultipartBody.Part.createFormData("image", filename, rb)
        }
        // A null data field becomes a failure Result here, unlike the list calls above and below,
        // which default to empty.
        api.send(otherId, textRb, imagePart).data
            ?: throw IllegalArgumentException("Empty response from POST /chat/${otherId}/messages")
    }

    suspend fun pollMessages(otherId: Int, afterId: Int? = null): Result<List<ChatMessage>> = runCatching {
        api.poll(otherId, afterId).data ?: emptyList()
    }
}
