/*
 * Runs one of two jobs chosen by mode. Mode 0 stores value as the session timeout in the
 * preferences and logs it. Any other mode resets analytics data with value as the reset time: it
 * restarts the stats timer, clears stored ids, times and cached data, and applies the enabled
 * state. It then hands a fresh consent state to a BackgroundTask, resets the session tracker and
 * records on owner whether data collection is off.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {
    public final byte mode;
    public final long value;
    public final AnalyticsContext owner;

    public AnalyticsTask(AnalyticsContext owner, long value, byte mode) {
        this.mode = mode;
        // Both branches store the same fields. Only the non-1 branch dereferences owner, so a null
        // owner throws NullPointerException here for every mode except 1.
        switch (mode) {
            case 1:
                this.value = value;
                this.owner = owner;
                return;
            default:
                this.value = value;
                owner.getClass();
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        long value = this.value;
        AnalyticsContext owner = this.owner;

        switch (mode) {
            // The value is written as the session timeout before it is logged, so the log line
            // always reports a value that is already stored.
            case 0: {
                AppMeasurement measurement = (AppMeasurement) owner.measurement;

                MeasurementPrefs prefs = measurement.prefs;
                AppMeasurement.checkPrefs(prefs);
                prefs.sessionTimeout.set(value);

                Logger5 logger = measurement.logger;
                AppMeasurement.checkLogger(logger);
                logger.debug.logValue(value, "Session timeout duration set");
                return;
            }
            // Every mode other than 0 takes this reset path, with value stored below as the reset
            // time.
            default: {
                // Owner's thread and readiness checks run before any state is touched.
                owner.checkThread();
                owner.checkReady();

                AppMeasurement measurement = (AppMeasurement) owner.measurement;
                Logger5 logger = measurement.logger;
                AppMeasurement.checkLogger(logger);
                logger.debug.log("Resetting analytics data (FE)");

                StatsService stats = measurement.stats;
                AppMeasurement.checkStats(stats);
                stats.checkThread();

                ElapsedTimer timer = stats.timer;
                TaskScheduler scheduler = (TaskScheduler) timer.scheduler;
                scheduler.cancel();

                AppMeasurement timerMeasurement = (AppMeasurement) ((StatsService) timer.owner).measurement;
                timerMeasurement.clock.getClass();

                // One elapsedRealtime reading goes into both lastTime and startTime, so the
                // measured interval restarts at zero.
                timer.lastTime = timer.startTime = SystemClock.elapsedRealtime();

                BackgroundScheduler backgroundScheduler = measurement.getResetScheduler();
                backgroundScheduler.reset();

                // Read before any preference changes. The same value is later passed to
                // applyEnabledState and stored in owner.dataCollectionDisabled.
                boolean z1 = !measurement.isEnabled();

                MeasurementPrefs prefs = measurement.prefs;
                AppMeasurement.checkPrefs(prefs);
                prefs.resetTime.set(value);

                AppMeasurement prefsMeasurement = (AppMeasurement) prefs.measurement;
                MeasurementPrefs otherPrefs = prefsMeasurement.prefs;
                AppMeasurement.checkPrefs(otherPrefs);

                String gmpAppId = otherPrefs.appId.get();
                // The app id is cleared only when otherPrefs holds a non-empty id. A null or empty
                // id leaves prefs.appId as it is.
                if (!TextUtils.isEmpty(gmpAppId)) {
                    prefs.appId.set(null);
                }
                prefs.engagementTime.set(0L);
                prefs.lastEventTime.set(0L);

                // With a config override in place the stored enabled state is left untouched.
                if (!prefsMeasurement.config.hasOverride()) {
                    prefs.applyEnabledState(z1);
                }

                prefs.cachedId.set(null);
                prefs.cachedIdTime.set(0L);

                prefs.cachedData.setValue(null);

                ServiceHolder serviceHolder = measurement.getServiceHolder();
                serviceHolder.checkThread();
                serviceHolder.checkReady();

                // The consent state is created before prepare() and before the storage scheduler
                // is cleared, and it is then passed to the BackgroundTask queued below.
                ConsentState consentState = serviceHolder.createState(false);
                serviceHolder.prepare();

                BackgroundScheduler bScheduler = ((AppMeasurement) serviceHolder.measurement).getStorageScheduler();
                bScheduler.clear();

                serviceHolder.runTask(new BackgroundTask(serviceHolder, consentState, (byte) 0));

                AppMeasurement.checkStats(stats);
                stats.sessionTracker.reset();

                owner.dataCollectionDisabled = z1;

                serviceHolder = measurement.getServiceHolder();

                // The reference starts empty and this method never reads it after requestValue.
                AtomicReference atomicRef = new AtomicReference<>();
                serviceHolder.requestValue(atomicRef);
                return;
            }
        }
    }
}
