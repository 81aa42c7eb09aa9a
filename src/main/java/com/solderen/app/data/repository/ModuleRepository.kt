/*
 * Fetches module lists and single modules from ModuleApi and downloads a module's PDF attachment
 * into the app cache, returning every outcome as a Result so that exceptions come back as
 * failures.
 */
package com.solderen.app.data.repository

import android.content.Context
import android.net.Uri
import com.solderen.app.data.api.ModuleApi
import com.solderen.app.data.model.Module
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Repository untuk modul + file PDF lampiran.
 */
@Singleton
class ModuleRepository @Inject constructor(
    private val api: ModuleApi,
    @ApplicationContext private val context: Context,
) {

    suspend fun list(
        page: Int = 1,
        category: String? = null,
        search: String? = null,
    ): Result<List<Module>> = runCatching {
        // Only the data field of the paged response is returned, and the filters are passed
        // through unchanged, nulls included.
        api.index(page, category, search).data
    }

    suspend fun show(slug: String): Result<Module> = runCatching {
        // Null data becomes a failed Result with "Module not found".
        requireNotNull(api.show(slug).data) { "Module not found" }
    }

    /**
     * Download file lampiran PDF ke cache directory.
     * Return Uri (file://) dari file yang tersimpan.
     */
    suspend fun downloadAttachment(url: String, fileName: String): Result<Uri> =
        withContext(Dispatchers.IO) {
            runCatching {
                val body: ResponseBody = api.downloadAttachment(url)

                // Cache di bawah cache/modul_pdf/
                val dir = File(context.cacheDir, "modul_pdf").apply { mkdirs() }
                // Each character other than letters, digits, dot, underscore or hyphen becomes an
                // underscore, so "Bab 1/Intro" is saved as "Bab_1_Intro.pdf", and a blank name
                // falls back to "modul".
                val safeName = fileName.ifBlank { "modul" }
                    .replace(Regex("[^A-Za-z0-9._-]"), "_")
                val finalName = if (safeName.endsWith(".pdf", ignoreCase = true)) safeName
                                else "$safeName.pdf"
                // A later download with the same final name overwrites the earlier cached file.
                val outFile = File(dir, finalName)

                // use closes both streams even when the copy throws.
                body.byteStream().use { input ->
                    FileOutputStream(outFile).use { output ->
                        input.copyTo(output)
                    }
                }
                Uri.fromFile(outFile)
            }
        }
}
