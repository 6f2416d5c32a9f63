/*
 * Holds one value whose meaning depends on the tag. Each constructor sets the tag and the matching
 * value, and the accessors cast value to the type their tag implies, so using a method meant for
 * another tag fails with ClassCastException. The byte-only constructor builds default containers,
 * while the other constructors store a given object after a null check. Helper methods format and
 * throw the NotNull errors that those checks use, and abstract hooks such as createValue and
 * createHolder let subclasses supply the computed values.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

public abstract class TaggedHolder implements TypedItem, Annotated, PlaybackSource, TaskScheduler2 {

    public final byte tag;
    public final Object value;

    public TaggedHolder(byte tag) {
        this.tag = tag;
        // Tag 8 calls createHolder before the subclass constructor has run, so an override cannot
        // rely on its own fields. Tags that are not listed get an empty ArrayDeque with initial
        // capacity 20, which offerBounded caps at 20 elements.
        switch (tag) {
            case 6:
                value = new HashMap<>();
                return;
            case 7:
                {
                    androidx.collection.MutableIntObjectMap defaultCache = CacheDefaults.DEFAULT;
                    value = new androidx.collection.MutableIntObjectMap();
                    return;
                }
            case 8:
                value = createHolder();
                return;
            case 9:
                value = new Object();
                return;
            case 11:
                value = StateFactory.create(Boolean.FALSE);
                return;
            default:
                value = new ArrayDeque<>(20);
                return;
        }
    }

    /**
     * Calling getClass on a null argument throws NullPointerException straight away. A
     * RuntimeException from the capability lookup is wrapped in ProviderException2 with the MIME
     * type in the message, and the outer catch passes everything on unchanged through rethrow.
     */
    public TaggedHolder(MediaCodecInfo mediaCodecInfo, String mimeType) {
        try {
            this.tag = 5;
            mediaCodecInfo.getClass();
            mimeType.getClass();
            try {
                MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(mimeType);
                capabilitiesForType.getClass();
                this.value = capabilitiesForType;
            } catch (RuntimeException e) {
                throw new ProviderException2("Unable to get CodecCapabilities for mime: ".concat(mimeType), e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    @Override
    public RawType getType() {
        // Reads the tag 0 value, and a null here raises IllegalStateException naming getType.
        RawType rawType = (RawType) this.value;
        if (rawType == null) {
            // Both helper methods always throw, so the throw null that follows is never reached
            // and only ends the path for the compiler.
            throwNotNullReturn(1);
            throw null;
        }
        return rawType;
    }


    @Override
    public ChannelOwner getAnnotations() {
        // Reads the tag 1 value, and a null raises IllegalStateException saying that
        // getAnnotations must not return null.
        ChannelOwner annotations = (ChannelOwner) this.value;
        if (annotations == null) {
            throwNotNullParam(1);
            throw null;
        }
        return annotations;
    }


    public TaggedHolder(ChannelOwner annotations) {
        this.tag = 1;
        if (annotations == null) {
            throwNotNullParam(0);
            throw null;
        }
        this.value = annotations;
    }

    public static boolean equalsEither(String str, String str2, String str3) {
        return str.equals(str2) || str.equals(str3);
    }


    /**
     * Uses the tag 6 map. Lookup and creation happen under the map's lock, so concurrent callers
     * asking for one key get the same value and createValue runs once per key. containsKey is used
     * instead of testing get for null, so a stored null is returned as it is rather than computed
     * again.
     */
    public final Object getOrCreate(Object obj) {
        HashMap hashMap = (HashMap) this.value;
        Object existing;
        synchronized (hashMap) {
            if (!hashMap.containsKey(obj)) {
                Object createValue = createValue(obj);
                hashMap.put(obj, createValue);
                return createValue;
            }
            existing = hashMap.get(obj);
        }
        return existing;
    }


    public final List getCachedList(MeasurableSource source, int i, long j) {
        // Uses the tag 7 cache, keyed by i alone. The first call measures each of the source's
        // measurables with j and stores the results in order, and later calls for the same i
        // return that list even when j is different. There is no locking here.
        androidx.collection.MutableIntObjectMap cache2 = (androidx.collection.MutableIntObjectMap) this.value;
        List list = (List) cache2.get(i);
        if (list != null) {
            return list;
        }
        List measurables = source.getMeasurables(i);
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((Measurable) measurables.get(i2)).measure(j));
        }
        cache2.set(i, arrayList);
        return arrayList;
    }


    @Override
    public final List getValues() {
        return (List) this.value;
    }


    @Override
    public final boolean isPlaying() {
        List list = (List) this.value;
        // True for an empty list, or for exactly one element whose isUnset returns true; two unset
        // elements give false.
        return list.isEmpty() || (list.size() == 1 && ((ValueItem) list.get(0)).isUnset());
    }


    @Override
    public String toString() {
        // For tag 3, prints values=[a, b] for a non-empty list and an empty string for an empty
        // one. Other tags use Object's default form.
        switch (this.tag) {
            case 3:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }


    public TaggedHolder(AppMeasurement appMeasurement) {
        this.tag = (byte) 12;
        Preconditions3.checkNotNull(appMeasurement);
        this.value = appMeasurement;
    }


    public TaggedHolder(byte b, Object obj) {
        this.tag = b;
        this.value = obj;
    }


    public TaggedHolder(FilterFactory filterFactory) {
        this.tag = (byte) 2;
        FragmentChecks.checkNotNull(filterFactory, "Base64 argument cannot be null");
        this.value = filterFactory;
    }


    public final void offerBounded(PoolItem poolItem) {
        ArrayDeque deque = (ArrayDeque) this.value;
        // Offers an item only while fewer than 20 are held, so the 21st and later offers are
        // dropped without notice.
        if (deque.size() < 20) {
            deque.offer(poolItem);
        }
    }


    public void onReset() {
    }


    public void onEvent(AnimationTransition animationTransition) {
    }


    @Override
    public final SourceComponent getSource2() {
        throw null;
    }


    @Override
    public final Context getContext() {
        throw null;
    }


    @Override
    public final Monitor getMonitor() {
        throw null;
    }


    @Override
    public final Settings getSettings() {
        throw null;
    }


    @Override
    public final Reporter getReporter() {
        throw null;
    }


    public void dispatchReset() {
        // Uses the tag 12 value, calling AppMeasurement.checkReady on the source before forwarding
        // the reset to it.
        SourceComponent component = ((AppMeasurement) this.value).source;
        AppMeasurement.checkReady(component);
        component.dispatchReset();
    }

    public TaggedHolder(RawType rawType) {
        this.tag = (byte) 0;
        // A null here raises IllegalArgumentException about the receiverType parameter of the
        // constructor.
        if (rawType == null) {
            throwNotNullReturn(0);
            throw null;
        }
        this.value = rawType;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * With i equal to 1, builds the two-argument message about a null return and throws
     * IllegalStateException. Any other i builds the three-argument message about a null parameter
     * and throws IllegalArgumentException. For example, i of 0 gives a message saying that the
     * annotations parameter of the AnnotatedImpl constructor must not be null.
     */
    public static void throwNotNullParam(int i) {
        String str;
        int i2;
        if (i != 1) {
            str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            i2 = 3;
        } else {
            str = "@NotNull method %s.%s must not return null";
            i2 = 2;
        }
        Object[] objArr = new Object[i2];
        if (i != 1) {
            objArr[0] = "annotations";
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            objArr[2] = "<init>";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            objArr[1] = "getAnnotations";
        }
        String format = String.format(str, objArr);
        throw i != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format);
    }

    /**
     * With i of 1 or 2, reports a null return from getType or getOriginal as
     * IllegalStateException. Any other i reports a null receiverType argument to the constructor
     * as IllegalArgumentException.
     */
    public static void throwNotNullReturn(int i) {
        String str = i != 1 && i != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[i != 1 && i != 2 ? 3 : 2];
        if (i != 1 && i != 2) {
            objArr[0] = "receiverType";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (i != 1) {
            if (i != 2) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                objArr[1] = "getOriginal";
            }
        } else {
            objArr[1] = "getType";
        }
        if (i != 1 && i != 2) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw i != 1 && i != 2 ? new IllegalArgumentException(format) : new IllegalStateException(format);
    }

    public abstract void appendSpan(String str, String str2, String str3, int i, SpannableStringBuilder spannableStringBuilder, int i2, int i3);

    public abstract void bindChannel(Channel channel);

    public abstract HolderState createHolder();

    public abstract Object createSnapshot();

    public abstract Object createState();

    public abstract Function1 createCollector(Channel channel);

    /**
     * getOrCreate calls this while it holds the map lock, so other getOrCreate calls on the same
     * holder wait until it finishes.
     */
    public abstract Object createValue(Object obj);

    public abstract int getCount();

    public abstract int getDepth();

    public abstract void onClose();

    public abstract void reset();

    public abstract void subscribe(Channel channel);

    public abstract void update(Object obj);
}
