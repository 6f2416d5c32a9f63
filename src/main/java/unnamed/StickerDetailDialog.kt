/*
 * Bottom-sheet dialog listing the albums related to one sticker. It inflates its binding, sets the
 * sheet's height, fills a horizontal album list from an observed query keyed by the sticker id,
 * and queues a background job to refresh that sticker and its albums.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.job.RefreshStickerAndRelatedAlbumJob

class StickerDetailDialog : Hilt_StickerDetailDialog() {
    companion object {
        var instance: StickerDetailDialog? = null
    }

    private val viewModel: ChatProcessor by viewModels()
    /**
     * The lazy binding uses no synchronisation and so must be first read on one thread. Here that
     * read happens in setupDialog.
     */
    val binding: StickerDialogBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingInflater(this, 0) as () -> StickerDialogBinding)
    private var isFirstShow = true

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = binding.root
        (dialog as BottomSheet).setCustomViewHeight(peekHeight())
        // The sticker id argument is required. Without it, setupDialog throws
        // IllegalArgumentException after the content view has already been set.
        val stickerId = requireArguments().getString("extra_sticker_id")
        if (stickerId != null) {
            val spacing = DimenUtils.dpToPx(4)
            val adapter = StickerAlbumAdapter()
            binding.apply {
                titleView.rightIv.setOnClickListener {
                    dismiss()
                }
                albumRv.apply {
                    setHasFixedSize(true)
                    addItemDecoration(DividerHelper(spacing))
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                }
            }
            val repository = viewModel.repository
            val albums = repository.stickerAlbumDao().observeBySticker(stickerId)
            // The observer is tied to the dialog's lifecycle, so album updates stop reaching the
            // adapter once the dialog is destroyed.
            albums.observe(this, AlbumsObserver(this, albums, adapter))
            // The refresh job runs in the background, and whatever it saves reaches the list
            // through the observed query.
            viewModel.jobManager.addJobInBackground(RefreshStickerAndRelatedAlbumJob(stickerId))
        } else {
            throw IllegalArgumentException("Required value was null.")
        }
    }
}
