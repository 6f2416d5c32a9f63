package unnamed;

/**
 * The base of the device description DeviceInfo (architecture, model, cores, memory and disk, maker);
 * DeviceInfo holds all of its values.
 */
public abstract class DeviceInfoBase {
}
