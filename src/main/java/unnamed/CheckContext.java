package unnamed;

/**
 * The context a DeviceController checks a permission in; its users read no member of it.
 */
public interface CheckContext {
}
