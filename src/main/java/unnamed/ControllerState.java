package unnamed;

/**
 * The state a DeviceController is given; its users read no member of it.
 */
public interface ControllerState {
}
