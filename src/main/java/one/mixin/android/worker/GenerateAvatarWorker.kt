package one.mixin.android.worker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.vo.User
import one.mixin.android.widget.AvatarView

/**
 * Draws a group's icon from its first four members: one fills it, two share it side by side,
 * three put the first on the left half and the others on the right quarters, four make a 2x2
 * grid. A member's downloaded avatar (see [DownloadAvatarWorker]) fills its part; one without is
 * its name's first letter on the placeholder colour AvatarView gives it. The icon is written as a
 * PNG under files/group_icons and its file URI stored as the conversation's icon_url; the icon it
 * replaces is deleted. With no member stored yet the work is retried later.
 */
class GenerateAvatarWorker(context: Context, parameters: WorkerParameters) : AvatarWorker(context, parameters) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val groupId = groupId ?: return@withContext Result.failure()
        val users = participants(groupId)
        if (users.isEmpty()) return@withContext Result.retry()
        val icon = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(icon)
        val s = SIZE.toFloat()
        val h = s / 2
        val parts = when (users.size) {
            1 -> listOf(RectF(0f, 0f, s, s))
            2 -> listOf(RectF(0f, 0f, h, s), RectF(h, 0f, s, s))
            3 -> listOf(RectF(0f, 0f, h, s), RectF(h, 0f, s, h), RectF(h, h, s, s))
            else -> listOf(RectF(0f, 0f, h, h), RectF(h, 0f, s, h), RectF(0f, h, h, s), RectF(h, h, s, s))
        }
        users.zip(parts).forEach { (user, part) -> drawPart(canvas, user, part) }

        val dir = File(applicationContext.filesDir, "group_icons").apply { mkdirs() }
        // Named by what it shows (a member's image or letter): the image loader keeps a picture by its URI.
        val key = users.joinToString("|") { "${it.userId}:${it.fullName}:${it.avatarUrl}:${avatarFile(it).exists()}" }
        val file = File(dir, "$groupId-${Integer.toHexString(key.hashCode())}.png")
        file.outputStream().use { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
        icon.recycle()
        val old = avatarRepository.getIconUrl(groupId)
        val url = Uri.fromFile(file).toString()
        avatarRepository.updateIconUrl(groupId, url)
        if (old != null && old != url) {
            Uri.parse(old).path?.let { File(it) }?.takeIf { it.parentFile == dir }?.delete()
        }
        Result.success()
    }

    private fun drawPart(canvas: Canvas, user: User, part: RectF) {
        val file = avatarFile(user)
        val avatar = if (user.avatarUrl.isNullOrBlank() || !file.exists()) null else {
            // Sampled down while its shorter side keeps the icon's size: the downloaded image may be a full-size photo.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 1; while (minOf(bounds.outWidth, bounds.outHeight) / (inSampleSize * 2) >= SIZE) inSampleSize *= 2 })
                // Turned as its EXIF says (a camera's photo), as the image loader shows it everywhere else.
                ?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(ExifInterface(file.path).rotationDegrees.toFloat()) }, true) }
        }
        if (avatar != null) {
            // Centre-cropped to the part's shape.
            val scale = maxOf(part.width() / avatar.width, part.height() / avatar.height)
            val w = (part.width() / scale).toInt()
            val hgt = (part.height() / scale).toInt()
            val left = (avatar.width - w) / 2
            val top = (avatar.height - hgt) / 2
            canvas.drawBitmap(avatar, Rect(left, top, left + w, top + hgt), part, Paint(Paint.FILTER_BITMAP_FLAG))
            avatar.recycle()
            return
        }
        canvas.drawRect(part, Paint().apply { color = AvatarView.placeholderColor(applicationContext, user.userId) })
        val letter = AvatarView.initial(user.fullName)
        if (letter.isEmpty()) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textSize = minOf(part.width(), part.height()) / 2
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(letter, part.centerX(), part.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    companion object {
        private const val SIZE = 256
    }
}
