package unnamed;

/**
 * The session a DeviceController hands out; its users call no member of it.
 */
public interface ControllerSession {
}
