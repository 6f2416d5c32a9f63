package unnamed

/** Told the available audio devices and the selected one whenever AudioSwitch's list changes. */
fun interface AudioDevicesListener {
    fun invoke(devices: List<DeviceType>, selected: DeviceType?)
}
