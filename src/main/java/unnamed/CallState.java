/*
 * Exposes a call's session, peer and stream, plus its connected, active and muted flags.
 */
package unnamed;

public interface CallState {

  public CallSession getSession();

  public CallPeer getPeer();

  public boolean isConnected();

  public boolean isActive();

  public boolean isMuted();

  public CallStream getStream();
}
