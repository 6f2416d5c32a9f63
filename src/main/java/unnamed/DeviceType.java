package unnamed;

/**
 * An audio route that AudioSwitch can offer and select: Bluetooth headset, wired headset, earpiece
 * or speaker. Each kind is a value class named after the device (equal names are equal devices).
 */
public abstract class DeviceType {
}
