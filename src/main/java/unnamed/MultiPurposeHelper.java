/*
 * One class implements many callback interfaces, and the byte field picks the branch that several
 * of them take. The byte constructor sets field directly, while the ConfigSource constructor fixes
 * it at 17. Methods that never read field behave the same for every instance. The static helpers
 * throw exceptions whose message is the given message followed by the tag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Matrix;
import android.util.Log;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.FileNotFoundException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

import org.webrtc.DtmfSender;
import org.webrtc.EglThread;
import org.webrtc.JniCommon;
import org.webrtc.NativeLifecycleLock;

public final class MultiPurposeHelper implements NativeLifecycleLock.NativePointerCallable, NativeLifecycleLock.NativeDisposer, FloatMapper, NodeVisitor, Scaler, EglThread.ReleaseMonitor, CallFactory, Converter, LifecycleEventMapper, Transformer, ActionConsumer {
	public final byte field;

	public MultiPurposeHelper(ConfigSource source) {
		// field is 17 whatever source is passed, so every switch on field takes its default
		// branch: minSdkVersion, -1, NullExecutor, DtmfSender.e, restoring active from saved, and
		// onRenderedFirstFrame.
		field = 17;
	}

	public static void throwShuttingDown(Object tag) {
		// For example, the tag "pool" gives the message "pool is shutting down".
		throw new RejectedExecutionException(tag + " is shutting down");
	}

	@Override
	public void dispose(long pointer) {
		JniCommon.nativeReleaseRef(pointer);
	}

	public static void throwIllegalState(Object tag, String message) {
		// The message comes before the tag, so "bad: " with tag 5 gives "bad: 5".
		throw new IllegalStateException(new StringBuilder(message).append(tag).toString().toString());
	}

	public static Class getWindowMetricsClass() {
		return WindowMetrics.class;
	}

	public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
		layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
	}

	@Override
	public Object apply(Object event) {
		SessionEvent sessionEvent = (SessionEvent) event;
		String json = JsonEncoderHolder.encoder.encode(sessionEvent);
		SessionEventType eventType = SessionEventType.SESSION_START;
		Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
		byte[] utf8Bytes = json.getBytes(Charsets.UTF_8);
		return utf8Bytes;
	}

	@Override
	public Object call(long pointer) {
		Object object;
		// Fields 0, 1 and 2 select c, a and d. Every other value selects e.
		switch (field) {
			case 0: {
				object = DtmfSender.c(pointer);
				break;
			}
			case 1: {
				object = DtmfSender.a(pointer);
				break;
			}
			case 2: {
				object = DtmfSender.d(pointer);
				break;
			}
			default: {
				object = DtmfSender.e(pointer);
				break;
			}
		}
		return object;
	}

	public static void throwSecurity(String message, Object tag, Throwable cause) {
		String fullMessage = new StringBuilder(message).append(tag).toString();
		throw new SecurityException(fullMessage, cause);
	}

	public static void throwFileNotFound(Object tag, String message) {
		// sneakyThrow throws the checked FileNotFoundException without a throws clause, so the
		// outer throw is never reached.
		throw MultiPurposeHelper.<RuntimeException>sneakyThrow(new FileNotFoundException(new StringBuilder(message).append(tag).toString()));
	}

	@Override
	public void scale(float factor, Matrix matrix) {
		// preScale puts the uniform scale before the matrix's existing transforms.
		matrix.preScale(factor, factor);
	}

	@Override
	public float map(float v) {
		return v;
	}

	@Override
	public void applyFlag(SceneNode sceneNode) {
		// Fields 8 and 11 copy requested into active and active into saved. Fields 9 and 10 set
		// flag 4 on and off. Any other field copies saved back into active.
		switch (field) {
			case 11: {
				Session conditions2 = sceneNode.visibilityFlags;
				conditions2.saved = conditions2.active;
				break;
			}
			case 10: {
				sceneNode.visibilityFlags.setFlag(4, false);
				break;
			}
			case 9: {
				sceneNode.visibilityFlags.setFlag(4, true);
				break;
			}
			case 8: {
				Session conditions = sceneNode.visibilityFlags;
				conditions.active = conditions.requested;
				break;
			}
			default: {
				Session conditions3 = sceneNode.visibilityFlags;
				conditions3.active = conditions3.saved;
				break;
			}
		}
	}

	@Override
	public void invoke(Object value) {
		PlayerEventListener listener;
		byte field = this.field;
		PlayerEventListener listener3 = (PlayerEventListener) value;
		// Field 23 reports new playback parameters wrapped in a ResultTask. Any other field
		// reports the first rendered frame.
		switch (field) {
			case 23: {
				CountingHolder holder = new CountingHolder(1);
				listener = listener3;
				listener.onPlaybackParametersChanged(new ResultTask(2, holder, 1003));
				break;
			}
			default: {
				listener3.onRenderedFirstFrame();
				break;
			}
		}
	}

	@Override
	public String getTargetOrMinSdk(Context context) {
		byte field = this.field;
		String fallback = "";
		// Field 28 reads targetSdkVersion and any other field reads minSdkVersion, as a decimal
		// string. A null ApplicationInfo gives "".
		switch (field) {
			case 28: {
				ApplicationInfo info = context.getApplicationInfo();
				return info != null ? String.valueOf(info.targetSdkVersion) : fallback;
			}
			default: {
				ApplicationInfo info2 = context.getApplicationInfo();
				return info2 != null ? String.valueOf(info2.minSdkVersion) : fallback;
			}
		}
	}

	@Override
	public Object getStatusCode(Task task) {
		int code;
		// The task is not read. Field 25 gives 403, any other field gives -1, and the result is
		// returned boxed.
		switch (field) {
			case 25: {
				code = 403;
				break;
			}
			default: {
				code = -1;
				break;
			}
		}
		return code;
	}

	@Override
	public boolean onRelease(EglThread thread) {
		return EglThread.c(thread);
	}

	@Override
	public Object getExecutor(ComponentContainer componentContainer) {
		Object executor;
		// Fields 19, 20 and 21 give the background, blocking and lite scheduled executors. Any
		// other field gives NullExecutor.INSTANCE.
		switch (field) {
			case 21: {
				executor = (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
				break;
			}
			case 20: {
				executor = (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
				break;
			}
			case 19: {
				executor = (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
				break;
			}
			default: {
				TokenSource executorHolder = ExecutorsRegistrar.BG_EXECUTOR;
				executor = NullExecutor.INSTANCE;
				break;
			}
		}
		return executor;
	}

	public MultiPurposeHelper(byte field) {
		super();
		this.field = field;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so the cast is unchecked and the
		// caller receives the original checked exception.
		throw (T) thrown;
	}
}
