/*
 * A full-screen dialog that shows a bottom sheet: a scrim-backed SheetLayout fills the window and
 * hosts a SheetContainer, which holds the caller's content view. The content is set with
 * setSheetContent before onCreate adds it to the container. show measures the container, places it
 * and posts a ShowRunnable for the entrance, while dismiss and animateDismiss slide it down on
 * phones or fade and shrink it on tablets. The shared dismissing and currentAnimator fields keep
 * enter and exit from overlapping. Window insets, landscape state and display-cutout mode are
 * tracked so the sheet can size and pad itself around system bars.
 */
package unnamed

import one.mixin.android.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.v
import kotlinx.coroutines.Job

class SheetDialog(context: Context, @JvmField val keepNavigationBar: Boolean, @JvmField val adjustResizeInput: Boolean, @JvmField val tabletMode: Boolean) : SheetDialogBase(context, R.style.BottomSheetDialogTheme) {
    /**
     * Read by getVisibleInsets and getInsetsBelow; while null, both treat the system insets as
     * Insets2.EMPTY.
     */
    @JvmField var windowInsets: WindowInsets? = null
    @JvmField var sheetContent: View? = null
    /**
     * Content height in pixels; when positive, onCreate uses it as the content's layout height.
     * animateHeight updates it.
     */
    @JvmField var contentHeight: Int = 0
    @JvmField var pendingDismiss: Boolean = false
    /**
     * Cutout mode read from the window the first time updateLandscapeState runs on SDK 28 or
     * higher, and restored when the screen returns to portrait.
     */
    @JvmField var cachedCutoutMode: Int? = null
    @JvmField var wasLandscape: Boolean = false
    @JvmField var landscapeFlagged: Boolean = false
    @JvmField var landscapePlaceholder: View? = null
    @JvmField var placeholderBackground: Drawable? = null
    @JvmField var showRunnable: ShowRunnable? = null
    /**
     * The running enter or exit AnimatorSet, cancelled before a new one starts so two sets never
     * drive the same properties.
     */
    @JvmField var currentAnimator: AnimatorSet? = null
    @JvmField var sheetJob: Job? = null
    /**
     * Set by dismiss to block repeated exit animations, and cleared again in show.
     */
    @JvmField var dismissing: Boolean = false
    /**
     * When true, show measures the container but skips the reset and the posted entrance.
     */
    @JvmField var keepHidden: Boolean = false
    @JvmField var cancelable: Boolean = true
    @JvmField val sheetLayout: Lazy<SheetLayout> = lazy(SheetLayoutInitializer(this, context, 24.toByte()))
    @JvmField val sheetContainer: Lazy<SheetContainer> = lazy(SheetContainerInitializer(this, context))
    /**
     * Pixel size of 0.5dp, used in animateHeight as the divisor that turns a pixel change into
     * milliseconds.
     */
    @JvmField val dpScale: Int = DimenUtils.dpToPx(0.5f)
    @JvmField val scrimDrawable: ColorDrawable = ColorDrawable(-16777216)
    @JvmField var backPressEnabled: Boolean = true

    init {
        val window: Window? = this.window
        if (window != null) {
            // Draw behind the system bars with transparent bar colors
            window.addFlags(-2147417856)
            WindowUtil.setDecorFitsSystemWindows(window, false)
            window.setStatusBarColor(0)
            window.setNavigationBarColor(0)
            if (Build.VERSION.SDK_INT >= 29) {
                window.setStatusBarContrastEnforced(false)
                window.setNavigationBarContrastEnforced(false)
            }
        }

        // The scrim starts fully transparent so the first frame shows no dimming until an
        // animation raises it.
        getSheetLayout().setBackground(scrimDrawable)
        getSheetLayout().setOnApplyWindowInsetsListener(SheetInsetsListener(this))
        getSheetLayout().setSystemUiVisibility(1792)
        scrimDrawable.setAlpha(0)
    }

    /**
     * Turns off cancel on tablet or landscape layouts (see cancel) and installs BackKeyListener to
     * handle key events.
     */
    fun disableBackPress() {
        this.backPressEnabled = false
        this.setOnKeyListener(BackKeyListener())
    }

    /**
     * Runs only when orientation differs from the last recorded value. Example on SDK 30 or
     * higher: entering landscape sets cutout mode 3, returning to portrait restores
     * cachedCutoutMode. On SDK 28–29, landscape keeps the initial value 1.
     */
    fun updateLandscapeState() {
        val landscape: Boolean = LandscapeUtil.isLandscape(this.context)
        if (landscape != this.wasLandscape) {
            this.wasLandscape = landscape
            var cutoutMode = 1
            if (landscape) {
                this.landscapeFlagged = true
            }

            val window: Window? = this.window
            if (window != null) {
                val sdkInt: Int = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    val attributes: WindowManager.LayoutParams = window.getAttributes()
                    // The original mode is captured before any change, so a later portrait switch
                    // can restore it.
                    var savedMode: Int? = this.cachedCutoutMode
                    if (savedMode == null) {
                        savedMode = attributes.layoutInDisplayCutoutMode
                        this.cachedCutoutMode = savedMode
                    }

                    if (landscape) {
                        if (sdkInt >= 30) {
                            cutoutMode = 3
                        }
                    } else {
                        cutoutMode = savedMode
                    }

                    DisplayCutoutUtil.setCutoutMode(attributes, cutoutMode)
                    window.setAttributes(attributes)
                }
            }

            val placeholder: View? = this.landscapePlaceholder
            // In landscape the placeholder's background is removed; in portrait the saved one is
            // put back.
            placeholder?.setBackground(if (landscape) null else this.placeholderBackground)
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        // Kept locally because cancel reads it on tablet and landscape layouts.
        this.cancelable = cancelable
        super.setCancelable(cancelable)
    }

    override fun cancel() {
        // On a phone in portrait, cancel always reaches super.cancel, whatever the cancelable and
        // backPressEnabled flags hold.
        if (!this.isTabletLayout() && !LandscapeUtil.isLandscape(this.context)) {
            super.cancel()
            return
        }

        // Tablet and landscape sheets honour setCancelable and disableBackPress
        if (!this.cancelable || !this.backPressEnabled) {
            return
        }

        super.cancel()
    }

    /**
     * Layout height minus visible top and bottom insets minus twice a dimension resource. For
     * example, 2000 - 80 - 40 - 2·16 = 1848. A negative result is clamped to 0.
     */
    fun getAvailableHeight(): Int {
        val height: Int = this.getSheetLayout().getHeight() - this.getVisibleInsets().top - this.getVisibleInsets().bottom - (this.context.getResources().getDimensionPixelSize(2131165284) shl 1)
        return if (height < 0) 0 else height
    }

    override fun dismiss() {
        // Only the first call animates; later calls are ignored until show clears the flag.
        if (!this.dismissing) {
            this.dismissing = true
            this.keepHidden = false
            this.animateDismiss(null)
        }
    }

    /**
     * Each side takes the larger of the layout's padding and the system inset, so content clears
     * whichever is bigger.
     */
    fun getVisibleInsets(): Insets2 {
        val insets: WindowInsets? = this.windowInsets
        val systemInsets: Insets2 = (if (insets != null) InsetsWrapper.wrap(insets, this.getSheetLayout()).impl.getInsets(655) else null) ?: Insets2.EMPTY

        return Insets2.of(Math.max(this.getSheetLayout().getPaddingLeft(), systemInsets.left), Math.max(this.getSheetLayout().getPaddingTop(), systemInsets.top), Math.max(this.getSheetLayout().getPaddingRight(), systemInsets.right), Math.max(this.getSheetLayout().getPaddingBottom(), systemInsets.bottom))
    }

    /**
     * Calls the base dismiss directly, bypassing the exit animation, and swallows any exception it
     * throws.
     */
    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels a running enter or exit set first, then builds a tablet fade-and-shrink to 0.92 or a
     * phone slide down by the container's measured height. In both cases the scrim fades to alpha
     * 0.
     */
    fun animateDismiss(callback: OnDismissCallback?) {
        val running: AnimatorSet? = this.currentAnimator
        running?.cancel()

        this.currentAnimator = null
        val set = AnimatorSet()
        val tablet: Boolean = this.isTabletLayout()
        val drawable: ColorDrawable = this.scrimDrawable
        if (tablet) {
            set.playTogether(
                ObjectAnimator.ofFloat(this.getSheetContainer(), "alpha", 0.0f),
                ObjectAnimator.ofFloat(this.getSheetContainer(), "scaleX", 0.92f),
                ObjectAnimator.ofFloat(this.getSheetContainer(), "scaleY", 0.92f),
                ObjectAnimator.ofInt(drawable, "alpha", 0)
            )
        } else {
            set.playTogether(
                ObjectAnimator.ofFloat(this.getSheetContainer(), "translationY", this.getSheetContainer().getMeasuredHeight().toFloat()),
                ObjectAnimator.ofInt(drawable, "alpha", 0)
            )
        }

        set.setDuration(if (this.isTabletLayout()) 150L else 180L)
        set.setInterpolator(AccelerateInterpolator())
        // DismissAnimatorListener receives the dialog and the callback passed in.
        set.addListener(DismissAnimatorListener(this, callback, 0.toByte()))
        set.start()
        this.currentAnimator = set
    }

    fun getSheetLayout(): SheetLayout {
        return sheetLayout.getValue()
    }

    fun getSheetContainer(): SheetContainer {
        return sheetContainer.getValue()
    }

    /**
     * True only when both the constructor flag is set and TabletUtil reports a tablet.
     */
    fun isTabletLayout(): Boolean {
        if (this.tabletMode) {
            if (TabletUtil.isTablet(this.context)) {
                return true
            }
        }

        return false
    }

    /**
     * Shrinks the bottom system inset by the part of the screen below insetTop. For example, with
     * a screen height of 2400, insetTop 2300 and bottom inset 120, the overlap is 100 and bottom
     * becomes 20. If insetTop exceeds the screen height, the overlap clamps to 0 and bottom stays
     * 120. A negative bottom is clamped to 0.
     */
    fun getInsetsBelow(insetTop: Int): Insets2 {
        val insets: WindowInsets? = this.windowInsets
        val systemInsets: Insets2 = (if (insets != null) InsetsWrapper.wrap(insets, this.getSheetLayout()).impl.getInsets(655) else null) ?: Insets2.EMPTY

        val overlap: Int = LandscapeUtil.getScreenHeight(this.context) - insetTop
        val clampedOverlap: Int = if (overlap < 0) 0 else overlap
        val bottom: Int = systemInsets.bottom - clampedOverlap

        return Insets2.of(systemInsets.left, systemInsets.top, systemInsets.right, if (bottom >= 0) bottom else 0)
    }

    fun setSheetContent(content: View) {
        val previousPlaceholder: View? = this.landscapePlaceholder
        // The previous placeholder gets its saved background back before being replaced, so it is
        // not left cleared from landscape mode.
        previousPlaceholder?.setBackground(this.placeholderBackground)

        this.sheetContent = content
        // The placeholder is found by tag. If none exists, both placeholder fields become null and
        // landscape switches leave the content untouched.
        val placeholder: View? = content.findViewWithTag("landscape_sheet_placeholder")
        this.landscapePlaceholder = placeholder
        this.placeholderBackground = placeholder?.getBackground()
        val current: View? = this.landscapePlaceholder
        if (current != null) {
            current.setBackground(if (!LandscapeUtil.isLandscape(this.context)) this.placeholderBackground else null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context: Context = this.context
        val tabletContext: Context? = if (TabletUtil.isTablet(context)) context else null

        if (tabletContext != null) {
            val activity: v? = ContextUtil.getHostActivity(tabletContext)
            if (activity != null) {
                // Any earlier job is cancelled before launching, so at most one job is held;
                // onDetachedFromWindow cancels it too.
                this.sheetJob?.cancel()
                this.sheetJob = LifecycleJobs.launch(activity, activity, this.getSheetLayout(), false)
            }
        }

        // Both views are looked up by id and changed only if present.
        val root: View? = this.findViewById(R.id.root)
        if (root != null) {
            root.setFitsSystemWindows(false)
            ViewInsetsUtil.setInsetsHandler(root, Logger3(1.toByte()))
        }

        val coordinator: View? = this.findViewById(R.id.coordinator)
        if (coordinator != null) {
            coordinator.setFitsSystemWindows(false)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = this.window
        if (window != null) {
            window.setWindowAnimations(2132083054)
        }

        // The sheet layout becomes the window's content. The container is added to it hidden and
        // is made visible later by the show path.
        this.setContentView(this.getSheetLayout(), ViewGroup.LayoutParams(-1, -1))
        this.getSheetContainer().setOutlineProvider(OutlineProviderImpl(this, 1.toByte()))
        this.getSheetContainer().setVisibility(4)
        val layout: SheetLayout = this.getSheetLayout()
        val container: SheetContainer = this.getSheetContainer()
        layout.addView(container, FrameLayout.LayoutParams(-1, -2, 80))

        val layoutWindow: Window? = this.window
        if (layoutWindow != null) {
            val layoutView: SheetLayout = this.getSheetLayout()
            // Registered to run once, on the next pre-draw of the layout.
            PreDrawUtil.runOnce(layoutView, SheetLayoutListener(layoutView, layoutWindow, this, 4.toByte()))
        }

        val content: View? = this.sheetContent
        if (content != null) {
            // A View can have only one parent, and addView throws if it already has one, so the
            // content is detached from any earlier parent first.
            if (content.getParent() != null) {
                (content.getParent() as ViewGroup).removeView(content)
            }

            this.getSheetContainer().addView(content, FrameLayout.LayoutParams(-1, if (contentHeight > 0) contentHeight else -2, 80))
        }

        val attributesWindow: Window? = this.window
        if (attributesWindow != null) {
            ContextUtil.configureWindow(attributesWindow)
            val attributes: WindowManager.LayoutParams = attributesWindow.getAttributes()
            attributes.width = -1
            attributes.height = -1
            attributes.gravity = 8388659
            attributes.dimAmount = 0.0f
            // Clears one window flag and, unless keepNavigationBar is set, adds another. The
            // window is also made full size with no dim.
            attributes.flags = attributes.flags and 2.inv()
            if (!this.keepNavigationBar) {
                attributes.flags = attributes.flags or 131072
            }

            attributesWindow.setAttributes(attributes)
        }
    }

    override fun onDetachedFromWindow() {
        // The job is cancelled and cleared before the base detach runs.
        this.sheetJob?.cancel()
        this.sheetJob = null
        super.onDetachedFromWindow()
    }

    override fun show() {
        // Exceptions from the base show are swallowed, and the setup below still runs.
        try {
            super.show()
        } catch (e: Exception) {
        }

        if (this.adjustResizeInput) {
            val window: Window? = this.window
            window?.setSoftInputMode(16)
        }

        this.dismissing = false
        val running: AnimatorSet? = this.currentAnimator
        running?.cancel()

        this.currentAnimator = null
        val container: View = this.getSheetContainer()
        // The container is measured against the display size so its measured height is known
        // before it is positioned off-screen.
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(ContextUtil.getDisplayMetrics(this.context).widthPixels, Int.MIN_VALUE)
        container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(ContextUtil.getDisplayMetrics(this.context).heightPixels, Int.MIN_VALUE))
        if (!this.keepHidden) {
            this.scrimDrawable.setAlpha(0)
            // On phones the container starts one full measured height below its resting place; on
            // tablets it stays in place.
            this.getSheetContainer().setTranslationY(if (this.isTabletLayout()) 0.0f else this.getSheetContainer().getMeasuredHeight().toFloat())
            this.showRunnable = ShowRunnable(9.toByte(), this)
            this.getSheetContainer().post(this.showRunnable)
        }
    }

    companion object {
        const val DEFAULT_PADDING: Int = 0

        @JvmStatic
        fun animateHeight(dialog: SheetDialog, height: Int) {
            if (dialog.isTabletLayout()) {
                dialog.contentHeight = height
                val content: View? = dialog.sheetContent
                if (content != null) {
                    val layoutParams: ViewGroup.LayoutParams? = content.getLayoutParams()
                    if (layoutParams != null) {
                        layoutParams.height = height
                        val current: View? = dialog.sheetContent
                        if (current != null) {
                            current.setLayoutParams(layoutParams)
                        }
                    }
                }
            } else {
                dialog.contentHeight = height
                val layoutParams: ViewGroup.LayoutParams? = dialog.sheetContent?.getLayoutParams()
                val currentParams: ViewGroup.LayoutParams? = dialog.sheetContent?.getLayoutParams()

                // Duration grows with the height change, capped at 200 ms
                var duration = 200
                if (currentParams != null) {
                    try {
                        // Duration is the change in layout-param height divided by dpScale. For
                        // example, a change of 200 px with dpScale 2 gives 100 ms. If dpScale is
                        // 0, the division throws and the duration stays 200.
                        duration = Math.min(Math.abs(height - currentParams.height) / dialog.dpScale, 200)
                    } catch (e: ArithmeticException) {
                    }
                }

                val durationMs: Long = duration.toLong()
                // A zero duration starts no animator, although contentHeight has already been
                // updated.
                if (durationMs != 0L && layoutParams != null) {
                    val animator: ValueAnimator = ValueAnimator.ofInt(dialog.sheetContent!!.getHeight(), height)
                    animator.setInterpolator(LinearInterpolator())
                    animator.addUpdateListener(AnimatorUpdateListenerImpl(layoutParams, dialog, height))
                    animator.setDuration(durationMs)
                    animator.start()
                }
            }
        }
    }
}
