package unnamed

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.job.RefreshStickerAndRelatedAlbumJob

class StickerDetailDialog : BaseBottomSheetDialogFragment() {
    companion object {
        var instance: StickerDetailDialog? = null
    }

    private val viewModel: ChatProcessor by run {
        val ownerProducer = TransferRequestBuilder(this, 1)
        val owner = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProducer(26, ownerProducer))
        ViewModelLazies.create(
            this,
            ChatProcessor::class,
            OwnerDerivedProducer(owner, 10),
            OwnerDerivedProducer(owner, 11),
            FactoryProducer(this, owner, 7),
        )
    }
    private val binding: StickerDetailBinding by lazy(LazyThreadSafetyMode.NONE, TransferRequestBuilder(this, 0))
    private var isFirstShow = true

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = binding.root
        (dialog as BottomSheet).setCustomViewHeight(sheetHeight())
        // The sticker id argument is required. Without it setupDialog throws, after the content
        // view has already been set.
        val stickerId = requireArguments().getString("extra_sticker_id")
        if (stickerId != null) {
            // 4 dp converted to pixels, used for the gaps between albums.
            val spacing = DimenUtils.dpToPx(4)
            val adapter = AnimationListAdapter()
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
                adapter.callback = AlbumSelectHandler(10, this)
            }
            val repository = viewModel.repository
            val albums = (repository.stickerDao as StickerAlbumDao).observeBySticker(stickerId)
            albums.observe(this, AlbumsObserver(this, albums, adapter))
            // A refresh job is queued each time the dialog is set up. The album list itself is
            // filled through the observer registered above.
            viewModel.jobManager.addJob(RefreshStickerAndRelatedAlbumJob(stickerId))
        } else {
            throw IllegalArgumentException("Required value was null.")
        }
    }
}
