/*
 * Contract for a controller that is started, configured through its state and its mute and enable
 * flags, and queried for readiness and permissions.
 */
package unnamed;

public interface DeviceController {
    void setState(ControllerState state);

    void start();

    boolean isActive();

    void setMuted(boolean muted);

    void setEnabled(boolean enabled);

    ControllerSession getSession();

    boolean isReady();

    boolean checkPermission(CheckContext context, CheckTarget target);
}
