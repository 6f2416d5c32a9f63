/*
 * Gathers unrelated helpers behind one tag-carrying type: measurement-flag reads, entry
 * output-stream assembly, typed field serialization, TLS name parsing, character token
 * classification, fragment argument bundles, camera retry policy, table lookup, trace span start,
 * type substitution and key-to-editing-command mapping. The only instance state is the tag byte,
 * and only getFlagValue and toString read it; every other method ignores it, and the static ones
 * don't touch an instance at all. No method depends on another having run first.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import one.mixin.android.ui.home.web3.trade.perps.PerpsCloseBottomSheetDialogFragment;

/**
 * Each instance is identified by its tag alone. The six constants below differ only in that byte,
 * so code that receives one of them behaves according to which tag it was built with.
 */
public final class ConfigTagHelper implements NameFilter, DigestUpdater, StreamOpener, ValueProvider, TypeFactory, FlagLookup, MeasurementFlagSource, Converter {
    /**
     * Tags 24, 25, 27 and 28 each have their own case in getFlagValue. Tag 29 has no case, so
     * ATTRIBUTION_PARAMS_FLAG falls to the default branch and reads the event-params string flag.
     * Tag 22 reads the boolean flag.
     */
    public static final ConfigTagHelper UPLOAD_APPS_FLAG = new ConfigTagHelper((byte) 24);
    public static final ConfigTagHelper UPLOAD_DELAY_FLAG = new ConfigTagHelper((byte) 25);
    public static final ConfigTagHelper TEST_STRING_FLAG = new ConfigTagHelper((byte) 27);
    public static final ConfigTagHelper ATTRIBUTION_TTL_FLAG = new ConfigTagHelper((byte) 28);
    public static final ConfigTagHelper ATTRIBUTION_PARAMS_FLAG = new ConfigTagHelper((byte) 29);
    public static final ConfigTagHelper BOOLEAN_FLAG = new ConfigTagHelper((byte) 22);
    /**
     * This byte is final and is set once in the constructor. It is the only per-instance data, and
     * it chooses the branch in getFlagValue and toString.
     */
    public final byte tag;

    public ConfigTagHelper(byte b) {
        this.tag = b;
    }

    // The tag selects which measurement flag this instance reads.
    @Override
    public final Object getFlagValue() {
        // The result type depends on the tag: 22 yields a Boolean, 25 and 28 yield a Long, and
        // every other tag yields a String. Callers must cast to match. Tags 23, 26, 29 and any
        // value not listed all reach the default branch.
        switch (this.tag) {
            case 22:
                {
                    BooleanFlags flags = (BooleanFlags) BooleanFlagsSupplier.INSTANCE.supplier.value;
                    boolean booleanValue = (Boolean) BooleanFlags.FLAG.get();
                    // The flag's Boolean is unboxed and then boxed again into a fresh Boolean
                    // object before it is returned as Object.
                    return new Boolean(booleanValue);
                }
            case 23:
            case 26:
            default:
                {
                    List allFlags = FlagRegistry.ALL;
                    SgtmFlagsSupplier.INSTANCE.get();
                    // This branch returns the attribution event-params flag, with "value|currency"
                    // as its default. A constant built with tag 29 lands here, as does any
                    // instance created with an unlisted tag.
                    return (String) SgtmFlags.FACTORY.stringFlag(13, "measurement.rb.attribution.event_params", "value|currency").get();
                }
            case 24:
                {
                    List allFlags = FlagRegistry.ALL;
                    SgtmFlagsSupplier.INSTANCE.get();
                    return (String) SgtmFlags.FACTORY.stringFlag(44, "measurement.sgtm.service_upload_apps_list", "").get();
                }
            case 25:
                {
                    List allFlags = FlagRegistry.ALL;
                    SgtmFlagsSupplier.INSTANCE.get();
                    // This is a long flag with default 600000L. The string flag calls in the other
                    // branches take their default as the last argument, whereas longFlag takes it
                    // first.
                    return (Long) SgtmFlags.FACTORY.longFlag(600000L, 48, "measurement.sgtm.upload.min_delay_after_background").get();
                }
            case 27:
                {
                    List allFlags = FlagRegistry.ALL;
                    TestFlagsSupplier.INSTANCE.get();
                    return (String) TestFlags.FACTORY.stringFlag(5, "measurement.test.string_flag", "---").get();
                }
            case 28:
                {
                    List allFlags = FlagRegistry.ALL;
                    SgtmFlagsSupplier.INSTANCE.get();
                    // This is a long flag with default 604800000L, read through the same SgtmFlags
                    // factory as tags 24 and 25.
                    return (Long) SgtmFlags.FACTORY.longFlag(604800000L, 61, "measurement.sdk.attribution.cache.ttl").get();
                }
        }
    }

    /**
     * Builds a chain of output streams for one entry. The backend's stream comes first, then an
     * optional tee that copies writes to outputs registered for the source URI. The last stream
     * added is returned, and wrappers are refused.
     */
    @Override
    public final Object createEntryOutputStream(ValueHolder zipEntry) throws IOException {
        // The backend opens the base stream for the entry's own URI. This stays at index 0 of the
        // list and is returned directly when no tee is added.
        OutputStream stream = ((StreamFactory) zipEntry.backend).open((Uri) zipEntry.uri);
        ArrayList streams = new ArrayList<>();
        streams.add(stream);
        // The tee step is skipped when there are no channels, so the list keeps only the base
        // stream.
        ArrayList teeChannels = (ArrayList) zipEntry.channels;
        if (!teeChannels.isEmpty()) {
            Uri sourceUri = (Uri) zipEntry.sourceUri;
            int i = TeeOutputStream.BUFFER_SIZE;
            ArrayList teeOutputs = new ArrayList<>();
            for (ChannelEntry next : (ArrayList<ChannelEntry>) teeChannels) {
                Output outputStream;
                // Each channel's output map is read inside synchronized on that channel's lock
                // object. A channel with no output registered for sourceUri contributes nothing.
                synchronized (next.lock) {
                    outputStream = (Output) next.outputs.get(sourceUri);
                }
                if (outputStream != null) {
                    teeOutputs.add(outputStream);
                }
            }
            TeeOutputStream teeStream;
            // A tee is built only if at least one channel supplied an output, so an all-miss scan
            // leaves the list at one element.
            if (!teeOutputs.isEmpty()) {
                teeStream = new TeeOutputStream(stream, teeOutputs);
            } else {
                teeStream = null;
            }
            if (teeStream != null) {
                streams.add(teeStream);
            }
        }
        // If any wrapper is present, the last stream in the list (the tee if one was added,
        // otherwise the base) is closed before CompressException is thrown. The caller therefore
        // gets either a usable stream or an exception, never a wrapped stream.
        ObjectPool iterator = ((ObjectPoolRegistry) zipEntry.wrappers).listIterator(0);
        if (iterator.hasNext()) {
            Wrapper next2 = (Wrapper) iterator.next();
            OutputStream lastOf = (OutputStream) ComposeUiHelpers.lastOf(streams);
            if (lastOf != null) {
                lastOf.close();
            }
            throw new CompressException("wrapForAppend not supported by compress");
        }
        // Reversing puts the most recently added stream first. For example, [base, tee] returns
        // the tee, which writes through to base, and [base] returns base itself.
        Collections.reverse(streams);
        return (OutputStream) streams.get(0);
    }

    /**
     * Writes one map entry to the writer held in zipWriter.target. The entry's key supplies the
     * field number and type, and the switch on the type's ordinal picks the matching typed write
     * call for the value.
     */
    public static void writeField(ViewController zipWriter, Map.Entry field) throws IOException {
        FieldInfo fieldInfo = (FieldInfo) field.getKey();
        FieldType3 fieldType3 = FieldType3.STRING;
        FieldType3 fieldType32 = fieldInfo.type;
        short s = fieldInfo.number;
        // Each case casts the value to the boxed type it expects, so a value whose class doesn't
        // match the field type throws ClassCastException before anything is written.
        switch (fieldType32.ordinal()) {
            case 0:
                {
                    // The double is sent as its raw IEEE bits through writeFixed64, so the exact
                    // bit pattern, including any NaN payload, is kept.
                    double doubleValue = (Double) field.getValue();
                    ((FieldWriter) zipWriter.target).writeFixed64(s, Double.doubleToRawLongBits(doubleValue));
                    return;
                }
            case 1:
                {
                    float floatValue = (Float) field.getValue();
                    ((FieldWriter) zipWriter.target).writeFixed32(s, Float.floatToRawIntBits(floatValue));
                    return;
                }
            case 2:
                {
                    // Ordinals 2 and 3 share this path, with both handing the long to writeUInt64
                    // unchanged.
                    long longValue = (Long) field.getValue();
                    ((FieldWriter) zipWriter.target).writeUInt64(s, longValue);
                    return;
                }
            case 3:
                {
                    long longValue = (Long) field.getValue();
                    ((FieldWriter) zipWriter.target).writeUInt64(s, longValue);
                    return;
                }
            case 4:
                {
                    int intValue = (Integer) field.getValue();
                    ((FieldWriter) zipWriter.target).writeInt32(s, intValue);
                    return;
                }
            case 5:
                {
                    long longValue = (Long) field.getValue();
                    ((FieldWriter) zipWriter.target).writeFixed64(s, longValue);
                    return;
                }
            case 6:
                {
                    int intValue = (Integer) field.getValue();
                    ((FieldWriter) zipWriter.target).writeFixed32(s, intValue);
                    return;
                }
            case 7:
                {
                    boolean booleanValue = (Boolean) field.getValue();
                    ((FieldWriter) zipWriter.target).writeBool(s, booleanValue);
                    return;
                }
            case 8:
                {
                    String value2 = (String) field.getValue();
                    ((FieldWriter) zipWriter.target).writeString(s, value2);
                    return;
                }
            case 9:
                // Ordinal 9 goes through zipWriter's own writeMessage, while ordinal 10 calls
                // target.writeMessage directly. Both look up the schema by the value's runtime
                // class.
                zipWriter.writeMessage(s, field.getValue(), SchemaRegistry.INSTANCE.schemaFor(field.getValue().getClass()));
                return;
            case 10:
                {
                    Object value = field.getValue();
                    Schema schema = SchemaRegistry.INSTANCE.schemaFor(field.getValue().getClass());
                    ProtoMessage message = (ProtoMessage) value;
                    ((FieldWriter) zipWriter.target).writeMessage(s, message, schema);
                    return;
                }
            case 11:
                {
                    BytesValue value = (BytesValue) field.getValue();
                    ((FieldWriter) zipWriter.target).writeBytes(s, value);
                    return;
                }
            case 12:
                {
                    int intValue = (Integer) field.getValue();
                    ((FieldWriter) zipWriter.target).writeUInt32(s, intValue);
                    return;
                }
            case 13:
                {
                    int intValue = (Integer) field.getValue();
                    ((FieldWriter) zipWriter.target).writeInt32(s, intValue);
                    return;
                }
            case 14:
                {
                    int intValue = (Integer) field.getValue();
                    ((FieldWriter) zipWriter.target).writeFixed32(s, intValue);
                    return;
                }
            case 15:
                {
                    long longValue = (Long) field.getValue();
                    ((FieldWriter) zipWriter.target).writeFixed64(s, longValue);
                    return;
                }
            // A worked example: -1 gives (-1 << 1) ^ (-1 >> 31) = -2 ^ -1 = 1, and 1 gives 2 ^ 0 =
            // 2. Small magnitudes of either sign therefore stay small unsigned values.
            case 16:
                {
                    // ZigZag encoding for signed 32-bit values
                    int intValue = (Integer) field.getValue();
                    ((FieldWriter) zipWriter.target).writeUInt32(s, intValue << 1 ^ intValue >> 31);
                    return;
                }
            // Here >> is the arithmetic shift, so the sign fills all 64 bits. For example, -2
            // gives -4 ^ -1 = 3, and 2 gives 4 ^ 0 = 4.
            case 17:
                {
                    // ZigZag encoding for signed 64-bit values
                    long longValue = (Long) field.getValue();
                    ((FieldWriter) zipWriter.target).writeUInt64(s, longValue << 1 ^ longValue >> 63);
                    return;
                }
            // Ordinals beyond 17 write nothing and return without any error.
            default:
                return;
        }
    }

    @Override
    public final boolean accept(TreeBranch info) {
        String str = info.name;
        return !"class-name".equals(str) && !"boolean".equals(str);
    }

    @Override
    public final void update(byte[] buffer, Object input, MessageDigest md) {
    }

    @Override
    public final Object create(ValueHolder pageType) {
        return new TypedValue(CoreComponent.class, pageType.get(ComponentDependency.class));
    }

    @Override
    public final String toString() {
        // Only tag 18 gets a custom string. None of the six constants uses 18, so they fall
        // through to Object.toString.
        switch (this.tag) {
            case 18:
                {
                    int hashCode = hashCode();
                    RadixChecker.checkRadix(16);
                    String num = Integer.toString(hashCode, 16);
                    // The result has the form "CreationExtras.Key@", then the hash in lowercase
                    // hex, then the qualified name of String in angle brackets. A hash of 255
                    // gives "ff"; a negative hash gives a leading minus sign, because
                    // Integer.toString keeps the sign.
                    return Strings.concat("CreationExtras.Key@", num, "<", IndexApi.INSTANCE.classOf(String.class).getQualifiedName(), ">");
                }
            default:
                return super.toString();
        }
    }

    /**
     * Maps a protocol name to a TlsVersion by switching on the string's hash and then confirming
     * with equals. Equal hashes don't guarantee equal strings, so the equals check is what
     * actually decides the match.
     */
    public static TlsVersion tlsVersionOf(String s) {
        int hashCode = s.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                // String.hashCode is 31*h + c, so the three "TLSv1.x" names differ only in their
                // last character and produce hashes that differ by exactly one. That is why these
                // three cases sit next to each other.
                switch (hashCode) {
                    case -503070503:
                        if (s.equals("TLSv1.1")) {
                            return TlsVersion.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (s.equals("TLSv1.2")) {
                            return TlsVersion.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (s.equals("TLSv1.3")) {
                            return TlsVersion.TLS_1_3;
                        }
                        break;
                    default:
                        break;
                }
            } else if (s.equals("TLSv1")) {
                return TlsVersion.TLS_1_0;
            }
        } else if (s.equals("SSLv3")) {
            return TlsVersion.SSL_3_0;
        }
        // Any name that isn't matched, including a hash match that fails equals, reaches
        // ErrorUtils.fail with the name appended. If that call returns, the method returns null.
        ErrorUtils.fail("Unexpected TLS version: ".concat(s));
        return null;
    }

    /**
     * Classifies a single character. The two quote characters, parentheses, square brackets and
     * angle brackets each get their own token type, and every other character, including letters
     * and whitespace, maps to OTHER.
     */
    public static TokenType tokenTypeFor(char c) {
        if (c == '"') {
            return TokenTypes.DOUBLE_QUOTE;
        }
        if (c == '\'') {
            return TokenTypes.SINGLE_QUOTE;
        }
        if (c == '(') {
            return TokenTypes.OPEN_PAREN;
        }
        if (c == ')') {
            return TokenTypes.CLOSE_PAREN;
        }
        if (c == '[') {
            return TokenTypes.OPEN_BRACKET;
        }
        if (c == ']') {
            return TokenTypes.CLOSE_BRACKET;
        }
        if (c == '<') {
            return TokenTypes.LESS_THAN;
        }
        if (c == '>') {
            return TokenTypes.GREATER_THAN;
        }
        return TokenTypes.OTHER;
    }

    /**
     * The query and the parcelable list travel in the fragment's arguments under "args_query" and
     * "args_list". Both are stored as given, so a null value is simply stored as null.
     */
    public static QueryListFragment newListFragment(String query, ArrayList list) {
        QueryListFragment fragment = new QueryListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("args_list", list);
        bundle.putString("args_query", query);
        fragment.X0(bundle);
        return fragment;
    }

    // Bits of mask mark which optional arguments fall back to null.
    public static PerpsCloseBottomSheetDialogFragment newPerpsCloseSheet(PerpsPosition position, String reduceMarginAmount, String reduceQuantity, int mask) {
        String marginAmount = (mask & 2) != 0 ? null : reduceMarginAmount;
        String quantity = (mask & 4) != 0 ? null : reduceQuantity;
        PerpsCloseBottomSheetDialogFragment fragment = new PerpsCloseBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        // Every other value is copied from the position when the sheet is created, so the sheet
        // shows this snapshot rather than later updates to the position.
        bundle.putString("args_position_id", position.getPositionId());
        bundle.putString("args_reduce_margin_amount", marginAmount);
        bundle.putString("args_reduce_quantity", quantity);
        bundle.putString("args_quantity", position.getQuantity());
        bundle.putString("args_side", position.getSide());
        bundle.putString("args_margin", position.getMargin());
        bundle.putInt("args_leverage", position.getLeverage());
        bundle.putString("args_entry_price", position.getEntryPrice());
        bundle.putString("args_mark_price", position.getMarkPrice());
        bundle.putString("args_unrealized_pnl", position.getUnrealizedPnl());
        bundle.putString("args_roe", position.getRoe());
        bundle.putString("args_estimated_close_fee", position.getEstimatedCloseFee());
        fragment.X0(bundle);
        return fragment;
    }

    /**
     * Returns true only when the feature is enabled, SDK_INT is between 29 and 32 inclusive, and
     * the error code is 1, 2 or 6. For example, SDK 33 with error 1 gives false.
     */
    public static boolean isActiveResumeMode(int cameraError, boolean activeResumeEnabled) {
        if (activeResumeEnabled) {
            int sdk = Build.VERSION.SDK_INT;
            if (29 <= sdk && sdk < 33 && (cameraError == 1 || cameraError == 2 || cameraError == 6)) {
                return true;
            }
        }
        return false;
    }

    // Limits are in nanoseconds: 30 minutes in active resume mode, 10 seconds otherwise.
    public static boolean shouldRetry(int cameraError, int attempts, long elapsed, boolean cameraClosed, boolean activeResumeEnabled, DurationNs timeout) {
        // The limit starts at the mode's default, and a supplied timeout replaces it only when
        // compare doesn't rank the default below it. So a 5-second timeout outside active resume
        // gives a 5-second limit, while a 20-second one leaves the limit at 10 seconds.
        long limit;
        long custom;
        if (isActiveResumeMode(cameraError, activeResumeEnabled)) {
            Log.d("CXCP", "shouldRetry: Active resume mode is activated");
            limit = 1800000000000L;
            if (timeout != null) {
                custom = timeout.nanos;
                if (DurationNs.compare(1800000000000L, custom) != -1) {
                    limit = custom;
                }
            }
        } else {
            limit = 10000000000L;
            if (timeout != null) {
                custom = timeout.nanos;
                if (DurationNs.compare(10000000000L, custom) != -1) {
                    limit = custom;
                }
            }
        }
        // Once elapsed passes the limit, the answer is false whatever the error. Within the limit,
        // retrying depends on the error code and on how many attempts have been made.
        if (DurationNs.compare(elapsed, limit) <= 0) {
            // Codes 0, 8 and 11 allow only the first attempt, meaning attempts must be at most 1.
            // Code 1 is limited that way only below SDK 29.
            if (cameraError == 0) {
                if (attempts > 1) {
                    return false;
                }
            } else if (cameraError == 1) {
                if (Build.VERSION.SDK_INT < 29 && attempts > 1) {
                    return false;
                }
            } else if (cameraError != 2) {
                // Code 3 is limited to one attempt only when the camera is reported closed. Codes
                // 2, 4, 5, 6 and 7 always retry while time remains.
                if (cameraError == 3) {
                    if (cameraClosed && attempts > 1) {
                        return false;
                    }
                } else if (cameraError != 4 && cameraError != 5 && cameraError != 6 && cameraError != 7) {
                    if (cameraError == 8) {
                        if (attempts > 1) {
                            return false;
                        }
                    } else {
                        // Code 10 never retries. Any code not handled above is logged as
                        // unexpected and refused.
                        if (cameraError == 10) {
                            return false;
                        }
                        if (cameraError != 11) {
                            Log.e("CXCP", "Unexpected CameraError: " + CameraError.label);
                            return false;
                        }
                        if (attempts > 1) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Performs a two-level table lookup. A code that fits in the low byte indexes VALUES directly,
     * and a larger code takes a page offset from PAGE_OFFSETS[code >> 8] and ORs in the low byte.
     */
    public static int lookupCode(int code) {
        int low = code & 0xff;
        if (low == code) {
            return CodeTables.VALUES[low];
        }
        // For example, code 0x1234 reads VALUES[PAGE_OFFSETS[0x12] | 0x34]. A negative code fails
        // the first test and gives a negative page index, so the array access throws.
        return CodeTables.VALUES[CodeTables.PAGE_OFFSETS[code >> 8] | low];
    }

    /**
     * Starts a span under the current trace state and makes it the current span. The returned
     * handle carries the new span and whether a cleared marker was found in place of a real
     * current span.
     */
    public static SpanHandle beginSpan(String name) {
        SpanExtras extras = SpanExtrasDefaults.EMPTY;
        TraceState state = Tracer.currentState();
        Span current = state.current;
        boolean cleared;
        // The CLEARED sentinel is not a usable parent, so it is reset to null in the state and the
        // span starts as a new root. The handle records this with cleared set to true.
        if (current == SpanSentinels.CLEARED) {
            current = null;
            Tracer.setCurrent(state, null);
            cleared = true;
        } else {
            cleared = false;
        }
        Span span;
        // With no parent, a root span gets a fresh UUID and an id formatted from it. Registered
        // listeners each receive a TraceCallback, but only when the listener list is non-empty.
        if (current == null) {
            UUID uuid = IdSource.INSTANCE.nextUuid();
            String id = TraceIds.format(uuid);
            SpanConfig config = SpanConfigs.ROOT;
            ListenerList listeners = (ListenerList) Tracer.listeners.get();
            if (!listeners.isEmpty()) {
                listeners.forEach(new TraceCallback((byte) 1));
            }
            span = new RootSpan(uuid, id, name, extras, config, state);
        } else if (current instanceof ForkableSpan) {
            span = ((ForkableSpan) current).createChildSpan(name, extras, false, state);
        } else {
            span = current.createChild(name, extras, state);
        }
        // The state's current span is replaced only after the span has been built, so a failure
        // during construction leaves the previous current span in place.
        Tracer.setCurrent(state, span);
        return new SpanHandle(span, cleared);
    }

    /**
     * Pairs a type constructor's parameters with its arguments. If the last parameter is captured
     * from the outer scope, the result is keyed by each parameter's type constructor; otherwise it
     * is positional.
     */
    public final Substitution createSubstitution(TypeConstructorRef constructor, List arguments) {
        List parameters = constructor.getParameters();
        // An empty parameter list gives null here and takes the positional path.
        TypeParam lastParam = (TypeParam) CollectionsKt.lastOrNull(parameters);
        if (lastParam != null && lastParam.isCapturedFromOuter()) {
            Iterable parameters1 = constructor.getParameters();
            ArrayList constructors = new ArrayList<>(IterableSizes.sizeOrDefault(parameters1, 10));
            for (TypeParam param : (Iterable<TypeParam>) parameters1) {
                constructors.add(param.getTypeConstructor());
            }
            // zip stops at the shorter of the two lists, so extra parameters or extra arguments
            // are dropped from the map rather than causing an error.
            Map map = kotlin.collections.a.i(CollectionsKt.zip(constructors, arguments));
            return new MapSubstitution((byte) 1, map);
        }
        // This path passes both lists as arrays that align by index and sets the final flag to
        // false.
        return new IndexedSubstitution((TypeParam[]) parameters.toArray(new TypeParam[0]), (TypeArgument[]) arguments.toArray(new TypeArgument[0]), false);
    }

    /**
     * Resolves a key event in four layers, and the first layer that yields a non-null command
     * wins. The layers are line-level moves for modifier values 9 and 1; backspace and enter; word
     * and paragraph moves for values 10, 2, 8 and 1; and then the general table.
     */
    public final KeyCommand map(KeyEvent event) {
        int modifiers = KeyEvents.modifiers(event);
        KeyCommand fallback = null;
        KeyCommand command;
        // For example, DPAD_LEFT with modifier value 9 yields SELECT_LINE_LEFT, and backspace with
        // value 1 yields DELETE_FROM_LINE_START, so neither reaches the later layers.
        if (modifiers == 9) {
            long key = KeyCodes.toKey(event.getKeyCode());
            if (Keys.same(key, Keys.DPAD_LEFT)) {
                command = KeyCommand.SELECT_LINE_LEFT;
            } else if (Keys.same(key, Keys.DPAD_RIGHT)) {
                command = KeyCommand.SELECT_LINE_RIGHT;
            } else if (Keys.same(key, Keys.DPAD_UP)) {
                command = KeyCommand.SELECT_HOME;
            } else if (Keys.same(key, Keys.DPAD_DOWN)) {
                command = KeyCommand.SELECT_END;
            } else {
                command = null;
            }
        } else if (modifiers == 1) {
            long key = KeyCodes.toKey(event.getKeyCode());
            if (Keys.same(key, Keys.DPAD_LEFT)) {
                command = KeyCommand.LINE_LEFT;
            } else if (Keys.same(key, Keys.DPAD_RIGHT)) {
                command = KeyCommand.LINE_RIGHT;
            } else if (Keys.same(key, Keys.DPAD_UP)) {
                command = KeyCommand.HOME;
            } else if (Keys.same(key, Keys.DPAD_DOWN)) {
                command = KeyCommand.END;
            } else if (Keys.same(key, Keys.BACKSPACE)) {
                command = KeyCommand.DELETE_FROM_LINE_START;
            } else {
                command = null;
            }
        } else {
            command = null;
        }
        if (command == null) {
            int modifiers2 = KeyEvents.modifiers(event);
            long key = KeyCodes.toKey(event.getKeyCode());
            if (Keys.same(key, Keys.BACKSPACE)) {
                // Backspace deletes the previous character with modifier values 0, 8 or 12 and the
                // previous word with 2 or 10. Enter or numpad enter yields NEW_LINE for values 0,
                // 8, 2 and 10.
                if (modifiers2 == 0 || modifiers2 == 8 || modifiers2 == 12) {
                    command = KeyCommand.DELETE_PREV_CHAR;
                } else if (modifiers2 == 2 || modifiers2 == 10) {
                    command = KeyCommand.DELETE_PREV_WORD;
                } else {
                    command = null;
                }
            } else if ((Keys.same(key, Keys.ENTER) || Keys.same(key, Keys.NUMPAD_ENTER)) && (modifiers2 == 0 || modifiers2 == 8 || modifiers2 == 2 || modifiers2 == 10)) {
                command = KeyCommand.NEW_LINE;
            } else {
                command = null;
            }
            if (command == null) {
                int modifiers3 = KeyEvents.modifiers(event);
                // Arrows under value 10 extend the selection by word or paragraph, and under value
                // 2 they move by word or paragraph. Value 2 also maps H, forward delete and
                // backslash.
                if (modifiers3 == 10) {
                    long key2 = KeyCodes.toKey(event.getKeyCode());
                    if (Keys.same(key2, Keys.DPAD_LEFT) || Keys.same(key2, Keys.NUMPAD_LEFT)) {
                        command = KeyCommand.SELECT_LEFT_WORD;
                    } else if (Keys.same(key2, Keys.DPAD_RIGHT) || Keys.same(key2, Keys.NUMPAD_RIGHT)) {
                        command = KeyCommand.SELECT_RIGHT_WORD;
                    } else if (Keys.same(key2, Keys.DPAD_UP) || Keys.same(key2, Keys.NUMPAD_UP)) {
                        command = KeyCommand.SELECT_PREV_PARAGRAPH;
                    } else if (Keys.same(key2, Keys.DPAD_DOWN) || Keys.same(key2, Keys.NUMPAD_DOWN)) {
                        command = KeyCommand.SELECT_NEXT_PARAGRAPH;
                    } else {
                        command = null;
                    }
                } else if (modifiers3 == 2) {
                    long key2 = KeyCodes.toKey(event.getKeyCode());
                    if (Keys.same(key2, Keys.DPAD_LEFT) || Keys.same(key2, Keys.NUMPAD_LEFT)) {
                        command = KeyCommand.LEFT_WORD;
                    } else if (Keys.same(key2, Keys.DPAD_RIGHT) || Keys.same(key2, Keys.NUMPAD_RIGHT)) {
                        command = KeyCommand.RIGHT_WORD;
                    } else if (Keys.same(key2, Keys.DPAD_UP) || Keys.same(key2, Keys.NUMPAD_UP)) {
                        command = KeyCommand.PREV_PARAGRAPH;
                    } else if (Keys.same(key2, Keys.DPAD_DOWN) || Keys.same(key2, Keys.NUMPAD_DOWN)) {
                        command = KeyCommand.NEXT_PARAGRAPH;
                    } else if (Keys.same(key2, Keys.KEY_H)) {
                        command = KeyCommand.DELETE_PREV_CHAR;
                    } else if (Keys.same(key2, Keys.FORWARD_DELETE)) {
                        command = KeyCommand.DELETE_NEXT_WORD;
                    } else if (Keys.same(key2, Keys.BACKSLASH)) {
                        command = KeyCommand.DESELECT;
                    } else {
                        command = null;
                    }
                } else if (modifiers3 == 8) {
                    long key2 = KeyCodes.toKey(event.getKeyCode());
                    if (Keys.same(key2, Keys.MOVE_HOME) || Keys.same(key2, Keys.NUMPAD_HOME)) {
                        command = KeyCommand.SELECT_LINE_START;
                    } else if (Keys.same(key2, Keys.MOVE_END) || Keys.same(key2, Keys.NUMPAD_END)) {
                        command = KeyCommand.SELECT_LINE_END;
                    } else {
                        command = null;
                    }
                } else if (modifiers3 == 1 && Keys.same(KeyCodes.toKey(event.getKeyCode()), Keys.FORWARD_DELETE)) {
                    command = KeyCommand.DELETE_TO_LINE_END;
                } else {
                    command = null;
                }
                if (command == null) {
                    Object defaultMapping = KeyMappings.DEFAULT.mapping;
                    int modifiers4 = KeyEvents.modifiers(event);
                    // Z with value 10 yields REDO, and with value 2 it yields UNDO. Value 2 also
                    // maps C and both insert keys to COPY, along with V, X, A and Y.
                    if (modifiers4 == 10) {
                        if (Keys.same(KeyCodes.toKey(event.getKeyCode()), Keys.KEY_Z)) {
                            fallback = KeyCommand.REDO;
                        }
                    } else if (modifiers4 == 2) {
                        long key2 = KeyCodes.toKey(event.getKeyCode());
                        if (!Keys.same(key2, Keys.KEY_C) && !Keys.same(key2, Keys.INSERT) && !Keys.same(key2, Keys.NUMPAD_INSERT)) {
                            if (Keys.same(key2, Keys.KEY_V)) {
                                fallback = KeyCommand.PASTE;
                            } else if (Keys.same(key2, Keys.KEY_X)) {
                                fallback = KeyCommand.CUT;
                            } else if (Keys.same(key2, Keys.KEY_A)) {
                                fallback = KeyCommand.SELECT_ALL;
                            } else if (Keys.same(key2, Keys.KEY_Y)) {
                                fallback = KeyCommand.REDO;
                            } else if (Keys.same(key2, Keys.KEY_Z)) {
                                fallback = KeyCommand.UNDO;
                            }
                        } else {
                            fallback = KeyCommand.COPY;
                        }
                    } else if (modifiers4 == 8) {
                        long key2 = KeyCodes.toKey(event.getKeyCode());
                        if (!Keys.same(key2, Keys.DPAD_LEFT) && !Keys.same(key2, Keys.NUMPAD_LEFT)) {
                            if (!Keys.same(key2, Keys.DPAD_RIGHT) && !Keys.same(key2, Keys.NUMPAD_RIGHT)) {
                                if (!Keys.same(key2, Keys.DPAD_UP) && !Keys.same(key2, Keys.NUMPAD_UP)) {
                                    if (!Keys.same(key2, Keys.DPAD_DOWN) && !Keys.same(key2, Keys.NUMPAD_DOWN)) {
                                        if (!Keys.same(key2, Keys.PAGE_UP) && !Keys.same(key2, Keys.NUMPAD_PAGE_UP)) {
                                            if (!Keys.same(key2, Keys.PAGE_DOWN) && !Keys.same(key2, Keys.NUMPAD_PAGE_DOWN)) {
                                                if (!Keys.same(key2, Keys.MOVE_HOME) && !Keys.same(key2, Keys.NUMPAD_HOME)) {
                                                    if (!Keys.same(key2, Keys.MOVE_END) && !Keys.same(key2, Keys.NUMPAD_END)) {
                                                        if (Keys.same(key2, Keys.INSERT) || Keys.same(key2, Keys.NUMPAD_INSERT)) {
                                                            fallback = KeyCommand.PASTE;
                                                        }
                                                    } else {
                                                        fallback = KeyCommand.SELECT_LINE_END;
                                                    }
                                                } else {
                                                    fallback = KeyCommand.SELECT_LINE_START;
                                                }
                                            } else {
                                                fallback = KeyCommand.SELECT_PAGE_DOWN;
                                            }
                                        } else {
                                            fallback = KeyCommand.SELECT_PAGE_UP;
                                        }
                                    } else {
                                        fallback = KeyCommand.SELECT_DOWN;
                                    }
                                } else {
                                    fallback = KeyCommand.SELECT_UP;
                                }
                            } else {
                                fallback = KeyCommand.SELECT_RIGHT_CHAR;
                            }
                        } else {
                            fallback = KeyCommand.SELECT_LEFT_CHAR;
                        }
                    } else if (modifiers4 == 0) {
                        long key2 = KeyCodes.toKey(event.getKeyCode());
                        if (!Keys.same(key2, Keys.DPAD_LEFT) && !Keys.same(key2, Keys.NUMPAD_LEFT)) {
                            if (!Keys.same(key2, Keys.DPAD_RIGHT) && !Keys.same(key2, Keys.NUMPAD_RIGHT)) {
                                if (!Keys.same(key2, Keys.DPAD_UP) && !Keys.same(key2, Keys.NUMPAD_UP)) {
                                    if (!Keys.same(key2, Keys.DPAD_DOWN) && !Keys.same(key2, Keys.NUMPAD_DOWN)) {
                                        if (Keys.same(key2, Keys.DPAD_CENTER)) {
                                            fallback = KeyCommand.CENTER;
                                        } else if (!Keys.same(key2, Keys.PAGE_UP) && !Keys.same(key2, Keys.NUMPAD_PAGE_UP)) {
                                            if (!Keys.same(key2, Keys.PAGE_DOWN) && !Keys.same(key2, Keys.NUMPAD_PAGE_DOWN)) {
                                                if (!Keys.same(key2, Keys.MOVE_HOME) && !Keys.same(key2, Keys.NUMPAD_HOME)) {
                                                    if (!Keys.same(key2, Keys.MOVE_END) && !Keys.same(key2, Keys.NUMPAD_END)) {
                                                        if (!Keys.same(key2, Keys.ENTER) && !Keys.same(key2, Keys.NUMPAD_ENTER)) {
                                                            if (Keys.same(key2, Keys.BACKSPACE)) {
                                                                fallback = KeyCommand.DELETE_PREV_CHAR;
                                                            } else if (Keys.same(key2, Keys.FORWARD_DELETE)) {
                                                                fallback = KeyCommand.DELETE_NEXT_CHAR;
                                                            } else if (Keys.same(key2, Keys.PASTE)) {
                                                                fallback = KeyCommand.PASTE;
                                                            } else if (Keys.same(key2, Keys.CUT)) {
                                                                fallback = KeyCommand.CUT;
                                                            } else if (Keys.same(key2, Keys.COPY)) {
                                                                fallback = KeyCommand.COPY;
                                                            } else if (Keys.same(key2, Keys.TAB)) {
                                                                fallback = KeyCommand.TAB;
                                                            }
                                                        } else {
                                                            fallback = KeyCommand.NEW_LINE;
                                                        }
                                                    } else {
                                                        fallback = KeyCommand.LINE_END;
                                                    }
                                                } else {
                                                    fallback = KeyCommand.LINE_START;
                                                }
                                            } else {
                                                fallback = KeyCommand.PAGE_DOWN;
                                            }
                                        } else {
                                            fallback = KeyCommand.PAGE_UP;
                                        }
                                    } else {
                                        fallback = KeyCommand.DOWN;
                                    }
                                } else {
                                    fallback = KeyCommand.UP;
                                }
                            } else {
                                fallback = KeyCommand.RIGHT_CHAR;
                            }
                        } else {
                            fallback = KeyCommand.LEFT_CHAR;
                        }
                    }
                    // If no layer matched, fallback is still null, so the method returns null for
                    // keys it doesn't handle.
                    command = fallback;
                }
            }
        }
        return command;
    }
}
