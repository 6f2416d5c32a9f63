package one.mixin.android.extension

import android.content.Context
import unnamed.AudioDevicesListener
import unnamed.BluetoothDevice2
import unnamed.DeviceType
import unnamed.EarpieceOutput
import unnamed.SpeakerDevice
import unnamed.WiredHeadsetDevice

/**
 * The call services' handle on audio routing (ServiceInjector gives each call service one). It
 * owns an [AudioSwitch]: start() begins listening for devices, activate() configures audio for the
 * call, setSpeakerOn() moves the route between the speaker and the earpiece (or a headset when one
 * is connected), stop() restores the audio state. Failures of the switch are logged, never thrown
 * into the call.
 */
class AudioSwitchManager(context: Context) {
    private val audioSwitch = AudioSwitch(context.applicationContext)

    @Volatile
    private var devices: List<DeviceType> = emptyList()

    @Volatile
    private var selected: DeviceType? = null

    private var listener: AudioDevicesListener? = null

    fun start(onChange: AudioDevicesListener? = null) {
        listener = onChange
        audioSwitch.start { available, current ->
            devices = available
            selected = current
            listener?.invoke(available, current)
        }
    }

    fun activate() {
        try {
            audioSwitch.activate()
        } catch (e: IllegalStateException) {
            android.util.Log.w(TAG, "TAG_AUDIO AudioSwitch call activate() meet $e")
        }
    }

    fun deactivate() {
        audioSwitch.deactivate()
    }

    fun stop() {
        try {
            audioSwitch.stop()
        } catch (e: Exception) {
            android.util.Log.w(TAG, "TAG_AUDIO AudioSwitch call stop() meet $e")
        }
        listener = null
    }

    /**
     * Speaker on selects the speaker. Speaker off selects a connected Bluetooth headset, else a
     * wired headset, else the earpiece.
     */
    fun setSpeakerOn(speakerOn: Boolean) {
        val available = audioSwitch.availableDevices
        val target = if (speakerOn) {
            available.firstOrNull { it is SpeakerDevice }
        } else {
            available.firstOrNull { it is BluetoothDevice2 }
                ?: available.firstOrNull { it is WiredHeadsetDevice }
                ?: available.firstOrNull { it is EarpieceOutput }
        }
        target?.let { audioSwitch.selectDevice(it) }
    }

    fun isBluetoothOrWired(): Boolean {
        val device = audioSwitch.selectedDevice
        return device is BluetoothDevice2 || device is WiredHeadsetDevice
    }

    /** A one-line report of the routing state, for call reports. */
    fun dump(): String =
        "AudioSwitch state=${audioSwitch.state} selected=${audioSwitch.selectedDevice} " +
            "available=${audioSwitch.availableDevices} reported=$selected of $devices"

    companion object {
        private const val TAG = "AudioSwitchManager"
    }
}
