/*
 * Wraps a ControllerTask so that it runs for a controller only when that controller is permitted.
 * With a session command set, permission comes from connectedControllers.hasCommand. Without one,
 * the controller's record is looked up in the holder's records map, and its policy must contain
 * the stored command code. A RemoteException from the task is logged as a warning and not
 * rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class LegacyCommandHandler implements ControllerTask {
    public final LegacyStub stub;
    public final d6h command;
    public final char commandCode;
    public final ControllerTask task;

    public LegacyCommandHandler(LegacyStub legacyStub, d6h sessionCommand, int commandCode, ControllerTask controllerTask) {
        // Narrowing keeps the low 16 bits, so 65539 becomes code 3.
        char code = (char) commandCode;
        this.stub = legacyStub;
        this.command = sessionCommand;
        this.commandCode = code;
        this.task = controllerTask;
    }

    @Override
    public final void run(ControllerHandle controller) {
        boolean allowed;
        ControllerTask task = this.task;
        HandlerCallbackHolder handlerCallbackHolder = this.stub.connectedControllers;
        d6h sessionCommand = this.command;
        // Dispatch only when the controller is allowed to send this command
        if (sessionCommand != null) {
            allowed = handlerCallbackHolder.hasCommand(controller, sessionCommand);
        } else {
            // checkState runs before the records map is read on this path.
            handlerCallbackHolder.checkState();
            RequestQueueState record = (RequestQueueState) ((KeyedMap) handlerCallbackHolder.records).get(controller);
            // A controller with no record is refused outright.
            if (record == null) {
                allowed = false;
            } else if (record.policy.contains(this.commandCode)) {
                allowed = true;
            } else {
                allowed = false;
            }
        }
        if (allowed) {
            try {
                task.run(controller);
            } catch (RemoteException e2) {
                // Only RemoteException is caught here; any other exception from the task
                // propagates to the caller.
                CommonUtils2.logWarnWithThrowable("MediaSessionLegacyStub", "Exception in " + controller, e2);
            }
        }
    }
}
