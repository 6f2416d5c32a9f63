/*
 * Serves many unrelated callback and provider roles from one class, each working on the object
 * held in delegate, which a constructor fills with the type that role expects. Biometric
 * authentication starts with the three-argument constructor, which stores executor and callback on
 * a BiometricPromptState kept in the activity's view-model store. authenticate then checks the
 * consolidated authenticator flags, and startAuthentication finds or adds a BiometricHostFragment,
 * updates its state and shows the prompt or a credential fallback. getPromptState reads that same
 * state back through the same view-model key. Other methods edit a numeric keypad input, toggle
 * call mute through a call service, settle a CancelableCallFuture from an API response, write
 * bytes into a ByteArrayOutputStream, pick reporting endpoints and request runtime permissions as
 * a stream.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.io.ByteArrayOutputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.ui.common.biometric.BiometricSheetFragment
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.VoiceCallService

/**
 * Every role reads delegate through a cast to its own type, so an instance supports only the
 * methods that match the object last stored there; calling another role's method throws
 * ClassCastException.
 */
open class BiometricPromptHost : ApiCallback, KeypadListener, MuteToggleListener, BiometricLayoutCallback,
        AnalyticsEventListener, ValueConsumer, TextChangeListener, ConfigProvider, PagerStateListener,
        HandleFactory, ByteStreamWriter, EndpointSource, PermissionSource {

    companion object {
        /**
         * Built with the no-argument constructor, so delegate is null and any method that casts it
         * to a non-null type throws until something assigns it.
         */
        @JvmField
        val DEFAULT_INSTANCE = BiometricPromptHost()

        /**
         * Plain object that requestPermissionsRx passes to RxStream.just for both its trigger
         * stream and its all-known stream.
         */
        @JvmField
        val LOCK = Any()

        /**
         * Paired with Components.BASE in the composite delegate built by the default branch of the
         * byte constructor.
         */
        @JvmField
        val AUTH_TYPE = TaggedComponent(23.toByte())

        /**
         * Uses the activity as the store owner when hostedInActivity is true and the activity is
         * present, and fragment.M() otherwise. The key is the fixed DefaultKey prefix plus the
         * canonical class name, the same key the three-argument constructor builds, so both reach
         * one shared BiometricPromptState per store. When no owner is found or the class has no
         * canonical name, Failures is called and null is returned.
         */
        @JvmStatic
        fun getPromptState(fragment: Fragment, hostedInActivity: Boolean): BiometricPromptState? {
            var owner: StoreOwner?
            if (hostedInActivity) {
                owner = fragment.getActivity()
            } else {
                owner = null
            }
            // Covers both hostedInActivity false and an activity that is not attached yet.
            if (owner == null) {
                owner = fragment.M()
            }
            if (owner != null) {
                val store = owner.getViewModelStore()
                val factory = ModelStoreOwners.defaultFactoryOf(owner)
                val defaultCreationExtras = ModelStoreOwners.defaultExtrasOf(owner)
                val viewModelProvider = ModelProvider(store, factory, defaultCreationExtras)
                val modelClass = ClassReferences.factory.getOrCreate(BiometricPromptState::class.java)
                val canonicalName = ClassNames.canonicalNameOf(modelClass)
                if (canonicalName != null) {
                    return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass) as BiometricPromptState
                }
                Failures.illegalArgument("Local and anonymous classes can not be ViewModels")
                return null
            }
            Failures.illegalState("view model not found")
            return null
        }
    }

    /**
     * Role-specific target, such as a CancelableCallFuture, NumberInputFragment, call Callback,
     * BiometricSheetFragment, fragment manager, ByteArrayOutputStream, EntryVector, MutableConfig,
     * PermissionsFragmentLazy or Function1, depending on which constructor ran.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The byte picks the delegate: 4, 7, 29, 20 and 13 build the listed objects, and any other
     * value, 0 for example, builds a CompositeComponent of Components.BASE and AUTH_TYPE.
     */
    constructor(b: Byte) {
        when (b.toInt()) {
            4 -> this.delegate = AccessibilityProviderAdapter(this)
            7 -> this.delegate = AtomicInteger(0)
            29 -> this.delegate = ResourceHolder(11.toByte())
            20 -> this.delegate = ByteArrayOutputStream()
            // Empty vector with room for 16 entries; runSuspendBlocks later walks it up to its
            // size.
            13 -> this.delegate = EntryVector(0, arrayOfNulls<SuspendEntry>(16))
            else -> {
                // reading the field makes sure its class is initialized first
                ComponentsInit.marker
                val values = arrayOf<Component>(Components.BASE, AUTH_TYPE)
                this.delegate = CompositeComponent(25.toByte(), values)
            }
        }
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(config: FrozenConfig) {
        this.delegate = config
    }

    /**
     * Both the activity form and the fragment form wrap a fragment manager in
     * PermissionsFragmentLazy, which hasPermission and requestPermissionsRx then read through
     * get(); the fragment form uses the manager returned by fragment.G().
     */
    constructor(fragmentActivity: FragmentActivity) {
        val fragmentManager = fragmentActivity.L()
        this.delegate = PermissionsFragmentLazy(this, fragmentManager)
    }

    constructor(fragment: Fragment) {
        val childFragmentManager: FragmentManager = fragment.G()
        this.delegate = PermissionsFragmentLazy(this, childFragmentManager)
    }

    /**
     * Checks activity, executor and callback in that order, so with several nulls only the first
     * is reported. On success the activity's fragment manager becomes the delegate that
     * startAuthentication later casts to HostFragmentManager. Executor and callback go on the
     * BiometricPromptState stored under the same key getPromptState uses.
     */
    constructor(fragmentActivity: FragmentActivity?, executor: Executor?, callback: AuthCallback?) {
        if (fragmentActivity == null) {
            Failures.illegalArgument("FragmentActivity must not be null.")
            throw NullPointerException()
        } else if (executor == null) {
            Failures.illegalArgument("Executor must not be null.")
            throw NullPointerException()
        } else if (callback == null) {
            Failures.illegalArgument("AuthenticationCallback must not be null.")
            throw NullPointerException()
        } else {
            val fm = fragmentActivity.L()
            val store = fragmentActivity.getViewModelStore()
            val factory = ModelStoreOwners.defaultFactoryOf(fragmentActivity)
            val defaultCreationExtras = ModelStoreOwners.defaultExtrasOf(fragmentActivity)
            val viewModelProvider = ModelProvider(store, factory, defaultCreationExtras)
            val modelClass = ClassReferences.factory.getOrCreate(BiometricPromptState::class.java)
            val canonicalName = ClassNames.canonicalNameOf(modelClass)
            if (canonicalName == null) {
                Failures.illegalArgument("Local and anonymous classes can not be ViewModels")
                throw NullPointerException()
            }
            val promptState = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass) as BiometricPromptState
            this.delegate = fm
            promptState.executor = executor
            promptState.callback = callback
        }
    }

    /**
     * Leaves delegate null, as DEFAULT_INSTANCE does.
     */
    constructor()

    /**
     * Settles the future delegate exceptionally with the failure itself, while onResult handles
     * responses that did arrive.
     */
    final override fun onFailure(mode: ApiCall, t: Throwable) {
        (this.delegate as CancelableCallFuture<*>).completeExceptionally(t)
    }

    /**
     * Handles a short keypad press. It gives tap feedback when a context is attached and returns
     * without editing when fragment.T() throws IllegalStateException; otherwise it edits the input
     * around its cursor. An IndexOutOfBoundsException from the edit is only logged.
     */
    final override fun logWarning(n: Int, s: String) {
        val fragment = this.delegate as NumberInputFragment
        val context: Context? = fragment.getContext()
        if (context != null) {
            ContextUtil.tapFeedback(context)
        }
        try {
            fragment.T()
        } catch (ex: IllegalStateException) {
            return
        }
        val number: EditText = fragment.getBinding().input
        val text = number.text
        var n2 = number.selectionStart
        val selectionEnd = number.selectionEnd
        try {
            // key 11 deletes, every other key inserts its text
            if (n != 11) {
                // Inserts at the selection start and moves the cursor past the new text: with
                // "123" and the cursor at 1, key text "4" gives "1423" with the cursor at 2. A
                // selected range stays in place and is not replaced.
                number.setText(text.insert(n2, s))
                n2++
                number.setSelection(n2)
                return
            }
            if (text.length == 0) {
                return
            }
            // A selection is deleted as a whole and the cursor stays at its start, so selecting
            // "23" in "123" leaves "1" with the cursor at 1.
            if (n2 != selectionEnd) {
                number.text.delete(n2, selectionEnd)
                number.setSelection(n2)
            } else {
                // Without a selection, one character before the cursor is removed: "123" with the
                // cursor at 3 becomes "12" with the cursor at 2. At position 0 the range is empty,
                // so the text and cursor stay as they are.
                if (n2 == 0) {
                    number.text.delete(0, selectionEnd)
                } else {
                    number.text.delete(n2 - 1, selectionEnd)
                }
                if (n2 <= 0) {
                    return
                }
                n2--
                number.setSelection(n2)
            }
        } catch (ex2: IndexOutOfBoundsException) {
            ErrorLog.tree.warn(ex2)
        }
    }

    /**
     * Group calls are checked first, so a state that reports both sends mute_audio only to
     * GroupCallService; a state that is neither sends nothing.
     */
    final override fun setMuted(b: Boolean) {
        val callback = this.delegate as Callback
        if (callback.getCallState().isGroupCall()) {
            val context = callback.U0()
            val intent = Intent(context, GroupCallService::class.java)
            intent.setAction("mute_audio")
            intent.putExtra("mute", b)
            context.startService(intent)
        } else if (callback.getCallState().isVoiceCall()) {
            val context2 = callback.U0()
            val intent2 = Intent(context2, VoiceCallService::class.java)
            intent2.setAction("mute_audio")
            intent2.putExtra("mute", b)
            context2.startService(intent2)
        }
    }

    /**
     * Hands the fragment and the entered text to BiometricPinLambda, which is launched in the
     * scope LifecycleScopes returns for fragment.z().
     */
    final override fun onTextSubmitted(s: String) {
        val fragment = this.delegate as BiometricSheetFragment
        LifecycleScopes.scopeOf(fragment.z()).launch(block = BiometricPinLambda(fragment, s, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Forwards the bundle unchanged to logEvent with the fixed strings "clx" and "_ae".
     */
    final override fun logAnalyticsEvent(bundle: Bundle) {
        ((this.delegate as AnalyticsEventLogger) as DefaultAnalyticsEventLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * No-op unless a subclass overrides it; the other empty open methods likewise return null or
     * false by default.
     */
    open fun onHelp(n: Int, fragment: AccessibilityNodeWrapper?, s: String?, bundle: Bundle?) {
    }

    /**
     * Checks the request before startAuthentication. The flags are consolidated with crypto and a
     * supported value of false, and a low byte of 0xFF (for example 0x1FF) is rejected. Below API
     * 30 the request goes ahead only when the flags do not allow device credential; otherwise
     * Failures is called and nothing starts.
     */
    fun authenticate(tt1: PromptSettings, crypto: CryptoWrapper?) {
        val a = AuthenticatorFlags.consolidate(tt1, crypto, false)
        val b = (a and 0xFF).toByte()
        if (b == (-1).toByte()) {
            Failures.illegalArgument("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.")
            return
        }
        if (Build.VERSION.SDK_INT >= 30 || !AuthenticatorFlags.allowsDeviceCredential(a)) {
            this.startAuthentication(tt1, crypto)
            return
        }
        Failures.illegalArgument("Crypto-based authentication is not supported for device credential prior to API 30.")
    }

    /**
     * Works on the fragment manager delegate set by the three-argument constructor. It stops when
     * there is no manager or when U() reports true, and reuses or adds the BiometricHostFragment
     * under its fixed tag. It then rewrites that fragment's state and either shows the prompt at
     * once, shows it after a delay or launches the credential fallback.
     */
    fun startAuthentication(promptInfo: PromptSettings, crypto: CryptoWrapper?) {
        val fragmentManager: FragmentManager? = this.delegate as HostFragmentManager?
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        if (fragmentManager.U()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        // Looking the fragment up by tag lets repeated calls reuse one fragment and its state
        // instead of adding new ones.
        var obj = (this.delegate as HostFragmentManager).findFragmentByTag("androidx.biometric.internal.BiometricFragment") as BiometricHostFragment?
        val irisDefault = false
        // A new fragment gets host_activity true and is added under the same tag, so the next
        // lookup finds it. The transaction and the C(true) and I() calls on the manager run before
        // its state is read.
        if (obj == null) {
            obj = BiometricHostFragment()
            val args = Bundle()
            args.putBoolean("host_activity", true)
            obj.setArguments(args)
            val manager = this.delegate as HostFragmentManager
            val transaction = BackStackRecord(manager)
            transaction.doAddOp(0, obj, "androidx.biometric.internal.BiometricFragment", 1)
            transaction.g(true, true)
            val fragmentManager2: FragmentManager = this.delegate as HostFragmentManager
            fragmentManager2.C(true)
            fragmentManager2.I()
        }
        // authenticators is recomputed after each change because it is derived from
        // promptSettings, crypto and supported together. The settings come first, then the
        // supported value from BiometricSupport, then the caller's crypto.
        val state1 = obj.state
        state1.promptSettings = promptInfo
        state1.authenticators = AuthenticatorFlags.consolidate(promptInfo, state1.crypto, state1.supported)
        val state2 = obj.state
        val supported = BiometricSupport.from(obj.U0()).isSupported()
        state2.supported = supported
        state2.authenticators = AuthenticatorFlags.consolidate(state2.promptSettings, state2.crypto, supported)
        val state3 = obj.state
        state3.crypto = crypto
        // Below API 30, a missing crypto object is replaced with CryptoWrappers.createDefault()
        // under two conditions. The allowed authenticators, masked to their low 15 bits, must
        // equal 1, 3, 7 or 15, and no bit may be set above the low four of those bits. For
        // example, 0x000F matches on the fourth step, while 0x8000 masks to 0 and is skipped.
        if (Build.VERSION.SDK_INT < 30) {
            val allowed = state3.promptSettings.allowedAuthenticators
            val strength = allowed.toInt() and 0x7fff
            if ((allowed.toInt() and 0x7ff0) == 0) {
                // strength must be one of 1, 3, 7 or 15
                var bits = 1
                while (bits <= 15) {
                    if (bits == strength) {
                        if (crypto == null) {
                            state3.crypto = CryptoWrappers.createDefault()
                        }
                        break
                    }
                    // Adds one low bit to the candidate each time: 1, 3, 7, 15, and then 31 ends
                    // the loop.
                    bits = bits shl 1 or 1
                }
            }
        }
        state3.authenticators = AuthenticatorFlags.consolidate(state3.promptSettings, state3.crypto, state3.supported)
        // The negative button text comes from a string resource only while the fragment manages
        // the credential button; otherwise it is cleared.
        val managingButton = obj.isManagingCredentialButton()
        val state4 = obj.state
        if (managingButton) {
            state4.negativeButtonText = obj.P(2132018768)
        } else {
            state4.negativeButtonText = null
        }
        val context: Context? = obj.getContext()
        val sdk = Build.VERSION.SDK_INT
        // Applies on API 29 only. When the fragment arguments report no fingerprint, face or iris
        // hardware, each defaulting to the matching PackageManager feature check, the prompt is
        // skipped and the credential fallback starts with awaitingResult set.
        if (sdk == 29) {
            val bundle: BaseBundle = obj.F()
            val context1: Context? = obj.getContext()
            if (!bundle.getBoolean("has_fingerprint",
                    context1 != null && context1.getPackageManager() != null
                    && context1.getPackageManager().hasSystemFeature("android.hardware.fingerprint"))) {
                val bundle1: BaseBundle = obj.F()
                val context2: Context? = obj.getContext()
                if (!bundle1.getBoolean("has_face",
                        sdk >= 29 && context2 != null && context2.getPackageManager() != null
                        && context2.getPackageManager().hasSystemFeature("android.hardware.biometrics.face"))) {
                    val bundle2: BaseBundle = obj.F()
                    val context3: Context? = obj.getContext()
                    if (!bundle2.getBoolean("has_iris",
                            if (sdk >= 29 && context3 != null && context3.getPackageManager() != null
                                && context3.getPackageManager().hasSystemFeature("android.hardware.biometrics.iris")) true
                            else irisDefault)) {
                        obj.state.awaitingResult = true
                        obj.launchCredentialFallback()
                        return
                    }
                }
            }
        }
        // The prompt is shown when the fragment does not manage the credential button or when
        // canAuthenticate(255) returns 0; any other result goes to the credential fallback.
        if (!obj.isManagingCredentialButton() || BiometricSupport.from(context).canAuthenticate(255) == 0) {
            // When delayingPrompt is set, ShowPromptTask is posted on the fragment's handler to
            // run 600 ms later instead of showing the prompt at once.
            if (obj.state.delayingPrompt) {
                obj.handler.postDelayed(ShowPromptTask(obj), 600L)
                return
            }
            obj.showPrompt()
            return
        }
        obj.state.awaitingResult = true
        obj.launchCredentialFallback()
    }

    /**
     * Dispatches the first size entries of the EntryVector in index order, giving each its own
     * ReceiverScope around avf; slots past size are not read.
     */
    suspend fun runSuspendBlocks(avf: SuspendReceiver) {
        val vector = this.delegate as EntryVector
        val d = vector.content
        val i = vector.size
        for (j in 0 until i) {
            val entry = d[j] as SuspendEntry
            val avf2 = ReceiverScope(0.toByte(), avf)
            SuspendEntries.dispatch(entry, avf2)
        }
    }

    /**
     * Appends the value's encoded bytes; an exception from getEncoded or write is passed to
     * ResultUtil.wrapError with its message.
     */
    fun writeCertificate(v06: EncodableValue) {
        try {
            (this.delegate as ByteArrayOutputStream).write(v06.getEncoded())
        } catch (ex: Exception) {
            ResultUtil.wrapError(ex.message, ex)
        }
    }

    /**
     * Uses the same error path as writeCertificate, for raw bytes.
     */
    fun writeBytes(array: ByteArray) {
        try {
            (this.delegate as ByteArrayOutputStream).write(array)
        } catch (ex: Exception) {
            ResultUtil.wrapError(ex.message, ex)
        }
    }

    open fun findFragment(n: Int): AccessibilityNodeWrapper? {
        return null
    }

    open fun findFragmentOrNull(n: Int): AccessibilityNodeWrapper? {
        return null
    }

    /**
     * Configured endpoints take precedence. When none are set, the default set depends on the API
     * key: a key starting with "00000", checked case-sensitively, gets the alternate hosts, and
     * any other key gets the standard ones.
     */
    fun getEndpoints(): EndpointSet {
        val config = this.delegate as MutableConfig
        val t = config.endpoints
        if (t == null) {
            return if (config.apiKey.startsWith("00000", false)) EndpointSet("https://notify.bugsnag.smartbear.com", "https://sessions.bugsnag.smartbear.com", "https://config.bugsnag.smartbear.com") else EndpointSet("https://notify.bugsnag.com", "https://sessions.bugsnag.com", "https://config.bugsnag.com/")
        }
        return t
    }

    /**
     * Reads the activity through the lazily resolved permissions fragment; a checkSelfPermission
     * result of 0 is PERMISSION_GRANTED. With no attached activity, Failures is called and false
     * is returned.
     */
    fun hasPermission(s: String): Boolean {
        val activity: Context? = (this.delegate as PermissionsFragmentLazy).get().getActivity()
        if (activity != null) {
            return activity.checkSelfPermission(s) == 0
        }
        Failures.illegalState("This fragment must be attached to an activity.")
        return false
    }

    /**
     * The field name in str is placed between the fixed prefix and ", ignoring", so "apiKey"
     * produces a message ending in "config.apiKey, ignoring".
     */
    fun warnInvalidConfig(str: String) {
        (this.delegate as MutableConfig).logger.warn("Invalid null value supplied to config." + str + ", ignoring")
    }

    open fun onStateChanged(n: Int, n2: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * An empty vararg calls Failures and returns null. The pending source is RxStream.just(LOCK)
     * only when every permission already has an entry in subjects, and the empty stream as soon as
     * one lacks it. Trigger and pending are flattened with concurrency 2 and passed to
     * RequestLambda. The results are then buffered with count and skip both equal to values.size,
     * so three permissions give groups of three.
     */
    fun requestPermissionsRx(vararg values: String): RxStream? {
        val lock = BiometricPromptHost.LOCK
        val trigger: JustStream = RxStream.just(lock)
        if (values.size == 0) {
            Failures.illegalArgument("RxPermissions.request/requestEach requires at least one input permission")
            return null
        }
        val length = values.size
        var i = 0
        var pending: RxStream? = null
        while (true) {
            if (i >= length) {
                pending = RxStream.just(lock)
                break
            }
            val element = values[i]
            if (!(this.delegate as PermissionsFragmentLazy).get().subjects.containsKey(element)) {
                pending = EmptyStream.INSTANCE
                break
            }
            ++i
        }
        StreamChecks.requireNonNull(pending, "source2 is null")
        val sources = arrayOf<RxStream?>(trigger, pending)
        val request = ArrayStream(2.toByte(), sources).flatMap(IdentityFunctions.IDENTITY, 2).flatMap(RequestLambda(this, values, 6.toByte()), Int.MAX_VALUE)
        val count = values.size
        StreamChecks.verifyPositive(count, "count")
        StreamChecks.verifyPositive(count, "skip")
        val result = BufferStream(request, count, count).flatMap(MappingFunction(10.toByte()), Int.MAX_VALUE)
        StreamChecks.requireNonNull(result, "source is null")
        return result
    }

    /**
     * Writes n as four big-endian bytes; ByteArrayOutputStream.write(int) keeps only the low 8
     * bits, so 0x01020304 becomes 01 02 03 04.
     */
    fun writeInt(n: Int) {
        val byteArrayOutputStream = this.delegate as ByteArrayOutputStream
        byteArrayOutputStream.write(n ushr 24)
        byteArrayOutputStream.write(n ushr 16)
        byteArrayOutputStream.write(n ushr 8)
        byteArrayOutputStream.write(n)
    }

    /**
     * Forwards the value to the Function1 delegate and drops its return value.
     */
    final override fun accept(o: Any?) {
        (this.delegate as Function1<Any?, Any?>).invoke(o)
    }

    /**
     * A null Editable becomes an empty query, so onQueryChanged always receives a non-null string.
     */
    final override fun afterTextChanged(editable: Editable?) {
        val fragment = this.delegate as QueryInputFragment
        val i1: String?
        if (editable != null) {
            i1 = editable.toString()
        } else {
            i1 = null
        }
        fragment.onQueryChanged(i1 ?: "")
    }

    final override fun getConfig(): FrozenConfig {
        return this.delegate as FrozenConfig
    }

    /**
     * A response whose raw result is successful completes the future with its body; any other
     * response completes it exceptionally with an HttpStatusException that carries the response.
     */
    final override fun onResult(mode: ApiCall, response: ApiResponse) {
        val successful = response.raw.successful
        val future: CompletableFuture<Any?> = this.delegate as CancelableCallFuture<Any?>
        if (successful) {
            future.complete(response.body)
            return
        }
        future.completeExceptionally(HttpStatusException(response))
    }

    override fun onErrorCode(n: Int) {
    }

    /**
     * Each call makes a new handle around the same ResourceHolder delegate.
     */
    final override fun createHandler(): ResourceHandle {
        return ResourceHolderHandle(this.delegate as ResourceHolder)
    }

    /**
     * Shows the biometric label (VISIBLE, 0) when DeviceChecks reports biometrics available and
     * hides it (GONE, 8) otherwise; with no context, nothing changes.
     */
    final override fun onCancel() {
        val fragment = this.delegate as BiometricSheetFragment
        val context: Context? = fragment.getContext()
        if (context != null) {
            val layout: BiometricLayout = fragment.getBiometricLayout()
            val available = DeviceChecks.isBiometricAvailable(context)
            (layout.binding.biometricLabel as TextView).setVisibility(if (available) 0 else 8)
        }
    }

    override fun onProgress(n: Int, n2: Float) {
    }

    /**
     * Marks the dialog window secure before switching the layout away from biometrics with
     * showBiometric(false); with no dialog or window, only the layout switch happens.
     */
    final override fun onShowPin() {
        val fragment = this.delegate as BiometricSheetFragment
        val m1: Dialog? = fragment.m1()
        if (m1 != null) {
            val window: Window? = m1.getWindow()
            if (window != null) {
                // FLAG_SECURE
                window.addFlags(8192)
            }
        }
        fragment.getBiometricLayout().showBiometric(false)
    }

    /**
     * Long-press counterpart of logWarning: long-press feedback, the same fragment.T() guard, then
     * key 11 clears all text while any other key inserts at the selection start and moves the
     * cursor one place right.
     */
    final override fun logDebug(n: Int, s: String) {
        val fragment = this.delegate as NumberInputFragment
        val context: Context? = fragment.getContext()
        if (context != null) {
            ContextUtil.longPressFeedback(context)
        }
        try {
            fragment.T()
        } catch (ex: IllegalStateException) {
            return
        }
        val number: EditText = fragment.getBinding().input
        val text = number.text
        if (n == 11) {
            if (text.length == 0) {
                return
            }
            number.text.clear()
        } else {
            val selectionStart = number.selectionStart
            number.setText(text.insert(selectionStart, s))
            number.setSelection(selectionStart + 1)
        }
    }

    override fun onStateChanged(n: Int) {
    }
}
