package one.mixin.android.ui.common

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import one.mixin.android.R
import one.mixin.android.databinding.ActivityAvatarBinding

/**
 * A user's avatar full screen: the image at "args_url" over black, entered with a shared-element
 * transition from the avatar it was opened from ([show], the user sheet's avatar). The enter
 * transition waits for the photo's first layout; a tap on the photo closes the screen (back
 * through the transition).
 */
class AvatarActivity : AppCompatActivity() {
    lateinit var binding: ActivityAvatarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        postponeEnterTransition()
        val url = intent.getStringExtra(ARGS_URL)
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        Glide.with(this).load(url).into(binding.photo)
        binding.photo.post { startPostponedEnterTransition() }
        binding.photo.setOnClickListener { finishAfterTransition() }
    }

    companion object {
        const val ARGS_URL = "args_url"

        /**
         * Opens [url] full screen with a shared-element transition from [view], as the tree's
         * ViewUtils.openAvatar does (it first hides the web panels, which are not in this build).
         */
        @JvmStatic
        fun show(activity: FragmentActivity, url: String, view: View) {
            val intent = Intent(activity, AvatarActivity::class.java).putExtra(ARGS_URL, url)
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, view, activity.getString(R.string.string_7f140597))
            activity.startActivity(intent, options.toBundle())
        }
    }
}
