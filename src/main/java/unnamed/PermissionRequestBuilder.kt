/*
 * Gathers many unrelated helpers behind one class, where each instance is built for a single role.
 * The constructor records a byte `kind` and stores one untyped `delegate`, such as a settings
 * file, a byte stream, a class loader, a renderer, a state flow or a session holder. Each method
 * casts `delegate` to the type it needs, so a method works only on an instance whose constructor
 * stored that type. Only `onResponse` and `onFailure` branch on `kind`. The companion holds a
 * lock-guarded singleton that carries an application context for the media-control and permission
 * checks, plus factories for other roles.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk

import com.google.android.gms.tasks.Task

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.widget.PinView

import org.json.JSONException
import org.json.JSONObject

/**
 * Apart from `onResponse` and `onFailure`, no method checks `kind`, so calling a method whose cast
 * does not match the stored `delegate` throws ClassCastException. Interface callbacks land here
 * only for instances built with the matching delegate.
 */
class PermissionRequestBuilder : ServiceFactory, ApiCallback, RegistryOwner, WorkerFactory, AnalyticsEventReceiver, BreadcrumbSource, SettingsContinuation, KeyboardListener, ParcelWriter, DescriptorVisitor, PermissionChecker {
    companion object {
        @Volatile
        @JvmField
        var instance: PermissionRequestBuilder? = null

        /**
         * Monitor that serialises every call to `getInstance`, so two threads cannot each create
         * an instance.
         */
        @JvmField
        val lock = Object()

        /**
         * The single object emitted by both trigger streams in `requestEachPermission`. Both
         * sources therefore emit this same item.
         */
        @JvmField
        val sentinel = Any()

        /**
         * One shared component. Every `ComponentGroup` built by the one-argument constructor's
         * fallback branch holds this same instance.
         */
        @JvmField
        val defaultHolder = TaggedComponent(21.toByte())

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): PermissionRequestBuilder {
            // Wraps the platform collection info, passing `false` for its hierarchical flag. The
            // rows, columns and selection mode come straight from the caller.
            return PermissionRequestBuilder(3.toByte(), AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, parameters: Bundle): String {
            // Produces `{"name":…,"parameters":{…}}`, copying every bundle key. For example, name
            // "open" with bundle {id=7} gives {"name":"open","parameters":{"id":7}}, and an empty
            // bundle gives an empty parameters object. A value that JSONObject rejects makes `put`
            // throw JSONException to the caller.
            val event = JSONObject()
            val params = JSONObject()
            for (key in parameters.keySet()) {
                params.put(key, parameters.get(key))
            }
            event.put("name", name)
            event.put("parameters", params)
            return event.toString()
        }

        @JvmStatic
        fun createCurve25519Provider(): PermissionRequestBuilder {
            // Loads the provider by reflection so the class is looked up at run time. The three
            // listed reflective failures all become ProviderUnavailableException. Any other
            // throwable, such as a failed cast, propagates unchanged.
            val provider = try {
                Class.forName("org.whispersystems.curve25519." + "OpportunisticCurve25519Provider").newInstance() as Curve25519Provider
            } catch (e: InstantiationException) {
                throw ProviderUnavailableException()
            } catch (e: IllegalAccessException) {
                throw ProviderUnavailableException()
            } catch (e: ClassNotFoundException) {
                throw ProviderUnavailableException()
            }
            return PermissionRequestBuilder(21.toByte(), provider)
        }

        @JvmStatic
        fun getInstance(context: Context): PermissionRequestBuilder {
            // Every call takes the lock, including when the instance already exists. The first
            // call stores the application context, never the caller's context, as `primary` and
            // its ContentResolver as `secondary`. `isTrustedForMediaControl` later reads both.
            synchronized(lock) {
                if (instance == null) {
                    val applicationContext = context.applicationContext
                    // The two-argument constructor leaves `delegate` null, so the session must be
                    // attached before the instance is published.
                    val manager = PermissionRequestBuilder(0.toByte(), false)
                    val session = SessionDelegate(6.toByte(), false)
                    session.primary = applicationContext
                    session.secondary = applicationContext.contentResolver
                    manager.delegate = session
                    instance = manager
                }
                // Not null here, because the block above either found an instance or assigned one
                // while holding the same lock.
                return instance!!
            }
        }
    }

    @JvmField
    val kind: Byte

    @JvmField
    var delegate: Any? = null

    /**
     * Kinds 6, 12, 14, 16, 22 and 24 each pick a delegate. For example, 16 enables the
     * byte-writing methods, 22 enables `updateStatus` and `currentStatus`, and 24 feeds
     * `createWorker`. Every other kind gets a `ComponentGroup` of the primary default and
     * `defaultHolder`.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> delegate = CopyOnWriteArrayList<Any?>()
            12 -> delegate = CallbackRegistry.create()
            // The quirk lookup may return null, and the cast allows that, so a kind-14 instance
            // can end up with a null delegate.
            14 -> delegate = CameraQuirks.all().get(CloseCameraDeviceOnCameraGraphCloseQuirk::class.java) as CloseCameraDeviceOnCameraGraphCloseQuirk?
            16 -> delegate = ByteArrayOutputStream()
            // Starts idle, so the first `updateStatus` call always replaces the state.
            22 -> delegate = MutableStateFlow<TaskState>(IdleTaskState.instance)
            24 -> delegate = CompositeHandler(0.toByte())
            else -> {
                val components = arrayOf<Component>(ComponentDefaults.primary, defaultHolder)
                delegate = ComponentGroup(20.toByte(), components)
            }
        }
    }

    /**
     * Records only `kind` and leaves `delegate` null. Callers such as `getInstance` assign the
     * delegate afterwards.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Byte, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Points at the cached settings JSON file inside the store's files directory.
     * `readCachedSettings` reads this file.
     */
    constructor(store: FileStore) {
        kind = 11
        delegate = File(store.filesDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 18. The loader is used by `loadConsumerClass` and by the proxy built in
     * `addWindowLayoutInfoListener`.
     */
    constructor(classLoader: ClassLoader) {
        kind = 18
        this.delegate = classLoader
    }

    /**
     * Kind 1. The session delegate is bound back to this instance. `requestEachPermission` and
     * `isGranted` use it through `permissionsFragment()`.
     */
    constructor(activity: androidx.fragment.app.v) {
        kind = 1
        val fragmentManager = activity.M()
        delegate = SessionDelegate(this, fragmentManager)
    }

    /**
     * Same setup as the activity constructor, taking its argument from the fragment instead.
     */
    constructor(fragment: androidx.fragment.app.Fragment) {
        kind = 1
        val fragmentManager = fragment.G()
        delegate = SessionDelegate(this, fragmentManager)
    }

    /**
     * Kind 20. The stored context supplies the controller used in `onSettingsLoaded`.
     */
    constructor(context: CrashHandlerContext, name: String) {
        kind = 20
        this.delegate = context
    }

    /**
     * Needs the session set up by `getInstance`. The package must resolve, or the result is false.
     * The caller is trusted when its uid is 1000 or this process's uid, or when it holds either
     * permission. Otherwise it is trusted only if its package appears among the enabled
     * notification listeners.
     */
    fun isTrustedForMediaControl(userInfo: RemoteUser): Boolean {
        val session = delegate as SessionDelegate
        val details = userInfo.details
        var uid = details.uid
        val packageName = details.packageName
        try {
            val applicationInfo: ApplicationInfo? = (session.primary as Context).packageManager.getApplicationInfo(packageName, 0)
            if (applicationInfo == null) {
                return false
            }
            // Before API 28, the uid reported by the package manager for this package replaces the
            // one supplied in `details`.
            if (Build.VERSION.SDK_INT < 28) {
                uid = applicationInfo.uid
            }
        } catch (e: PackageManager.NameNotFoundException) {
            DebugLog.print("MediaSessionManager", "Package $packageName doesn't exist")
            return false
        }
        // Comparing uids first means the permission lookups run only for callers that neither uid
        // check accepts.
        if (uid != 1000 && uid != android.os.Process.myUid() && !session.hasPermission(details, "android.permission.STATUS_BAR_SERVICE")
            && !session.hasPermission(details, "android.permission.MEDIA_CONTENT_CONTROL")) {
            // A missing setting returns null and leads to false. For example, "a/a.L:b/b.S" splits
            // into two components, and a caller in package "b" matches the second one and is
            // trusted.
            val enabledListeners = Settings.Secure.getString(session.secondary as ContentResolver, "enabled_notification_listeners")
            if (enabledListeners != null) {
                for (entry in enabledListeners.split(":")) {
                    // Entries that cannot be unflattened yield null and are skipped, not treated
                    // as errors.
                    val name = ComponentName.unflattenFromString(entry)
                    if (name != null && name.packageName == packageName) {
                        return true
                    }
                }
                return false
            }
            return false
        }
        return true
    }

    /**
     * Returns null when the file is missing, cannot be read or does not parse as JSON. Every
     * exception is caught and logged, so callers only see null.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var inputStream: FileInputStream? = null
        try {
            val file = delegate as File
            // A missing file is an expected case, so it logs only at the verbose level and not as
            // an error.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            inputStream = FileInputStream(file)
            return JSONObject(StreamUtils.readFully(inputStream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // This runs on every path, including the early return before the stream is opened, so
            // `inputStream` may still be null here.
            StreamUtils.closeQuietly(inputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Needs a kind-1 session delegate. With no permissions, `Errors.illegalArgument` is called,
     * and if it returns, the result is null.
     */
    fun requestEachPermission(vararg permissions: String): EventStream? {
        val trigger = sentinel
        val triggerStream = EventStream.just(trigger)
        if (permissions.size != 0) {
            // Requests already pending for every permission need no new trigger.
            val pending: EventStream = run {
                // Stops at the first permission that has no pending subject and yields an empty
                // stream. For example, with ["A","B"] and only "A" pending, the result is empty.
                // The second trigger is emitted only when every permission already has a subject.
                for (permission in permissions) {
                    if (!(delegate as SessionDelegate).permissionsFragment().subjects.containsKey(permission)) {
                        return@run EmptyStream.instance
                    }
                }
                EventStream.just(trigger)
            }
            // The "source2" message names the second source, `pending`, of the merge below.
            Preconditions.requireNonNull(pending, "source2 is null")
            val sources = arrayOf<EventStream>(triggerStream, pending)
            // The first flatMap merges both sources with concurrency 2. Each trigger that comes
            // through is then handed to the CompositeHandler built for these permissions, with
            // unbounded concurrency.
            val merged = ArrayStream(2.toByte(), sources).flatMap(IdentityMapper.instance, 2).flatMap(CompositeHandler(this, permissions, false, 21.toByte()), Int.MAX_VALUE)
            val count = permissions.size
            Preconditions.verifyPositive(count, "count")
            Preconditions.verifyPositive(count, "skip")
            // Count and skip are both the number of permissions, so results are grouped into
            // back-to-back lists with no overlap or gap. Three permissions give lists of three,
            // which are then flattened by the TaggedMapper stage.
            val result = BufferedStream(merged, count, count).flatMap(TaggedMapper(9.toByte()), Int.MAX_VALUE)
            Preconditions.requireNonNull(result, "source is null")
            return result
        }
        Errors.illegalArgument("RxPermissions.request/requestEach requires at least one input permission")
        return null
    }

    /**
     * Needs the kind-22 state flow. `update` may rerun the lambda when another writer wins a race,
     * so the lambda only compares values and has no side effects.
     */
    fun updateStatus(status: TaskState) {
        val flow = delegate as MutableStateFlow<TaskState>
        flow.update { current ->
            when {
                // A reset or idle state accepts any incoming status.
                current is ResetTaskState || current == IdleTaskState.instance -> status
                // A running state moves only on strictly higher progress. At 40, an update with
                // progress 30 or 40 keeps 40, while 50 replaces it, whatever type the new status
                // is.
                current is RunningTaskState -> if (status.progress <= current.progress) current else status
                // A finished state is terminal, and later updates are dropped.
                current is FinishedTaskState -> current
                else -> {
                    // For any other state, this returns from `updateStatus` itself without
                    // changing the flow.
                    Unreachable.fail()
                    return
                }
            }
        }
    }

    /**
     * Writes big-endian, high byte first. For example, 258 (0x00000102) becomes 00 00 01 02.
     * `write(Int)` keeps only the low eight bits, so the sign extension from `toByte().toInt()` is
     * discarded.
     */
    fun writeInt(value: Int) {
        val stream = delegate as ByteArrayOutputStream
        stream.write((value ushr 24).toByte().toInt())
        stream.write((value ushr 16).toByte().toInt())
        stream.write((value ushr 8).toByte().toInt())
        stream.write(value.toByte().toInt())
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // Loaded by name on each call through the kind-18 loader. Where the class is absent,
        // ClassNotFoundException reaches the caller.
        return (delegate as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Needs a DeclarationRenderer delegate. Modifiers and the keyword are skipped when rendering
     * starts from the name. An enum entry (kind 4) also omits visibility, type parameters,
     * constructor, supertypes and the where clause.
     */
    fun renderClass(klass: ClassDeclaration, builder: StringBuilder): Any? {
        val renderer = delegate as DeclarationRenderer
        val options = renderer.options
        val isEnumEntry = klass.kind() == 4
        if (!renderer.startFromName()) {
            renderer.renderAnnotations(builder, klass, null)
            val contextReceivers = klass.contextReceivers()
            renderer.renderContextReceivers(builder, contextReceivers)
            if (!isEnumEntry) {
                val visibility = klass.visibility
                renderer.renderVisibility(visibility, builder)
            }
            // Modality is skipped for kind 2 with modality 4, and for singleton kinds with
            // modality 1. A modality of 0 raises NullPointerException before anything is written
            // for it.
            if ((klass.kind() != 2 || klass.modality() != 4) && (!ClassKinds.isSingleton(klass.kind()) || klass.modality() != 1)) {
                val modality = klass.modality()
                if (modality == 0) {
                    throw NullPointerException()
                }
                renderer.renderModality(builder, modality, DeclarationRenderer.defaultModality(klass))
            }
            renderer.renderMemberModifiers(klass, builder)
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.INNER) && klass.isInner(), "inner")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.DATA) && klass.isData(), "data")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.INLINE) && klass.isInline, "inline")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.VALUE) && klass.isValue(), "value")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.FUN) && klass.isFun(), "fun")
            // A companion object always uses "companion object". Otherwise the kind's ordinal
            // picks the keyword, and an ordinal outside 0–5 returns null instead of Unit, leaving
            // the builder half written.
            val keyword = if (klass.isCompanionObject()) {
                "companion object"
            } else {
                when (EnumIndex.ordinalOf(klass.kind())) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
            }
            builder.append(renderer.renderKeyword(keyword))
        }
        // Non-companions just get their name. For a companion with the name option on, "companion
        // object" is added here only when the keyword step was skipped, then "of Foo" for
        // container Foo.
        if (!DescriptorChecks.isCompanion(klass)) {
            if (!renderer.startFromName()) {
                DeclarationRenderer.appendSpaceIfNeeded(builder)
            }
            renderer.renderName(klass, builder, true)
        } else {
            if (options.renderCompanionObjectName) {
                if (renderer.startFromName()) {
                    builder.append("companion object")
                }
                DeclarationRenderer.appendSpaceIfNeeded(builder)
                val container = klass.containingDeclaration()
                if (container != null) {
                    builder.append("of ")
                    val name = container.name
                    builder.append(renderer.renderSimpleName(name, false))
                }
            }
            // An unnamed companion shows no name unless the renderer is verbose.
            if (renderer.isVerbose() || klass.name != ReservedNames.noNameProvided) {
                if (!renderer.startFromName()) {
                    DeclarationRenderer.appendSpaceIfNeeded(builder)
                }
                val name = klass.name
                builder.append(renderer.renderSimpleName(name, true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = klass.declaredTypeParameters()
            renderer.renderTypeParameters(builder, typeParameters, false)
            renderer.renderCapturedTypeParameters(klass, builder)
            // Singleton kinds never show a primary constructor, even when the option is on.
            if (!ClassKinds.isSingleton(klass.kind())) {
                if (options.renderPrimaryConstructor) {
                    val primary = klass.primaryConstructor()
                    if (primary != null) {
                        builder.append(" ")
                        renderer.renderAnnotations(builder, primary, null)
                        val visibility = primary.visibility
                        renderer.renderVisibility(visibility, builder)
                        builder.append(renderer.renderKeyword("constructor"))
                        val parameters = primary.valueParameters()
                        renderer.renderValueParameters(builder, parameters, primary.hasSynthesizedParameterNames())
                    }
                }
            }
            if (!options.withoutSuperTypes && !BuiltIns.isNothing(klass.defaultType())) {
                val supertypes = klass.typeConstructor().supertypes()
                // The supertype list is left out when it is empty or is just Any or Any?. For
                // example, [Any] prints nothing, while [Base] prints ": Base". It is also left out
                // for a Nothing-typed class.
                if (!supertypes.isEmpty() && (supertypes.size != 1 || !BuiltIns.isAnyOrNullableAny(supertypes.iterator().next() as TypeRef))) {
                    DeclarationRenderer.appendSpaceIfNeeded(builder)
                    builder.append(": ")
                    supertypes.joinTo(builder, ", ", transform = RendererFunction(renderer, 2.toByte()))
                }
            }
            renderer.renderWhereSuffix(builder, typeParameters)
        }
        // Returns Unit as the visitor result for a normal render.
        return Unit
    }

    /**
     * Needs a DeclarationRenderer delegate. `startFromDeclarationKeyword` skips only the
     * annotation and modifier block, while `startFromName` also skips "fun", type parameters and
     * the receiver. The name, parameters, return type and where clause are always written.
     */
    fun renderFunction(function: FunctionDeclaration, builder: StringBuilder) {
        val renderer = delegate as DeclarationRenderer
        val options = renderer.options
        if (!renderer.startFromName()) {
            if (!options.startFromDeclarationKeyword) {
                renderer.renderAnnotations(builder, function, null)
                val contextReceivers = function.contextReceivers()
                renderer.renderContextReceivers(builder, contextReceivers)
                val visibility = function.visibility
                renderer.renderVisibility(visibility, builder)
                renderer.renderModalityForCallable(function, builder)
                if (options.renderFunctionModifiers) {
                    renderer.renderMemberModifiers(function, builder)
                }
                renderer.renderOverride(function, builder)
                if (options.renderFunctionModifiers) {
                    // Modifiers inherited from an overridden declaration are only shown when forced.
                    val isOperator = function.isOperator &&
                        (function.overriddenDescriptors().none { (it as FunctionDeclaration).isOperator } || options.alwaysRenderModifiers)
                    val isInfix = function.isInfix &&
                        (function.overriddenDescriptors().none { (it as FunctionDeclaration).isInfix } || options.alwaysRenderModifiers)
                    // Modifiers are emitted in a fixed order: tailrec, suspend, inline, infix,
                    // operator.
                    renderer.renderModifier(builder, function.isTailrec(), "tailrec")
                    renderer.renderModifier(builder, function.isSuspend, "suspend")
                    renderer.renderModifier(builder, function.isInline, "inline")
                    renderer.renderModifier(builder, isInfix, "infix")
                    renderer.renderModifier(builder, isOperator, "operator")
                } else {
                    // Without function modifiers, `suspend` is still shown, since it still appears
                    // in the rendered signature.
                    renderer.renderModifier(builder, function.isSuspend, "suspend")
                }
                renderer.renderMemberKind(function, builder)
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(renderer.renderKeyword("fun"))
            builder.append(" ")
            val typeParameters = function.typeParameters
            renderer.renderTypeParameters(builder, typeParameters, true)
            val receiver = function.extensionReceiverParameter()
            if (receiver != null) {
                renderer.renderAnnotations(builder, receiver, UseSiteTarget.RECEIVER)
                val type = receiver.type
                builder.append(renderer.renderForReceiver(type))
                builder.append(".")
            }
        }
        renderer.renderName(function, builder, true)
        val parameters = function.valueParameters()
        renderer.renderValueParameters(builder, parameters, function.hasSynthesizedParameterNames())
        renderer.renderReceiverAfterName(function, builder)
        val returnType = function.returnType
        if (!options.withoutReturnType) {
            // When Unit return types are hidden, a Unit return prints nothing. Any other type
            // prints ": T". If the option is on, or the type is null, the else branch runs, and a
            // null type prints ": [NULL]".
            if (!options.renderUnitReturnType && returnType != null) {
                if (!BuiltIns.isConstructedFrom(returnType, BuiltInNames.unit)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        val typeParameters = function.typeParameters
        renderer.renderWhereSuffix(builder, typeParameters)
    }

    /**
     * Accessor policy ordinal 0 writes modifiers, then "getter for " or "setter for ", then the
     * property. Ordinal 1 renders the accessor as a function. Any other ordinal appends nothing.
     */
    fun renderPropertyAccessor(accessor: AccessorDeclaration, builder: StringBuilder, label: String) {
        val renderer = delegate as DeclarationRenderer
        val ordinal = renderer.options.accessorRenderingPolicy.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                return
            }
            renderFunction(accessor, builder)
            return
        }
        renderer.renderMemberModifiers(accessor, builder)
        builder.append(label + " for ")
        val property = accessor.correspondingProperty()
        renderer.renderProperty(property, builder)
    }

    /**
     * Kind 15 completes a ResponseFuture with the body as is. Every other kind completes a
     * CompletableDeferred, which requires a non-null body. An unsuccessful raw response completes
     * either one with HttpStatusException wrapping the whole response.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        when (kind.toInt()) {
            15 -> {
                val successful = response.raw.isSuccessful
                val future = delegate as ResponseFuture
                if (successful) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(HttpStatusException(response))
                }
            }
            else -> {
                val successful = response.raw.isSuccessful
                val deferred = delegate as CompletableDeferred<Any?>
                if (successful) {
                    val body = response.body
                    deferred.complete(body!!)
                } else {
                    deferred.completeExceptionally(HttpStatusException(response))
                }
            }
        }
    }

    /**
     * Replaces whatever delegate the constructor stored. Until this runs, `onEvent` sees a null
     * handler and ignores events.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        this.delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun visitPropertyGetter(getter: GetterDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        renderPropertyAccessor(getter, builder, "getter")
        return Unit
    }

    /**
     * Needs a ServiceConfig delegate. Its seven values are cast and passed to the service in
     * declaration order.
     */
    override fun create(): Any {
        val config = delegate as ServiceConfig
        return CompositeService(
            config.firstProvider as ServiceProvider,
            config.secondProvider as ServiceProvider,
            config.thirdProvider as ServiceProvider,
            config.fourthProvider as ServiceProvider,
            config.firstOption as ServiceOption,
            config.secondOption as ServiceOption,
            config.scheduler as ServiceScheduler
        )
    }

    override fun visitFunction(function: FunctionDeclaration, data: Any?): Any? {
        renderFunction(function, data as StringBuilder)
        return Unit
    }

    /**
     * Needs the kind-24 CompositeHandler from the one-argument constructor.
     */
    override fun createWorker(): TaskWorker {
        return HandlerWorker(delegate as CompositeHandler)
    }

    override fun visitPropertySetter(setter: SetterDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        renderPropertyAccessor(setter, builder, "setter")
        return Unit
    }

    override fun visitProperty(property: PropertyDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        (delegate as DeclarationRenderer).renderProperty(property, builder)
        return Unit
    }

    /**
     * Nothing happens before `registerBreadcrumbHandler`. Each event becomes "$A$:" plus its JSON,
     * stamped with milliseconds since the core start time, and is queued on the common worker
     * instead of being logged inline.
     */
    override fun onEvent(name: String, params: Bundle) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + serializeEvent(name, params)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                (core.workers.commonWorker as BackgroundWorker).submit(BreadcrumbLogTask(core, elapsed, breadcrumb))
            } catch (e: JSONException) {
                // An event that fails to serialise is dropped after this warning, and the
                // exception is not rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Writes the key's encoded bytes to the kind-16 stream. Failures are passed to
     * `Failures.report` and not thrown.
     */
    fun writeKey(key: EncodedKey) {
        try {
            (delegate as ByteArrayOutputStream).write(key.encoded)
        } catch (e: Exception) {
            Failures.report(e.message, e)
        }
    }

    /**
     * Same error handling as `writeKey`, for raw bytes.
     */
    fun writeBytes(bytes: ByteArray) {
        try {
            (delegate as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            Failures.report(e.message, e)
        }
    }

    /**
     * Visibility is printed when the default-visibility option is on or the constructed class's
     * modality is not 2. The "constructor" keyword follows when its option is set, the constructor
     * is secondary, or visibility was printed.
     */
    override fun visitConstructor(descriptor: ConstructorDeclaration, data: Any?): Any? {
        val isPrimary = descriptor.isPrimary
        val builder = data as StringBuilder
        val renderer = delegate as DeclarationRenderer
        renderer.renderAnnotations(builder, descriptor, null)
        val options = renderer.options
        val visibilityRendered: Boolean
        if (options.renderDefaultVisibility || descriptor.constructedClass().modality() != 2) {
            val visibility = descriptor.visibility
            visibilityRendered = renderer.renderVisibility(visibility, builder)
        } else {
            visibilityRendered = false
        }
        renderer.renderMemberKind(descriptor, builder)
        val keywordRendered = options.renderConstructorKeyword || !isPrimary || visibilityRendered
        if (keywordRendered) {
            builder.append(renderer.renderKeyword("constructor"))
        }
        val klass = descriptor.containingClass()
        if (options.renderConstructorsWithClassName) {
            if (keywordRendered) {
                builder.append(" ")
            }
            renderer.renderName(klass, builder, true)
            renderer.renderTypeParameters(builder, descriptor.typeParameters, false)
        }
        val parameters = descriptor.valueParameters()
        renderer.renderValueParameters(builder, parameters, descriptor.hasSynthesizedParameterNames())
        // Only secondary constructors get a " : this(…)" suffix. Primary parameters with no
        // default and no vararg are added to `required`, and the suffix is written only when
        // `required` is non-empty.
        if (options.renderDelegationToPrimary && !isPrimary) {
            val primary = klass.primaryConstructor()
            if (primary != null) {
                val primaryParameters = primary.valueParameters()
                val required: ArrayList<Any?> = CollectionHelpers.newArrayList(primaryParameters)
                for (parameter in primaryParameters) {
                    val valueParameter = parameter as ValueParameterDeclaration
                    if (!valueParameter.declaresDefaultValue() && valueParameter.varargElementType == null) {
                        required.add(parameter)
                    }
                }
                if (!required.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.renderKeyword("this"))
                    builder.append(required.joinToString(", ", "(", ")", transform = RenderLambdas.valueParameterLabel))
                }
            }
        }
        if (options.renderConstructorsWithClassName) {
            renderer.renderWhereSuffix(builder, descriptor.typeParameters)
        }
        return Unit
    }

    /**
     * Both keys must be non-null and exactly 32 bytes. For example, a 31-byte key reaches the size
     * error. The provider receives the private key first, the reverse of this method's parameter
     * order.
     */
    fun calculateAgreement(publicKey: ByteArray?, privateKey: ByteArray?): ByteArray? {
        if (publicKey != null && privateKey != null) {
            if (publicKey.size == 32 && privateKey.size == 32) {
                return (delegate as Curve25519Provider).calculateAgreement(privateKey, publicKey)
            }
            Errors.illegalArgument("Keys must be 32 bytes!")
            return null
        }
        Errors.illegalArgument("Keys must not be null!")
        return null
    }

    /**
     * Needs the kind-18 class loader. A proxy implementing the loaded Consumer forwards calls to
     * `consumer` and is registered by reflection. The remove method is looked up now, and the same
     * proxy is kept, so removal later passes the exact object that was registered.
     */
    fun addWindowLayoutInfoListener(component: Any, valueType: ValueType, activity: androidx.fragment.app.v, consumer: ValueConsumer): ListenerSubscription {
        val args = arrayOfNulls<Any>(2)
        args[0] = activity
        val handler = ConsumerInvocationHandler(valueType, consumer)
        val proxy = Proxy.newProxyInstance(delegate as ClassLoader, arrayOf<Class<*>>(loadConsumerClass()), handler)
        args[1] = proxy
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass()).invoke(component, *args)
        val removeMethod: Method = component.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        return ListenerSubscription(removeMethod, component, proxy)
    }

    /**
     * A null settings object yields an already-completed null task. Otherwise the task completes
     * when both the flush of pending reports and the send on the common worker finish.
     */
    override fun onSettingsLoaded(value: Any?): Task<*> {
        val settings = value as AppSettings?
        val controller = (delegate as CrashHandlerContext).controller
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskUtils.forResult(null)
        }
        return TaskUtils.whenAll(Arrays.asList(controller.flushPendingReports(), controller.reportingCoordinator.sendReports(null, controller.workers.commonWorker as BackgroundWorker)))
    }

    /**
     * Chooses the target by `kind` the same way `onResponse` does, completing it with the raw
     * error.
     */
    override fun onFailure(call: ApiCall, error: Throwable) {
        when (kind.toInt()) {
            15 -> (delegate as ResponseFuture).completeExceptionally(error)
            else -> (delegate as CompletableDeferred<Any?>).completeExceptionally(error)
        }
    }

    /**
     * Needs a Parcel delegate. `writeTextUnit` relies on this method.
     */
    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    /**
     * Gives a light haptic tick when a context exists. Position 11 removes one character from the
     * PIN, and any other position appends `value`.
     */
    override fun onKeyClick(position: Int, value: String) {
        val layout = delegate as BiometricLayout
        val context = layout.context
        if (context != null) {
            Haptics.tick(context)
        }
        val binding = layout.binding
        if (position == 11) {
            (binding.pin as PinView).delete()
            return
        }
        (binding.pin as PinView).append(value)
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /**
     * Writes one code byte: 0 for type 0, 1 or 2 for the two compared types. A float value follows
     * unless the type is 0, so an unspecified unit takes a single byte.
     */
    fun writeTextUnit(packed: Long) {
        val type = SpUnits.typeOf(packed)
        val unspecified = TextUnitTypes.isSame(type, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!TextUnitTypes.isSame(SpUnits.typeOf(packed), 0L)) {
            writeFloat(SpUnits.valueOf(packed))
        }
    }

    /**
     * Reads the current value of the kind-22 flow without suspending or waiting for an update.
     */
    fun currentStatus(): TaskState {
        return (delegate as MutableStateFlow<TaskState>).value
    }

    /**
     * Same as `onKeyClick`, but with a heavier tick, and position 11 clears the whole PIN.
     */
    override fun onKeyLongClick(position: Int, value: String) {
        val layout = delegate as BiometricLayout
        val context = layout.context
        if (context != null) {
            Haptics.heavyTick(context)
        }
        val binding = layout.binding
        if (position == 11) {
            (binding.pin as PinView).clear()
            return
        }
        (binding.pin as PinView).append(value)
    }

    /**
     * Returns true only when `checkSelfPermission` reports 0. With no context,
     * `Errors.illegalState` is raised, and false is returned if that call comes back.
     */
    fun isGranted(permission: String): Boolean {
        val context = (delegate as SessionDelegate).permissionsFragment().E()
        if (context != null) {
            return context.checkSelfPermission(permission) == 0
        }
        Errors.illegalState("This fragment must be attached to an activity.")
        return false
    }

    override fun registry(): CallbackRegistry {
        throw NullPointerException()
    }
}
