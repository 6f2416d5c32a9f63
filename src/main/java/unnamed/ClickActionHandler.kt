/*
 * Runs one of 30 click behaviours, chosen by the byte type (0 through 28, plus a fallback for
 * every other value), after casting target to the class that branch expects. Many branches only
 * forward a back press, finish or dismiss a screen, or call one method on the target. A few do
 * more work: the pin banner collapses its tip with a circular animation and clears a
 * per-conversation flag, the copy sheet writes to the clipboard and shows a toast, the membership
 * branch may restore the account from stored session JSON, and the fallback switches right-to-left
 * paging in the transcript media viewer. The handler keeps no state beyond type and target, so a
 * type that does not match the target's class fails with a ClassCastException when clicked.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import one.mixin.android.media.AudioEndStatus
import one.mixin.android.ui.common.TaskDialogActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.landing.LandingStepFragment
import one.mixin.android.ui.landing.SetupPinFragment
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.ui.preview.TextPreviewActivity
import one.mixin.android.ui.wallet.SnapshotLinearLayout
import one.mixin.android.widget.ChatControlView
import one.mixin.android.widget.PinMessageLayout
import one.mixin.android.widget.StickerManagerButton
import one.mixin.android.widget.SwitchView
import one.mixin.android.widget.ToolView
import one.mixin.android.widget.audio.SlidePanelView

/**
 * Click listener that runs one of several actions on [target], chosen by [type].
 */
class ClickActionHandler(
    val type: Byte, 
    val target: Any?
) : View.OnClickListener {
    /**
     * The clicked view v is never read; only type picks the branch.
     */
    override fun onClick(v: View) {
        when (type) {
            0.toByte() -> {
                val view = target as ClosePageFragment
                // Inside a TaskDialogActivity the whole task affinity is finished, while any other
                // host closes only itself; a detached fragment has no activity, so nothing
                // happens.
                if (view.activity is TaskDialogActivity) {
                    view.activity?.finishAffinity()
                } else {
                    view.activity?.finish()
                }
            }
            1.toByte() -> {
                val view = target as Syncer
                // Going through the dispatcher lets registered back callbacks intercept the press
                // before the activity closes.
                view.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            2.toByte() -> {
                val view = target as PinMessageLayout
                // The animation starts from the tip's right edge at half its height, and its
                // radius shrinks from the width to 0. For example, a 200x40 tip collapses around
                // (200, 20) with a radius going from 200 to 0.
                if (view.tipView.isVisible) {
                    val animator = ViewAnimationUtils.createCircularReveal(
                        view.tipView, 
                        view.tipView.width, 
                        view.tipView.height / 2, 
                        view.tipView.width.toFloat(), 
                        0f
                    )
                    animator.addListener(AnimatorListener(11, view))
                    animator.start()
                }
                // The flag is cleared even when the tip was hidden. For a conversation id "abc"
                // the key is "Pin_abc", and apply writes it asynchronously.
                view.context.getSharedPreferences("preferences_conversation", Context.MODE_PRIVATE)
                    .edit().putBoolean("Pin_${view.conversationId}", false).apply()
            }
            3.toByte() -> {
                val view = target as ActionFragment
                view.performAction()
            }
            4.toByte() -> {
                val view = target as MembershipEntryFragment
                // Use the cached account, or restore it from the stored session
                var account: Account? = Session.account
                if (account == null) {
                    // A missing or blank JSON string leaves account null, so no sheet is shown.
                    val json = PreferenceStore.getString("pref_session", 0, "pref_name_account", "")
                    if (!json.isNullOrBlank()) {
                        account = PreferenceStore.fromJson(AccountTypeToken(), json) as Account
                        // Caching the parsed account means later clicks skip parsing the JSON
                        // again.
                        Session.account = account
                    }
                }
                // The sheet opens only when the account, its membership and its plan are all
                // non-null; the plan's name becomes the default-plan argument.
                account?.membership?.plan?.let { plan ->
                    MemberUpgradeSheet().apply {
                        this.arguments = Bundle().apply { putString("arg_default_plan", plan.name) }
                        show(view.parentFragmentManager, "MixinMemberUpgradeBottomSheetDialogFragment")
                    }
                }
            }
            5.toByte() -> {
                val view = target as CopyBottomSheet
                // Without a context the clipboard write is skipped, but the toast and dismiss
                // below still run.
                view.context?.let { ctx ->
                    ctx.clipboardManager().setPrimaryClip(ClipData.newPlainText(null, view.copyText()))
                }
                val duration = ToastDuration.Long
                val text = StringResources.getString(AppContext.get(), R.string.copied_to_clipboard)
                // On API 30 and above ToastHelper shows the toast; on older versions the toast's
                // message TextView is centred before it is shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.showToast(duration, AppContext.get(), text)
                } else {
                    val toast = Toast.makeText(AppContext.get(), text, duration.value)
                    (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                    toast.show()
                }
                view.dismiss()
            }
            6.toByte() -> {
                val view = target as SearchFragment
                // The search closes only when the keyword is null or blank; otherwise the click
                // does nothing.
                if (view.keyword.isNullOrBlank()) {
                    (view.requireActivity() as MainActivity).closeSearch()
                }
            }
            7.toByte() -> {
                (target as GuideFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            8.toByte() -> {
                (target as AppContainer).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            9.toByte() -> {
                // Unlike the activity?. branches, requireActivity throws IllegalStateException if
                // the fragment is not attached.
                val view = target as SetupPinFragment
                view.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            10.toByte() -> {
                (target as BackableFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            11.toByte() -> {
                (target as AppListDialogFragment).performAction()
            }
            12.toByte() -> {
                val view = target as SlidePanelView
                // With no callback nothing happens; otherwise the owning ChatControlView ends the
                // recording with CANCEL status.
                view.callback?.let { callback ->
                    ((callback as SlideCallback).owner as ChatControlView).endRecording(AudioEndStatus.CANCEL)
                }
            }
            13.toByte() -> {
                val view = target as SnapshotLinearLayout
                // A null listener makes this a no-op.
                view.listener?.onTap()
            }
            14.toByte() -> {
                (target as ActionDialog).performAction()
            }
            15.toByte() -> {
                (target as StepFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            16.toByte() -> {
                (target as StickerEntryView).holder?.let { holder ->
                    val fragment = holder.owner as StickerListFragment
                    StickerNavigator.open(fragment.requireContext(), fragment.stickerId, null, 12)
                }
            }
            17.toByte() -> {
                (target as PickerEntryView).host?.let { host ->
                    (host.owner as StickerPickerFragment).imagePicker.launch(PickRequestFactory.create(PickMediaType.IMAGE, 14), null)
                }
            }
            18.toByte() -> {
                val view = target as StickerManagerButton
                // The button passes itself to whichever listener matches its isClosed state; if
                // that listener is null, nothing happens.
                if (view.isClosed) {
                    view.closedListener?.onClick(view)
                } else {
                    view.openListener?.onClick(view)
                }
            }
            19.toByte() -> {
                (target as StickerDetailDialog).dismiss()
            }
            20.toByte() -> {
                (target as SwitchView).toggle()
            }
            21.toByte() -> {
                (target as SystemMessageViewHolder).itemView.performClick()
            }
            22.toByte() -> {
                val view = target as TextEditor
                // The colour list is hidden and the hidden entry activated first; posting
                // TextEditorTask then defers the rest until the current message-queue pass ends.
                view.colorRv.visibility = View.GONE
                view.hiddenTextEntry.activate()
                view.hiddenTextEntry.post(TextEditorTask(view, 2))
            }
            23.toByte() -> {
                val view = target as TextPreviewActivity
                val actionMode = view.actionMode
                // While an action mode is active, the click only ends that mode; the activity
                // finishes only when none is active.
                if (actionMode == null) {
                    view.finish()
                } else {
                    actionMode.finish()
                }
            }
            24.toByte() -> {
                (target as LandingStepFragment).performAction()
            }
            25.toByte() -> {
                (target as FragmentHolder?)?.let { holder ->
                    val view = holder.fragment
                    // A null target skips the whole branch; otherwise the keyboard is hidden and
                    // the adapter expanded before the search.
                    view.binding.searchEt.hideKeyboard()
                    val tokenAdapter = view.getTokenAdapter()
                    tokenAdapter.expanded = true
                    // Position 0 holds the header, so it is redrawn only when the header is
                    // visible.
                    if (tokenAdapter.header.visible) {
                        tokenAdapter.refreshItem(0)
                    }
                    val keyword = view.getTokenAdapter().keyword
                    // searchMore runs in a coroutine tied to the view lifecycle, so it is dropped
                    // when the fragment's view is destroyed.
                    launchWithLifecycle(view.viewLifecycleOwner) {
                        view.searchMore(keyword)
                    }
                }
            }
            26.toByte() -> {
                (target as DeferredAction).invoke()
            }
            27.toByte() -> {
                ToolView.onToolClick(target as ToolView)
            }
            28.toByte() -> {
                (target as DialogSheet).performAction()
            }
            else -> {
                // Every type outside 0 to 28 reaches this branch, so a mismatched target fails at
                // this cast.
                val view = target as TranscriptMediaPagerActivity
                val rtl = view.rtl
                val rtlIcon = view.rtlIcon
                // The label names the mode a further click would switch to: with rtl on it reads
                // media_ltr in blue, and with rtl off it reads media_rtl in white.
                view.rtl = !rtl
                (view.binding.rtlText as TextView).text = if (view.rtl) {
                    view.getString(R.string.media_ltr)
                } else {
                    view.getString(R.string.media_rtl)
                }
                (view.binding.rtlText as TextView).setTextColor(if (view.rtl) {
                    view.getColor(R.color.wallet_blue)
                } else {
                    view.getColor(R.color.white)
                })
                (view.binding.rtlText as TextView).removeCallbacks(rtlIcon)
                (view.binding.rtlText as TextView).postDelayed(rtlIcon, 3000L)
                // Orientation is realigned only when auto-rotate is on and rtl has just been
                // switched off.
                if (view.isAutoRotateEnabled() && !view.rtl) {
                    // A sensor angle of 90 or 270 degrees counts as landscape. For example, 270
                    // while in portrait applies 270, and 0 while in landscape applies 0.
                    val isLandscapeOrientation = OrientationHolder.orientation == 90 || OrientationHolder.orientation == 270
                    if (isLandscapeOrientation != view.isLandscape()) {
                        view.applyOrientation(OrientationHolder.orientation)
                    }
                }
            }
        }
    }
}
