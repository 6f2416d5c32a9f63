/*
 * Holds one of four unrelated configurations in shared Any-typed slots, and each constructor sets
 * kind to 0, 1, 2 or 3. Kind 1 validates camera use cases and feature groups while it is built,
 * and throws on the first rule it breaks. Kind 2 stores a TabLayout, a ViewPager2 and a
 * TabCallback, and populateTabs reads them. Kind 0 stores an executor, an install callback, a name
 * and a file, and openAsset and dispatch use it. Kind 3 stores text layout inputs that
 * updateLayout turns into a cached ClientSettings. Each method casts the slots to the types its
 * own constructor stored, so calling it on another kind fails on the cast.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.res.AssetManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

import one.mixin.android.widget.lottie.RLottieImageView

/**
 * Holds one of several configurations; [kind] tells which constructor built it and
 * therefore what the generic slots below contain.
 */
class SessionConfig2 {
    /**
     * The value is 1 for both camera constructors, 2 for tabs, 0 for assets and 3 for text.
     * toString checks it.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Kind 1 sets this to true only at the end of construction, after every check has passed. Kind
     * 3 stores the flag it is given, and updateLayout passes that flag on to ClientSettings.
     */
    @JvmField
    var valid = false

    /**
     * Holds the effects list for kind 1, the TabLayout for kind 2, the task Executor for kind 0
     * (dispatch uses it) and the TextInput for kind 3.
     */
    @JvmField
    val effects: Any?

    @JvmField
    val frameRateRange: Any?

    @JvmField
    val requiredFeatureGroup: Any?

    @JvmField
    var preferredFeatureGroup: Any? = null

    /**
     * Holds the deduplicated spec list for kind 1, the File for kind 0 and the placeholders list
     * for kind 3.
     */
    @JvmField
    var useCases: Any? = null

    /**
     * Holds PreferencesHolder(5) for kind 1 and the asset name for kind 0. For kind 3 it holds the
     * cached ClientSettings, which is null until the first updateLayout.
     */
    @JvmField
    var processor: Any? = null

    /**
     * Holds the main scheduler for kind 1. For kind 3 it holds the last WritingDirection, which
     * updateLayout compares by identity.
     */
    @JvmField
    var executor: Any? = null

    /**
     * Checks run in a fixed order: target frame rate against the frame rate range, then
     * required-group conflicts, duplicate preferred values, overlap between required and
     * preferred, and finally each use case. Every failure is reported through a helper and then
     * thrown, so construction aborts before valid is set.
     */
    constructor(specs: ArrayList<*>, effects: List<*>) {
        kind = 1
        val frameRateRange = FrameRateDefaults.DEFAULT_RANGE
        val requiredFeatureGroup: Set<*> = emptySet<Any>()
        val preferredFeatureGroup: List<*> = emptyList<Any>()
        this.effects = effects
        this.frameRateRange = frameRateRange
        this.requiredFeatureGroup = requiredFeatureGroup
        this.preferredFeatureGroup = preferredFeatureGroup
        // distinct() drops later equal specs and keeps the first occurrence of each in order.
        this.useCases = specs.distinct()
        this.processor = PreferencesHolder(5)
        this.executor = UiHelpers.mainScheduler()

        if (this.frameRateRange != FrameRateDefaults.DEFAULT_RANGE) {
            for (useCase in this.useCases as List<CameraUseCase>) {
                if (useCase.config.containsOption(UseCaseConfigKeys.TARGET_FRAME_RATE)) {
                    Logger2.rejectArgument(
                        "Can't set target frame rate on a UseCase " +
                            "(by Preview.Builder.setTargetFrameRate() or " +
                            "VideoCapture.Builder.setTargetFrameRate()) " +
                            "if the frame rate range has already been set in the SessionConfig."
                    )
                    throw NullPointerException()
                }
            }
        }

        val preferred = this.preferredFeatureGroup as List<FeatureValue>
        val required = this.requiredFeatureGroup as Set<FeatureValue>
        // The feature group checks run only when at least one group is non-empty.
        if (required.isNotEmpty() || preferred.isNotEmpty()) {
            // Two required values that share a feature type conflict. For example, two values of
            // one type give withSameType a size of 2, and the check fails.
            val requiredTypes = required.map { it.featureType() }.distinct()
            for (type in requiredTypes) {
                val withSameType = required.filter { it.featureType() == type }
                if (withSameType.size > 1) {
                    ErrorThrower4.fail(withSameType, "requiredFeatures has conflicting feature values: ")
                    throw NullPointerException()
                }
            }

            // A set smaller than the list means repeats. For example, [a, b, a] gives a set of
            // size 2 against a list of size 3.
            if (preferred.toSet().size != preferred.size) {
                PlatformHelper2.failWithValues("Duplicate values in preferredFeatures(", 41, preferred)
                throw NullPointerException()
            }

            // No value may be both required and preferred.
            val overlap = required intersect preferred
            if (overlap.isNotEmpty()) {
                ErrorThrower4.fail(overlap, "requiredFeatures and preferredFeatures have duplicate values: ")
                throw NullPointerException()
            }

            for (useCase in this.useCases as List<CameraUseCase>) {
                // A use case whose capture type is UNDEFINED is rejected as soon as any feature
                // group is used.
                if (UseCaseTypes.typeOf(useCase) == UseCaseCaptureType.UNDEFINED) {
                    PlatformHelper2.failWithSuffix(useCase, " is not supported with feature group")
                    throw NullPointerException()
                }
                // The name is used only in error messages. Preview, ImageCapture and ImageAnalysis
                // are matched before the video check, and anything else becomes "UseCase".
                val name = when (useCase) {
                    is PreviewUseCase -> "Preview"
                    is ImageCaptureUseCase -> "ImageCapture"
                    is ImageAnalysisUseCase -> "ImageAnalysis"
                    else -> if (VideoCaptureChecks.isVideoCapture(useCase)) "VideoCapture" else "UseCase"
                }
                // Returns the first type, in ALL_TYPES order, whose option the use case sets
                // directly. Ordinals 0 to 4 are dynamic range, target frame rate, preview or video
                // stabilization, output format, and the quality-selector default. Any other
                // ordinal reaches noMatch and throws.
                val conflict = FeatureType.ALL_TYPES.firstOrNull { feature ->
                    when (feature.ordinal) {
                        0 -> useCase.config.containsOption(ImageInputConfigKeys.DYNAMIC_RANGE)
                        1 -> useCase.config.containsOption(UseCaseConfigKeys.TARGET_FRAME_RATE)
                        2 -> useCase.config.containsOption(UseCaseConfigKeys.PREVIEW_STABILIZATION) ||
                            useCase.config.containsOption(UseCaseConfigKeys.VIDEO_STABILIZATION)
                        3 -> useCase.config.containsOption(ImageCaptureConfigKeys.OUTPUT_FORMAT)
                        // The default of true means an absent option does not conflict. Only an
                        // explicit false does.
                        4 -> useCase.config.retrieveOption(UseCaseConfigKeys.QUALITY_SELECTOR_DEFAULT, true) == false
                        else -> { WhenBranches.noMatch(); throw NullPointerException() }
                    }
                }
                if (conflict != null) {
                    // These three whens share one ordinal mapping with the predicate above. A new
                    // feature type needs a branch in all four.
                    val actionName = when (conflict.ordinal) {
                        0 -> name + ".Builder.setDynamicRange"
                        1 -> name + ".Builder.setTargetFrameRateRange"
                        // Video capture use cases get the video stabilization setter in the
                        // message, and every other use case gets the preview one.
                        2 -> if (VideoCaptureChecks.isVideoCapture(useCase)) name + ".Builder.setVideoStabilizationEnabled"
                             else name + ".Builder.setPreviewStabilizationEnabled"
                        3 -> name + ".Builder.setOutputFormat"
                        4 -> "Recorder.Builder.setQualitySelector"
                        else -> { WhenBranches.noMatch(); throw NullPointerException() }
                    }
                    val readableName = when (conflict.ordinal) {
                        0 -> "HDR"
                        1 -> "60 FPS"
                        2 -> "stabilization"
                        3 -> "JPEG_R output format"
                        4 -> "UHD recording quality"
                        else -> { WhenBranches.noMatch(); throw NullPointerException() }
                    }
                    val featureGroupName = when (conflict.ordinal) {
                        0 -> "GroupableFeature.HDR_HLG10"
                        1 -> "GroupableFeature.FPS_60"
                        2 -> "GroupableFeature.PREVIEW_STABILIZATION"
                        3 -> "GroupableFeature.IMAGE_ULTRA_HDR"
                        4 -> "GroupableFeatures.UHD_RECORDING"
                        else -> { WhenBranches.noMatch(); throw NullPointerException() }
                    }
                    // For example, a Preview use case that sets a target frame rate hits ordinal
                    // 1. The message then names Preview.Builder.setTargetFrameRateRange, "60 FPS"
                    // and GroupableFeature.FPS_60.
                    Logger2.rejectConfiguration(
                        StringUtils.appendParts(
                            StringBuilder("A ${conflict.name} value is set to $name despite using feature groups. ")
                                .append("Do not use APIs like $actionName while using feature groups. ")
                                .append("If, for example, $readableName is required, instead set "),
                            featureGroupName,
                            " as either a required or preferred feature."
                        )
                    )
                    throw NullPointerException()
                }
            }
        }
        this.valid = true
    }

    /**
     * Same validation as above, with an empty effects list.
     */
    constructor(specs: ArrayList<*>) : this(specs, emptyList<Any>())

    /**
     * populateTabs reads the TabLayout from effects, the ViewPager2 from frameRateRange and the
     * TabCallback from requiredFeatureGroup.
     */
    constructor(tabLayout: TabLayout, viewPager: ViewPager2, listener: TabCallback) {
        kind = 2
        this.effects = tabLayout
        this.frameRateRange = viewPager
        this.requiredFeatureGroup = listener
    }

    /**
     * The manager is not kept; openAsset takes one as a parameter instead.
     */
    constructor(manager: AssetManager, taskExecutor: Executor, callback: InstallCallback, name: String, file: File) {
        kind = 0
        valid = false
        this.effects = taskExecutor
        this.frameRateRange = callback
        this.processor = name
        this.useCases = file
        val sdk = Build.VERSION.SDK_INT
        // Profile version bytes depend on the platform release
        this.requiredFeatureGroup = if (sdk >= 31) {
            ProfileVersions.FOR_API_31
        } else {
            when (sdk) {
                26 -> ProfileVersions.FOR_API_26
                27 -> ProfileVersions.FOR_API_27
                28, 29, 30 -> ProfileVersions.FOR_API_28
                else -> null
            }
        }
    }

    constructor(
        text: TextInput,
        layoutState: LayoutState,
        fonts: FontSource,
        style: TextStyleSpec,
        placeholders: List<*>,
        flag: Boolean
    ) {
        kind = 3
        this.effects = text
        this.frameRateRange = style
        this.valid = flag
        this.requiredFeatureGroup = layoutState
        this.preferredFeatureGroup = fonts
        this.useCases = placeholders
    }

    /**
     * Rebuilds the cached [ClientSettings] when there is none yet, the direction changed
     * or the cached one reports itself stale.
     */
    fun updateLayout(direction: WritingDirection) {
        // A null cache, such as before the first call, forces a rebuild.
        val lastProcessed = this.processor as ClientSettings?
        if (lastProcessed != null && direction === this.executor && !lastProcessed.isStale()) {
            // Skips the rebuild only when the same direction instance is passed, a cache exists
            // and the cache is not stale.
            return
        }

        // The direction is stored first, so the next call compares against it.
        this.executor = direction
        // The style is resolved again for the direction on every rebuild. The other inputs are
        // passed through as stored.
        val result = ClientSettings(
            this.effects as TextInput,
            this.requiredFeatureGroup as LayoutState,
            this.preferredFeatureGroup as FontSource,
            StyleResolver.resolve(this.frameRateRange as TextStyleSpec, direction),
            this.useCases as List<*>,
            this.valid
        )
        this.processor = result
    }

    /**
     * Opens an asset as a stream, or returns null when it cannot be found. Compressed assets
     * are reported to the callback.
     */
    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, name: String): FileInputStream? {
        try {
            return manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Only a not-found message that contains "compressed" notifies the callback. Every
            // not-found case returns null, and other IOExceptions propagate to the caller.
            if (message != null && message.contains("compressed")) {
                (this.frameRateRange as InstallCallback).onAssetCompressed()
            }
            return null
        }
    }

    /**
     * Populates the tabs from the adapter, if there is one.
     */
    fun populateTabs() {
        val tabs = this.effects as TabLayout
        tabs.i()
        // The tab constructor leaves this slot null, so no tabs are added until something assigns
        // an adapter to it.
        val adapter = this.preferredFeatureGroup as androidx.recyclerview.widget.d?
        if (adapter != null) {
            val count = adapter.a()

            for (i in 0 until count) {
                // Create new tab
                val tab = tabs.h()
                val callback = this.requiredFeatureGroup as TabCallback
                val fragment = callback.fragment as StickerAlbumFragment
                val viewHolderHelper = callback.tabsHolder as ViewHolderHelper

                // Index 0 builds the header tab with the add-album view and album icon. Every
                // other index builds a sticker tab.
                if (i == 0) {
                    val layout = fragment.K().inflate(2131558950, null, false)
                    val addAlbum = ViewBindings.findChildViewById<View>(layout, 2131362508) as ImageView?
                    if (addAlbum == null) {
                        // A missing view is reported and the method returns. The tabs after it are
                        // not added, and the final selection sync is skipped.
                        Errors2.missingView("Missing required view with ID: ${layout.resources.getResourceName(2131362508)}")
                        return
                    }
                    val view = layout as FrameLayout
                    val albumIcon = ViewBindings.findChildViewById<View>(layout, 2131363804) as RLottieImageView?
                    if (albumIcon == null) {
                        Errors2.missingView("Missing required view with ID: ${layout.resources.getResourceName(2131363804)}")
                        return
                    }
                    val stickerHolder = StickerHolder5(view, addAlbum)
                    tab.customView = view
                    tab.tabView?.refresh()
                    // The header's tab view is disabled, so clicks reach it only through the
                    // listener set on its custom view.
                    tab.tabView.isEnabled = false
                    view.setOnClickListener(BindingClickListener(stickerHolder, fragment, 25))
                    val prefs = PreferenceStore.defaultPreferences(fragment.U0())
                    // The add-album view is shown only when "pref_new_album" is true. It defaults
                    // to false, which hides the view.
                    addAlbum.visibility = if (prefs.getBoolean("pref_new_album", false)) View.VISIBLE else View.GONE
                    fragment.albumHeaderBinding = stickerHolder
                } else {
                    val state = fragment.viewModelDelegate.value as StickerState
                    val context = fragment.U0()
                    val layout = LayoutInflater.from(context).inflate(2131558846, null, false)
                    val sticker = ViewBindings.findChildViewById<View>(layout, 2131362846) as RLottieImageView?
                    if (sticker == null) {
                        Errors2.missingView("Missing required view with ID: ${layout.resources.getResourceName(2131362846)}")
                        return
                    }
                    val view: View = layout as FrameLayout
                    // Indexes 1 to 3 get fixed images. Index i from 4 up reads albums[i - 4], so i
                    // = 4 reads albums[0]. The album list needs at least count - 4 entries, or the
                    // lookup throws.
                    when (i) {
                        0 -> {}
                        1 -> sticker.setImageResource(2131232133)
                        2 -> sticker.setImageResource(2131232134)
                        3 -> sticker.setImageResource(2131232135)
                        else -> {
                            val album = state.albums[i - 4] as StickerAlbumEntry
                            val url = album.assetUrl()
                            // Only URLs ending in ".json", matched case-sensitively, get type
                            // "JSON". The image key is the URL with the album suffix appended.
                            val type = if (url.endsWith(".json", false)) "JSON" else null
                            val suffix = album.keySuffix()
                            ArrayUtils.loadImage(sticker, url, type, "$url$suffix")
                        }
                    }
                    tab.customView = view
                    tab.tabView?.refresh()
                    // Only the tab at the helper's current selected position gets the highlight
                    // background.
                    if (viewHolderHelper.tabLayout.selectedTabPosition == i) {
                        view.setBackgroundResource(2131231117)
                    }
                }
                tabs.b(tab, false)
            }

            // Selects the tab matching the pager's current item, clamped to the last tab. For
            // example, item 7 with 5 tabs selects index 4.
            if (count > 0) {
                val maxTabIndex = tabs.tabCount - 1
                val currentPosition = (this.frameRateRange as ViewPager2).currentItem
                val targetTabIndex = Math.min(currentPosition, maxTabIndex)
                if (targetTabIndex != tabs.selectedTabPosition) {
                    val tab = tabs.g(targetTabIndex)
                    tabs.j(tab, true)
                }
            }
        }
    }

    /**
     * Runs a [NeScheduler] for the given code and payload on the stored executor.
     */
    fun dispatch(code: Int, data: Serializable?) {
        // Needs an Executor in effects, which only the asset constructor stores. Each call queues
        // a new NeScheduler.
        val executor = this.effects as Executor
        executor.execute(NeScheduler(this, code, data))
    }

    /**
     * Only kind 1 gets the detailed form, and viewPort is always printed as null. Every other kind
     * uses the default Object string.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            1 -> {
                return StringUtils.appendAndClose(
                    ", viewPort=null}",
                    StringBuilder("SessionConfig@").append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" {useCases=").append(useCases).append(", frameRateRange=").append(frameRateRange)
                        .append(", requiredFeatureGroup=").append(requiredFeatureGroup)
                        .append(", preferredFeatureGroup=").append(preferredFeatureGroup).append(", effects="),
                    effects as List<*>
                )
            }
            else -> return super.toString()
        }
    }
}
