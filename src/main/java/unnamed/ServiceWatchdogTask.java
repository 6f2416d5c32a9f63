/*
 * Scheduled task over a service holder with two behaviours. Kind 0 disconnects an idle, connected
 * service; any other kind only logs a warning that tasks have waited a long time.
 */
package unnamed;

public final class ServiceWatchdogTask extends BaseTask {
    public final byte kind;
    public final ServiceHolder service;

    public ServiceWatchdogTask(ServiceHolder service, TaskScheduler2 uncaughtExceptionHandler, byte b) {
        super(uncaughtExceptionHandler);
        this.kind = b;
        this.service = service;
    }

    @Override
    public final void run() {
        Logger5 logger;
        switch (kind) {
            case 0:
                // The holder's worker-thread check runs first. A service that is not connected is
                // left alone, and nothing is logged.
                this.service.checkOnWorkerThread();
                if (this.service.isConnected()) {
                    logger = ((MeasurementRuntime) this.service.runtime).logger;
                    // The runtime's logger must pass checkInitialized before it is used.
                    MeasurementRuntime.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    this.service.disconnect();
                    return;
                }
                return;
            default:
                logger = ((MeasurementRuntime) this.service.runtime).logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.warning.log("Tasks have been queued for a long time");
                return;
        }
    }
}
