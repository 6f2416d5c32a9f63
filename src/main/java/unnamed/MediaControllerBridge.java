/*
 * Adapts MediaControllerApi onto a ControllerExecutor. The string queries post a ResultCommand
 * carrying a ResultHolder and block in await until a result arrives or the limit passes. Setters
 * and requests post a command and return at once. Position, int values and session lookups call
 * the executor directly on the caller's thread. The byte in each ResultCommand and SetMode selects
 * which value is read or set.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MediaControllerBridge implements MediaControllerApi {
  public final ControllerExecutor controller;

  public MediaControllerBridge(final ControllerExecutor controller) {
    this.controller = controller;
  }

  @Override
  public String getQueueTitle() {
    // Queue title and calling package use ResultCommand kinds 3 and 4 with an extra false
    // argument; session id and package label use kinds 0 and 1 without it.
    final ResultHolder resultHolder = new ResultHolder();

    controller
        .post(new ResultCommand(
            controller, resultHolder, (byte) 3, false));
    return resultHolder.await(500L);
  }

  @Override
  public void sendCommand(final String command, final String data, final Bundle extras) {
    controller.post(new SendCommand(controller, command, data, extras, true));
  }

  @Override
  public String getCallingPackage() {
    final ResultHolder resultHolder = new ResultHolder();

    controller
        .post(new ResultCommand(
            controller, resultHolder, (byte) 4, false));
    return resultHolder.await(500L);
  }

  @Override
  public void prepareFromBundle(final Bundle bundle) {
    controller.post(new PrepareFromBundle(controller, bundle));
  }

  @Override
  public void setMediaMode(final String value) {
    controller.post(new SetMode(controller, value, (byte) 2));
  }

  @Override
  public String getSessionId() {
    final ResultHolder resultHolder = new ResultHolder();
    controller.post(new ResultCommand(controller, resultHolder, (byte) 0));

    return resultHolder.await(500L);
  }

  @Override
  public void setRepeatMode(final String value) {
    controller.post(new SetMode(controller, value, (byte) 1));
  }

  @Override
  public long getPosition() {
    return controller.getPosition();
  }

  @Override
  public int getIntValue(final String key) {
    return controller.getIntValue(key);
  }

  @Override
  public String getPackageLabel() {
    final ResultHolder resultHolder = new ResultHolder();

    controller
        .post(new ResultCommand(
          controller, resultHolder, (byte) 1));

    // Package label waits with a limit of 50, a tenth of the 500 the other string queries use.
    return resultHolder.await(50L);
  }

  @Override
  public Map getSessionMap(
      final String sessionId,
      final String type,
      final boolean fromSelf) {

    return controller.getSessionMap(sessionId, type, fromSelf);
  }

  @Override
  public void sendMediaRequest(
      final String command,
      final String sessionId,
      final Bundle extras)
  {
    controller.post(new SendMediaCommand(controller, command, sessionId, extras));
  }

  @Override
  public List getSessionList(final String value, final String value2) {
    return controller.getSessionList(value, value2);
  }
}
