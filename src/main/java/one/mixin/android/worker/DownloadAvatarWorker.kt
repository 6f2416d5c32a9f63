package one.mixin.android.worker

import android.content.Context
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the avatar images of a group's icon members (those with an avatar URL not kept yet)
 * into the cache, for [GenerateAvatarWorker]. A download that fails to connect is retried later; an error answer
 * is skipped (the member's part keeps its placeholder until a redraw finds the image).
 */
class DownloadAvatarWorker(context: Context, parameters: WorkerParameters) : AvatarWorker(context, parameters) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val groupId = groupId ?: return@withContext Result.failure()
        val client = OkHttpClient()
        for (user in participants(groupId)) {
            val url = user.avatarUrl?.takeIf { it.isNotBlank() } ?: continue
            val file = avatarFile(user)
            if (file.exists()) continue
            file.parentFile?.mkdirs()
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    val part = File(file.path + ".part")
                    part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                    part.renameTo(file)
                }
            } catch (e: IOException) {
                return@withContext Result.retry()
            }
        }
        Result.success(inputData)
    }
}
