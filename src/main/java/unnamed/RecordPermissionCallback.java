/*
 * Acts as a one-argument callback that receives a permission grant result for an edit fragment.
 * For kind 0, a granted result on a view that can record does the following in order: stops and
 * unbinds image analysis, binds video capture to the camera, creates an output file and starts a
 * recording on the recorder under its lock. It then swaps the camera controls for a running timer.
 * Any other kind delegates to handlePermission, which publishes the recording when permission is
 * granted. Both paths show a permission-denied screen when permission is refused and the fragment
 * still has a context.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class RecordPermissionCallback implements Function1 {
    public final EditFragment fragment;
    /**
     * Kind 0 selects the start-recording path; every other value goes to handlePermission.
     */
    public final byte kind;
    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            default: {
                return handlePermission(o);
            }
            case 0: {
                final Boolean result = (Boolean) o;
                final EditFragment host = fragment;
                if (result) {
                    final ByteUtils byteUtils = EditFragment.byteUtils;
                    // If the capture view cannot record, the branch does nothing and still returns
                    // Unit.
                    if (host.getBinding().captureView.canRecord()) {
                        final ImageAnalysisUseCase analysis = host.imageAnalysis;
                        if (analysis != null) {
                            // A failure while stopping analysis is logged and swallowed, so video
                            // capture is still bound afterwards.
                            try {
                                // The analyzer is cleared under the analysis lock so no frame
                                // reaches it while it is being removed. The inactive notice is
                                // sent only if an analyzer was actually subscribed.
                                synchronized (analysis.analysisLock) {
                                    final AnalyzerWrapper analyzer = analysis.analyzer;
                                    if (analyzer != null) {
                                        analyzer.setAnalyzer(null, null);
                                    }
                                    if (analysis.subscribedAnalyzer != null) {
                                        analysis.state = 2;
                                        analysis.notifyInactive();
                                    }
                                    analysis.analyzerExecutor = null;
                                    analysis.subscribedAnalyzer = null;
                                }
                                final CameraBinder provider = host.cameraProvider;
                                if (provider != null) {
                                    final ImageAnalysisUseCase current = host.imageAnalysis;
                                    current.getClass();
                                    provider.unbind(current);
                                }
                                final EditFragment editFragment = host;
                                // The field is cleared only if unbinding did not throw. On
                                // failure, the fragment keeps its reference to the old analysis.
                                editFragment.imageAnalysis = null;
                            } catch (Exception ex) {
                                BinaryFieldMath.logError("camerax-stopImageAnalysis", ex);
                                Logger4.treeRoot.w(ex);
                            }
                        }
                        // The same video-capture use case is bound here and read for its output
                        // later, so both steps act on one recorder.
                        final VideoCaptureUseCase videoCapture = host.getVideoCapture();
                        try {
                            final CameraBinder binder = host.cameraProvider;
                            BoundCamera camera = null;
                            if (binder != null) {
                                final CameraLensSelector selector = host.cameraSelector;
                                selector.getClass();
                                // The video-capture use case is bound alone, with the fragment as
                                // lifecycle owner and the fragment's lens selector.
                                camera = binder.bind(host, selector, new CameraUseCase[] { videoCapture });
                            }
                            // With no provider, the camera is set to null rather than left at its
                            // old value.
                            host.camera = camera;
                        } catch (Exception ex2) {
                            BinaryFieldMath.logError("camerax-bindUseCases", ex2);
                            Logger4.treeRoot.w(ex2);
                        }
                        // A new output file is created for each recording start.
                        final File file = FileLocator.createOutputFile(FileLocator.getOutputDir(false, host.requireContext()), true);
                        final RecordingOutput output = new RecordingOutput(new FileOutputOptions(0L, 0L, file));
                        final VideoRecorder recorder = (VideoRecorder) videoCapture.getOutput();
                        final Context context = ContextUtils3.getApplicationContext(host.requireContext());
                        context.getClass();
                        // A value of -1 means the permission is denied, so this throws a
                        // SecurityException out of invoke before any recording state changes.
                        if (PermissionCheck.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == -1) {
                            throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                        }
                        ((MediaSpec) VideoRecorder.getCurrentValue(recorder.mediaSpecSource)).audioSpec.getClass();
                        final Executor executor = host.getMainExecutor();
                        final TypedCallback listener = host.recordEventListener;
                        listener.getClass();
                        int error;
                        IOException cause;
                        RecordingEntry existing;
                        long id;
                        // Id assignment, the state check and the pending-recording update happen
                        // together under the recorder lock. This keeps two starts from both seeing
                        // the recorder as free.
                        synchronized (recorder.lock) {
                            // The id counter advances on every call, even when the start is
                            // refused further down. Starting from a last id of 4, for example,
                            // this attempt gets id 5 whatever happens.
                            id = recorder.lastRecordingId + 1L;
                            recorder.lastRecordingId = id;
                            // switches on the ordinal of the current RecorderState
                            switch (recorder.state.ordinal()) {
                                // These states accept a new recording. Every other state either
                                // reports the recording already held or does nothing.
                                case 0:
                                case 3:
                                case 6:
                                case 7:
                                case 8: {
                                    final RecorderState idling = RecorderState.IDLING;
                                    // When the recorder is idling, neither an active nor a pending
                                    // recording may exist, or the check fails with the given
                                    // message.
                                    if (recorder.state == idling) {
                                        StateChecks.check("Expected recorder to be idle but a recording is either pending or in progress.",
                                                recorder.activeRecording == null && recorder.pendingRecording == null);
                                    }
                                    try {
                                        // keeps the IOException handler legal when no callee declares it
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        // The entry is created non-persistent and initialized with
                                        // the recorder's setup config before it becomes the
                                        // pending recording.
                                        final RecordingEntry entry = new RecordingEntry(output, executor, listener, id);
                                        entry.persistent.set(false);
                                        entry.initialize(context, recorder.setupConfig);
                                        recorder.pendingRecording = entry;
                                        final RecorderState current = recorder.state;
                                        // Every accepting state moves to PENDING_RECORDING. Only
                                        // idling and error also queue a task on the sequential
                                        // executor, task 0 from idling and task 1 from error.
                                        if (current == idling) {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                            recorder.sequentialExecutor.execute(new RecorderTask(recorder, (byte) 0));
                                        } else if (current == RecorderState.ERROR) {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                            recorder.sequentialExecutor.execute(new RecorderTask(recorder, (byte) 1));
                                        } else {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                        }
                                        existing = null;
                                        cause = null;
                                        error = 0;
                                    } catch (IOException ex3) {
                                        existing = null;
                                        cause = ex3;
                                        error = 5;
                                    }
                                    break;
                                }
                                // In these states a pending recording must already exist, or
                                // getClass throws. It is reported back as the existing recording.
                                case 1:
                                case 2:
                                    existing = recorder.pendingRecording;
                                    existing.getClass();
                                    cause = null;
                                    error = 0;
                                    break;
                                // In these states the active recording is reported as the existing
                                // one. If it is null, the start goes ahead.
                                case 4:
                                case 5:
                                    existing = recorder.activeRecording;
                                    cause = null;
                                    error = 0;
                                    break;
                                default:
                                    existing = null;
                                    cause = null;
                                    error = 0;
                                    break;
                            }
                        }
                        // If a recording already exists, the start is refused with an
                        // illegal-state report, and invoke returns null rather than Unit.
                        if (existing != null) {
                            Logger3.reportIllegalState("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
                            return null;
                        }
                        final RecordingHandle recording;
                        // A setup error still produces a handle. First a fresh entry with the same
                        // id is failed through failRecording with the error code and cause. The
                        // handle is then built with its flag set to true, against false for a
                        // normal start.
                        if (error != 0) {
                            CameraLog.error("Recorder", "Recording was started when the Recorder had encountered error " + cause);
                            final RecordingEntry failed = new RecordingEntry(output, executor, listener, id);
                            failed.persistent.set(false);
                            recorder.failRecording(failed, error, cause);
                            recording = new RecordingHandle(recorder, id, output, true);
                        } else {
                            recording = new RecordingHandle(recorder, id, output, false);
                        }
                        // The handle is stored on the fragment whether or not the start failed.
                        host.recording = recording;
                        ViewUtils2.fadeOut(host.getBinding().closeButton);
                        ViewUtils2.fadeOut(host.getBinding().flashButton);
                        ViewUtils2.fadeOut(host.getBinding().switchButton);
                        ViewUtils2.fadeIn(host.getBinding().timerLayout);
                        // The chronometer base is set to the current elapsed time before it
                        // starts, so the timer counts from zero at the start of recording.
                        host.getBinding().chronometer.setBase(SystemClock.elapsedRealtime());
                        host.getBinding().chronometer.start();
                        host.getBinding().captureView.recordStartAction.run();
                    }
                }
                else {
                    // A refused permission shows the denied screen only if the fragment is still
                    // attached to a context.
                    final Context context = host.getContext();
                    if (context != null) {
                        ActivityNavigator.showPermissionDenied(true, context);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * Handles kinds other than 0. A granted result hands the fragment to publishRecording; a
     * refused one shows the same denied screen as kind 0.
     */
    private Unit handlePermission(final Object o) {
        final boolean result = (Boolean)o;
        final EditFragment host = this.fragment;
        if (result) {
            Holder.publishRecording(host);
        }
        else {
            final Context context = host.getContext();
            if (context != null) {
                ActivityNavigator.showPermissionDenied(true, context);
            }
        }
        return Unit.INSTANCE;
    }
    
    public RecordPermissionCallback(final EditFragment fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
