/*
 * Declares the contract for controlling a session: giving it a payload, starting it, toggling it
 * on and showing it, querying its state, exposing the session and handling events.
 */
package unnamed;

public interface SessionController {

    void setPayload(CaptureSessionBuilder payload);

    void start();

    boolean isActive();

    void setEnabled(boolean enable);

    void setVisible(boolean visible);

    al8 getSession();

    boolean isReady();

    /**
     * Each event comes with a session config; the boolean result is left to implementations.
     */
    boolean handleEvent(SessionEvent event, CaptureSessionConfig sessionConfig);

}
