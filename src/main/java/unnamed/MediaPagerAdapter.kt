/*
 * Supplies the pages of a media pager from items, choosing large image, image or video per item.
 * Each page is a MediaDismissLayout whose dismiss listener is the host; it wraps the matching view
 * and then a progress indicator. Binding passes whether the position equals selectedIndex. Video
 * thumbnails are kept per message id in an LRU cache that later video binds receive. Assigning
 * items or selectedIndex sends no change notification from this class.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import one.mixin.android.ui.media.pager.MediaItemType
import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout
import one.mixin.android.widget.CircleProgress
import one.mixin.android.widget.PhotoView.PhotoView

class MediaPagerAdapter(
    val activity: FragmentActivity,
    val host: ChatHost,
    val imageLoader: MediaLoader,
    val conversationId: String?,
    val placeholderProvider: (() -> Drawable?)?,
    val onBind: OnBind,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MediaItem> = emptyList()
    /**
     * Maps message id to thumbnail for video pages, holding at most 100 entries before the least
     * recently used one is evicted.
     */
    val thumbnailCache = LruCache<String, String>(100)

    var selectedIndex = 0

    /**
     * View types are MediaItemType ordinals; an image becomes LargeImage only when
     * MediaViews.isLargeImage accepts its URL, size and dimensions, and anything that is not an
     * image becomes Video.
     */
    override fun getItemViewType(position: Int): Int {
        val media = items[position]
        return if (media.isImage()) {
            if (MediaViews.isLargeImage(
                    activity,
                    media.mediaUrl(),
                    media.mediaWidth(),
                    media.mediaHeight(),
                    media.mediaSize(),
                )
            ) {
                MediaItemType.LargeImage.ordinal
            } else {
                MediaItemType.Image.ordinal
            }
        } else {
            MediaItemType.Video.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val dismissLayout =
            MediaDismissLayout(activity).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                setDismissListener(host)
            }
        // The progress view is added after the content view, so it is drawn above it.
        val progress: CircleProgress = MediaViews.createProgress(dismissLayout)
        return when (viewType) {
            MediaItemType.LargeImage.ordinal -> {
                ImageViewHolder(
                    dismissLayout.apply {
                        addView(
                            LargeImageView(parent.context).apply {
                                layoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                    )
                            },
                        )
                        addView(progress)
                    },
                )
            }
            MediaItemType.Video.ordinal -> {
                VideoViewHolder(
                    dismissLayout.apply {
                        // The video layout is inflated straight into the dismiss layout, before
                        // the progress view is added.
                        LayoutUtil.inflate(this, 2131558781, true)
                        addView(progress)
                    },
                    imageLoader,
                ).apply {
                    binding.playerView.getPlayerControlView().setUseBuiltInTopBar(false)
                }
            }
            else -> {
                PhotoViewHolder(
                    dismissLayout.apply {
                        addView(
                            PhotoView(parent.context).apply {
                                layoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                    )
                            },
                        )
                        addView(progress)
                    },
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val vh = holder as BaseViewHolder
        val item = items[position]
        vh.itemView.let {
            (it as? MediaDismissLayout)?.resetState()
            it.tag = "media${item.messageId()}"
        }
        val loader = imageLoader
        when {
            vh is PhotoViewHolder -> {
                // A placeholder is requested only for the item whose messageId equals
                // conversationId; all other photos bind with null.
                val first =
                    if (item.messageId() != conversationId) {
                        null
                    } else {
                        placeholderProvider?.let { it() }
                    }
                vh.bind(item, position == selectedIndex, loader, first)
            }
            vh is ImageViewHolder -> {
                vh.bind(item, position == selectedIndex, loader)
            }
            else -> {
                (vh as VideoViewHolder).bind(item, position == selectedIndex, thumbnailCache)
                onBind(vh, position, item)
                item.thumbnail()?.let {
                    thumbnailCache.put(item.messageId(), it)
                }
            }
        }
    }
}
