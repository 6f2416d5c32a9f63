/*
 * Tracks which outputs can carry a voice call (Bluetooth, wired headset, earpiece, speaker), picks
 * one by a preference order or an explicit user choice, and routes call audio to it. start() moves
 * from STOPPED to STARTED, registers a device callback, a broadcast receiver and, before Android
 * 12, a headset profile proxy, then scans devices. activate() snapshots the AudioManager state,
 * takes transient focus and enters communication mode. updateAudioDevices and selectDevice compute
 * the choice under lock, then call applyDevice and the listener outside it. deactivate() and
 * stop() put the saved audio state back, and stop() also unregisters everything and clears all
 * selection.
 */
package one.mixin.android.extension

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import unnamed.DeviceType as AudioDevice
import unnamed.AudioDeviceCallback
import unnamed.AudioDevicesListener
import unnamed.AudioFocusListener2
import unnamed.BluetoothDevice2 as BluetoothDevice
import unnamed.BluetoothProfileListener
import unnamed.EarpieceOutput
import unnamed.SpeakerDevice
import unnamed.WiredHeadsetDevice

/**
 * Lint is silenced for the Bluetooth and audio calls below; the one runtime permission check is
 * for BLUETOOTH_CONNECT in getBluetoothDevice, and most failing platform calls are wrapped in
 * runCatching.
 */
@SuppressLint("MissingPermission")
class AudioSwitch(
    context: Context,
    preferredDeviceList: List<Class<out AudioDevice>> = defaultDeviceTypes,
) {
    companion object {
        /**
         * Delay before the posted AudioSwitchActivator runs after startBluetoothSco on the
         * pre-Android 12 path; cancelScoTimeout removes it first if routing changes or is cleared.
         */
        private const val SCO_CONNECT_TIMEOUT_MS = 5000L

        /**
         * Index order is priority when no user choice exists: Bluetooth beats a wired headset,
         * which beats earpiece, then speaker.
         */
        val defaultDeviceTypes: List<Class<out AudioDevice>> = listOf(
            BluetoothDevice::class.java,
            WiredHeadsetDevice::class.java,
            EarpieceOutput::class.java,
            SpeakerDevice::class.java,
        )

        /**
         * Counts SCO, hearing-aid and, on Android 12+, BLE headset outputs as Bluetooth; A2DP-only
         * outputs do not match, so they never produce a Bluetooth entry.
         */
        private fun isBluetoothDevice(info: AudioDeviceInfo) =
            info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            info.type == AudioDeviceInfo.TYPE_BLE_HEADSET) ||
                    info.type == AudioDeviceInfo.TYPE_HEARING_AID
    }

    /**
     * The application context is kept, so receiver registration and service lookups do not hold a
     * passed-in Activity.
     */
    private val context = context.applicationContext

    /**
     * Construction fails with IllegalStateException if the audio service cannot be obtained.
     */
    @JvmField val audioManager =
        this.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: error("Required value was null.")

    /**
     * Main-thread handler: device callbacks are delivered on it and the SCO timeout runnable is
     * posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards state, the device lists, the selections and the Bluetooth flags; listener invocations
     * and applyDevice calls happen after the guarded blocks end.
     */
    @JvmField val lock = Any()

    // User's preferred ordering of device types
    private val preferredDeviceTypes = run {
        val default = defaultDeviceTypes
        // Places the caller's list in front of the remaining defaults. Example: preferred
        // [Speaker, Earpiece]; defaults minus those give [Bluetooth, Wired]; inserting Speaker at
        // 0 and Earpiece at 1 gives [Speaker, Earpiece, Bluetooth, Wired]. An empty list, or one
        // equal to the defaults, keeps the defaults.
        if (preferredDeviceList.isNotEmpty() && preferredDeviceList != default) {
            val sortedList = mutableListOf<Class<out AudioDevice>>()
            sortedList.addAll(default)
            sortedList.removeAll(preferredDeviceList)
            preferredDeviceList.forEachIndexed { index, element ->
                sortedList.add(index, element)
            }
            sortedList
        } else {
            default
        }
    }.also {
        // Runs after the merge; a list naming the same class twice, e.g. [Speaker, Speaker], makes
        // the constructor throw IllegalStateException.
        if (preferredDeviceList.toSet().size != preferredDeviceList.size) {
            error("preferredDeviceList contains duplicate audio devices")
        }
    }

    private val audioFocusListener = AudioFocusListener2()

    /**
     * STOPPED goes to STARTED via start(), STARTED and ACTIVATED swap via activate()/deactivate(),
     * and stop() returns any state to STOPPED.
     */
    @JvmField var state = State.STOPPED

    /**
     * Volatile so reads outside lock see the latest value; it is only ever replaced as a whole
     * list, never changed in place.
     */
    @Volatile
    @JvmField var availableDevices = emptyList<AudioDevice>()

    @Volatile
    @JvmField var selectedDevice: AudioDevice? = null
    /**
     * Explicit choice from selectDevice; it survives rescans only while a matching device is still
     * listed, and clearUserSelection drops it.
     */
    @JvmField var userSelectedDevice: AudioDevice? = null
    private var wiredHeadsetConnected = false
    // Bluetooth SCO management
    @JvmField var bluetoothHeadset: BluetoothHeadset? = null
    /**
     * While true, automatic selection in updateAudioDevices passes over the Bluetooth entry;
     * clearUserSelection sets it, and it is reset when no Bluetooth is listed, when Bluetooth is
     * chosen explicitly, or after a communication device is set.
     */
    @JvmField var bluetoothAvailable = false
    @JvmField var bluetoothScoOn = false
    /**
     * Marks a startBluetoothSco call whose link is still pending; together with bluetoothScoOn it
     * tells clearScoState whether SCO must be stopped.
     */
    @JvmField var bluetoothScoRequested = false
    private var scoTimeoutRunnable: AudioSwitchActivator? = null
    /**
     * Held from configureAudioForCall until restoreAudioState so the same request object is
     * abandoned.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    // Receivers and listeners
    private var receiverRegistered = false
    /**
     * Set only when registration succeeded, so stop() unregisters only what is registered and
     * restarts do not register twice.
     */
    private var callbackRegistered = false

    // Saved audio state for restoration
    private var savedAudioMode = 0
    private var savedMicrophoneMute = false
    private var savedSpeakerphoneOn = false
    private var savedCommunicationDevice: AudioDeviceInfo? = null
    /**
     * True while the saved fields hold a snapshot; restoreAudioState returns at once when false,
     * so one activation is restored at most once.
     */
    private var stateSaved = false

    // Listener for audio device changes
    private var listener: AudioDevicesListener? = null
    /**
     * These three are built with this instance; the callback and receiver are registered in
     * startListening and removed in stop, and the profile listener is handed to getProfileProxy.
     */
    private val audioDeviceCallback = AudioDeviceCallback(this)
    private val bluetoothProfileListener = BluetoothProfileListener(this)
    private val headsetReceiver = AudioSwitchReceiver(this)

    /**
     * Activates the audio switch for an audio session.
     *
     * This method configures the audio mode for voice or video calls.
     */
    fun activate() {
        val selected: AudioDevice?
        synchronized(lock) {
            when (state) {
                State.ACTIVATED -> Unit
                // Only the move from STARTED snapshots mode, mute, speakerphone and the Android
                // 12+ communication device; calling activate() again while ACTIVATED skips this
                // and just reapplies the selected device.
                State.STARTED -> {
                    // Save current audio state before activation
                    savedAudioMode = audioManager.mode
                    savedMicrophoneMute = audioManager.isMicrophoneMute
                    savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
                    savedCommunicationDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        audioManager.communicationDevice
                    } else {
                        null
                    }
                    stateSaved = true

                    configureAudioForCall()
                    state = State.ACTIVATED
                }

                // Calling activate before start() throws IllegalStateException.
                State.STOPPED -> error("AudioSwitch is stopped")
            }
            selected = selectedDevice
        }
        // If routing fails, the user choice is dropped and selection recomputed; since
        // clearUserSelection sets bluetoothAvailable, the fallback skips Bluetooth.
        if (selected != null) {
            val applied = applyDevice(selected)
            if (!applied) {
                clearUserSelection()
                updateAudioDevices()
            }
        }
    }

    private fun configureAudioForCall() {
        audioManager.isMicrophoneMute = false
        // Transient focus tagged as voice-communication speech; delayed gain is accepted, so focus
        // may be granted later, with changes reported to audioFocusListener.
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()

        audioManager.requestAudioFocus(audioFocusRequest!!)
        // Routing in applyDevice runs after this mode change, because activate applies the device
        // only once configureAudioForCall returns.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Deactivates the audio switch and restores the previous audio state.
     *
     */
    fun deactivate() {
        synchronized(lock) {
            // In STOPPED or STARTED this call does nothing.
            if (state == State.ACTIVATED) {
                restoreAudioState()
                state = State.STARTED
            }
        }
    }

    private fun restoreAudioState() {
        if (!stateSaved) return

        // SCO is torn down before the saved route and mode are put back.
        cancelScoTimeout()
        clearScoState()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If the saved device cannot be set again, for example after it was unplugged, the
            // communication device is cleared instead, the same as when none was saved.
            savedCommunicationDevice?.also { device ->
                if (!audioManager.setCommunicationDevice(device)) {
                    audioManager.clearCommunicationDevice()
                }
            } ?: run {
                audioManager.clearCommunicationDevice()
            }
        }

        // On Android 12+ with a saved device the speaker state travels with that device, so
        // speakerphone is restored only in the other cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || savedCommunicationDevice == null) {
            audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        }
        audioManager.isMicrophoneMute = savedMicrophoneMute
        audioManager.mode = savedAudioMode

        // Focus is given up last, after mode is back to its saved value.
        audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        audioFocusRequest = null

        stateSaved = false
    }

    /**
     * Starts listening for changes to the availability of audio devices. If already started, the
     * listener is notified right away with the current devices.
     * Note: This does not activate the audio switch.
     *
     * @param listener The listener to notify when audio device changes
     */
    fun start(listener: AudioDevicesListener) {
        var devicesChanged = false
        var devices: List<AudioDevice> = emptyList()
        var selected: AudioDevice? = null
        synchronized(lock) {
            this.listener = listener

            // While already running, start() only swaps the listener and hands it the current
            // snapshot outside lock; registration is not repeated.
            if (state != State.STOPPED) {
                devicesChanged = true
                devices = availableDevices
                selected = selectedDevice
            }
        }
        if (devicesChanged) {
            listener.invoke(devices, selected)
            return
        }
        // The listener is stored before startListening, so the first scan can notify it.
        startListening()
    }

    private fun startListening() {
        synchronized(lock) {
            // Check-and-set under lock, so only one concurrent caller performs registration.
            if (state != State.STOPPED) return
            state = State.STARTED
        }

        synchronized(lock) {
            if (!callbackRegistered) {
                runCatching {
                    // On failure callbackRegistered stays false and stop() skips unregistering.
                    audioManager.registerAudioDeviceCallback(audioDeviceCallback, handler)
                }.onSuccess {
                    callbackRegistered = true
                }.onFailure {
                    it.toString()
                }
            }
        }

        synchronized(lock) {
            if (!receiverRegistered) {
                val filter = IntentFilter().apply {
                    // Headset plug, adapter state and headset connection/audio broadcasts; the SCO
                    // audio-state broadcast is added only before Android 12, where SCO is driven
                    // by startBluetoothSco.
                    addAction(AudioManager.ACTION_HEADSET_PLUG)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                    addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                    }
                }

                runCatching {
                    // Android 13+ requires an explicit export flag; RECEIVER_EXPORTED lets system
                    // Bluetooth and audio broadcasts reach the receiver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(
                            this.headsetReceiver,
                            filter,
                            Context.RECEIVER_EXPORTED,
                        )
                    } else {
                        context.registerReceiver(this.headsetReceiver, filter)
                    }
                }.onSuccess {
                    receiverRegistered = true
                }.onFailure {
                    it.toString()
                }
            }
        }

        requestBluetoothProfile()

        // First scan; the listener hears of it only if the result differs from an empty list with
        // no selection.
        updateAudioDevices()
    }

    /**
     * Stops listening for changes to the availability of audio devices. When stopped, the audio
     * switch will restore the previous audio state.
     */
    fun stop() {
        val oldBluetoothHeadset: BluetoothHeadset?
        synchronized(lock) {
            // Stopping twice is a no-op.
            if (state == State.STOPPED) return

            // Restore happens while still ACTIVATED, before the state flips to STOPPED.
            if (state == State.ACTIVATED) {
                restoreAudioState()
            }
            cancelScoTimeout()

            state = State.STOPPED
            availableDevices = emptyList()
            selectedDevice = null
            userSelectedDevice = null
            bluetoothAvailable = false
            bluetoothScoOn = false
            bluetoothScoRequested = false
            listener = null

            // The proxy is taken and the field cleared under lock; closing it happens afterwards,
            // outside lock.
            oldBluetoothHeadset = bluetoothHeadset
            bluetoothHeadset = null
        }

        synchronized(lock) {
            if (callbackRegistered) {
                runCatching {
                    audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
                }.onFailure {
                    it.toString()
                }
                // The flag is reset even if unregistering threw.
                callbackRegistered = false
            }
        }

        synchronized(lock) {
            if (receiverRegistered) {
                runCatching {
                    context.unregisterReceiver(headsetReceiver)
                }.onFailure {
                    it.toString()
                }
                receiverRegistered = false
            }
        }

        if (oldBluetoothHeadset != null) {
            runCatching {
                context.getSystemService(BluetoothManager::class.java)
                    ?.adapter
                    ?.closeProfileProxy(BluetoothProfile.HEADSET, oldBluetoothHeadset)
            }.onFailure {
                it.toString()
            }
        }
    }

    /**
     * Selects the active audio device. Has no effect if the requested device is not available.
     * If the device cannot be applied, the selection will fallback to the next best device.
     *
     * @param device The audio device to select
     */
    fun selectDevice(device: AudioDevice?) {
        var devicesChanged = false
        var shouldApply: AudioDevice? = null
        synchronized(lock) {
            if (this.state == State.STOPPED) return

            // Bluetooth is matched by type, because each scan builds a new BluetoothDevice
            // carrying the current name; other kinds by equality. A null argument or an unlisted
            // device matches nothing, so the call does nothing.
            val matchedDevice =
                when (device) {
                    is BluetoothDevice -> availableDevices.find { it is BluetoothDevice }
                    else -> availableDevices.find { it == device }
                }
            if (matchedDevice != null) {
                // An explicit Bluetooth selection clears the flag that skips Bluetooth in automatic selection.
                val btWasAvailable = matchedDevice is BluetoothDevice && bluetoothAvailable
                if (matchedDevice is BluetoothDevice) {
                    bluetoothAvailable = false
                }
                userSelectedDevice = matchedDevice
                if (selectedDevice != matchedDevice) {
                    selectedDevice = matchedDevice
                    devicesChanged = true
                    shouldApply = if (state == State.ACTIVATED) matchedDevice else null
                } else if (btWasAvailable && state == State.ACTIVATED) {
                    shouldApply = matchedDevice
                }
            }
        }
        if (shouldApply != null) {
            val applied = applyDevice(shouldApply)
            // updateAudioDevices picks the fallback and notifies on its own, so this returns
            // without a second notification.
            if (!applied) {
                clearUserSelection()
                updateAudioDevices()
                return
            }
        }
        if (devicesChanged) {
            notifyListener()
        }
    }

    /**
     * Returns the Bluetooth audio device if one is available.
     */
    fun getBluetoothDevice(): BluetoothDevice? {
        // On Android 12+ without BLUETOOTH_CONNECT, Bluetooth is never reported and so drops out
        // of the device list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val communicationDevices = getCommunicationDevices()
        val bluetoothName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ takes the first Bluetooth-type communication device's product name;
            // earlier versions ask the headset proxy, preferring a device with audio connected,
            // else the first connected; an exception gives a null name.
            communicationDevices.firstOrNull { isBluetoothDevice(it) }?.productName?.toString()
        } else {
            bluetoothHeadset?.let {
                runCatching {
                    (
                        it.connectedDevices.firstOrNull { device -> it.isAudioConnected(device) }
                            ?: it.connectedDevices.firstOrNull()
                        )?.name
                }.getOrNull()
            }
        }

        val isBluetoothAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            communicationDevices.any { isBluetoothDevice(it) }
        } else {
            val hasConnectedDevices = runCatching {
                bluetoothHeadset?.connectedDevices.orEmpty().isNotEmpty()
            }.getOrElse { false }
            // Before Android 12, Bluetooth counts as present if the proxy lists a connected
            // headset or any output matches isBluetoothDevice.
            hasConnectedDevices || getOutputDevices().any { isBluetoothDevice(it) }
        }

        return if (isBluetoothAvailable) {
            // "Bluetooth" is the label when no name could be read.
            BluetoothDevice((bluetoothName ?: "Bluetooth"))
        } else {
            null
        }
    }

    private fun getCommunicationDevices(): List<AudioDeviceInfo> {
        // Communication-device APIs exist only from Android 12; earlier, or on failure, the list
        // is empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return emptyList()
        return runCatching {
            audioManager.availableCommunicationDevices
        }.getOrElse { emptyList() }
    }

    private fun getOutputDevices(): Array<AudioDeviceInfo> {
        return runCatching {
            // On failure an empty array is returned, which scans treat as no outputs.
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        }.getOrElse { emptyArray() }
    }

    fun requestBluetoothProfile() {
        // Android 12+ detects Bluetooth through communication devices, so no profile proxy is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return
        val adapter =
            runCatching {
                context.getSystemService(BluetoothManager::class.java)?.adapter
            }.getOrNull() ?: return
        runCatching {
            if (adapter.isEnabled) {
                // Asked only while the adapter is enabled; the proxy arrives asynchronously at
                // bluetoothProfileListener.
                adapter.getProfileProxy(context, bluetoothProfileListener, BluetoothProfile.HEADSET)
            }
        }.onFailure {
            it.toString()
        }
    }

    /**
     * Clears the user's device selection, allowing the system to choose the best available device.
     */
    fun clearUserSelection() {
        synchronized(lock) {
            // Setting the flag makes the next automatic choice pass over Bluetooth, so a fallback
            // after a failed apply lands on the next device.
            bluetoothAvailable = true
            userSelectedDevice = null
        }
    }

    fun updateAudioDevices() {
        var devicesChanged = false
        var shouldApply: AudioDevice? = null
        synchronized(lock) {
            if (state == State.STOPPED) return

            val oldAvailableDevices = availableDevices
            val oldSelectedDevice = selectedDevice

            var newWiredHeadsetConnected = false

            val outputDevices = getOutputDevices()
            for (info in outputDevices) {
                if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    info.type == AudioDeviceInfo.TYPE_USB_HEADSET
                ) {
                    newWiredHeadsetConnected = true
                    break
                }
            }
            // Must be stored before buildDeviceList, which reads it to add the wired entry and
            // hide the earpiece.
            wiredHeadsetConnected = newWiredHeadsetConnected

            val newAvailableDevices = buildDeviceList(outputDevices)
            // With no Bluetooth listed the skip flag resets, so a Bluetooth device that appears
            // later can be chosen automatically.
            if (newAvailableDevices.none { it is BluetoothDevice }) {
                bluetoothAvailable = false
            }

            // A still-listed user choice wins, and a Bluetooth choice rebinds to the fresh entry.
            // Otherwise the first device in priority order is taken, passing over Bluetooth while
            // the flag is set: [Bluetooth, Earpiece, Speaker] with the flag gives Earpiece.
            val bestDevice = userSelectedDevice?.let { userDevice ->
                if (userDevice is BluetoothDevice) {
                    newAvailableDevices.find { it is BluetoothDevice }
                } else {
                    newAvailableDevices.find { it == userDevice }
                }
            }?.also {
                userSelectedDevice = it
            } ?: run {
                userSelectedDevice = null

                newAvailableDevices.find { device ->
                    !(device is BluetoothDevice && bluetoothAvailable)
                }
            }

            availableDevices = newAvailableDevices.toList()
            selectedDevice = bestDevice

            devicesChanged = (oldAvailableDevices != availableDevices) ||
                    (oldSelectedDevice != selectedDevice)

            // Routing is applied only while ACTIVATED and only when the choice changed; on failure
            // the method clears the selection and recurses, so the second pass skips Bluetooth.
            shouldApply = if (state == State.ACTIVATED &&
                oldSelectedDevice != bestDevice
            ) {
                selectedDevice
            } else {
                null
            }
        }
        if (shouldApply != null) {
            val applied = applyDevice(shouldApply)
            if (!applied) {
                clearUserSelection()
                updateAudioDevices()
                return
            }
        }
        if (devicesChanged) {
            notifyListener()
        }
    }

    private fun applyDevice(device: AudioDevice): Boolean {
        synchronized(lock) {
            // A stale request, with the switch not activated or the selection moved on, counts as
            // success so callers do not fall back.
            if (state != State.ACTIVATED || selectedDevice != device) {
                return true
            }

            // Any exception, including the one for an unknown device type, yields false.
            val result = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    applyCommunicationDevice(device)
                } else {
                    applyLegacyDevice(device)
                    true
                }
            }
            result.exceptionOrNull()?.let {
                device.toString() + ": " + it.toString()
            }
            return result.getOrElse { false }
        }
    }

    private fun applyCommunicationDevice(device: AudioDevice): Boolean {
        val target = getCommunicationDevices().firstOrNull { info ->
            when (device) {
                is BluetoothDevice -> isBluetoothDevice(info)
                is WiredHeadsetDevice ->
                    info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                            info.type == AudioDeviceInfo.TYPE_USB_HEADSET

                is EarpieceOutput -> info.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                is SpeakerDevice -> info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                else -> {
                    // An unlisted AudioDevice subclass throws here; applyDevice catches it and
                    // reports failure.
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // On success the skip flag is cleared, and Bluetooth routing is marked on only for a
        // Bluetooth target.
        if (target != null && audioManager.setCommunicationDevice(target)) {
            bluetoothScoOn = device is BluetoothDevice
            bluetoothScoRequested = false
            bluetoothAvailable = false
            cancelScoTimeout()
            return true
        }

        // Bluetooth has no fallback route, so false lets the caller drop the choice.
        if (device is BluetoothDevice) {
            return false
        }

        // A built-in or wired target with no matching communication device falls back to clearing
        // the device and toggling speakerphone, and this counts as success.
        audioManager.clearCommunicationDevice()
        audioManager.isSpeakerphoneOn = device is SpeakerDevice
        bluetoothScoOn = false
        bluetoothScoRequested = false
        cancelScoTimeout()
        return true
    }

    private fun applyLegacyDevice(device: AudioDevice) {
        // Any earlier SCO link is stopped before every route change.
        clearScoState()

        if (device is BluetoothDevice) {
            audioManager.isSpeakerphoneOn = false
            // SCO connects asynchronously: the pending flag is set and AudioSwitchActivator is
            // posted for 5000 ms later unless cancelled, while applyDevice already reports
            // success.
            audioManager.startBluetoothSco()
            bluetoothScoRequested = true
            bluetoothScoOn = false
            cancelScoTimeout()
            scoTimeoutRunnable = AudioSwitchActivator(this)
            handler.postDelayed(scoTimeoutRunnable!!, SCO_CONNECT_TIMEOUT_MS)
            return
        }

        // Earpiece and wired headset both get speakerphone off; only the speaker turns it on.
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn =
            device is SpeakerDevice
    }

    private fun buildDeviceList(outputs: Array<AudioDeviceInfo>): ArrayList<AudioDevice> {
        val bluetoothDevice = getBluetoothDevice()

        // The list follows preferredDeviceTypes order, so list index is the priority
        // updateAudioDevices uses.
        return ArrayList<AudioDevice>(preferredDeviceTypes.size).apply {
            preferredDeviceTypes.forEach { type ->
                when (type) {
                    BluetoothDevice::class.java -> {
                        bluetoothDevice?.let { add(it) }
                    }
                    WiredHeadsetDevice::class.java -> {
                        if (wiredHeadsetConnected) add(WiredHeadsetDevice())
                    }
                    EarpieceOutput::class.java -> {
                        val hasTelephony = context.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_TELEPHONY,
                        )
                        val hasEarpiece = outputs.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
                        // Earpiece only without a wired headset, and only with telephony support
                        // or an earpiece output.
                        if ((hasTelephony || hasEarpiece) && !wiredHeadsetConnected) {
                            add(EarpieceOutput())
                        }
                    }
                    SpeakerDevice::class.java -> {
                        // Speaker is listed if an output reports one or the device declares the
                        // audio-output feature.
                        val hasSpeaker = outputs.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER } ||
                            context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)
                        if (hasSpeaker) add(SpeakerDevice())
                    }
                    else -> {}
                }
            }
        }.also {
            it.toString()
        }
    }

    private fun notifyListener() {
        val listener: AudioDevicesListener
        val availableDevices: List<AudioDevice>
        val selectedDevice: AudioDevice?
        synchronized(lock) {
            // After stop() clears the listener this returns silently; the listener is invoked
            // outside lock with a snapshot.
            val currentListener = this.listener ?: return
            listener = currentListener
            availableDevices = this.availableDevices
            selectedDevice = this.selectedDevice
        }
        listener.invoke(availableDevices, selectedDevice)
    }

    fun cancelScoTimeout() {
        scoTimeoutRunnable?.let { handler.removeCallbacks(it) }
        scoTimeoutRunnable = null
    }

    fun clearScoState() {
        cancelScoTimeout()
        // SCO is stopped only before Android 12, and only when it was on or pending.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && (bluetoothScoOn || bluetoothScoRequested)) {
            runCatching {
                audioManager.stopBluetoothSco()
            }.onFailure {
                it.toString()
            }
        }
        bluetoothScoOn = false
        bluetoothScoRequested = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            runCatching {
                audioManager.isBluetoothScoOn = false
            }.onFailure {
                it.toString()
            }
        }
    }

    /** States for [AudioSwitch]. */
    enum class State {
        /** Stopped. */
        STOPPED,

        /** Started. */
        STARTED,

        /** Activated (Started and activated). */
        ACTIVATED,
    }
}
