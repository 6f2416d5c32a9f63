/*
 * Shows a preview bubble for a user described by a JSON payload inside UserPreviewFragment. load
 * decodes the payload, shows the fragment's loading view and looks the user up through the
 * repository of the fragment's view model. With no user it only shows a long toast. Otherwise it
 * inflates an avatar message layout, fills in the user's name, avatar, identity number and a
 * delivered time bubble, adds it to the fragment's container and hides the loading view.
 */
package unnamed

import one.mixin.android.MixinApplication as ApplicationHolder
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import one.mixin.android.extension.ToastDuration
import one.mixin.android.vo.User
import one.mixin.android.widget.AvatarView
import one.mixin.android.widget.NameTextView
import one.mixin.android.widget.bubble.TimeBubble

public class UserBubbleLoader(
  private val json: String,
  private val fragment: UserPreviewFragment,
) {
  /**
   * It touches views directly, so it has to run on the main thread.
   */
  public suspend fun load() {
    val payload = ImageCodecs.instance.fromJson(UserPayload::class.java, json) as UserPayload
    val userBubbleLoadingBinding = fragment.getBinding()
    userBubbleLoadingBinding.loadingView.setVisibility(0)

    val repository = fragment.viewModelLazy.value as ChatRepository
    // A missing user leaves the loading view visible, because only the other branch hides it.
    val user = repository.userRepository.findUserById(payload.getUserId()) as User?
    if (
      user
      ==
      null
    ) {
      val duration = ToastDuration.Long
      val appContext: Context = ApplicationHolder.appContext
      val text: String = StringResources.getString(AppContextProvider.getContext(), 2132018972)
      // From API 30 the toast goes through SharedHelpers; below that, the toast's message view is
      // looked up and its gravity set before showing.
      if (Build.VERSION.SDK_INT >= 30) {
        SharedHelpers.showToast(duration, AppContextProvider.getContext(), text)
      } else {
        val toast = Toast.makeText(AppContextProvider.getContext(), text, duration.getValue())
        (SharedHelpers.findToastView(toast, android.R.id.message) as TextView).setGravity(17)
        toast.show()
      }
    }
    else {
      // The layout is inflated without a parent and added to the container later with
      // bubbleLayoutParams; its content gets a horizontal bias of 0.5 and its name view is hidden.
      val dc = MessageItemBinding.inflateAvatar(LayoutInflater.from(fragment.requireContext()),
        null,
      )
      val layoutParams = (dc.contentLayout as LinearLayout).getLayoutParams()
      val layoutParams2 = layoutParams as ConstraintParams
      layoutParams2.horizontalBias = 0.5f
      (dc.nameView as NameTextView).setVisibility(8)
      val container = fragment.getBinding().container
      val root = dc.rootLayout as ConstraintLayout
      container.addView(root, UserPreviewFragment.bubbleLayoutParams())
      val z: Boolean = ActivityUtils.isNightMode(fragment.requireContext())
      (dc.avatarView as AvatarView).setInfo(user.getFullName(), user.getAvatarUrl(), user.getUserId())
      (dc.userNameView as NameTextView).setName(user)
      dc.idView.setText(user.getIdentityNumber())
      (dc.timeBubble as TimeBubble).load(true,
        TimeUtil.now(),
        "DELIVERED",
        false,
        false,
        true,
        true,
      )
      val timeAgo = dc.chatLayout as RelativeLayout
      // The background resource depends on night mode.
      timeAgo.setBackgroundResource(
         (if (!z) 2131231140 else 2131231141)
      )
      val userBubbleLoadingBinding3 = fragment.getBinding()
      userBubbleLoadingBinding3.loadingView.setVisibility(8)
    }
  }
}
