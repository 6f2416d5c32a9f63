package one.mixin.android.ui.sticker

import android.os.Bundle
import one.mixin.android.R
import one.mixin.android.ui.common.HiltHostActivity
import unnamed.ActivityNavigator
import unnamed.AddStickerFragment

/**
 * The stickers screen, as AppHelper.openSticker opens it: "args_personal_album_id" (the account's
 * own album), "args_url" (an image to add) and "args_show_add". Opened with an image, it shows the
 * add-sticker page for it. A Hilt host, so its pages' view models come from Hilt's default factory.
 */
class StickerActivity : HiltHostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker)
        if (savedInstanceState == null) {
            val url = intent.getStringExtra("args_url")
            if (url != null) {
                ActivityNavigator.replaceFragment(this, AddStickerFragment.newInstance(url, false), R.id.container, "StickerAddFragment")
            }
        }
    }
}
