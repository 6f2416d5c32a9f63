/*
 * One class stands in for many small strategy interfaces. The byte tag set at construction chooses
 * behaviour only in create, get and toString, and shared instances exist for tags 20, 22 and 25 to
 * 28. Static helpers turn a list of HTTP versions into length-prefixed protocol-name bytes, and
 * build the user bottom sheet while tracking the single current one in
 * BottomSheetCoordinator.current. The remaining interface methods ignore the tag: an identity
 * cast, a payload read, a zone offset query, and a seek controller that reports no position.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import one.mixin.android.vo.User;

public final class TaggedValueHolder implements ValueMapper,
        kotlin.coroutines.f,
        FieldReader,
        SeekController,
        OptionsProvider2,
        InstanceFactory,
        Converter,
        TemporalQueryHandler,
        MeasurementFlagSource {
    public static final TaggedValueHolder TYPE_20 = new TaggedValueHolder((byte) 20);
    public static final TaggedValueHolder TYPE_22 = new TaggedValueHolder((byte) 22);
    public static final TaggedValueHolder TYPE_25 = new TaggedValueHolder((byte) 25);
    public static final TaggedValueHolder TYPE_26 = new TaggedValueHolder((byte) 26);
    public static final TaggedValueHolder TYPE_27 = new TaggedValueHolder((byte) 27);
    public static final TaggedValueHolder TYPE_28 = new TaggedValueHolder((byte) 28);

    /**
     * Fixed at construction. create branches on 22, get on 25, 26 and 27, and toString on 10; any
     * other value takes each method's default branch.
     */
    public final byte type;

    public TaggedValueHolder(byte b) {
        this.type = b;
    }

    /**
     * Drops every HTTP_1_0 entry, then maps the rest to their protocolName in the original order;
     * an empty list gives an empty result. Each element is cast to HttpVersion, so any other type
     * throws ClassCastException.
     */
    public static ArrayList toProtocolNames(List list) {
        ArrayList l = Helpers.newList(list);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((HttpVersion) next) != HttpVersion.HTTP_1_0) {
                l.add(next);
            }
        }
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(l, 10));
        Iterator it2 = l.iterator();
        while (it2.hasNext()) {
            arrayList.add(((HttpVersion) it2.next()).protocolName);
        }
        return arrayList;
    }

    public static byte[] encodeProtocols(List list) {
        // Throws a NullPointerException for a null list before any bytes are written.
        list.getClass();
        BufferSink bufferSink = new BufferSink();
        Iterator it = toProtocolNames(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Each name is written as a count byte followed by its UTF-8 text, so a two-character
            // ASCII name takes three bytes: 2, then its two characters. The count is the char
            // length, which equals the byte length only for ASCII names.
            bufferSink.writeByte(str.length());
            bufferSink.writeUtf8(str);
        }
        // Drains every byte written so far into the returned array.
        return bufferSink.readByteArray(bufferSink.size);
    }

    public static BottomSheetCoordinator showConversation(User user, String str, String str2, int i) {
        BottomSheetCoordinator bottomSheetCoordinator;
        // Bits 2 and 4 of i replace str and str2 with null; for example, i = 6 drops both and i =
        // 0 keeps both.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        // Any sheet left over from an earlier call is dismissed first. An IllegalStateException
        // from dismiss is swallowed, so the reference is still cleared below.
        try {
            UserDialogHandle userDialogHandle = BottomSheetCoordinator.current;
            if (userDialogHandle != null) {
                userDialogHandle.dismiss();
            }
        } catch (IllegalStateException unused) {
        }
        BottomSheetCoordinator.current = null;
        // System users get no sheet: the method returns null and current stays cleared.
        if (ValidationKt.isSystemUser(user)) {
            bottomSheetCoordinator = null;
        } else {
            bottomSheetCoordinator = new BottomSheetCoordinator();
            Bundle bundle = new Bundle();
            bundle.putParcelable("args_user", user);
            bundle.putString("args_conversation_id", str);
            // The entry-source key is left out when str2 is null, whereas the conversation id is
            // put in the bundle even when it is null.
            if (str2 != null) {
                bundle.putString("args_bot_entry_source", str2);
            }
            bottomSheetCoordinator.setArguments(bundle);
            // Recorded as current so that the next call can dismiss it.
            BottomSheetCoordinator.current = bottomSheetCoordinator;
        }
        return bottomSheetCoordinator;
    }

    @Override
    public final Object apply(Object obj) {
        // An identity mapping that only checks the value is a byte array; any other type throws
        // ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public final Object read(ValueSource valueSource) {
        return valueSource.payload;
    }

    @Override
    public final long readPosition(SeekInput seekInput) {
        // Returns -1 for every input, so no read position is ever reported.
        return -1L;
    }

    @Override
    public final SeekTable createSeekTable() {
        return new UnseekableTable(-9223372036854775807L);
    }

    @Override
    public final Object create(DependencyContainer dependencyContainer) {
        // Tag 22 delegates to the analytics connector registrar's factory, and every other tag
        // wraps MarketListKt's instance in a new InstanceHolder.
        switch (this.type) {
            case 22:
                return AnalyticsConnectorRegistrar.zza(dependencyContainer);
            default:
                return new InstanceHolder(MarketListKt.getInstance());
        }
    }

    @Override
    public final void beginSeek(long j) {
    }

    @Override
    public final Object get() {
        // Tags 25 to 27 each read a long flag by name, falling back to the default passed to
        // createLong; for example, tag 25 falls back to 1800000. Any other tag reads the double
        // test flag.
        switch (this.type) {
            case 25:
                List flags = FlagDefaults.FLAGS;
                FlagCache.INSTANCE.get();
                return (Long) ConstantsHolder.DEFAULT.createLong(1800000L, 41, "measurement.sgtm.batch.retry_interval").get();
            case 26:
                List flags2 = FlagDefaults.FLAGS;
                FlagCache.INSTANCE.get();
                return (Long) ConstantsHolder.DEFAULT.createLong(10000L, 33, "measurement.upload.realtime_upload_interval").get();
            case 27:
                List flags3 = FlagDefaults.FLAGS;
                FlagCache.INSTANCE.get();
                return (Long) ConstantsHolder.DEFAULT.createLong(518400000L, 73, "measurement.upload.max_queue_time").get();
            default:
                List flags4 = FlagDefaults.FLAGS;
                ContextSingleton.INSTANCE.get();
                FlagTable flagTable = DoubleFlagRegistry.TABLE;
                AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) flagTable.slots;
                FlagValue flagValue = (FlagValue) atomicReferenceArray.get(2);
                // The double flag is created lazily in slot 2 of the shared table. compareAndSet
                // lets only one thread install its instance; a thread that loses the race leaves
                // the loop, rereads the slot and uses the winner's flag, not its own.
                if (flagValue == null) {
                    flagValue = new DoubleFlag("measurement.test.double_flag", (ValueType) ((FlagSourceHolder) flagTable.source).store);
                    do {
                        if (atomicReferenceArray.compareAndSet(2, null, flagValue)) {
                            return (Double) flagValue.get();
                        }
                    } while (atomicReferenceArray.get(2) == null);
                    flagValue = (FlagValue) atomicReferenceArray.get(2);
                    flagValue.getClass();
                }
                return (Double) flagValue.get();
        }
    }

    @Override
    public final Object query(FieldAccessor fieldAccessor) {
        ChronoFieldAlias chronoFieldAlias = ChronoFieldAlias.OFFSET_SECONDS;
        // Returns the offset built from the seconds value when the accessor supports
        // OFFSET_SECONDS, and null otherwise.
        if (fieldAccessor.supports(chronoFieldAlias)) {
            return ZoneOffsets.ofSeconds(fieldAccessor.valueOf(chronoFieldAlias));
        }
        return null;
    }

    @Override
    public final String toString() {
        // Tag 10 renders as CreationExtras.Key@, then the hash code in hex, then the qualified
        // name of ExtrasValue in angle brackets; a hash of 255 gives "ff". Other tags fall back to
        // Object's toString, since the class extends nothing else.
        switch (this.type) {
            case 10:
                int hashCode = hashCode();
                NumberFormats.checkRadix(16);
                String valueOf = Integer.toString(hashCode, 16);
                valueOf.getClass();
                return TextJoiner.join("CreationExtras.Key@", valueOf, "<", ReflectionRegistry.FACTORY.getClassReference(ExtrasValue.class).getQualifiedName(), ">");
            default:
                return super.toString();
        }
    }
}
