/*
 * Unbinding work on a ServiceConnectionHolder, chosen by mode. Mode 0 unlinks the death recipient
 * from the bound binder; any other value releases one client and unbinds only when none remain. It
 * uses the no-completer constructor, so onError drops any exception thrown.
 */
package unnamed;

public final class ServiceUnbindTask extends CallbackTask2 {
    public final byte mode;
    public final Object connection;

    public ServiceUnbindTask(byte mode, Object connection) {
        super();
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public final void doWork() {
        switch (this.mode) {
            case 0:
                // In mode 0 the connection is a ConnectionWrapper whose holder is the target;
                // otherwise the connection is the holder itself.
                ServiceConnectionHolder connHolder = (ServiceConnectionHolder) ((ConnectionWrapper) this.connection).holder;
                connHolder.logger.log("unlinkToDeath");
                connHolder.connection.asBinder().unlinkToDeath(connHolder.recipient, 0);
                connHolder.connection = null;
                connHolder.isConnected = false;
                break;
            default:
                synchronized (((ServiceConnectionHolder) this.connection).lock) {
                    // A count already at or below 0 skips the decrement. A count of 2 becomes 1
                    // and the connection stays open, while a count of 1 becomes 0 and the service
                    // is unbound.
                    if(((ServiceConnectionHolder)this.connection).clientCount.get() <= 0 || ((ServiceConnectionHolder)this.connection).clientCount.decrementAndGet() <= 0) {
                        if (((ServiceConnectionHolder)this.connection).connection != null) {
                            ((ServiceConnectionHolder)this.connection).logger.log("Unbind from service.");
                            ((ServiceConnectionHolder)this.connection).context.unbindService(((ServiceConnectionHolder)this.connection).listener);
                            ((ServiceConnectionHolder)this.connection).isConnected = false;
                            ((ServiceConnectionHolder)this.connection).connection = null;
                            ((ServiceConnectionHolder)this.connection).listener = null;
                        }
                        ((ServiceConnectionHolder)this.connection).unbindCleanup();
                    } else {
                        ((ServiceConnectionHolder)this.connection).logger.log("Leaving the connection open for other ongoing calls.");
                    }
                    return;
                }
        }
    }
}
