/*
 * Holds a one-byte kind and an untyped delegate, and each method treats the delegate as one
 * specific type, so which methods may be called depends on the constructor that built the
 * instance. The kind-16 constructor validates a client configuration, fills in defaults from the
 * installed package and snapshots the result into a ResolvedConfig. The kind-only constructor
 * picks its delegate from a fixed table. The remaining methods are independent: QR-style alignment
 * search over a BitGrid, window-insets handling, menu and PIN callbacks, coroutine launches and a
 * no-op builder chain. Calling a method whose cast does not match the stored delegate fails with
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.tasks.Task
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.oldwallet.biometric.BiometricLayout
import one.mixin.android.vo.User
import one.mixin.android.widget.PinView

/**
 * Shared holder whose [kind] selects which of the implemented callbacks is active for [delegate].
 */
class ComponentHolder : MenuCallback, InsetsListener, PinEntryListener, DrawableTranscoder, ValueHolder,
    InstanceFactory, SettingsSupplier, ReleasableHandle, UserActionListener, SelectionListener, ConfigBuilder {

    /**
     * Fixed at construction. onApplyWindowInsets and toString branch on it; the other methods
     * ignore it and rely only on the delegate's type.
     */
    @JvmField
    val kind: Byte

    /**
     * Its runtime type is decided by the constructor and read back by unchecked casts. A holder
     * built for one role cannot serve another.
     */
    @JvmField
    val delegate: Any?

    constructor(
        contextModule: ContextModule,
        configModule: ConfigModule,
        connectivity: Connectivity,
        backgroundService: BackgroundTaskService,
    ) {
        // Kind 16 marks a holder whose delegate is the ResolvedConfig built at the end of this
        // constructor.
        kind = 16
        val d: Context = contextModule.context
        val b = Loggers.debugLogger
        val config = configModule.config as ClientConfig
        val apiKey = config.apiKey
        val length = apiKey.length
        // An empty key is reported through ConfigErrors and construction is aborted with a
        // NullPointerException, so no ResolvedConfig is produced.
        if (length == 0) {
            ConfigErrors.fail("No Bugsnag API Key set")
            throw NullPointerException()
        }
        // non-zero when the key is not 32 lowercase hex characters
        var invalid = 0
        // Only a 32-character key can pass. Any other length sets invalid to 1 without scanning
        // the characters.
        if (apiKey.length == 32) {
            var i1 = 0
            while (true) {
                var i2: Int
                if (i1 < apiKey.length) {
                    val charAt = apiKey[i1]
                    // Accepts digits and 'a' through 'f'. Uppercase hex letters fall through to i2
                    // = 0 and mark the key invalid.
                    if (Character.isDigit(charAt) || 'a' <= charAt && charAt < 'g') {
                        i1++
                        continue
                    }
                    i2 = 0
                } else {
                    i2 = 1
                }
                // The loop leaves i2 at 1 when every character passed and at 0 on the first bad
                // one, so the xor turns that into 0 for valid and 1 for invalid.
                invalid = i2 xor 1
                break
            }
        } else {
            invalid = 1
        }
        // An invalid key only logs a warning; configuration continues with it unchanged.
        if (invalid != 0) {
            Log.w(
                "Bugsnag",
                "Invalid configuration. apiKey should be a 32-character hexademical string, got ".plus(apiKey)
            )
        }
        val packageName = d.packageName
        val packageManager = d.packageManager
        // A lookup failure becomes null, and every later use of info and info1 checks for null.
        val info: PackageInfo? = runCatching { packageManager.getPackageInfo(packageName, 0) }.getOrNull()
        val info1: ApplicationInfo? = runCatching { packageManager.getApplicationInfo(packageName, 128) }.getOrNull()
        if (config.releaseStage == null) {
            // Only an unset release stage is filled in. Bit 2 of the application flags selects
            // "development"; anything else, including a missing ApplicationInfo, gives
            // "production".
            config.releaseStage = if (info1 != null && (info1.flags and 2) != 0) "development" else "production"
        }
        // Only the default debug logger is swapped, so a logger the caller set explicitly is left
        // alone. In production the default is replaced by the no-op logger.
        if (config.logger == b) {
            if ("production" != config.releaseStage) {
                config.logger = b
            } else {
                config.logger = Loggers.noopLogger
            }
        }
        val g = config.versionCode
        // Treats 0 the same as null. If PackageInfo could not be read, the version code stays
        // null.
        if (g == null || g == 0) {
            config.versionCode = if (info != null) Integer.valueOf(info.versionCode) else null
        }
        // Defaults the project packages to the app's own package name, unless the helper reports a
        // null element, in which case it only logs.
        if (config.projectPackages.isEmpty()) {
            val set1 = SetHelpers.singletonOf(packageName)
            if (CollectionChecks.containsNull(set1)) {
                configModule.logNull("projectPackages")
            } else {
                config.projectPackages = set1
            }
        }
        val metaData: BaseBundle?
        if (info1 != null) {
            metaData = info1.metaData
        } else {
            metaData = null
        }
        val buildUuid: BuildIdSource?
        if (metaData != null && metaData.containsKey("com.bugsnag.android.BUILD_UUID")) {
            // The build id is read as a string first. If that is null, it is read as an int, so a
            // numeric manifest value such as 42 becomes "42".
            var string = metaData.getString("com.bugsnag.android.BUILD_UUID")
            if (string == null) {
                string = metaData.getInt("com.bugsnag.android.BUILD_UUID").toString()
            }
            // An empty string is stored as a null id rather than "".
            val s = if (string.length <= 0) null else string
            buildUuid = StaticBuildId(s)
        } else if (info1 != null) {
            // With ApplicationInfo but no build id entry, a ManifestValueTask is queued on the IO
            // pool and used directly as the id source, so the value may still be pending when the
            // config is built.
            val taskType = TaskType.IO
            val task = ManifestValueTask(0.toByte(), info1)
            backgroundService.submitTask(taskType, task)
            buildUuid = task
        } else {
            buildUuid = null
        }
        if (config.delivery == null) {
            // A default delivery is created only when none is set, using the logger chosen above,
            // so it must run after the logger step.
            config.delivery = com.bugsnag.android.a(connectivity, config.logger)
        }
        // The persistence directory is wrapped lazily and not resolved during construction.
        val persistenceDirectory = LazyValues.of(DeferredValue(configModule, d, 15.toByte()))
        val p = config.autoDetectErrors
        val o: ErrorTypes
        // With autoDetectErrors off, every error type is disabled whatever enabledErrorTypes says.
        if (p) {
            val o1 = config.enabledErrorTypes
            o = ErrorTypes(o1.anrs, o1.ndkCrashes, o1.unhandledExceptions, o1.unhandledRejections)
        } else {
            o = ErrorTypes(false, false, false, false)
        }
        val m = config.autoTrackSessions
        val i1 = config.sendThreads
        // The toSet copies snapshot the collections, so later edits to config do not reach the
        // ResolvedConfig.
        val set1 = config.discardClasses.toSet()
        val set2 = config.enabledReleaseStages
        val set3 = if (set2 != null) set2.toSet() else null
        val set4 = config.projectPackages.toSet()
        val h = config.releaseStage
        val f = config.appVersion
        val g1 = config.versionCode
        val q2 = config.appType
        val s = config.delivery
        val l = configModule.endpoints()
        val j = config.persistUser
        val k = config.generateAnonymousId
        val l1 = config.launchDurationMillis
        val r = config.logger
        val u = config.maxBreadcrumbs
        val v = config.maxPersistedEvents
        val w = config.maxPersistedSessions
        val x = config.maxReportedThreads
        val y = config.threadCollectionTimeLimitMillis
        val set5 = config.enabledBreadcrumbTypes.toSet()
        val n1 = config.sendLaunchCrashesSynchronously
        val z = config.attemptDeliveryOnCrash
        val set6 = config.metadataState.metadata.redactor.redactedKeys.toSet()
        // The argument order must match the ResolvedConfig constructor exactly; several neighbours
        // share types (the sets, the Ints, the Booleans), so a swap would still compile.
        this.delegate = ResolvedConfig(
            apiKey, p, o, m, i1, set1, set3, set4, set5, h, buildUuid, f, g1,
            q2, s, l, j, l1, r, u, v, w, x, y, persistenceDirectory, n1, z, k, info, info1, set6
        )
    }

    constructor(kind: Byte) {
        // Kind 1 and kind 2 build message-info factories, 24 and 25 build shared containers, and
        // any other kind gets an empty CopyOnWriteArrayList.
        this.kind = kind
        when (kind) {
            1.toByte() -> {
                val runtime = ProtoRuntime.instance
                var factory: InfoFactory
                try {
                    // Looks up the descriptor-based factory by reflection. Any failure, such as
                    // the class being absent, falls back to emptyInfoFactory, so kind 1 always
                    // gets two factories.
                    factory = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    factory = emptyInfoFactory
                }
                val factories = arrayOf<InfoFactory>(InfoFactoryVariant.generated, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = ProtoCharsets.utf8
                this.delegate = composite
            }
            2.toByte() -> {
                val flags = ShadedProtoFlags.flags
                val factories = arrayOf<ShadedInfoFactory>(ShadedDefaults.generatedFactory, emptyShadedFactory)
                // The merged holder is itself kind 20 and wraps the generated factory followed by
                // the empty shaded factory.
                val holder = MergedHolder(20.toByte(), factories)
                val charset: Charset = ShadedCharsets.utf8
                this.delegate = holder
            }
            24.toByte() -> this.delegate = SharedState()
            25.toByte() -> {
                val comparator = NodeComparators.byDepth
                this.delegate = DepthSortedNodes(comparator)
            }
            else -> this.delegate = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Stores the delegate as given, with no check that its type matches what the methods for that
     * kind will cast it to.
     */
    constructor(kind: Byte, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(request: AudioRequest, rate: Rational) {
        // Only the Rational is kept; get() later casts the delegate back to Rational.
        kind = 6
        this.delegate = rate
    }

    fun add(node: TreeNode) {
        // An unattached node is reported to Diagnostics.illegalState before the add is attempted.
        if (!node.isAttached()) {
            Diagnostics.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (delegate as DepthSortedNodes).add(node)
    }

    /**
     * Coordinates are truncated to Int before measuring. Each pass measures a run between the two
     * points in both directions.
     */
    fun calculateModuleSize(first: FinderPoint, second: FinderPoint): Float {
        val x1 = first.x.toInt()
        val y1 = first.y.toInt()
        val x2 = second.x.toInt()
        val y2 = second.y.toInt()
        val f = runLengthBothWays(x1, y1, x2, y2)
        val f1 = runLengthBothWays(second.x.toInt(), y2, first.x.toInt(), y1)
        // If one direction found no run (NaN), the other alone is divided by 7. Otherwise the two
        // are averaged and divided by 7, e.g. runs of 70 and 72 give 142 / 14 ≈ 10.14.
        if (java.lang.Float.isNaN(f)) {
            return f1 / 7.0f
        }
        if (java.lang.Float.isNaN(f1)) {
            return f / 7.0f
        }
        return (f + f1) / 14.0f
    }

    @Throws(PatternNotFoundException::class)
    fun findAlignmentInRegion(moduleSize: Float, allowance: Float, estimatedX: Int, estimatedY: Int): AlignmentPattern {
        // The search box is the estimate ± allowance × moduleSize, clipped to the image. For
        // example, moduleSize 4, allowance 5 and estimatedX 10 give i2 = 20, max = 0 and a box up
        // to x = 30.
        val i2 = (allowance * moduleSize).toInt()
        val max = Math.max(0, estimatedX - i2)
        val image = delegate as BitGrid
        val i3 = Math.min(image.width - 1, estimatedX + i2) - max
        val f2 = 3.0f * moduleSize
        // A clipped box narrower than three modules in either direction cannot hold the pattern,
        // so the search fails at once.
        if (i3 < f2) {
            throw PatternNotFoundException.instance()
        }
        val max1 = Math.max(0, estimatedY - i2)
        val i4 = Math.min(image.height - 1, estimatedY + i2) - max1
        if (i4 < f2) {
            throw PatternNotFoundException.instance()
        }
        val finder = AlignmentFinder(image, max, max1, i3, i4, moduleSize)
        val width = finder.width
        val startX = finder.startX
        val maxJ = width + startX
        val height = finder.height
        val middleI = height / 2 + finder.startY
        val stateCount = IntArray(3)
        for (i7 in 0 until height) {
            // search from the middle outwards
            val i8 = (if ((i7 and 1) == 0) (i7 + 1) / 2 else -((i7 + 1) / 2)) + middleI
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var j = startX
            // Skips leading unset pixels so a run the row starts inside is not counted.
            while (j < maxJ && !image.get(j, i8)) {
                j++
            }
            // stateCount holds three runs: unset, set, unset. State 1 counts set pixels and states
            // 0 and 2 count unset ones.
            var currentState = 0
            while (j < maxJ) {
                if (image.get(j, i8)) {
                    if (currentState == 1) {
                        stateCount[1]++
                    } else if (currentState == 2) {
                        // A set pixel after the second unset run closes a candidate. It is tested
                        // and, if confirmed, returned at once.
                        if (finder.foundPatternCross(stateCount)) {
                            val confirmed = finder.handlePossibleCenter(i8, j, stateCount)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // On a miss, the trailing unset run becomes the leading run of the next
                        // candidate, and this pixel starts a new set run.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        // Reached only from state 0, so this moves to state 1 and counts the pixel
                        // there.
                        currentState++
                        stateCount[currentState]++
                    }
                } else {
                    if (currentState == 1) {
                        currentState++
                    }
                    stateCount[currentState]++
                }
                j++
            }
            // A candidate that ends exactly at the box edge is tested once more, using maxJ as its
            // end column.
            if (finder.foundPatternCross(stateCount)) {
                val confirmed = finder.handlePossibleCenter(i8, maxJ, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
        }
        // If no row produced a confirmed center, the first entry the finder collected is returned;
        // if it has none, the search fails.
        val possibleCenters = finder.possibleCenters
        if (possibleCenters.isEmpty()) {
            throw PatternNotFoundException.instance()
        }
        return possibleCenters.get(0) as AlignmentPattern
    }

    fun getBuffer(): StringBuilder? {
        // Returns the builder only for a StringOutputTarget that has already received text. Every
        // other target, or an empty builder, gives null.
        val target = delegate as OutputTarget
        if (target is StringOutputTarget) {
            val builder = target.writer.builder
            if (builder.length != 0) {
                return builder
            }
        }
        return null
    }

    fun retryConnection() {
        // Only schedules reconnect in the repository's scope and returns right away. Nothing here
        // waits for the connection.
        Logs.tree.w("BillingClient service disconnected. Retrying connection...")
        val connection = delegate as PurchaseRepository
        (connection.scope as CoroutineScope).launch { connection.reconnect() }
    }

    fun launchTask(result: com.android.billingclient.api.BillingResult) {
        val connection = delegate as PurchaseRepository
        (connection.scope as CoroutineScope).launch { connection.onSetupFinished(result) }
    }

    fun hideView(view: View) {
        // Visibility is changed only for a view attached to a parent, but the listener is called
        // with 0 in both cases.
        if (view.parent != null) {
            view.visibility = 8
        }
        (delegate as VisibilityListener).onVisibilityChanged(0)
    }

    fun showErrorToast(error: ImageCaptureError) {
        val fragment: androidx.fragment.app.Fragment = delegate as CaptureFragment
        var message = error.message
        // With no message on the error, a fallback string from the fragment's resources is used
        // before formatting the final text.
        if (message == null) {
            message = fragment.P(2132018311)
        }
        val text: String = fragment.Q(2132019703, message)
        val duration = ToastDuration.Long
        // From SDK 30 the toast goes through ToastHelper. Below that, it is built here and gravity
        // 17 is set on its message TextView before showing.
        if (Build.VERSION.SDK_INT >= 30) {
            val context = AppContext.appContext
            ToastHelper.showToast(duration, ContextProvider.appContext(), text)
        } else {
            val context = AppContext.appContext
            val toast = Toast.makeText(ContextProvider.appContext(), text, duration.value())
            (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = 17
            toast.show()
        }
        // The failure is reported after the toast is shown, on both SDK paths.
        ErrorReporter.report("camerax-Photo capture failed,", error)
    }

    fun handleUncaughtException(service: ScopedService?, thread: Thread, e: Throwable?) {
        val controller = delegate as CrashController
        // Locking on the controller serializes concurrent uncaught exceptions, so one thread's
        // report is handled before the next starts.
        synchronized(controller) {
            val s = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // The debug line is written only when the tag is loggable at level 3.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null)
            }
            ThreadChecks.verifyThread()
            val currentTimeMillis = System.currentTimeMillis()
            // The work runs on the controller's common worker, and the caller blocks in
            // TaskAwaits.await until it finishes or fails.
            val task: Task<*> = (controller.workers.common as TaskWorker).submitTask(
                UncaughtExceptionTask(controller, currentTimeMillis, e, thread, service)
            )
            try {
                TaskAwaits.await(task)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: CompatInsets): CompatInsets {
        var result = insets
        var flag = 1
        var index = 0
        val target = delegate
        when (kind) {
            // Kind 5 adjusts the action-mode bar's margins and padding and may remove the top
            // system inset before passing the insets to the view.
            5.toByte() -> {
                val initialTop = insets.systemWindowTop()
                val compatDelegate = target as CompatDelegate
                var newTop = insets.systemWindowTop()
                val actionModeView = compatDelegate.actionModeView
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = compatDelegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    if (compatDelegate.actionModeView.isShown) {
                        // The two scratch Rects are created on first use and reused, so later
                        // calls do not allocate.
                        if (compatDelegate.tempRect1 == null) {
                            compatDelegate.tempRect1 = Rect()
                            compatDelegate.tempRect2 = Rect()
                        }
                        val insetsRect = compatDelegate.tempRect1
                        val localRect = compatDelegate.tempRect2
                        insetsRect.set(
                            insets.systemWindowLeft(), insets.systemWindowTop(),
                            insets.systemWindowRight(), insets.systemWindowBottom()
                        )
                        // insetsOfType(2) is the set of insets the margins are derived from below.
                        val typeInsets = insets.impl.insetsOfType(2)
                        val group = compatDelegate.subDecor
                        // SDK 29+ computes the fitted rect through a direct API. Older releases
                        // use the hidden View method found by reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val lookedUp = ViewReflection.fitSystemWindowsLookedUp
                            ViewApi29.computeFitSystemWindows(group, insetsRect, localRect)
                        } else {
                            // The lookup runs at most once per process. A missing method leaves
                            // the cached Method null, and reflection is not tried again.
                            if (!ViewReflection.fitSystemWindowsLookedUp) {
                                ViewReflection.fitSystemWindowsLookedUp = true
                                try {
                                    ViewReflection.computeFitSystemWindowsMethod = View::class.java
                                        .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                                    if (!ViewReflection.computeFitSystemWindowsMethod.isAccessible) {
                                        ViewReflection.computeFitSystemWindowsMethod.isAccessible = true
                                    }
                                } catch (e1: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val method: Method? = ViewReflection.computeFitSystemWindowsMethod
                            if (method != null) {
                                try {
                                    method.invoke(group, insetsRect, localRect)
                                } catch (e1: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e1)
                                }
                            }
                        }
                        val left = localRect.left
                        val top = localRect.top
                        val right = localRect.right
                        val bottom = localRect.bottom
                        // Each margin is that inset minus what the subDecor already consumed,
                        // never below 0. For example, left inset 40 with localRect.left 0 gives a
                        // left margin of 40.
                        val margins = InsetValues.of(
                            Math.max(0, typeInsets.left - left), Math.max(0, typeInsets.top - top),
                            Math.max(0, typeInsets.right - right), Math.max(0, typeInsets.bottom - bottom)
                        )
                        val rightMargin = margins.right
                        val leftMargin = layoutParams.leftMargin
                        val newLeftMargin = margins.left
                        // Unchanged margins clear flag, so index stays 0 and the layout params are
                        // not reassigned, which avoids a needless relayout.
                        if (leftMargin == newLeftMargin && layoutParams.rightMargin == rightMargin) {
                            flag = 0
                        } else {
                            layoutParams.leftMargin = newLeftMargin
                            layoutParams.rightMargin = rightMargin
                        }
                        val contextView: ActionBarContextView = compatDelegate.actionModeView
                        // Padding is the inset left over after the margin, so margin plus padding
                        // equals the full inset on each side.
                        val paddingLeft = insetsRect.left - newLeftMargin
                        val paddingTop = insetsRect.top
                        val paddingRight = insetsRect.right - rightMargin
                        contextView.H1 = paddingLeft
                        contextView.I1 = paddingTop
                        contextView.J1 = paddingRight
                        contextView.k()
                        // Without overlay action mode and with a positive top inset, the top inset
                        // is treated as consumed by the bar.
                        if (!compatDelegate.overlayActionMode && insetsRect.top > 0) {
                            newTop = 0
                        }
                        index = flag
                    }
                    if (index != 0) {
                        compatDelegate.actionModeView.layoutParams = layoutParams
                    }
                }
                // New insets are built only when the top changed, with a builder matched to the
                // SDK level. Left, right and bottom stay as they were.
                if (initialTop != newTop) {
                    val b = insets.systemWindowLeft()
                    val c = insets.systemWindowRight()
                    val a1 = insets.systemWindowBottom()
                    val sdk = Build.VERSION.SDK_INT
                    val builder: InsetsBuilderImpl
                    if (sdk >= 36) {
                        builder = InsetsBuilderApi36(insets)
                    } else if (sdk >= 35) {
                        builder = InsetsBuilderApi35(insets)
                    } else if (sdk >= 34) {
                        builder = InsetsBuilderApi34(insets)
                    } else if (sdk >= 31) {
                        builder = InsetsBuilderApi31(insets)
                    } else if (sdk >= 30) {
                        builder = InsetsBuilderApi30(insets)
                    } else if (sdk >= 29) {
                        builder = InsetsBuilderApi29(insets)
                    } else {
                        builder = InsetsBuilderLegacy(insets)
                    }
                    builder.setSystemWindowInsets(InsetValues.of(b, newTop, c, a1))
                    result = builder.build()
                }
                val viewMap = ViewCompatState.viewMap
                val windowInsets: WindowInsets? = result.toWindowInsets()
                if (windowInsets != null) {
                    // The platform view gets the raw WindowInsets. If it returns different ones,
                    // those are wrapped and returned instead of the local result.
                    val applied = view.onApplyWindowInsets(windowInsets)
                    if (!applied.equals(windowInsets)) {
                        result = CompatInsets.fromWindowInsets(applied, view)
                    }
                }
                return result
            }
            else -> {
                val impl = insets.impl
                val layout = target as CoordinatorLayout
                // Work runs only when the insets differ from those last stored, so repeated
                // identical dispatches are ignored.
                if (!Objects.equals(layout.A1, insets)) {
                    layout.A1 = insets
                    val z: Boolean
                    if (insets.systemWindowTop() > 0) {
                        z = true
                    } else {
                        z = false
                    }
                    layout.B1 = z
                    // Drawing is skipped only when there is no top inset and no background, since
                    // flag is still 1 here.
                    layout.setWillNotDraw(if (z || layout.background != null) false else flag != 0)
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        while (index < childCount) {
                            val childAt = layout.getChildAt(index)
                            val viewMap = ViewCompatState.viewMap
                            if (childAt.fitsSystemWindows && (childAt.layoutParams as CoordinatorLayoutParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                            index++
                        }
                    }
                    layout.requestLayout()
                }
                // This branch always returns the incoming insets unchanged.
                return insets
            }
        }
    }

    fun remove(node: TreeNode): Boolean {
        // As in add, an unattached node is reported before the set is touched. The return value is
        // whatever the set's remove returns.
        if (!node.isAttached()) {
            Diagnostics.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as DepthSortedNodes).remove(node)
    }

    /** Length of a black-white-black run from one point towards another, or NaN if none is found. */
    fun runLength(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Bresenham setup. The major axis (x here) runs along whichever coordinate changes more,
        // and the swapped roles are undone when pixels are read.
        var i = fromX
        var i2 = toX
        val steep: Int
        if (Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
            steep = 1
        } else {
            steep = 0
        }
        val i5: Int
        val i6: Int
        if (steep != 0) {
            i6 = fromY
            i5 = toY
        } else {
            i6 = fromX
            i = fromY
            i5 = toX
            i2 = toY
        }
        val dx = Math.abs(i5 - i6)
        val i7 = i2 - i
        val dy = Math.abs(i7)
        // Starting the error at −dx/2 rounds the minor-axis steps to the nearest pixel.
        var error = -dx / 2
        var ystep = -1
        val xstep: Int
        if (i6 < i5) {
            xstep = 1
        } else {
            xstep = -1
        }
        if (i < i2) {
            ystep = 1
        }
        // One step past the end point, so the end point itself is still examined.
        val xLimit = i5 + xstep
        var x = i6
        var y = i
        var state = 0
        var sqrt = 0.0
        while (true) {
            if (x != xLimit) {
                val realY: Int
                val realX: Int
                if (steep != 0) {
                    realY = x
                    realX = y
                } else {
                    realX = x
                    realY = y
                }
                val z: Boolean
                // States 0 and 2 wait for an unset pixel and state 1 waits for a set one. A match
                // moves to the next state.
                if (state == 1) {
                    z = true
                } else {
                    z = false
                }
                if (z == (delegate as BitGrid).get(realX, realY)) {
                    // The third transition ends the run, and its length is the Euclidean distance
                    // from the start to this pixel.
                    if (state == 2) {
                        val d = (x - i6).toDouble()
                        val d1 = (y - i).toDouble()
                        sqrt = Math.sqrt(d1 * d1 + d * d)
                        break
                    }
                    state++
                }
                error += dy
                if (error <= 0) {
                    x += xstep
                    continue
                }
                // When the minor axis has already reached its end value and would have to step
                // again, the walk stops.
                if (y != i2) {
                    y += ystep
                    error -= dx
                    x += xstep
                    continue
                }
            }
            // If the line ends after exactly two transitions, the length runs to the point one
            // step past the end. Any other state gives NaN.
            if (state != 2) {
                return Float.NaN
            }
            val d = (xLimit - i6).toDouble()
            val d1 = i7.toDouble()
            sqrt = Math.sqrt(d1 * d1 + d * d)
            break
        }
        return sqrt.toFloat()
    }

    fun runLengthBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Measures towards the target, then along the mirrored direction from the same start, and
        // sums the two runs.
        val image = delegate as BitGrid
        val f = runLength(fromX, fromY, toX, toY)
        // Mirrors the target through the start. A mirrored x outside the image is clamped and the
        // shrink factor is kept in scale.
        var otherToX = fromX - (toX - fromX)
        var otherToY = 0
        val scale: Float
        if (otherToX < 0) {
            // Example: fromX 10 and toX 30 give otherToX −10, so scale = 10 / 20 = 0.5 and
            // otherToX becomes 0.
            scale = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            var width = image.width
            if (otherToX >= width) {
                scale = (width - 1 - fromX).toFloat() / (otherToX - fromX)
                width--
                otherToX = width
            } else {
                scale = 1.0f
            }
        }
        val f2 = fromY.toFloat()
        // The mirrored y is shortened by the same x scale so the direction is kept. A result still
        // outside the image is clamped again with scale2.
        val i6 = (f2 - (toY - fromY) * scale).toInt()
        val scale2: Float
        if (i6 < 0) {
            scale2 = f2 / (fromY - i6)
        } else {
            val height = image.height
            if (i6 >= height) {
                scale2 = (height - 1 - fromY).toFloat() / (i6 - fromY)
                otherToY = height - 1
            } else {
                otherToY = i6
                scale2 = 1.0f
            }
        }
        // x is pulled in by scale2 as well. The 1 is subtracted because the start pixel is counted
        // by both runs.
        return runLength(fromX, fromY, ((otherToX - fromX) * scale2 + fromX).toInt(), otherToY) + f - 1.0f
    }

    override fun withItems(items: List<*>): ConfigBuilder {
        return this
    }

    override fun withPrimaryType(type: Int): ConfigBuilder {
        // A primary type of 0 is rejected with a NullPointerException; any other value is accepted
        // and ignored.
        if (type == 0) {
            throw NullPointerException()
        }
        return this
    }

    override fun build(): BuiltConfig {
        // Returns the stored delegate, which must be a DefaultConfig, or this cast fails.
        return delegate as DefaultConfig
    }

    override fun release() {}

    override fun create(): Any {
        val source = delegate as ComponentSource
        // Builds a new ComposedComponent on each call from the source's two parts.
        return ComposedComponent(source.primary as ComponentPart, source.secondary as ComponentContext)
    }

    override fun withDefaults(): ConfigBuilder {
        return this
    }

    override fun withParam(param: BuildParam): ConfigBuilder {
        return this
    }

    override fun withoutExtras(): ConfigBuilder {
        return this
    }

    override fun acquire(): Any? {
        // Returns the delegate itself; release does nothing in return.
        return delegate
    }

    override fun get(): Any {
        CameraLog.debug("AudioConfigUtil", "Using default AUDIO source: 5")
        CameraLog.debug("AudioConfigUtil", "Using default AUDIO source format: 2")
        CameraLog.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1")
        // Sample rates are resolved from 44100 Hz, one channel and the Rational stored by the
        // audio constructor.
        val rates = AudioRates.resolve(44100, 1, delegate as Rational)
        val captureRate = rates.captureRate
        val encodeRate = rates.encodeRate
        CameraLog.debug(
            "DefAudioResolver",
            "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureRate +
                "Hz. Encode sample rate: " + encodeRate + "Hz."
        )
        val sources = AudioDefaults.sources
        val builder = AudioSettingsBuilder()
        val unset: Int = -1
        // Every field is first marked −1 and then assigned. All five receive real values before
        // build.
        builder.source = unset
        builder.captureSampleRate = unset
        builder.encodeSampleRate = unset
        builder.channelCount = unset
        builder.format = unset
        builder.source = 5
        builder.format = 2
        builder.channelCount = 1
        builder.captureSampleRate = captureRate
        builder.encodeSampleRate = encodeRate
        return builder.build()
    }

    override fun startCollecting(request: CollectRequest?) {
        val fragment = delegate as UserListFragment
        // Collection runs in the fragment's lifecycle scope, so it stops with that lifecycle. This
        // method only launches it.
        Scopes.lifecycleScopeOf(fragment.lifecycleOwner()).launch { fragment.collect(request) }
    }

    override fun withFallback(): ConfigBuilder {
        return this
    }

    override fun withOptions(options: BuildOptions?): ConfigBuilder {
        return this
    }

    override fun withSecondaryType(type: Int): ConfigBuilder {
        // Same rule as withPrimaryType: 0 throws, other values are accepted and ignored.
        if (type == 0) {
            throw NullPointerException()
        }
        return this
    }

    override fun transcode(resource: DataResource?, options: DecodeOptions?): DataResource? {
        val resources = delegate as Resources
        // A null resource gives null. Otherwise the result wraps it together with the stored
        // Resources.
        if (resource == null) {
            return null
        }
        return LazyDrawableResource(resources, resource)
    }

    override fun withFilter(filter: BuildFilter?): ConfigBuilder {
        return this
    }

    override fun refreshUser(user: User?) {
        val fragment = delegate as UserListFragment
        // The refresh is launched in the fragment's lifecycle scope and this method returns
        // immediately.
        Scopes.lifecycleScopeOf(fragment.lifecycleOwner()).launch { fragment.refreshUser(user) }
    }

    override fun withoutFallback(): ConfigBuilder {
        return this
    }

    override fun dispatchEvent(event: FragmentEvent?) {
        val fragment = delegate as EventFragment
        // Dispatches the event from a coroutine in the fragment's lifecycle scope, not on the
        // caller's stack.
        Scopes.lifecycleScopeOf(fragment.lifecycleOwner()).launch { fragment.dispatch(event) }
    }

    override fun onMenuModeChange(menu: MenuModel?) {
        // Forwards only when the menu view has a callback set; otherwise the change is dropped.
        val callback = (delegate as ActionMenuView).I1
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun asSelf(): ConfigBuilder {
        return this
    }

    override fun onPinEntered(code: Int, message: String) {
        val layout = delegate as BiometricLayout
        val context = layout.context
        // Feedback is signalled only while the layout has a context. The PIN view is updated
        // either way.
        if (context != null) {
            ContextFeedback.signalError(context)
        }
        val binding = layout.binding
        // Code 11 clears the PIN view instead of showing the message.
        if (code == 11) {
            (binding.pinView as PinView).clear()
            return
        }
        (binding.pinView as PinView).error(message)
    }

    override fun withPayload(payload: BuildPayload): ConfigBuilder {
        return this
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 25 prints the depth-sorted set. Every other kind uses the default Object
            // string.
            25.toByte() -> (delegate as DepthSortedNodes).toString()
            else -> super.toString()
        }
    }

    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (delegate as ActionMenuView).N1
        if (listener != null) {
            // Menu providers are tried in order, and the first that reports the item handled stops
            // the search.
            val toolbar = (listener as MenuClickRelay).toolbar as Toolbar
            val iterator = toolbar.T1.b.iterator()
            var handled = false
            while (true) {
                if (!iterator.hasNext()) {
                    // If no provider handled it, the window callback of the toolbar's owner gets
                    // it with feature id 0, or the result is false when no holder is set.
                    val callbackHolder = toolbar.V1
                    handled = if (callbackHolder != null) {
                        ((callbackHolder as MenuCallbackWrapper).owner as ToolbarActionBarState)
                            .host.windowCallback.onMenuItemSelected(0, item)
                    } else {
                        false
                    }
                    break
                }
                if ((iterator.next() as MenuProviderEntry).provider.onItemSelected()) {
                    handled = true
                    break
                }
            }
            if (handled) {
                return true
            }
            return false
        }
        // With no click listener on the menu view, the item is reported as unhandled.
        return false
    }

    override fun withSource(source: BuildSource): ConfigBuilder {
        return this
    }

    override fun withTarget(target: BuildTarget): ConfigBuilder {
        return this
    }

    override fun onPinUpdated(code: Int, message: String) {
        val layout = delegate as BiometricLayout
        val context = layout.context
        // Same as onPinEntered except that a failure signal is sent and code 11 resets the PIN
        // view rather than clearing it.
        if (context != null) {
            ContextFeedback.signalFailure(context)
        }
        val binding = layout.binding
        if (code == 11) {
            (binding.pinView as PinView).reset()
            return
        }
        (binding.pinView as PinView).error(message)
    }

    override fun withMode(mode: BuildMode?): ConfigBuilder {
        return this
    }

    override fun asDefault(): ConfigBuilder {
        return this
    }

    companion object {
        /**
         * Volatile, so a holder stored by one thread is visible to readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: ComponentHolder? = null

        /**
         * Fallback used by kind 1 when the reflective factory lookup fails.
         */
        @JvmField
        val emptyInfoFactory = InfoFactoryVariant(1.toByte())

        /**
         * Second factory of the kind-2 merged holder.
         */
        @JvmField
        val emptyShadedFactory = ShadedFactoryVariant(4.toByte())
    }
}
