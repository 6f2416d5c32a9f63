/*
 * Handles a tap on one entry of a media viewer's bottom-sheet menu, picking the work by an action
 * byte fixed at construction: 0 saves to the gallery, 1 forwards, 2 shares, and any other value
 * opens the message's URL. Saving and sharing first ask for storage write permission below Android
 * 11. Saving copies the file into MediaStore on the IO dispatcher and shows its toast on the main
 * thread. Every branch dismisses the dialog right after starting its work, without waiting for
 * permission answers or coroutines.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.uber.autodispose.autoDispose
import one.mixin.android.extension.toast
import one.mixin.android.ui.forward.ForwardActivity
import timber.log.Timber
import one.mixin.android.BuildConfig
import one.mixin.android.R
import one.mixin.android.ui.media.pager.MediaPagerActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class MediaPagerMenuListener(
    private val activity: MediaPagerActivity,
    private val dialog: BottomSheet,
    private val message: MessageItem,
    private val action: Byte,
) : View.OnClickListener {

    /**
     * This argument order gives action 3, which falls to the else branch and opens the message
     * URL.
     */
    constructor(
        message: MessageItem,
        dialog: BottomSheet,
        activity: MediaPagerActivity
    ) : this(activity, dialog, message, 3)

    /**
     * This argument order gives action 0, saving to the gallery; actions 1 and 2 are reachable
     * only through the primary constructor.
     */
    constructor(
        activity: MediaPagerActivity,
        message: MessageItem,
        dialog: BottomSheet
    ) : this(activity, dialog, message, 0)

    override fun onClick(v: View) {
        // Any value other than 0, 1 or 2, such as the 3 from the message-first constructor, takes
        // the URL branch.
        when (action.toInt()) {
            0 -> {
                // Once: a second tap already dispatched finds the menu dismissed and saves no second copy.
                if (!dialog.isShowing) return
                checkWriteStoragePermission(activity, message)
                dialog.dismiss()
            }

            1 -> {
                // Once: a second tap already dispatched finds the menu dismissed and opens no second forward screen.
                if (!dialog.isShowing) return
                // The coroutine runs in the activity's lifecycle scope, so the dismiss below runs
                // without waiting for the forward screen to open.
                activity.lifecycleScope.launch {
                    ForwardActivity.show(
                        activity,
                        arrayListOf(
                            mini2Message(message)
                        )
                    )
                }
                dialog.dismiss()
            }

            2 -> {
                // Once: a second tap already dispatched finds the menu dismissed and opens no second chooser.
                if (!dialog.isShowing) return
                // Below Android 11 writing the media needs the storage permission first
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // The permission answer arrives later; a denial or a request error shares
                    // nothing, and the menu is already dismissed by then.
                    RxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .autoDispose(activity.scopeProvider)
                        .subscribe(
                            { granted ->
                                if (granted) shareMedia(activity, message)
                            },
                            {},
                        )
                } else {
                    shareMedia(activity, message)
                }
                dialog.dismiss()
            }

            else -> {
                // With no URL from messageUrl, nothing opens, but the menu still closes; this
                // branch does not check isShowing first.
                messageUrl(message)?.let { url ->
                    activity.openUrl(url, true)
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * On a denial or a request error, nothing is saved and the user sees no message.
     */
    private fun checkWriteStoragePermission(
        activity: MediaPagerActivity,
        message: MessageItem
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .autoDispose(activity.scopeProvider)
                .subscribe(
                    { granted ->
                        if (granted) saveToGallery(activity, message)
                    },
                    {},
                )
        } else {
            saveToGallery(activity, message)
        }
    }

    /**
     * All file work runs on the IO dispatcher; the chosen URL serves only to stop early and to
     * appear in logs, while the bytes come from the message's absolute path.
     */
    private fun saveToGallery(
        activity: MediaPagerActivity,
        message: MessageItem
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // A null isLive counts as not live, so the full media URL is used.
            val mediaUrl = if (message.isLive == true) {
                message.thumbUrl
            } else {
                message.mediaUrl
            }
            val path = message.absolutePath()
            // Without a URL, the coroutine ends silently with no log.
            val url = mediaUrl ?: return@launch
            try {
                // Any mime type that is neither video nor image, including null, throws
                // IllegalArgumentException, which the first catch logs as an unsupported type.
                require(message.mediaMimeType?.isVideoSupport() == true || message.mediaMimeType?.isImageSupport() == true)
                // The file is copied into the shared pictures or movies collection, then the toast shows on the main thread.
                val video = message.mediaMimeType?.isVideoSupport() == true
                val values = ContentValues().apply {
                    // A null path throws FileNotFoundException carrying the URL before anything is
                    // inserted; otherwise the display name is the file's last path segment.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, File(path ?: throw FileNotFoundException(url)).name)
                    put(MediaStore.MediaColumns.MIME_TYPE, message.mediaMimeType)
                }
                val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // The file is opened first, so a missing one leaves no empty entry in the collection.
                File(path).inputStream().use { input ->
                    val target = activity.contentResolver.insert(collection, values) ?: throw IOException("No media collection for $path")
                    (activity.contentResolver.openOutputStream(target) ?: throw IOException("Can't write $target")).use { input.copyTo(it) }
                }
                // The toast touches the UI, so it is posted on the main dispatcher; it appears
                // only after the copy has finished.
                withContext(Dispatchers.Main) { activity.toast(R.string.save_success) }
            } catch (e: IllegalArgumentException) {
                // Unsupported types are logged with the path and URL, and the user gets no toast.
                Timber.e("Type not support: $path $url")
            } catch (e: AesException) {
                Timber.e("Type not support: $path $url")
            } catch (e: FileNotFoundException) {
                // A missing file or a failed write prints a stack trace only in debug builds, and
                // the user sees nothing.
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun shareMedia(
        activity: MediaPagerActivity,
        message: MessageItem
    ) {
        activity.lifecycleScope.launch {
            // This coroutine runs on the lifecycle scope's main dispatcher; a message without a
            // path returns without sharing or logging.
            val path = message.absolutePath() ?: return@launch
            activity.shareMedia(path, message.mediaMimeType)
        }
    }
}
