package unnamed

/**
 * The add-sticker page's lazy values by id: 0 the image's url ("args_url"), 1 whether the sticker
 * page opened it ("args_from_management"), 2 the largest side the image is shown at (the screen's
 * width).
 */
class AddStickerLazyInitializer(private val fragment: AddStickerFragment, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> fragment.requireArguments().getString("args_url")!!
        1 -> fragment.requireArguments().getBoolean("args_from_management")
        else -> fragment.resources.displayMetrics.widthPixels
    }
}
