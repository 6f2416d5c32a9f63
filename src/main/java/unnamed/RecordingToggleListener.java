/*
 * Handles the camera screen's boolean callbacks, with the byte given at construction choosing the
 * mode. In mode 0 a true value, once the video controls are ready, stops image analysis, binds the
 * video use cases, creates an output file and starts a recording under the recorder's lock. It
 * then stores the resulting handle and switches the on-screen controls and timer into recording
 * mode. In the other mode a true value requests permissions. In both modes a false value keeps the
 * screen on while the fragment is still attached.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordingToggleListener implements Function1 {
    /**
     * 0 selects the recording path; any other value selects the permission path.
     */
    public final byte type;
    public final CameraFragment fragment;

    public RecordingToggleListener(CameraFragment cameraFragment, byte b) {
        this.type = b;
        this.fragment = cameraFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                CameraFragment cameraFragment = this.fragment;
                if (((Boolean) obj).booleanValue()) {
                    CameraFragment.Companion companion = CameraFragment.Companion;
                    // When the controls are not ready the call does nothing and still returns
                    // Unit.
                    if (cameraFragment.getBinding().videoControls.isReady()) {
                        // Detach the image analyzer before binding the video use case.
                        ImageAnalyzer imageAnalyzer = cameraFragment.imageAnalyzer;
                        if (imageAnalyzer != null) {
                            try {
                                // Under the analyzer's lock the analyzer is cleared on its
                                // wrapper, any pending item is processed once through analyze()
                                // after state is set to 2, and then the executor and the pending
                                // item are dropped.
                                synchronized (imageAnalyzer.lock) {
                                    AnalyzerWrapper analyzerWrapper = imageAnalyzer.analyzerWrapper;
                                    if (analyzerWrapper != null) {
                                        analyzerWrapper.setAnalyzer(null, null);
                                    }
                                    if (imageAnalyzer.pending != null) {
                                        imageAnalyzer.state = 2;
                                        imageAnalyzer.analyze();
                                    }
                                    imageAnalyzer.analyzerExecutor = null;
                                    imageAnalyzer.pending = null;
                                }
                                // The analyzer is unbound from the camera provider before the
                                // fragment drops its reference; getClass() turns a null analyzer
                                // into a NullPointerException that the catch below handles.
                                CameraProvider cameraProvider = cameraFragment.cameraProvider;
                                if (cameraProvider != null) {
                                    ImageAnalyzer currentAnalyzer = cameraFragment.imageAnalyzer;
                                    currentAnalyzer.getClass();
                                    cameraProvider.unbind(currentAnalyzer);
                                }
                                cameraFragment.imageAnalyzer = null;
                            } catch (Exception e) {
                                CameraLog.report("camerax-stopImageAnalysis", e);
                                ErrorLog.tree.warn(e);
                            }
                        }
                        // The same builder is bound as a use case here and built into the Recorder
                        // further down.
                        UseCaseGroupBuilder createUseCaseGroupBuilder = cameraFragment.createUseCaseGroupBuilder();
                        UseCase[] useCases = {createUseCaseGroupBuilder};
                        try {
                            CameraProvider cameraProvider = cameraFragment.cameraProvider;
                            Camera camera;
                            if (cameraProvider != null) {
                                VideoCaptureUseCase videoCaptureUseCase = cameraFragment.videoCapture;
                                videoCaptureUseCase.getClass();
                                // The fragment serves as lifecycle owner; with no camera provider
                                // the fragment's camera becomes null, and a bind failure is logged
                                // and leaves the previous camera in place.
                                camera = cameraProvider.bindToLifecycle(cameraFragment, videoCaptureUseCase, Arrays.copyOf(useCases, 1));
                            } else {
                                camera = null;
                            }
                            cameraFragment.camera = camera;
                        } catch (Exception e2) {
                            CameraLog.report("camerax-bindUseCases", e2);
                            ErrorLog.tree.warn(e2);
                        }
                        // Each start gets a new file in the directory from StorageUtils, and the
                        // output options point the recording at that file.
                        File createFile = StorageUtils.createFile(StorageUtils.getDirectory(false, cameraFragment.requireContext()), true);
                        OutputOptions outputOptions = new OutputOptions(new FileOutputOptions(0L, 0L, createFile));
                        Recorder recorder = (Recorder) createUseCaseGroupBuilder.build();
                        Context appContext = AppContextUtils.getAppContext(cameraFragment.requireContext());
                        appContext.getClass();
                        // -1 is PackageManager.PERMISSION_DENIED; the SecurityException is not
                        // caught here and leaves invoke() before a recording id is taken, and the
                        // audio spec check that follows throws NullPointerException if the media
                        // spec has none.
                        if (PermissionChecks.checkSelfPermission(appContext, "android.permission.RECORD_AUDIO") == -1) {
                            throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                        }
                        ((MediaSpec) Recorder.getObservableData(recorder.mediaSpec)).audioSpec.getClass();
                        Executor executor = cameraFragment.getExecutor();
                        Clock clock = cameraFragment.clock;
                        clock.getClass();
                        long recordingId;
                        ActiveRecording activeRecording;
                        IOException startError;
                        int errorCode;
                        // Start a new recording unless one is already pending or in progress.
                        synchronized (recorder.lock) {
                            // Every call takes a fresh id, even one that ends up refused: with
                            // nextId at 4 this recording gets id 5 and nextId becomes 5.
                            recordingId = recorder.nextId + 1L;
                            recorder.nextId = recordingId;
                            // Recorder states at ordinals 0, 3, 6, 7 and 8 start a new recording;
                            // 1 and 2 report the active recording and 4 and 5 the pending one as
                            // already present; other ordinals start nothing.
                            switch (recorder.state.ordinal()) {
                                case 0:
                                case 3:
                                case 6:
                                case 7:
                                case 8:
                                    RecorderState recorderState = RecorderState.IDLING;
                                    if (recorder.state == recorderState) {
                                        // From IDLING there must be no pending or active
                                        // recording, or the state check fails with this message.
                                        SolanaUtils.requireStateWithMessage("Expected recorder to be idle but a recording is either pending or in progress.", recorder.pendingRecording == null && recorder.activeRecording == null);
                                    }
                                    try {
                                        // The new recording starts with its started flag false and
                                        // is opened with the recorder's audio settings and source;
                                        // an IOException is kept with error code 5 for handling
                                        // outside the lock instead of being thrown.
                                        ActiveRecording activeRecording2 = new ActiveRecording(outputOptions, executor, clock, recordingId);
                                        activeRecording2.started.set(false);
                                        activeRecording2.start(appContext, recorder.audioSettings, recorder.audioSource);
                                        recorder.activeRecording = activeRecording2;
                                        RecorderState currentState = recorder.state;
                                        // The state moves to PENDING_RECORDING in every branch;
                                        // from IDLING or ERROR a StateChangeTask is also posted to
                                        // the recorder's executor, with mode 0 or 1 respectively.
                                        if (currentState == recorderState) {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                            recorder.executor.execute(new StateChangeTask(recorder, (byte) 0));
                                        } else if (currentState == RecorderState.ERROR) {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                            recorder.executor.execute(new StateChangeTask(recorder, (byte) 1));
                                        } else {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                        }
                                        startError = null;
                                        errorCode = 0;
                                    } catch (IOException e3) {
                                        startError = e3;
                                        errorCode = 5;
                                    }
                                    // Null here means no conflicting recording, which lets the
                                    // code below create a handle.
                                    activeRecording = null;
                                    break;
                                case 1:
                                case 2:
                                    activeRecording = recorder.activeRecording;
                                    activeRecording.getClass();
                                    startError = null;
                                    errorCode = 0;
                                    break;
                                case 4:
                                case 5:
                                    activeRecording = recorder.pendingRecording;
                                    startError = null;
                                    errorCode = 0;
                                    break;
                                default:
                                    activeRecording = null;
                                    startError = null;
                                    errorCode = 0;
                                    break;
                            }
                        }
                        // An existing recording means nothing new was started, so a warning is
                        // logged and invoke() returns null without touching the UI.
                        if (activeRecording != null) {
                            ErrorUtils.warn("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
                            return null;
                        }
                        RecordingHandle recordingHandle;
                        // On a start error a separate ActiveRecording with the same id and outputs
                        // is passed to the recorder's error handling, and the handle is created
                        // with its last flag true instead of false.
                        if (errorCode != 0) {
                            Logging.warn("Recorder", "Recording was started when the Recorder had encountered error " + startError);
                            ActiveRecording failedRecording = new ActiveRecording(outputOptions, executor, clock, recordingId);
                            failedRecording.started.set(false);
                            recorder.handleStartError(failedRecording, errorCode, startError);
                            recordingHandle = new RecordingHandle(recorder, recordingId, outputOptions, true);
                        } else {
                            recordingHandle = new RecordingHandle(recorder, recordingId, outputOptions, false);
                        }
                        // Once the handle is stored, the record, pause and resume buttons are
                        // shown and the stop button hidden.
                        cameraFragment.recordingHandle = recordingHandle;
                        ViewVisibility.show(cameraFragment.getBinding().recordButton);
                        ViewVisibility.show(cameraFragment.getBinding().pauseButton);
                        ViewVisibility.show(cameraFragment.getBinding().resumeButton);
                        ViewVisibility.hide(cameraFragment.getBinding().stopButton);
                        // Setting the timer base to the current elapsed realtime before start()
                        // makes the shown time count from this moment; the controls' update
                        // runnable then runs once.
                        cameraFragment.getBinding().timer.setBase(SystemClock.elapsedRealtime());
                        cameraFragment.getBinding().timer.start();
                        cameraFragment.getBinding().videoControls.updateRunnable.run();
                    }
                } else {
                    // getContext() is null once the fragment is detached, in which case the screen
                    // flag is skipped.
                    Context context = cameraFragment.getContext();
                    if (context != null) {
                        ContextUtil.keepScreenOn(true, context);
                    }
                }
                return Unit.INSTANCE;
            default:
                // A true value requests permissions for the fragment; false keeps the screen on,
                // as in mode 0.
                if (((Boolean) obj).booleanValue()) {
                    Permissions.requestFor(this.fragment);
                } else {
                    Context context2 = this.fragment.getContext();
                    if (context2 != null) {
                        ContextUtil.keepScreenOn(true, context2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
