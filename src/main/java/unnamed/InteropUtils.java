/*
 * Collects unrelated static helpers: future utilities, a PBKDF2 block computation with
 * HMAC-SHA512, a tracing check that uses reflection before API 29, and wrappers around an
 * AudioSwitch receiver. The audio helpers read the receiver's selected or available devices and
 * call activate, stop or selectDevice, logging some failures instead of propagating them.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import one.mixin.android.extension.AudioSwitch;

public abstract class InteropUtils {

    public static final ComposableContent composable =
            new ComposableContent(-1092249270, false, new ContentLambda((byte) 25));

    /**
     * Checks through Preconditions2 that the future is done, with the future formatted into the
     * message, then reads its value through AmountSubtitle.getUninterruptibly.
     */
    public static Object requireDone(Future future) throws ExecutionException {
        Preconditions2.checkStateWithObject(future.isDone(), "Future was expected to be done: %s", future);
        return AmountSubtitle.getUninterruptibly(future);
    }

    // PBKDF2 block function: HMAC-SHA512 over salt || blockIndex, 2048 iterations XOR-ed together.
    public static byte[] computeBlock(int blockIndex, String password, String salt) throws InvalidKeyException, NoSuchAlgorithmException {
        // The UTF-8 password is the HMAC key. The first round signs the UTF-8 salt followed by the
        // block index as four big-endian bytes, and each later round signs the previous output.
        SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "HmacSHA512");
        Mac mac = Mac.getInstance(keySpec.getAlgorithm());
        mac.init(keySpec);
        byte[] u = null;
        byte[] result = null;
        for (int i = 0; i < 2048; i++) {
            if (i == 0) {
                byte[] utf8Salt = salt.getBytes(StandardCharsets.UTF_8);
                byte[] blockIndexBytes = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(blockIndex).array();
                byte[] message = new byte[utf8Salt.length + blockIndexBytes.length];
                System.arraycopy(utf8Salt, 0, message, 0, utf8Salt.length);
                System.arraycopy(blockIndexBytes, 0, message, utf8Salt.length, blockIndexBytes.length);
                u = mac.doFinal(message);
                // result starts as the first output array itself. Later rounds assign u a fresh
                // array from doFinal, so XOR-ing into result never alters u, and the 64-byte block
                // accumulates all 2048 outputs.
                result = u;
            } else {
                u = mac.doFinal(u);
                for (int index = 0; index < result.length; index++) {
                    result[index] ^= u[index];
                }
            }
        }
        return result;
    }

    /**
     * Null maps to the shared ValueFuture.NULL; any other value gets a new ValueFuture.
     */
    public static ValueFuture wrapNullable(Object value) {
        if (value == null) {
            return ValueFuture.NULL;
        }
        return new ValueFuture(value);
    }

    /**
     * These fields cache reflection results for tracing before API 29; the tag and the
     * isTagEnabled method are resolved on first use and then reused.
     */
    public static long traceTag;
    public static Method isTagEnabledMethod;
    public static Method sectionBeginMethod;
    public static Method sectionEndMethod;
    public static Method counterMethod;

    public static final boolean isTracingEnabled() {
        boolean isTagEnabled;
        if (Build.VERSION.SDK_INT >= 29) {
            isTagEnabled = TraceApi29.isEnabled();
        } else {
            try {
                if (isTagEnabledMethod == null) {
                    Field traceTagField = Trace.class.getField("TRACE_TAG_APP");
                    traceTag = traceTagField.getLong(null);
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[0] = Long.TYPE;
                    isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
                }
                if (isTagEnabledMethod != null) {
                    // Passes the cached tag, with a null receiver because the method is static.
                    Object result = isTagEnabledMethod.invoke(null, traceTag);
                    isTagEnabled = ((Boolean) result).booleanValue();
                } else {
                    //noinspection DataFlowIssue
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } catch (Exception e) {
                // A failure inside isTagEnabled is unwrapped: a RuntimeException cause is rethrown
                // as is, and any other cause goes to ErrorThrower4.rethrow. Other reflection
                // failures are logged at verbose level and report tracing as off.
                if (e instanceof InvocationTargetException) {
                    Throwable cause = ((InvocationTargetException) e).getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    } else {
                        ErrorThrower4.rethrow(cause);
                        return false;
                    }
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
                return false;
            }
        }
        return isTagEnabled;
    }

    /**
     * A completed future is returned unchanged. Otherwise a DetachedFuture that holds the future
     * as its delegate is registered as its listener on DirectExecutor2 and returned in its place.
     */
    public static ListenableFuture attachListener(ListenableFuture future) {
        if (future.isDone()) {
            return future;
        }
        DetachedFuture wrapper = new DetachedFuture();
        wrapper.delegate = future;
        future.addListener(wrapper, DirectExecutor2.INSTANCE);
        return wrapper;
    }

    /**
     * Returns false when no device is selected, since instanceof is false for null.
     */
    public static final boolean isBluetoothOrWired(AudioSwitch receiver) {
        DeviceType selectedDevice = receiver.selectedDevice;
        return selectedDevice instanceof BluetoothDevice2
                || selectedDevice instanceof WiredHeadsetDevice;
    }

    /**
     * Catches only IllegalStateException and logs it as a warning; other exceptions propagate.
     */
    public static final void activateSafely(AudioSwitch receiver) {
        try {
            receiver.activate();
        } catch (IllegalStateException e) {
            AppLogger.INSTANCE.w("TAG_AUDIO AudioSwitch call activate() meet " + e);
        }
    }

    public static final void stopSafely(AudioSwitch receiver) {
        try {
            receiver.stop();
        } catch (Exception e) {
            AppLogger.INSTANCE.w("TAG_AUDIO AudioSwitch call stop() meet " + e);
            // Every exception is logged as a warning, and all except IllegalArgumentException are
            // also reported through AtomicHelper.logError.
            if (!(e instanceof IllegalArgumentException)) {
                AtomicHelper.logError("TAG_AUDIO AudioSwitch call stop()", e);
            }
        }
    }

    /**
     * Selects the first available earpiece and does nothing if none is listed; selectSpeaker does
     * the same for a speaker.
     */
    public static final void selectEarpiece(AudioSwitch receiver) {
        DeviceType device = null;
        for (Object candidate : receiver.availableDevices) {
            if (candidate instanceof EarpieceOutput) {
                device = (DeviceType) candidate;
                break;
            }
        }
        if (device != null) {
            receiver.selectDevice(device);
        }
    }

    public static final void selectSpeaker(AudioSwitch receiver) {
        DeviceType device = null;
        for (Object candidate : receiver.availableDevices) {
            if (candidate instanceof SpeakerDevice) {
                device = (DeviceType) candidate;
                break;
            }
        }
        if (device != null) {
            receiver.selectDevice(device);
        }
    }

    /**
     * The future wraps the task in a DelegatingFutureTask and is itself handed to the executor,
     * then returned without waiting for the task to run.
     */
    public static CallableFutureTask submit(PfaCallable task, Executor executor) {
        CallableFutureTask future = new CallableFutureTask();
        future.task = new DelegatingFutureTask(future, task);
        executor.execute(future);
        return future;
    }
}
