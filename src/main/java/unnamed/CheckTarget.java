package unnamed;

/**
 * The target a DeviceController checks a permission for; its users read no member of it.
 */
public interface CheckTarget {
}
