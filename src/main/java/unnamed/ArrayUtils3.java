/*
 * Static helpers with no shared state apart from the DEFAULT constant. They make null-tolerant
 * array copies and zero-padded range copies, and compute order-sensitive hash codes over primitive
 * arrays by multiplying by 257 and mixing in each element. They also name tile-mode indices,
 * resolve a resource id from a platform style, and hand a task to an Executor while setting up a
 * future completer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Context;
import android.content.res.TypedArray;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * General array utility methods and assorted helpers.
 */
public abstract class ArrayUtils3
{
    /**
     * Return a copy of the passed in byte array, or null if it is null.
     *
     * @param bytes byte array of interest.
     * @return a clone of bytes if not null, null if bytes is null
     */
    public static byte[] copyOf(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        return (byte[])bytes.clone();
    }

    /**
     * Same null-passing clone as the byte version; because the elements are primitives, the
     * clone's values are independent of the source.
     */
    public static short[] copyOf(short[] shorts)
    {
        if (shorts == null)
        {
            return null;
        }
        return (short[])shorts.clone();
    }

    /**
     * Returns an array of length afterLastElement - firstElement read from in starting at
     * firstElement; when the range runs past the end of in, the tail stays zero. For in of length
     * 5, copyRange(in, 3, 8) gives in[3], in[4] and then three zeros.
     */
    public static byte[] copyRange(byte[] in, int firstElement, int afterLastElement)
    {
        int extent = afterLastElement - firstElement;
        // A reversed range is rejected with a message such as "7 > 3"; equal bounds give a
        // zero-length array.
        if (extent < 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(firstElement).append(" > ").append(afterLastElement);
            throw new IllegalArgumentException(buffer.toString());
        }
        byte[] rv = new byte[extent];
        // The copy length is capped at what in still holds past firstElement; a firstElement
        // beyond in.length makes that cap negative and System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(in, firstElement, rv, 0, Math.min(in.length - firstElement, extent));
        return rv;
    }

    /**
     * Seeded with length + 1, then for each element from last to first, multiplies by 257 and XORs
     * in the sign-extended byte. Null gives 0, an empty array gives 1, and {1} gives (2 * 257) ^ 1
     * = 515.
     */
    public static int hashBytes(byte[] bytes)
    {
        if (bytes == null)
        {
            return 0;
        }
        int hashCode = bytes.length + 1;
        for (int i = bytes.length; --i >= 0; )
        {
            hashCode = hashCode * 257 ^ bytes[i];
        }
        return hashCode;
    }

    public static int hashInts(int[] ints)
    {
        if (ints == null)
        {
            return 0;
        }
        int hashCode = ints.length + 1;
        for (int i = ints.length; --i >= 0; )
        {
            hashCode = hashCode * 257 ^ ints[i];
        }
        return hashCode;
    }

    /**
     * Hashes only ints[0] to ints[to - 1], seeded with to + 1; to must not exceed ints.length, and
     * a to of 0 returns 1 without reading the array.
     */
    public static int hashIntsRange(int[] ints, int to)
    {
        if (ints == null)
        {
            return 0;
        }
        int hashCode = to + 1;
        for (int i = to; --i >= 0; )
        {
            hashCode = hashCode * 257 ^ ints[i];
        }
        return hashCode;
    }

    /**
     * Like hashIntsRange, except that each long is mixed in two steps, its low 32 bits first and
     * then its high 32 bits.
     */
    public static int hashLongs(long[] longs, int to)
    {
        if (longs == null)
        {
            return 0;
        }
        int hashCode = to + 1;
        for (int i = to; --i >= 0; )
        {
            long l = longs[i];
            hashCode = hashCode * 257 ^ ((int)l);
            hashCode = hashCode * 257 ^ (int)(l >>> 32);
        }
        return hashCode;
    }

    public static int hashShorts(short[] shorts)
    {
        if (shorts == null)
        {
            return 0;
        }
        int hashCode = shorts.length + 1;
        for (int i = shorts.length; --i >= 0; )
        {
            // The & binds tighter than ^, so each short adds only its low 8 bits, zero-extended,
            // to the hash.
            hashCode = hashCode * 257 ^ 0xff & shorts[i];
        }
        return hashCode;
    }

    /**
     * Combines row hashes front to back starting from 0, adding each rather than XORing it; a null
     * row contributes 0 through hashShorts, but a null matrix throws NullPointerException at
     * shorts.length.
     */
    public static int hashShortMatrix(short[][] shorts)
    {
        int hashCode = 0;
        for (int i = 0; i != shorts.length; i++)
        {
            short[] a = shorts[i];
            hashCode = hashCode * 257 + ArrayUtils3.hashShorts(a);
        }
        return hashCode;
    }

    // Display name of a tile mode index
    public static String tileModeName(int tileMode) {
        if (tileMode == 0) {
            return "Clamp";
        } else if (tileMode == 1) {
            return "Repeated";
        } else if (tileMode == 2) {
            return "Mirror";
        } else if (tileMode == 3) {
            return "Decal";
        }
        // Any index other than 0 to 3, negatives included, maps to "Unknown".
        return "Unknown";
    }
    
    /**
     * Shared composable lambda whose integer is its composition key, whose false marks it
     * untracked, and whose body is a ByteHashFunction of variant 27.
     */
    public static final ComposableLambda DEFAULT =
            new ComposableLambdaImpl(-1131826196, false, new ByteHashFunction((byte) 27));

    public static int resolveAttrResourceId(Context context, int resId) {
        // Reads the attribute resId from the platform style Animation_Activity rather than from
        // the context's theme; getResourceId returns -1 when that style does not define it.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{resId});
        int resourceId = typedArray.getResourceId(0, -1);
        // Recycling comes only after the id is read, because a recycled TypedArray must not be
        // accessed.
        typedArray.recycle();
        return resourceId;
    }
    
    /**
     * Wraps function in an AsyncTaskRunnable, submits it to executor and tracks it through a
     * FutureCompleter. The value returned is a new ComposeEnumHelper of variant 7, not that
     * future.
     */
    public static final ComposeEnumHelper runAsync(DummyMediaDrm $this$runAsync, String key, Executor executor, Function0<Unit> function) {
        // getClass() forces a NullPointerException for a null executor before any future is built.
        executor.getClass();
        TextState noop = new TextState(ComposeEnumHelper.END_ALIGNMENT_KIND);
        FutureCompleter future = new FutureCompleter();
        future.cancellationFuture = new CancellationFuture();
        CompleterFuture ListenableFutureSetter = future.completer = new CompleterFuture(future);
        // The tag starts as Charsets.class and becomes Unit.INSTANCE only when execute returns
        // normally.
        future.tag = Charsets.class;
        try {
            executor.execute(new AsyncTaskRunnable($this$runAsync, key, function, noop, future));
            Unit tag = Unit.INSTANCE;
            if (tag != null) {
                future.tag = tag;
            }
        } catch (Exception e) {
            // If execute throws, for example when the executor rejects the task, the exception is
            // handed to the completer rather than thrown to the caller.
            ListenableFutureSetter.setException(e);
        }

        return new ComposeEnumHelper((byte) 7);
    }
}
