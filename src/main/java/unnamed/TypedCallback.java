/*
 * A Consumer that does one of nine unrelated callback jobs, chosen by type and applied to target.
 * Cases 0 to 2 apply a loaded Typeface to a font holder or an AppCompat view. Case 3 handles the
 * result of a video recording for an EditFragment. Cases 4 and 5 store an image Uri or post
 * rotation updates. The rest react to surface events from the camera pipeline. type and target are
 * fixed at construction, so one instance always does the same job.
 */
package unnamed;

import androidx.core.util.Consumer;

import one.mixin.android.R;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;
import java.util.Map;
import java.util.Set;

import one.mixin.android.extension.ToastDuration;

public final class TypedCallback implements Consumer {
    public final byte type;
    public final Object target;

    @Override
    public final void accept(Object value) {
        byte b = this.type;
        Object target = this.target;
        switch (b) {
            case 0:
                FontHolder.applyTypeface((FontHolder) target, (Typeface) value);
                return;
            case 1:
                AppCompatEditText.a((AppCompatEditText) target, (Typeface) value);
                return;
            case 2:
                AppCompatTextView.g((AppCompatTextView) target, (Typeface) value);
                return;
            case 3: {
                EditFragment fragment = (EditFragment) target;
                ScopedHandleHolder event = (ScopedHandleHolder) value;
                ByteUtils byteUtils = EditFragment.byteUtils;
                // Events other than TypePriority are ignored. Only the finalize-style event
                // carries the error code, output Uri and cause used below.
                if (event instanceof TypePriority) {
                    TypePriority edited = (TypePriority) event;
                    byte errorCode = edited.errorCode;
                    Uri outputUri = edited.output.uri;
                    Throwable throwable = edited.cause;
                    // A non-zero error code means the recording failed. The user is shown the
                    // cause's message, or a fallback string when there is no cause or message. The
                    // failure is also logged as an IllegalStateException and the fragment is
                    // closed.
                    if (errorCode != 0) {
                        String message;
                        if (throwable == null || (message = throwable.getMessage()) == null) {
                            message = fragment.getString(2132018311);
                        }
                        String text = fragment.getString(R.string.action_failed_msg, message);
                        ToastDuration duration = ToastDuration.Long;
                        // On API 30 and above the toast is shown through ToastUtils. Below that
                        // its message view is centred with gravity 17, which is Gravity.CENTER.
                        if (Build.VERSION.SDK_INT >= 30) {
                            Context context = AppGlobals.context;
                            ToastUtils.showToast(duration, AppContextProvider.get(), text);
                        } else {
                            Context context = AppGlobals.context;
                            Toast toast = Toast.makeText(AppContextProvider.get(), text, duration.value());
                            ((TextView) ToastUtils.findViewById(toast, android.R.id.message)).setGravity(17);
                            toast.show();
                        }
                        AtomicHelper.logException(new IllegalStateException("camerax-Video capture failed, message: videoCaptureError: " + (int) errorCode + ", cause: " + throwable));
                        fragment.dismiss();
                    } else {
                        // A recording shorter than 1.0 in the fragment's duration units counts as
                        // too short. A hint is shown, the output file is deleted if it has a path,
                        // and the fragment is closed without saving.
                        if (fragment.getRecordingStats().duration.getTime() < 1.0f) {
                            ToastDuration duration = ToastDuration.Long;
                            Context context = AppGlobals.context;
                            String text = ResourceStrings.getString(AppContextProvider.get(), R.string.record_hint_tiny);
                            if (Build.VERSION.SDK_INT >= 30) {
                                ToastUtils.showToast(duration, AppContextProvider.get(), text);
                            } else {
                                Toast toast = Toast.makeText(AppContextProvider.get(), text, duration.value());
                                ((TextView) ToastUtils.findViewById(toast, android.R.id.message)).setGravity(17);
                                toast.show();
                            }
                            String path = outputUri.getPath();
                            if (path != null) {
                                new File(path).delete();
                            }
                            fragment.dismiss();
                        } else {
                            // A Uri with no path is saved as an empty path rather than as null.
                            String path2 = outputUri.getPath();
                            if (path2 == null) {
                                path2 = "";
                            }
                            fragment.saveRecording(path2, true, false);
                        }
                        // The duration is reset after both the too-short path and the save path,
                        // so the next recording starts from zero.
                        fragment.getRecordingStats().duration.setTime(0.0f);
                    }
                }
                return;
            }
            case 4:
                ((PreviewHolder) target).imageUri = (Uri) value;
                return;
            case 5:
                Map map = (Map) target;
                ResultPayload imageRotationInfo = (ResultPayload) value;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The angle is the base value minus the entry's offset, with the sign flipped
                    // for negated keys. For example, base 90 and offset 30 give 60, or -60 when
                    // negated, before normalizing. Each view is updated on the main thread.
                    int rotateAngle = imageRotationInfo.baseValue - ((EntryKey) entry.getKey()).offset;
                    if (((EntryKey) entry.getKey()).negated) {
                        rotateAngle = -rotateAngle;
                    }
                    int rotation = RectTransforms.normalizeDegrees(rotateAngle);
                    Indicator rotateImageView = (Indicator) entry.getValue();
                    Threads.runOnMainThread(new MainThreadTask(rotateImageView, rotation, -1, (byte) 2));
                }
                return;
            case 6:
                SurfaceEvent surfaceEvent = (SurfaceEvent) value;
                Logger.d("SurfaceViewImpl", "Safe to release surface.");
                TaggedDispatcher taggedDispatcher = (TaggedDispatcher) target;
                // A null target is allowed: the surface event is logged and nothing is released.
                if (taggedDispatcher != null) {
                    taggedDispatcher.releaseCurrentRequest();
                    return;
                }
                return;
            case 7:
                FutureCompleter completer = (FutureCompleter) target;
                completer.set((SurfaceEvent) value);
                return;
            default:
                EncoderSession session = (EncoderSession) target;
                SurfaceEvent surfaceOutput = (SurfaceEvent) value;
                Logger.d("VideoEncoderSession", "Surface can be closed: " + surfaceOutput.surface);
                // The session's surface is cleared before the pending future is completed with the
                // session's handle, and the session is closed only after that.
                session.surface = null;
                FutureCompleter futureCompleter = (FutureCompleter) session.completer;
                SurfaceHandle surfaceHandle = (SurfaceHandle) session.handle;
                futureCompleter.set(surfaceHandle);
                session.close();
                return;
        }
    }

    public TypedCallback(byte type, Object target) {
        this.type = type;
        this.target = target;
    }
}
