/*
 * Wraps a barcode model and reports telemetry around detection. reportDetection maps each
 * barcode's raw format and value type to enums and measures latency. It then sends a detect event,
 * queues a sampled log task on a background executor, and sends a summary event at most once per
 * 30 minutes. loadModel reads the thick flag that later calls use, and release closes the options
 * and logs a close event.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class MlKitBarcodeScanner extends AbstractDetector {

    /**
     * Static, so it is shared by every instance. release sets it back to true, and reportDetection
     * copies it into each record.
     */
    public static boolean isFirstFrame = true;

    public final ModelResource model;
    public final OptionsProvider detectorOptions;
    public final ModuleBarcodeLoader logger;

    /**
     * Stays false until loadModel runs. While false, detection uses event code 24301 and release
     * reports thin mode.
     */
    public boolean isThick;

    public final StreamingFormatChecker pending = new StreamingFormatChecker();

    /**
     * Helper to rate limit barcode logging events within a 30 minute window.
     */
    public final TypedHolder rateGate;

    public MlKitBarcodeScanner(
            MlKitContext mlKitContext,
            ModelResource model,
            OptionsProvider detectorOptions,
            ModuleBarcodeLoader logger) {
        // Only the context is checked. The rate gate is built from its application context, so all
        // later logging shares that context.
        Preconditions3.checkNotNull(mlKitContext, "MlKitContext can not be null");
        this.model = model;
        this.detectorOptions = detectorOptions;
        this.logger = logger;
        Context context = mlKitContext.getApplicationContext();
        this.rateGate = new TypedHolder(context);
    }

    public final void reportDetection(
            ImageMetadata imageMetadata,
            long startTimeMillis,
            DetectionListener detectionListener,
            List<DetectedItem> detectedItems) {
        final FormatCollector detectedFormats = new FormatCollector((byte) 6);
        final FormatCollector detectedValueTypes = new FormatCollector((byte) 6);
        if (detectedItems != null) {
            for (DetectedItem barcode : detectedItems) {
                int intFormat = barcode.info.getFormat();
                // Format values above 4096, and 0, become -1 before lookup. A value with no table
                // entry falls back to FORMAT_UNKNOWN, so every barcode adds exactly one format.
                if (intFormat > 4096 || intFormat == 0) {
                    intFormat = -1;
                }
                BarcodeFormat barcodeFormat = (BarcodeFormat) BarcodeMappings.formats.get(intFormat);
                if (barcodeFormat == null) {
                    barcodeFormat = BarcodeFormat.FORMAT_UNKNOWN;
                }
                detectedFormats.add(barcodeFormat);

                int intValueType = barcode.info.getValueType();
                // Value types get no range check; only a missing table entry becomes TYPE_UNKNOWN.
                BarcodeValueType barcodeValueType = (BarcodeValueType) BarcodeMappings.valueTypes.get(intValueType);
                if (barcodeValueType == null) {
                    barcodeValueType = BarcodeValueType.TYPE_UNKNOWN;
                }
                detectedValueTypes.add(barcodeValueType);
            }
        }

        // Uses elapsedRealtime, so startTimeMillis must come from the same clock or the latency is
        // meaningless.
        long latencyMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        MediaShareHelper logging = new MediaShareHelper();
        logging.context = this;
        logging.itemId = latencyMillis;
        logging.fileName = imageMetadata;
        logging.fileLeaser = detectedFormats;
        logging.fileInfo = detectedValueTypes;
        logging.fileGroup = detectionListener;
        logger.maybeSend(logging, EventType2.ON_DEVICE_BARCODE_DETECT);

        // Snapshots the static first-frame flag and the model type as they are at this moment.
        ModelDetails detectParams = new ModelDetails((byte) 3);
        detectParams.imageMetadata = imageMetadata;
        detectParams.firstFrame = isFirstFrame;
        detectParams.modelType = BarcodeMappings.modelType(model);
        detectParams.formats = detectedFormats.build();
        detectParams.valueTypes = detectedValueTypes.build();
        DetectionRecord detectionRecord = new DetectionRecord(detectParams);

        DeferredCallback statsCollector = new DeferredCallback((byte) 27, this);

        ModuleBarcodeLoader sampleLogger = this.logger;
        EventType2 sampleEventType = EventType2.UNKNOWN_EVENT;
        BackgroundExecutor.execute(1, new SampledLogTask(sampleLogger, detectionRecord, latencyMillis, statsCollector));

        // The wall-clock start is worked backward from the latency. Example: end 1,000,000 and
        // latency 40 give start 999,960, so the event spans the detection in wall time.
        long end = System.currentTimeMillis();
        boolean isThickLocal = isThick;
        long start = end - latencyMillis;
        TypedHolder rateGate = this.rateGate;
        int eventCode = isThickLocal ? 24302 : 24301;
        short rotation = imageMetadata.rotation;
        // Send the event only if none was sent in the last 30 minutes
        synchronized (rateGate) {
            AtomicLong lastLogTime = (AtomicLong) rateGate.lastLogTime;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // -1 means nothing has been sent yet; 1800000 ms is 30 minutes. The new send time is
            // stored by LogTimeUpdater once the log call completes, using the elapsedRealtime
            // taken here. A second call in that gap can therefore also pass.
            if (lastLogTime.get() == -1L || elapsedRealtime - ((AtomicLong) rateGate.lastLogTime).get() > 1800000L) {
                ((LogClient) rateGate.client)
                        .log(new LogBatch(0,
                        Arrays.asList(new LogEvent[]{new LogEvent(eventCode, rotation, 0, start, end, null, null, 0, -1)})))
                        .addListener(new LogTimeUpdater(rateGate, elapsedRealtime, (byte) 12));
                return;
            }
        }
    }

    @Override
    public final synchronized void loadModel() throws MessageException2 {
        // Synchronized with release, so the thick flag is not read by a close while it is being
        // set.
        isThick = detectorOptions.isThickEnabled();
    }

    @Override
    public final synchronized void release() {
        detectorOptions.close();
        // Affects every instance, since the flag is static.
        isFirstFrame = true;

        CloseCallstatsWarpper closeStats = new CloseCallstatsWarpper();
        ScannerMode scannerMode =
                isThick ? ScannerMode.TYPE_THICK : ScannerMode.TYPE_THIN;
        ModuleBarcodeLoader closeLogger = this.logger;
        closeStats.scannerMode = scannerMode;
        ModelDetails modelDetails = new ModelDetails((byte) 5);
        modelDetails.firstFrame = BarcodeMappings.modelType(model);
        closeStats.modelInfo = new ModelInfo(modelDetails);
        CloseEventWrapper closeEvent = new CloseEventWrapper(closeStats, 0);
        EventType2 eventType = EventType2.ON_DEVICE_BARCODE_CLOSE;
        String sessionName = closeLogger.getSessionName();
        // The close event goes to the executor together with the logger's current session name, so
        // release returns before it is sent.
        BackgroundExecutor.execute(1, new EventLogTask((byte) 17, closeLogger, closeEvent, eventType, sessionName, false));
    }

}
