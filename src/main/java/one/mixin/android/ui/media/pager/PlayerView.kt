/*
 * Shows a Player's video on a TextureView inside an AspectRatioFrameLayout, with a
 * PlayerControlView stretched over it. Assigning player takes the texture and listener off the old
 * player, puts them on the new one, applies its current video size and hands the same player to
 * the controls. Later size changes reshape the frame and enable the PiP button; a click on the
 * view toggles the controls.
 */
package one.mixin.android.ui.media.pager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.AspectRatioFrameLayout

/**
 * A video page of the media pager: the picture of the player given to [player], drawn on a
 * TextureView kept at the video's aspect ratio, and the [playerControlView] over it. A tap shows or
 * hides the controls.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val videoAspectRatio: AspectRatioFrameLayout = AspectRatioFrameLayout(context)
    val videoTextureView: TextureView = TextureView(context)
    val playerControlView: PlayerControlView = PlayerControlView(context)

    private val listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            applyVideoSize(videoSize)
        }
    }

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.let {
                it.removeListener(listener)
                // Clearing the old player's output first leaves only one player drawing onto this
                // TextureView.
                it.clearVideoTextureView(videoTextureView)
            }
            field = value
            if (value != null) {
                value.setVideoTextureView(videoTextureView)
                value.addListener(listener)
                // Applies a size already known at assignment, since the listener only hears later
                // changes.
                applyVideoSize(value.videoSize)
            }
            playerControlView.player = value
        }

    init {
        videoAspectRatio.addView(videoTextureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(videoAspectRatio, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // The controls fill the whole view; their own bar sits at its bottom.
        addView(playerControlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Clickable so a tap reaches performClick and toggles the controls.
        isClickable = true
    }

    private fun applyVideoSize(size: VideoSize) {
        // A zero size means not yet known and would divide by zero, so the ratio and PiP button
        // stay as they are.
        if (size.width == 0 || size.height == 0) return
        // Corrects for non-square pixels: 1440 wide, 1080 high, pixel ratio 4/3 gives 1440 * 4/3 /
        // 1080 ≈ 1.78.
        videoAspectRatio.setAspectRatio(size.width * size.pixelWidthHeightRatio / size.height)
        // Nothing here disables it again, even for a later player with no size.
        playerControlView.pipView.isEnabled = true
        playerControlView.pipView.alpha = 1f
    }

    override fun performClick(): Boolean {
        playerControlView.toggle()
        return super.performClick()
    }
}
