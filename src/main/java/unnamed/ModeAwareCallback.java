/*
 * One stored string serves three interfaces: a native pointer call into PeerConnectionFactory, a
 * codec ranker and a task continuation. The ranker returns 0 when the codec's encoder for the MIME
 * type in value supports bitrate mode 1 (VBR), and Integer.MAX_VALUE otherwise. In mode 1, then
 * requires the task's string result to end with value and returns value. Any other mode wraps the
 * failure, or the result paired with value, in a new task.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

import org.webrtc.NativeLifecycleLock;
import org.webrtc.PeerConnectionFactory;

public final class ModeAwareCallback implements CodecRanker, TaskContinuation, NativeLifecycleLock.NativePointerCallable {
    public final byte mode;
    public final String value;

    /**
     * The CacheParams argument is not kept, and mode is fixed at 2, which takes the default branch
     * of then.
     */
    public ModeAwareCallback(final CacheParams cacheParams, final String value) {
        super();
        this.mode = 2;
        this.value = value;
    }

    @Override
    public final Object call(final long n) {
        return PeerConnectionFactory.h(n, this.value);
    }

    @Override
    public final int rank(final MediaCodecInfo mediaCodecInfo) {
        final CodecDefaults defaults = CodecSelection.defaults;
        return mediaCodecInfo.getCapabilitiesForType(this.value).getEncoderCapabilities().isBitrateModeSupported(1) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final Object then(final Task task) throws ExecutionException {
        switch (this.mode) {
            case 1: {
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }
                final String s = (String)task.getResult();
                if (TextUtils.isEmpty(s) || !s.endsWith(this.value)) {
                    throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
                }
                return this.value;
            }
            default: {
                if (!task.isSuccessful()) {
                    return ComposeUtils2.forException(CacheParams.exceptionOf(task));
                }
                return ComposeUtils2.forResult(new Pair<>((String)task.getResult(), this.value));
            }
        }
    }

    public ModeAwareCallback(final String value, final byte mode) {
        super();
        this.mode = mode;
        this.value = value;
    }
}
