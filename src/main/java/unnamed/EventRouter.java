/*
 * Gives one object many separate jobs, each set up by a different constructor and then used only
 * by the methods for that job. The jobs include a document-tree visitor that writes styled text
 * into a span builder, a snackbar queue on the main looper, a media-metadata collector, a
 * bitmap-subtitle parser, an API client builder, a keyset primitive collector, a dependency-module
 * loader, a finite-field squaring-matrix builder, a camera surface-processor node, a media-session
 * connection callback and a back-navigation dispatcher facade. The four untyped slots owner,
 * handler, registry and store hold different objects for each job. Each method casts them to the
 * types its job put there.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import one.mixin.android.R;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.Inflater;

import kotlin.ranges.IntRange;

import one.mixin.android.extension.ToastDuration;

public final class EventRouter implements NodeVisitor, CueParser, Result2, ClassDataLookup, EncodingCallback {
    /**
     * Shared instance for the snackbar job: getInstance creates it with the main-looper setup on
     * first use and returns the same object afterwards.
     */
    public static EventRouter instance;
    /**
     * owner, handler, registry and store are untyped slots whose meaning depends on the
     * constructor used. A method called on an instance built for another job hits a
     * ClassCastException or a null slot.
     */
    public Object owner;
    public Object handler;
    public Object registry;
    public Object store;

    public EventRouter() {
    }

    /**
     * Picks a job by tag. Any tag not listed falls through to the dependency-container setup. That
     * setup passes this to its parts so they can reach the router.
     */
    public EventRouter(byte b) {
        switch (b) {
            // Metadata collector: orientation starts at zero, mdta entries go into a set, and
            // creation and modification times both start at now. addMetadata later replaces or
            // extends these.
            case 6:
                this.owner = new OrientationData(0);
                this.registry = new HashSet<>();
                // seconds since the MP4 epoch (1904-01-01)
                long just = System.currentTimeMillis() / 1000L + 2082844800L;
                this.store = new TimestampData(just, just);
                return;
            // Subtitle parser: owner is the input buffer, handler receives inflated data, and
            // registry keeps palette, bitmap and plane state across sections. store holds the
            // Inflater, created lazily by parse.
            case 13:
                this.owner = new ParsableBytes();
                this.handler = new ParsableBytes();
                this.registry = new PgsCueBuilder();
                return;
            // API client builder: registry gathers converter factories and store gathers
            // call-adapter factories. build reads both, plus handler (base URL) and owner
            // (client).
            case 20:
                this.registry = new ArrayList<>();
                this.store = new ArrayList<>();
                return;
            // Four empty maps. The MapSnapshot constructor fills the same four slots with copied
            // maps instead.
            case 24:
                this.owner = new HashMap<>();
                this.handler = new HashMap<>();
                this.registry = new HashMap<>();
                this.store = new HashMap<>();
                return;
            // Snackbar manager: owner is the lock used by pause and restoreTimeout. handler posts
            // timeout messages on the main looper through a callback that holds this router.
            case 25:
                this.owner = new Object();
                this.handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback((byte) 1, this));
                return;
            default:
                LogLevel level = LogLevel.DEBUG;
                this.owner = new ResultHolder3((byte) 24);
                this.handler = new PropertyStore(this);
                this.registry = new ServiceLocator(this);
                this.store = new ConversationRef(this);
                return;
        }
    }

    /**
     * Stores the four arguments in declaration order, with no checks. Null is accepted for any
     * slot.
     */
    public EventRouter(Object obj, Object obj2, Object obj3, Object obj4) {
        this.owner = obj;
        this.handler = obj2;
        this.registry = obj3;
        this.store = obj4;
    }

    /**
     * Class-descriptor lookup: registry and store get memoized functions built by the storage
     * factory, with tags 1 and 0. findClass calls the one in store.
     */
    public EventRouter(StorageFactory storage, ModuleRef module) {
        // getClass() is used only to throw NullPointerException early on a null module.
        module.getClass();
        this.owner = storage;
        this.handler = module;
        this.registry = storage.memoize(new MissingClassFactory(this, (byte) 1));
        this.store = storage.memoize(new MissingClassFactory(this, (byte) 0));
    }

    /**
     * The flag is never read. It only selects this overload, which fills store, owner, handler and
     * registry in that rotated order.
     */
    public EventRouter(Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.store = obj;
        this.owner = obj2;
        this.handler = obj3;
        this.registry = obj4;
    }

    /**
     * Surface processor node: handler is the camera passed into transform outputs, owner the
     * processor, and store a tag used as the log prefix in transform.
     */
    public EventRouter(CameraRef camera, SurfaceProcessorRef processor, String str) {
        this.handler = camera;
        this.owner = processor;
        this.store = str;
    }

    /**
     * Each map is copied into a new HashMap, so later puts and removes on this router don't change
     * the snapshot. The values themselves are still shared.
     */
    public EventRouter(MapSnapshot snapshot) {
        this.owner = new HashMap<>(snapshot.first);
        this.handler = new HashMap<>(snapshot.second);
        this.registry = new HashMap<>(snapshot.third);
        this.store = new HashMap<>(snapshot.fourth);
    }

    // Builds the squaring matrix of the field polynomial ring and its inverse.
    public EventRouter(GfField field, GfPolynomial modulus) {
        this.owner = field;
        this.handler = modulus;
        int[] coefficients = modulus.coefficients;
        // The degree is the last index of the coefficient array, or -1 when the stored leading
        // coefficient is zero. It sets the matrix size: one row per power below it.
        int degree = coefficients.length - 1;
        if (coefficients[degree] == 0) {
            degree = -1;
        }
        // Row i will hold x^(2i) reduced modulo the modulus. Because of this, squaring a field
        // element can be done by combining rows with its coefficients.
        this.registry = new GfPolynomial[degree];
        int row = 0;
        int half;
        // For 2*row < degree, x^(2*row) is already reduced and is stored as a plain monomial.
        // Example: degree 4 gives rows 0 and 1 as 1 and x^2 directly.
        while (true) {
            half = degree >> 1;
            if (row >= half) {
                break;
            }
            int power = row << 1;
            int[] monomial = new int[power + 1];
            monomial[power] = 1;
            ((GfPolynomial[]) this.registry)[row] = new GfPolynomial(field, monomial);
            row++;
        }
        // For the upper half the even power reaches or passes the degree and needs polynomial long
        // division. With degree 4, rows 2 and 3 are x^4 and x^6 reduced.
        for (; half < degree; half++) {
            int power = half << 1;
            int[] monomial = new int[power + 1];
            monomial[power] = 1;
            GfPolynomial term = new GfPolynomial(field, monomial);
            GfPolynomial[] squares = (GfPolynomial[]) this.registry;
            int[] termCoefficients = term.coefficients;
            int[] modulusCoefficients = modulus.coefficients;
            int modulusDegree = GfPolynomial.degreeOf(modulusCoefficients);
            // A modulus with no nonzero coefficient can't divide, so construction stops here with
            // a division-by-zero failure.
            if (modulusDegree == -1) {
                Errors.fail("Division by zero");
                throw null;
            }
            int length = termCoefficients.length;
            int[] remainder = new int[length];
            int leadIndex = GfPolynomial.degreeOf(modulusCoefficients);
            int leadInverse = field.inverse(leadIndex == -1 ? 0 : modulusCoefficients[leadIndex]);
            System.arraycopy(termCoefficients, 0, remainder, 0, length);
            int factor;
            int[] shifted;
            // Each pass scales the modulus, shifted by x^shift, so its leading coefficient matches
            // the remainder's, then adds it to cancel that term. The loop repeats until the
            // remainder's degree drops below the modulus degree.
            for (; modulusDegree <= GfPolynomial.degreeOf(remainder);
                    remainder = term.add(term.multiplyWithElement(shifted, factor), remainder)) {
                int remainderDegree = GfPolynomial.degreeOf(remainder);
                factor = GfMath.multiply(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse,
                        field.polynomial);
                // shift lines the modulus up under the remainder's top term. Example: remainder
                // degree 6 and modulus degree 4 give shift 2, so the modulus coefficients are
                // copied starting at index 2.
                int shift = GfPolynomial.degreeOf(remainder) - modulusDegree;
                int currentDegree = GfPolynomial.degreeOf(modulusCoefficients);
                if (currentDegree == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[currentDegree + shift + 1];
                    currentDegree++;
                    System.arraycopy(modulusCoefficients, 0, shifted, shift, currentDegree);
                }
            }
            // The final remainder, now of degree below the modulus degree, becomes this row of the
            // squaring matrix.
            squares[half] = new GfPolynomial(field, remainder);
        }
        // The matrix size is recomputed from the stored modulus the same way as above, so it
        // equals the number of rows just built.
        GfField squaringField = (GfField) this.owner;
        int[] baseCoefficients = ((GfPolynomial) this.handler).coefficients;
        int size = baseCoefficients.length - 1;
        if (baseCoefficients[size] == 0) {
            size = -1;
        }
        // Elimination works on deep copies so the squaring rows in registry stay intact. Each copy
        // gets its own coefficient array.
        GfPolynomial[] copies = new GfPolynomial[size];
        int last = size - 1;
        for (int index = last; index >= 0; index--) {
            GfPolynomial source = ((GfPolynomial[]) this.registry)[index];
            GfPolynomial copy = new GfPolynomial();
            copy.field = source.field;
            copy.degree = source.degree;
            int[] sourceCoefficients = source.coefficients;
            int[] copied = new int[sourceCoefficients.length];
            System.arraycopy(sourceCoefficients, 0, copied, 0, sourceCoefficients.length);
            copy.coefficients = copied;
            copies[index] = copy;
        }
        // store starts as the identity matrix: row k is the monomial x^k. Every row operation on
        // copies is repeated on store, so store ends as the inverse.
        this.store = new GfPolynomial[size];
        for (; last >= 0; last--) {
            GfPolynomial[] inverseRows = (GfPolynomial[]) this.store;
            GfPolynomial unit = new GfPolynomial();
            unit.field = squaringField;
            unit.degree = last;
            (unit.coefficients = new int[last + 1])[last] = 1;
            inverseRows[last] = unit;
        }
        // Gauss–Jordan elimination runs column by column. Each column needs a nonzero pivot on the
        // diagonal, found by swapping with a later row if needed.
        int column = 0;
        while (column < size) {
            if (copies[column].coefficient(column) == 0) {
                // Searches only rows below the current column, because earlier rows already hold
                // finished pivots. The same swap is applied to the inverse rows to keep them
                // paired.
                int swapped = 0;
                for (int other = column + 1; other < size; other++) {
                    if (copies[other].coefficient(column) != 0) {
                        GfPolynomial temp = copies[column];
                        copies[column] = copies[other];
                        copies[other] = temp;
                        GfPolynomial[] inverseRows = (GfPolynomial[]) this.store;
                        GfPolynomial inverseTemp = inverseRows[column];
                        inverseRows[column] = inverseRows[other];
                        inverseRows[other] = inverseTemp;
                        // Setting other to size ends the search after the first usable row. If no
                        // row has a nonzero entry, the matrix is singular and construction fails.
                        other = size;
                        swapped = 1;
                    }
                }
                if (swapped == 0) {
                    Errors.fail("Squaring matrix is not invertible.");
                    throw null;
                }
            }
            // The pivot row and its inverse row are both scaled by the pivot's inverse, so the
            // diagonal entry becomes 1. This fails if the inverse is outside the field.
            int pivotInverse = squaringField.inverse(copies[column].coefficient(column));
            GfPolynomial pivotRow = copies[column];
            if (pivotRow.field.contains(pivotInverse)) {
                pivotRow.coefficients = pivotRow.multiplyWithElement(pivotRow.coefficients, pivotInverse);
                pivotRow.computeDegree();
                GfPolynomial inversePivotRow = ((GfPolynomial[]) this.store)[column];
                if (inversePivotRow.field.contains(pivotInverse)) {
                    inversePivotRow.coefficients = inversePivotRow.multiplyWithElement(inversePivotRow.coefficients,
                            pivotInverse);
                    inversePivotRow.computeDegree();
                    // For every other row with a nonzero entry in this column, adds the pivot row
                    // scaled by that entry, and does the same on the inverse rows. This clears the
                    // column, again relying on addition to cancel.
                    for (int target = 0; target < size; target++) {
                        if (target != column) {
                            int coefficient = copies[target].coefficient(column);
                            if (coefficient != 0) {
                                GfPolynomial source = copies[column];
                                GfField sourceField = source.field;
                                if (sourceField.contains(coefficient)) {
                                    int[] scaled = source.multiplyWithElement(source.coefficients, coefficient);
                                    GfPolynomial scaledRow = new GfPolynomial(sourceField, scaled);
                                    GfPolynomial inverseSource = ((GfPolynomial[]) this.store)[column];
                                    GfField inverseField = inverseSource.field;
                                    if (inverseField.contains(coefficient)) {
                                        int[] scaledInverse = inverseSource.multiplyWithElement(inverseSource.coefficients,
                                                coefficient);
                                        GfPolynomial scaledInverseRow = new GfPolynomial(inverseField, scaledInverse);
                                        GfPolynomial targetRow = copies[target];
                                        targetRow.coefficients = targetRow.add(targetRow.coefficients, scaledRow.coefficients);
                                        targetRow.computeDegree();
                                        GfPolynomial targetInverse = ((GfPolynomial[]) this.store)[target];
                                        targetInverse.coefficients = targetInverse.add(targetInverse.coefficients,
                                                scaledInverseRow.coefficients);
                                        targetInverse.computeDegree();
                                        continue;
                                    }
                                }
                                Errors.fail("Not an element of the finite field this polynomial is defined over.");
                                throw null;
                            }
                        }
                    }
                    column++;
                    continue;
                }
            }
            Errors.fail("Not an element of the finite field this polynomial is defined over.");
            throw null;
        }
    }

    /**
     * Registers a back-navigation handler with the dispatcher core. A handler already in the
     * registration set is ignored without error.
     */
    public static void registerHandler(EventRouter eventRouter, NavigationHandler navigationHandler) {
        eventRouter.getClass();
        navigationHandler.getClass();
        if (((RegistrationSet) eventRouter.registry).add(navigationHandler)) {
            DispatcherCore dispatcherCore = (DispatcherCore) eventRouter.handler;
            if (navigationHandler.dispatcher == null) {
                // The new handler goes to the front of the core's handler deque and is bound to
                // this router. Then the core recomputes its enabled state.
                dispatcherCore.handlers.addFirst(navigationHandler);
                navigationHandler.dispatcher = eventRouter;
                dispatcherCore.updateEnabled();
                return;
            }
            // Reached when the set accepted the handler but the handler already belongs to some
            // dispatcher.
            Errors.failWithSubject(navigationHandler, "' is already registered with a dispatcher", "Handler '");
        }
    }

    /**
     * Creates the snackbar-manager instance on first call and returns it afterwards. There is no
     * locking around this check.
     */
    public static EventRouter getInstance() {
        EventRouter eventRouter = instance;
        if (eventRouter == null) {
            eventRouter = new EventRouter((byte) 25);
            instance = eventRouter;
        }
        return eventRouter;
    }

    /**
     * Media-session setup: owner gets an immutable copy of the command buttons, or the empty
     * sequence when null is passed. The other three slots keep config, callbacks and host as
     * given.
     */
    public EventRouter(ArraySeq commandButtons, SessionConfigRef config, CallbackAdapter callbacks, SessionHost host) {
        ImmutableSeq buttons;
        if (commandButtons != null) {
            buttons = ImmutableSeq.copyOf(commandButtons);
        } else {
            SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITR;
            buttons = ArraySeq.EMPTY;
        }
        this.owner = buttons;
        this.handler = config;
        this.registry = callbacks;
        this.store = host;
    }

    /**
     * Every visit overload in this class just calls dispatch, so per-node behaviour comes only
     * from the handler map in store.
     */
    @Override
    public final void visit(DocumentNode documentNode) {
        dispatch(documentNode);
    }

    @Override
    public final void visit(BlockQuoteNode blockQuoteNode) {
        dispatch(blockQuoteNode);
    }

    /**
     * Finds serialized class data by identifier in the store map and returns null when it is
     * absent. A hit is wrapped with the shared name table, the metadata version and the source
     * that the registry function gives for that identifier.
     */
    @Override
    public final ClassDataRecord findClassData(ClassIdentifier classIdentifier) {
        classIdentifier.getClass();
        ClassProto proto = (ClassProto) ((LinkedHashMap) this.store).get(classIdentifier);
        if (proto == null) {
            return null;
        }
        return new ClassDataRecord((NameTable) this.owner, proto, (MetadataVersionRef) this.handler,
                (SourceRef) ((SourceProvider) this.registry).invoke(classIdentifier));
    }

    @Override
    public final void visit(BulletListNode bulletListNode) {
        dispatch(bulletListNode);
    }

    /**
     * Adds an input at priority -1. A repeat add is a no-op because the registration set returns
     * false and the core is not called again.
     */
    public final void addInput(DispatchableInput dispatchableInput) {
        if (((RegistrationSet) this.store).add(dispatchableInput)) {
            ((DispatcherCore) this.handler).register(this, dispatchableInput, -1);
        }
    }

    /**
     * Only priorities 0 and 1 are accepted. Any other value fails before the input touches the
     * registration set.
     */
    public final void addInputWithPriority(PrioritizedInput prioritizedInput, int i) {
        if (i != 1) {
            if (i != 0) {
                Failures.illegalArgument(HashCombiner.withPrefix(i, "Unsupported priority value: "));
                return;
            }
        }
        if (((RegistrationSet) this.store).add(prioritizedInput)) {
            ((DispatcherCore) this.handler).register(this, prioritizedInput, i);
        }
    }

    /**
     * Sorts an entry by its runtime type. Orientation, location and timestamp each replace their
     * slot. mdta entries build up in the set, where equal ones merge. Any other type is rejected.
     */
    public final void addMetadata(MetadataEntry metadataEntry) {
        if (metadataEntry instanceof OrientationData) {
            this.owner = (OrientationData) metadataEntry;
            return;
        }
        if (metadataEntry instanceof LocationData) {
            this.handler = (LocationData) metadataEntry;
            return;
        }
        if (metadataEntry instanceof TimestampData) {
            this.store = (TimestampData) metadataEntry;
        } else if (metadataEntry instanceof MdtaEntry) {
            ((HashSet) this.registry).add((MdtaEntry) metadataEntry);
        } else {
            Failures.unsupported("Unsupported metadata");
        }
    }

    /**
     * Adds one key's primitive to the keyset being built. handler holds the prefix-to-entries map,
     * which must still exist, and registry holds the primary entry.
     */
    public final void addPrimitive(Object obj, Object obj2, KeysetKey key, boolean z) throws GeneralSecurityException {
        if ((ConcurrentHashMap) this.handler != null) {
            // At least one of the two primitive forms is needed, and only ENABLED keys pass the
            // next check.
            if (obj == null && obj2 == null) {
                SecurityFailures.fail("at least one of the `fullPrimitive` or `primitive` must be set");
                return;
            }
            if (key.getStatus() == KeyStatus.ENABLED) {
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handler;
                Integer keyId = key.getKeyId();
                // RAW keys are parsed with no ID requirement. Every other prefix type passes the
                // key ID, so the parsed key is tied to it.
                Integer idRequirement = key.getOutputPrefixType() == PrefixType.RAW ? null : keyId;
                ParsedKey parsedKey = SerializationRegistry.GLOBAL.parseKey(KeySerialization.create(
                        key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(),
                        key.getOutputPrefixType(), idRequirement));
                // The output prefix depends on the prefix type's ordinal. Ordinal 1 gives byte 1
                // followed by the big-endian 4-byte key ID, ordinals 2 and 4 use byte 0 instead,
                // and ordinal 3 gives an empty prefix. Example: ID 0x01020304 with ordinal 1 gives
                // bytes 01 01 02 03 04.
                int ordinal = key.getOutputPrefixType().ordinal();
                byte[] bArr;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            bArr = SharedHelpers.EMPTY_PREFIX;
                        } else {
                            if (ordinal != 4) {
                                SecurityFailures.fail("unknown output prefix type");
                                return;
                            }
                            bArr = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                        }
                    } else {
                        bArr = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                    }
                } else {
                    bArr = ByteBuffer.allocate(5).put((byte) 1).putInt(key.getKeyId()).array();
                }
                KeyStatus status = key.getStatus();
                PrefixType prefixType = key.getOutputPrefixType();
                int id = key.getKeyId();
                String typeUrl = key.getKeyData().getTypeUrl();
                PrimitiveEntry info = new PrimitiveEntry(obj, obj2, bArr, status, prefixType, id, typeUrl, parsedKey);
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(info);
                byte[] identifier = info.identifier;
                PrefixKey prefixKey = new PrefixKey(Arrays.copyOf(identifier, identifier.length));
                // put returns the previous list for this prefix. If there was one, the slot is
                // rewritten as the old entries plus the new one, so keys sharing a prefix keep
                // insertion order. Each stored list is unmodifiable.
                List list = (List) concurrentHashMap.put(prefixKey, Collections.unmodifiableList(arrayList));
                if (list != null) {
                    ArrayList arrayList2 = new ArrayList<>();
                    arrayList2.addAll(list);
                    arrayList2.add(info);
                    concurrentHashMap.put(prefixKey, Collections.unmodifiableList(arrayList2));
                }
                // Only one primary is allowed. A second primary fails, but its entry was already
                // added to the map above.
                if (z) {
                    if ((PrimitiveEntry) this.registry == null) {
                        this.registry = info;
                        return;
                    }
                    Failures.illegalState("you cannot set two primary primitives");
                }
                return;
            }
            SecurityFailures.fail("only ENABLED key is allowed");
            return;
        }
        Failures.illegalState("addPrimitive cannot be called after build");
    }

    /**
     * Parses and stores the base URL. It must be non-null, and its last path segment must be
     * empty.
     */
    public final void setBaseUrl(String str) {
        Objects.requireNonNull(str, "baseUrl == null");
        UrlBuilder urlBuilder = new UrlBuilder((byte) 0);
        urlBuilder.parse(null, str);
        ParsedUrl parse = urlBuilder.build();
        ArrayList pathSegments = parse.pathSegments;
        // A trailing slash leaves an empty last segment. A base with path /api/ gives segments api
        // and "" and is accepted, while /api gives only api and is rejected.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            this.handler = parse;
            return;
        }
        ArgumentFailures.withValue(parse, "baseUrl must end in /: ");
    }

    /**
     * Between sibling blocks the text gets a blank line. A line break is added if needed, then one
     * more. Example: "abc" becomes "abc\n\n". A node with no next sibling adds nothing.
     */
    public final void blockEnd(Node2 node2) {
        if (node2.next != null) {
            appendNewlineIfNeeded();
            ((SpannableBuilder) this.registry).append('\n');
        }
    }

    /**
     * Needs a base URL set through setBaseUrl, otherwise it fails. owner falls back to a new
     * CacheClient when no client was set.
     */
    public final ApiClient build() {
        ArrayList converterFactories = (ArrayList) this.registry;
        if ((ParsedUrl) this.handler != null) {
            CacheClient client = (CacheClient) this.owner;
            CacheClient cacheClient = client == null ? new CacheClient() : client;
            CallbackExecutor platform = PlatformDefaults.CALLBACK_EXECUTOR;
            DefaultFactories defaults = PlatformDefaults.FACTORIES;
            ArrayList callAdapterFactories = (ArrayList) this.store;
            // Call adapters are the user-added factories in their order, followed by the platform
            // defaults.
            ArrayList arrayList = new ArrayList<>(callAdapterFactories);
            List defaultCallAdapterFactories = defaults.callAdapterFactories(platform);
            arrayList.addAll(defaultCallAdapterFactories);
            List defaultConverterFactories = defaults.converterFactories();
            int size = defaultConverterFactories.size();
            // Converters are the built-in StandardConverters first, then user factories, then
            // platform defaults. The capacity is exactly that total: with 2 user and 3 default
            // factories it is 6.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList arrayList2 = new ArrayList<>(capacity);
            arrayList2.add(new StandardConverters((byte) 0));
            arrayList2.addAll(converterFactories);
            arrayList2.addAll(defaultConverterFactories);
            ParsedUrl baseUrl = (ParsedUrl) this.handler;
            List converters = Collections.unmodifiableList(arrayList2);
            List callAdapters = Collections.unmodifiableList(arrayList);
            defaultCallAdapterFactories.size();
            return new ApiClient(cacheClient, baseUrl, converters, callAdapters, platform);
        }
        Failures.illegalState("Base URL required.");
        return null;
    }

    /**
     * Removes the token's pending runnable while holding the lock on registry, the same lock start
     * uses. Removing its handler callback happens outside the lock. An unknown token does nothing.
     */
    public final void cancel(TimedToken token) {
        token.getClass();
        Runnable runnable;
        synchronized (this.registry) {
            runnable = (Runnable) ((LinkedHashMap) this.store).remove(token);
        }
        if (runnable != null) {
            ((Handler) ((Clock3) this.owner).handler).removeCallbacks(runnable);
        }
    }

    /**
     * Stops the record's timeouts and asks the snackbar to dismiss with reason i. It returns false
     * without touching anything when the record's callback reference is already empty.
     */
    public final boolean cancelSnackbarLocked(SnackbarRecord snackbarRecord, int i) {
        SnackbarCallback snackbarCallback = (SnackbarCallback) snackbarRecord.callback.get();
        if (snackbarCallback != null) {
            ((Handler) this.handler).removeCallbacksAndMessages(snackbarRecord);
            Handler handler = BaseSnackbar.HANDLER;
            handler.sendMessage(handler.obtainMessage(1, i, 0, snackbarCallback.snackbar));
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier client. build uses this one instead of creating a default.
     */
    public final void setClient(CacheClient cacheClient) {
        Objects.requireNonNull(cacheClient, "client == null");
        this.owner = cacheClient;
    }

    /**
     * Links one computed output edge to its consumer. The entry's key is the output config and its
     * value is the edge made for it in transform.
     */
    public final void createAndSendSurfaceOutput(SurfaceLink input, Map.Entry entry) {
        SurfaceLink value = (SurfaceLink) entry.getValue();
        CameraLog.debug("SurfaceProcessorNode", "     -> outputEdge = " + value);
        Size resolution = input.streamSpec.resolution;
        Rect cropRect = ((SurfaceOutConfig) entry.getKey()).cropRect;
        // The camera is passed on only when the input edge carries a camera transform. Otherwise
        // the output info gets null.
        CameraRef camera = input.hasCameraTransform ? (CameraRef) this.handler : null;
        int rotationDegrees = ((SurfaceOutConfig) entry.getKey()).rotationDegrees;
        boolean mirroring = ((SurfaceOutConfig) entry.getKey()).mirroring;
        SurfaceOutputInfo outputInfo = new SurfaceOutputInfo(resolution, cropRect, camera, rotationDegrees, mirroring);
        short format = ((SurfaceOutConfig) entry.getKey()).format;
        value.getClass();
        // Must run on the main thread, on an edge that is not closed and not yet linked.
        // consumerLinked is set before the async work, so a second call fails.
        Threads.checkMainThread();
        value.checkNotClosed();
        Checks.checkState("Consumer can only be linked once.", !value.consumerLinked);
        value.consumerLinked = true;
        SettableSurfaceRef surface = value.settableSurface;
        // Once the edge's surface future completes, the output is created with the captured format
        // and info, and the result goes to the callback. Both steps run on the main-thread
        // executor.
        FutureChains.addCallback(
                FutureChains.transformAsync(surface.getSurface(),
                        new CreateOutputFunction(value, surface, format, outputInfo, null), CameraExecutors.mainThread()),
                new CallbackAdapter(this, value, false, (byte) 27), CameraExecutors.mainThread());
    }

    /**
     * Starts a dispatch only when none is running, shown by inProgressPriority 0. The handler
     * found for priority -1 and the input become active. A null event records the state but
     * neither notifies nor publishes it.
     */
    public final void dispatchStarted(DispatchableInput input, NavigationEvent event) {
        DispatcherCore dispatcherCore = (DispatcherCore) this.handler;
        if (dispatcherCore.inProgressPriority == 0) {
            NavigationHandler navigationHandler = dispatcherCore.findHandler(-1);
            dispatcherCore.activeHandler = navigationHandler;
            dispatcherCore.inProgressPriority = -1;
            dispatcherCore.activeInput = input;
            if (event != null) {
                if (navigationHandler != null) {
                    navigationHandler.onEventStarted(event);
                }
                dispatcherCore.state.setValue(new InProgressState(event));
            }
        }
    }

    /**
     * Sends a pointer batch to the wrapped view. If any change is already consumed, the whole
     * gesture is cancelled instead.
     */
    public final void dispatchToView(PointerEventBatch batch, boolean consume) {
        InteropFilter filter = (InteropFilter) this.store;
        List changes = batch.changes;
        int size = changes.size();
        int consumeIndex = 0;
        for (int checkIndex = 0; checkIndex < size; checkIndex++) {
            if (((PointerChange) changes.get(checkIndex)).isConsumed()) {
                cancelDispatch(batch);
                return;
            }
        }
        // Coordinates must be set first. Position 0 local is mapped to root so the motion event is
        // placed in root space.
        LayoutCoords coordinates = (LayoutCoords) this.owner;
        if (coordinates != null) {
            SharedHelpers.dispatchMotionEvent(batch, coordinates.localToRoot(0L),
                    new ViewDispatchAction(this, filter, (byte) 16), false);
            // Consumption and the intercept flag are applied only if the state is still
            // Dispatching after the event went out. When consume is false the changes stay
            // unconsumed.
            if ((DispatchState) this.handler == DispatchState.Dispatching) {
                if (consume) {
                    int changeCount = changes.size();
                    for (; consumeIndex < changeCount; consumeIndex++) {
                        ((PointerChange) changes.get(consumeIndex)).consume();
                    }
                }
                InteropEvent interopEvent = batch.interopEvent;
                if (interopEvent != null) {
                    interopEvent.allowIntercept = !filter.disallowIntercept;
                }
            }
            return;
        }
        Failures.illegalState("layoutCoordinates not set");
    }

    /**
     * Adds a newline only when the text is non-empty and doesn't already end in one. An empty
     * builder and "a\n" stay unchanged, while "a" becomes "a\n".
     */
    public final void appendNewlineIfNeeded() {
        SpannableBuilder spannableBuilder = (SpannableBuilder) this.registry;
        StringBuilder sb = spannableBuilder.text;
        if (sb.length() > 0 && '\n' != sb.charAt(sb.length() - 1)) {
            spannableBuilder.append('\n');
        }
    }

    /**
     * Returns the cached wrapper for this mode, matched by identity, or creates and caches one.
     * Null entries are skipped and the list only grows here.
     */
    public final ActionModeWrapper getActionModeWrapper(CompatActionMode mode) {
        ArrayList arrayList = (ArrayList) this.registry;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) arrayList.get(i);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) this.handler, mode);
        arrayList.add(wrapper);
        return wrapper;
    }

    /**
     * Memoized by the pair of identifier and list, so equal requests share one descriptor.
     */
    public final ClassDescriptor findClass(ClassIdentifier classIdentifier, List list) {
        classIdentifier.getClass();
        list.getClass();
        return (ClassDescriptor) ((MemoizedLookup) this.store).invoke(new ClassLookupRequest(classIdentifier, list));
    }

    /**
     * Returns the character at i only when i lies in the stored inclusive range, and '\0'
     * otherwise. With range 0..4, i = 5 or i = -1 gives '\0'.
     */
    public final char charAtOrNul(int i) {
        IntRange intRange = (IntRange) this.store;
        if (i >= intRange.getFirst() && i <= intRange.getLast()) {
            return ((String) this.registry).charAt(i);
        }
        return '\0';
    }

    /**
     * True only when a record is current and its callback reference points to this exact callback.
     * A null callback never counts as current.
     */
    public final boolean isCurrent(SnackbarCallback snackbarCallback) {
        SnackbarRecord snackbarRecord = (SnackbarRecord) this.registry;
        return snackbarRecord != null && snackbarCallback != null && snackbarRecord.callback.get() == snackbarCallback;
    }

    /**
     * The length counts everything appended so far. Callers use it as the start offset later
     * passed to setSpans.
     */
    public final int length() {
        return ((SpannableBuilder) this.registry).text.length();
    }

    /**
     * Loads modules and everything they include, each once. It then registers their mappings,
     * eager factories and scopes in the container held in store and registry.
     */
    public final void loadModules(List list) {
        list.getClass();
        LinkedHashSet set = new LinkedHashSet<>();
        FilterList filterList = new FilterList(new MatchGroups(list));
        // Works as a stack: modules are taken from the end of the work list. The set skips modules
        // already seen, which also stops include cycles.
        while (!filterList.isEmpty()) {
            DiModule module = (DiModule) filterList.removeLast();
            if (set.add(module)) {
                ArrayList includes = module.includes;
                // Includes are pushed last to first, so the first include is popped next. Example:
                // A including B then C pushes C, then B, giving the order A, B, C.
                Iterator iterator = new ReverseIterable(includes).iterator();
                while (true) {
                    ListIterator listIterator = (ListIterator) ((ReverseIterator) iterator).listIterator;
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    DiModule included = (DiModule) listIterator.previous();
                    if (!set.contains(included)) {
                        filterList.addLast(included);
                    }
                }
            }
        }
        ConversationRef conversationRef = (ConversationRef) this.store;
        ConcurrentHashMap eagerInstances = (ConcurrentHashMap) conversationRef.eagerInstances;
        for (DiModule module : (LinkedHashSet<DiModule>) set) {
            for (Map.Entry entry : (Set<Map.Entry>) module.mappings.entrySet()) {
                String key = (String) entry.getKey();
                TypeDescriptor3 value = (TypeDescriptor3) entry.getValue();
                ViewModelOwner definition = value.definition;
                ResultHolder3 logger = (ResultHolder3) ((EventRouter) conversationRef.owner).owner;
                key.getClass();
                ViewModelOwner mappedDefinition = value.definition;
                ConcurrentHashMap instances = (ConcurrentHashMap) conversationRef.instances;
                // A key that is already mapped is being overridden. Any eager instance built from
                // the same definition is removed, matched by equals and removed by the
                // definition's hash code.
                if ((TypeDescriptor3) instances.get(key) != null) {
                    mappedDefinition.toString();
                    logger.getClass();
                    LogLevel warning = LogLevel.WARNING;
                    LogLevel.NONE.compareTo(warning);
                    Iterator iterator = ((Iterable) eagerInstances.values()).iterator();
                    while (true) {
                        Object o;
                        if (iterator.hasNext()) {
                            o = iterator.next();
                            if (!((Holder4) o).definition.equals(mappedDefinition)) {
                                continue;
                            }
                        } else {
                            o = null;
                        }
                        if ((Holder4) o != null) {
                            eagerInstances.remove(Integer.valueOf(mappedDefinition.hashCode()));
                        }
                        break;
                    }
                }
                mappedDefinition.toString();
                logger.getClass();
                LogLevel debug = LogLevel.DEBUG;
                LogLevel.NONE.compareTo(debug);
                // The later module wins on duplicate keys because put replaces the earlier
                // mapping.
                instances.put(key, value);
            }
            // Eager factories are keyed by their definition's hash code. A later factory with an
            // equal hash replaces an earlier one.
            Iterator iterator = module.eagerFactories.iterator();
            while (iterator.hasNext()) {
                TypeDescriptor3 factory = (Holder4) iterator.next();
                eagerInstances.put(factory.definition.hashCode(), factory);
            }
        }
        // Scopes are added after every module's mappings are in.
        ServiceLocator locator = (ServiceLocator) this.registry;
        locator.getClass();
        for (DiModule module : (LinkedHashSet<DiModule>) set) {
            locator.scopes.addAll(module.scopes);
        }
    }

    @Override
    public final void visit(ParagraphNode paragraphNode) {
        dispatch(paragraphNode);
    }

    /**
     * Forwards the click to the platform callback, with the support mode and item wrapped in
     * framework types.
     */
    public final boolean onActionItemClicked(CompatActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.owner).onActionItemClicked(getActionModeWrapper(mode),
                new MenuItemWrapper((Context) this.handler, (CompatMenuItem) item));
    }

    @Override
    public final void visit(LinkNode linkNode) {
        dispatch(linkNode);
    }

    /**
     * Reuses one MenuWrapper per menu builder through the store map, so repeated calls hand the
     * callback the same Menu object.
     */
    public final boolean onCreateActionMode(CompatActionMode mode, CompatMenuBuilder menuBuilder) {
        ActionMode.Callback callback = (ActionMode.Callback) this.owner;
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        SmallArrayMap menus = (SmallArrayMap) this.store;
        Menu menu = (Menu) menus.get(menuBuilder);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.handler, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return callback.onCreateActionMode(wrapper, menu);
    }

    @Override
    public final void visit(LeafElement leafElement) {
        dispatch(leafElement);
    }

    /**
     * Dismisses the progress dialog, then shows a long toast with the too-many-requests message.
     */
    public final void closeDialog() {
        ((ProgressDialog) this.store).dismiss();
        ToastDuration toastDuration = ToastDuration.Long;
        Context context = AppContext.context;
        String str = StringResolver2.getString(AppContextProvider.get(), R.string.error_too_many_requests);
        // From API 30 the compat helper shows the toast. Below that the toast's message view is
        // centred with gravity 17 (Gravity.CENTER) before showing.
        if (Build.VERSION.SDK_INT >= 30) {
            Toaster.showCompat(toastDuration, AppContextProvider.get(), str);
            return;
        }
        Toast toast = Toast.makeText(AppContextProvider.get(), str, toastDuration.toToastLength());
        ((TextView) Toaster.findToastView(toast, android.R.id.message)).setGravity(17);
        toast.show();
    }

    @Override
    public final void visit(EmphasisNode emphasisNode) {
        dispatch(emphasisNode);
    }

    /**
     * Under the lock, pauses the current snackbar by removing its pending timeout. Pausing twice
     * or pausing a non-current callback does nothing.
     */
    public final void pause(SnackbarCallback snackbarCallback) {
        synchronized (this.owner) {
            if (isCurrent(snackbarCallback)) {
                SnackbarRecord snackbarRecord = (SnackbarRecord) this.registry;
                if (!snackbarRecord.paused) {
                    snackbarRecord.paused = true;
                    ((Handler) this.handler).removeCallbacksAndMessages(snackbarRecord);
                }
            }
        }
    }

    @Override
    public final void visit(StrongEmphasisNode strongEmphasisNode) {
        dispatch(strongEmphasisNode);
    }

    public final void release() {
        ((SurfaceProcessorRef) this.owner).release();
        Threads.runOnMain(new ActionRunnable((byte) 1, this));
    }

    @Override
    public final void visit(LineBreakNode lineBreakNode) {
        dispatch(lineBreakNode);
    }

    /**
     * Under the lock, only a paused current record is resumed, with a fresh full timeout from
     * postDelayedCallback.
     */
    public final void restoreTimeout(SnackbarCallback snackbarCallback) {
        synchronized (this.owner) {
            if (isCurrent(snackbarCallback)) {
                SnackbarRecord snackbarRecord = (SnackbarRecord) this.registry;
                if (snackbarRecord.paused) {
                    snackbarRecord.paused = false;
                    postDelayedCallback(snackbarRecord);
                }
            }
        }
    }

    @Override
    public final void visit(FencedCodeBlockNode fencedCodeBlockNode) {
        dispatch(fencedCodeBlockNode);
    }

    /**
     * Schedules the timeout message (what 0, obj is the record) on the main-looper handler.
     */
    public final void postDelayedCallback(SnackbarRecord snackbarRecord) {
        int postDuration;
        Handler handler = (Handler) this.handler;
        int i = snackbarRecord.duration;
        // Duration -2 never posts, so the snackbar stays until dismissed. -1 gives 1500 ms, 0 or
        // any other negative gives 2750 ms, and positive values are used as milliseconds.
        if (i != -2) {
            if (i <= 0) {
                if (i == -1) {
                    postDuration = 1500;
                } else {
                    postDuration = 2750;
                }
            } else {
                postDuration = i;
            }
            // Old messages for the record are cleared first, so there is at most one pending
            // timeout per record.
            handler.removeCallbacksAndMessages(snackbarRecord);
            handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), postDuration);
        }
    }

    /**
     * Completes the future with null to signal that loading finished.
     */
    @Override
    public final void onLoadComplete() {
        ((FutureCompleter) this.owner).set(null);
    }

    /**
     * Applies spans from start up to the current end of the text, so start must be an offset
     * recorded earlier.
     */
    public final void setSpans(int start, Object spans) {
        SpannableBuilder spannableBuilder = (SpannableBuilder) this.registry;
        SpannableBuilder.setSpans(spannableBuilder, spans, start, spannableBuilder.text.length());
    }

    @Override
    public final void visit(IndentedCodeBlockNode indentedCodeBlockNode) {
        dispatch(indentedCodeBlockNode);
    }

    /**
     * Looks up a span factory by the node's exact runtime class. With no factory registered, no
     * span is added.
     */
    public final void setSpansForNode(Node2 node2, int start) {
        Class nodeClass = node2.getClass();
        RenderConfiguration configuration = (RenderConfiguration) this.owner;
        SpanFactory spanFactory = ((SpanFactoryRegistry) configuration.spanFactories).get(nodeClass);
        if (spanFactory != null) {
            setSpans(start, spanFactory.getSpans(configuration, (RenderProps) this.handler));
        }
    }

    @Override
    public final void visit(HtmlInlineNode htmlInlineNode) {
        dispatch(htmlInlineNode);
    }

    /**
     * Promotes the queued record in store to current and clears the queue slot. Then it sends show
     * message 0 to the snackbar handler.
     */
    public final void showNextSnackbar() {
        SnackbarRecord next = (SnackbarRecord) this.store;
        if (next != null) {
            this.registry = next;
            this.store = null;
            SnackbarCallback snackbarCallback = (SnackbarCallback) next.callback.get();
            if (snackbarCallback != null) {
                Handler handler = BaseSnackbar.HANDLER;
                handler.sendMessage(handler.obtainMessage(0, snackbarCallback.snackbar));
                return;
            }
            // If the record's callback reference is empty, nothing is shown and no record stays
            // current.
            this.registry = null;
        }
    }

    @Override
    public final void visit(RawTextNode rawTextNode) {
        dispatch(rawTextNode);
    }

    /**
     * Shows the message menu. The bookmark and note titles switch to their remove versions when
     * the candidate is pinned or has a note.
     */
    public final void showPopupMenu(AnchorMenuCandidate candidate, View view) {
        OverflowMenuController popupMenu = new OverflowMenuController((androidx.fragment.app.v) this.owner, view);
        MenuInflaterCompat inflater = popupMenu.getMenuInflater();
        CompatMenuBuilder menu = popupMenu.menu;
        inflater.inflate(R.menu.ask_message_menu, menu);
        MenuItem findItem = menu.findItem(R.id.ask_bookmark);
        boolean isPinned = candidate.isPinned();
        if (isPinned) {
            findItem.setTitle(R.string.ask_ui_remove_bookmark);
        } else {
            findItem.setTitle(R.string.ask_ui_bookmark);
        }
        boolean hasNote;
        if (candidate.getNote() != null) {
            hasNote = true;
        } else {
            hasNote = false;
        }
        MenuItem findItem2 = menu.findItem(R.id.ask_note);
        if (hasNote) {
            findItem2.setTitle(R.string.ask_ui_remove_note);
        } else {
            findItem2.setTitle(R.string.ask_ui_note);
        }
        // The listener gets the pinned and note states captured at this moment, not the values at
        // click time.
        popupMenu.callback = new PopupMenuClickListener(hasNote, this, candidate, popupMenu, isPinned);
        popupMenu.show();
    }

    @Override
    public final void visit(HeadingNode headingNode) {
        dispatch(headingNode);
    }

    /**
     * Cancels a gesture in progress by sending a cancel motion event. It fails if coordinates were
     * never set.
     */
    public final void cancelDispatch(PointerEventBatch batch) {
        if ((DispatchState) this.handler == DispatchState.Dispatching) {
            LayoutCoords coordinates = (LayoutCoords) this.owner;
            if (coordinates == null) {
                Failures.illegalState("layoutCoordinates not set");
                return;
            }
            long position = coordinates.localToRoot(0L);
            InteropFilter filter = (InteropFilter) this.store;
            SharedHelpers.dispatchMotionEvent(batch, position, new ViewCancelAction((byte) 6, filter), true);
        }
        // Runs on every path except the missing-coordinates failure, so a later batch always
        // starts from NotDispatching.
        this.handler = DispatchState.NotDispatching;
    }

    /**
     * Routes one audio sample to the recorder. The incoming data is closed on every path.
     */
    @Override
    public final void onEncodedData(EncodedData encodedData) {
        try {
            ActiveRecording recording = (ActiveRecording) this.registry;
            VideoRecorder recorder = (VideoRecorder) this.store;
            // Audio state 3 means audio data is not expected. The data is closed and an assertion
            // failure is raised.
            if (recorder.audioState != 3) {
                if (recorder.muxer == null) {
                    if (!recorder.stopping) {
                        // Before the muxer exists, audio is queued wrapped in BufferedEncodedData.
                        // The muxer starts only once a first video sample is pending. During
                        // stopping the sample is dropped.
                        recorder.pendingAudio.enqueue(new BufferedEncodedData(encodedData));
                        if (recorder.pendingFirstVideo != null) {
                            CameraLog.debug("Recorder", "Received audio data. Starting muxer...");
                            recorder.startMuxer(recording);
                        } else {
                            CameraLog.debug("Recorder",
                                    "Cached audio data while we wait for video keyframe before starting muxer.");
                        }
                    } else {
                        CameraLog.debug("Recorder", "Drop audio data since recording is stopping.");
                    }
                    encodedData.close();
                    return;
                }
                // With a muxer, the sample is written. If writing throws, close still runs, any
                // close failure is attached as suppressed, and the write error is rethrown.
                try {
                    recorder.writeAudioData(encodedData, recording);
                } catch (Throwable th) {
                    try {
                        encodedData.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                encodedData.close();
                return;
            }
            encodedData.close();
            Failures.assertionFailed("Audio is not enabled but audio encoded data is being produced.");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Schedules the token's runnable after 5,400,000 ms (90 minutes). The map is updated under the
     * same lock that cancel takes.
     */
    public final void start(TimedToken token) {
        token.getClass();
        DispatchRunnable8 dispatchRunnable8 = new DispatchRunnable8(this, token, (byte) 5);
        synchronized (this.registry) {
            // A second start with the same token replaces the map entry, so cancel will only find
            // the newer runnable.
            Runnable runnable = (Runnable) ((LinkedHashMap) this.store).put(token, dispatchRunnable8);
        }
        ((Handler) ((Clock3) this.owner).handler).postDelayed(dispatchRunnable8, 5400000L);
    }

    /**
     * Saves the audio encoder's output config on the recorder.
     */
    @Override
    public final void onOutputConfigUpdate(EncoderOutputConfig outputConfig) {
        ((VideoRecorder) this.store).audioOutputConfig = outputConfig;
    }

    /**
     * Builds one output edge per output config from a single input edge. It hands the input
     * surface to the processor and links every output. Must run on the main thread.
     */
    public final OutputMap transform(TransformInput transformInput) {
        SurfaceProcessorRef processor = (SurfaceProcessorRef) this.owner;
        Threads.checkMainThread();
        String prefix = TextJoin.concat("[", (String) this.store, "] ");
        StringBuilder builder = new StringBuilder(prefix).append("SurfaceProcessorNode Transform (Processor=")
                .append(processor).append("\n   inputEdge = ");
        SurfaceLink inputEdge = transformInput.inputEdge;
        List outConfigs = transformInput.outConfigs;
        CameraLog.debug("SurfaceProcessorNode", builder.append(inputEdge).toString());
        Iterator iterator = outConfigs.iterator();
        while (iterator.hasNext()) {
            CameraLog.debug("SurfaceProcessorNode", "   outputConfig = " + (SurfaceOutConfig) iterator.next());
        }
        // Each call replaces the output map. Later links and the disconnect listener all refer to
        // this new map.
        this.registry = new OutputMap();
        for (SurfaceOutConfig config : (List<SurfaceOutConfig>) outConfigs) {
            AbstractMap outputs = (OutputMap) this.registry;
            Rect cropRect = config.cropRect;
            int rotationDegrees = config.rotationDegrees;
            boolean mirroring = config.mirroring;
            // The output transform is the input's sensor-to-buffer matrix followed by mapping the
            // crop rect onto the output size, with the config's rotation and mirroring.
            Matrix matrix = new Matrix(inputEdge.sensorToBufferTransform);
            RectF cropRectF = new RectF(cropRect);
            Size size = config.size;
            matrix.postConcat(TransformMath.rectToRect(cropRectF, TransformMath.sizeToRect(size), rotationDegrees, mirroring));
            // The crop size after rotation must match the output's aspect ratio, or an argument
            // check fails. Example: a 1080×1920 crop rotated 90 degrees fits a 1920×1080 output.
            Checks.checkArgument(TransformMath.isAspectRatioMatching(
                    TransformMath.rotateSize(rotationDegrees, TransformMath.rectSize(cropRect)), false, size));
            Rect rect = new Rect(0, 0, size.getWidth(), size.getHeight());
            StreamSpecBuilder specBuilder = inputEdge.streamSpec.toBuilder();
            specBuilder.resolution = size;
            StreamSpecRef streamSpec = specBuilder.build();
            // The output crop is the whole output, and its rotation is the input rotation minus
            // the config's. Mirroring is set when exactly one side mirrors. Example: input 90 with
            // config 90 gives 0.
            outputs.put(config, new SurfaceLink(config.targets, config.format, streamSpec, matrix, false, rect,
                    inputEdge.rotationDegrees - rotationDegrees, -1, inputEdge.mirroring != mirroring));
        }
        // The input request goes out before any output is linked. Each output is then linked and
        // rebuilt from this input when it is invalidated.
        processor.onInputSurface(inputEdge.createSurfaceRequest((CameraRef) this.handler, true));
        for (Map.Entry entry : (Set<Map.Entry>) ((OutputMap) this.registry).entrySet()) {
            createAndSendSurfaceOutput(inputEdge, entry);
            ((SurfaceLink) entry.getValue()).addOnInvalidatedListener(new InvalidatedAction(this, inputEdge, entry, (byte) 16));
        }
        OutputMap outputs = (OutputMap) this.registry;
        DisconnectAction disconnectAction = new DisconnectAction((byte) 5, outputs);
        // When the input edge closes, the disconnect action gets every output in this map.
        inputEdge.closeListeners.add(disconnectAction);
        return (OutputMap) this.registry;
    }

    @Override
    public final void visit(EmptyNode emptyNode) {
        dispatch(emptyNode);
    }

    /**
     * Looks up a handler by the node's exact runtime class. With no handler registered, the node's
     * children are visited instead.
     */
    public final void dispatch(Node2 node2) {
        NodeVisitHandler visitHandler = (NodeVisitHandler) ((Map) this.store).get(node2.getClass());
        if (visitHandler != null) {
            visitHandler.visit(this, node2);
            return;
        }
        visitChildren(node2);
    }

    /**
     * A failed connection drops the controller from the pending set and tells its callback to
     * disconnect.
     */
    @Override
    public final void onFailure(Throwable th) {
        ((WkbState) this.store).pendingControllers.remove((EventContext) this.owner);
        SessionUtil.sendDisconnect((ControllerCallback) this.registry);
    }

    /**
     * Finishes a controller's connection handshake. A disconnect is sent on every path that
     * doesn't end in a successful onConnected call.
     */
    @Override
    public final void onSuccess(Object o) {
        try {
            ConnectionResultRef result = (ConnectionResultRef) o;
            ControllerCallback callback = (ControllerCallback) this.registry;
            ConnectionHolder session = (ConnectionHolder) this.handler;
            WkbState wkbState = (WkbState) this.store;
            CopyOnWriteArraySet pendingControllers = wkbState.pendingControllers;
            ControllerManager controllers = wkbState.controllers;
            EventContext controller = (EventContext) this.owner;
            // The controller leaves the pending set first, whatever the outcome.
            pendingControllers.remove(controller);
            disconnect: {
                int connected;
                Throwable failure;
                rethrowFailure: {
                    try {
                        // A released session rejects the connection with a disconnect.
                        if (session.isReleased()) {
                            break disconnect;
                        }
                        ControllerStub controllerStub = (ControllerStub) controller.controllerStub;
                        controllerStub.getClass();
                        IBinder binder = controllerStub.callback.asBinder();
                        // A rejected result is overridden only for trusted controllers, which
                        // connect with empty session and player command sets. Untrusted ones are
                        // disconnected.
                        if (!result.accepted) {
                            if (!controller.trusted) {
                                break disconnect;
                            }
                            SessionCommandSet emptyCommands = SessionCommandSet.EMPTY;
                            PlayerCommandSet emptyPlayerCommands = PlayerCommandSet.EMPTY;
                            result = new ConnectionResultRef(true, emptyCommands, emptyPlayerCommands, null, null, null);
                        }
                        if (controllers.isConnected(controller)) {
                            MediaLog.warn("MediaSessionStub",
                                    "Controller " + controller + " has sent connection request multiple times");
                        }
                        // Re-adding a connected controller only logs a warning before it is added
                        // again.
                        controllers.addController(binder, controller, result.sessionCommands, result.playerCommands);
                        SequenceCounter sequencer = controllers.sequencer(controller);
                        // Without a sequence counter for the controller, no connected message can
                        // be numbered, so it is disconnected.
                        if (sequencer == null) {
                            MediaLog.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                            break disconnect;
                        }
                        session.verifyThread();
                        PlayerWrapperRef player = session.playerWrapper;
                        PlayerInfoRef playerInfo = session.playerInfo;
                        session.verifyThread();
                        PlayerCommandSet sessionPlayerCommands = result.playerCommands;
                        // The controller receives player info stripped and prepared for it, not
                        // the raw session state. A connected controller's record is updated with
                        // that info's section and detail.
                        PlayerInfoRef modifiedState = wkbState.prepareForController(wkbState.stripForController(playerInfo));
                        if (controllers.isConnected(controller)) {
                            PlayerSection section = modifiedState.section;
                            PlayerDetail detail = modifiedState.detail;
                            controllers.checkLock();
                            ControllerRecord record = (ControllerRecord) ((ControllerMap) controllers.controllerMap).get(controller);
                            if (record != null) {
                                record.section = section;
                                record.detail = detail;
                            }
                        }
                        MediaSession.Token platformToken =
                                ((SessionCompatRef) session.legacyHost.legacyStub.compat).tokenHolder.platformToken;
                        session.verifyThread();
                        PendingIntent sessionActivity = session.sessionActivity;
                        ImmutableSeq customLayout = result.customLayout;
                        // Layout, button preferences and extras from the result are used when
                        // present. Otherwise each falls back to the session's current value.
                        if (customLayout == null) {
                            session.verifyThread();
                            customLayout = session.customLayout;
                        }
                        ImmutableSeq buttonPreferences = result.buttonPreferences;
                        if (buttonPreferences == null) {
                            session.verifyThread();
                            buttonPreferences = session.buttonPreferences;
                        }
                        session.verifyThread();
                        ArraySeq commandButtons = session.commandButtons;
                        SessionCommandSet sessionCommands = result.sessionCommands;
                        PlayerCommandSet playerCommands = player.availableCommands();
                        Bundle tokenExtras = session.sessionToken.impl.extras;
                        Bundle bundle = new Bundle(tokenExtras);
                        Bundle extras = result.sessionExtras;
                        if (extras == null) {
                            session.verifyThread();
                            extras = session.sessionExtras;
                        }
                        ConnectionStateRef state = new ConnectionStateRef(1011001300, 10, wkbState, sessionActivity,
                                customLayout, buttonPreferences, commandButtons, sessionCommands, sessionPlayerCommands,
                                playerCommands, bundle, extras, modifiedState, platformToken, null);
                        // The release check is repeated because the session may have been released
                        // while the state was being built.
                        if (session.isReleased()) {
                            break disconnect;
                        }
                        try {
                            int sequence = sequencer.next();
                            Bundle connectionBundle;
                            // An in-process callback gets the state object through a binder. A
                            // remote one gets a bundle encoded for the controller's interface
                            // version.
                            if (callback instanceof InProcessCallback) {
                                connectionBundle = new Bundle();
                                connectionBundle.putBinder(ConnectionStateRef.KEY_IN_PROCESS_BINDER,
                                        new InProcessBinder(state));
                            } else {
                                connectionBundle = state.toBundle(controller.interfaceVersion);
                            }
                            callback.onConnected(sequence, connectionBundle);
                            connected = 1;
                        } catch (RemoteException unused) {
                            connected = 0;
                        }
                    } catch (Throwable th) {
                        failure = th;
                        connected = 0;
                        break rethrowFailure;
                    }
                    // After a successful handshake, session.callback is checked for null unless
                    // the session is in legacy mode and the controller is a system controller. A
                    // throw there is rethrown without a disconnect.
                    if (connected != 0) {
                        try {
                            if (!session.legacyMode || !ConnectionHolder.isSystemController(controller)) {
                                session.callback.getClass();
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break rethrowFailure;
                        }
                    } else {
                        SessionUtil.sendDisconnect(callback);
                    }
                    return;
                }
                if (connected == 0) {
                    SessionUtil.sendDisconnect(callback);
                }
                throw failure;
            }
            SessionUtil.sendDisconnect(callback);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Parses one sample of sectioned bitmap-subtitle data into cues and always passes exactly one
     * TimedCues batch to output. The batch may be empty.
     */
    @Override
    public final void parse(byte[] data, int offset, int length, ParseOptions options, CueConsumer output) {
        PgsCueBuilder cueBuilder = (PgsCueBuilder) this.registry;
        int[] colors = cueBuilder.colors;
        ParsableBytes bitmapData = cueBuilder.bitmapData;
        ParsableBytes inflated = (ParsableBytes) this.handler;
        ParsableBytes buffer = (ParsableBytes) this.owner;
        // The buffer's limit is offset + length and its position is offset, so only this sample's
        // bytes are read.
        buffer.resetData(offset + length, data);
        buffer.setPosition(offset);
        Inflater inflater = (Inflater) this.store;
        if (inflater == null) {
            inflater = new Inflater();
            this.store = inflater;
        }
        String tag = MediaUtil.TAG;
        // When the first byte is 120 and inflation succeeds, parsing continues on the inflated
        // bytes. Otherwise it reads the raw input.
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120 && MediaUtil.inflate(buffer, inflated, inflater)) {
            byte[] inflatedData = inflated.data;
            buffer.resetData(inflated.limit, inflatedData);
        }
        // Cue state is reset for each sample, so an incomplete cue left from an earlier call is
        // dropped.
        cueBuilder.planeWidth = 0;
        cueBuilder.planeHeight = 0;
        cueBuilder.bitmapX = 0;
        cueBuilder.bitmapY = 0;
        cueBuilder.bitmapWidth = 0;
        cueBuilder.bitmapHeight = 0;
        bitmapData.resetLimit(0);
        cueBuilder.colorsSet = false;
        ArrayList list = new ArrayList<>();
        // Each section is a type byte and a 2-byte length, followed by the body. Fewer than 3
        // bytes left ends the loop.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int sectionType = buffer.readUnsignedByte();
            int sectionLength = buffer.readUnsignedShort();
            int nextSection = buffer.position + sectionLength;
            SubtitleCue cue;
            // A section that runs past the limit moves the position to the limit, which ends the
            // loop with no cue from it.
            if (nextSection > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            // Type 20 sections set the palette: a 2-byte header, then 5-byte
                            // entries of index, Y, Cr, Cb and alpha. Example: length 12 passes 12
                            // % 5 == 2 and yields 12 / 5 = 2 entries. Other lengths are ignored.
                            if (sectionLength % 5 == 2) {
                                buffer.skipBytes(2);
                                Arrays.fill(colors, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int index = buffer.readUnsignedByte();
                                    int y = buffer.readUnsignedByte();
                                    int cr = buffer.readUnsignedByte();
                                    int cb = buffer.readUnsignedByte();
                                    int alpha = buffer.readUnsignedByte();
                                    double luma = y;
                                    double crOffset = cr - 128;
                                    double cbOffset = cb - 128;
                                    // Converts Y/Cr/Cb to ARGB with full-range coefficients,
                                    // clamping each channel to 0..255. Example: Y=128, Cr=128,
                                    // Cb=128 gives offsets 0, so R, G and B are all 128.
                                    colors[index] = alpha << 24
                                            | MediaUtil.constrainValue((int) (1.402 * crOffset + luma), 0, 255) << 16
                                            | MediaUtil.constrainValue((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                                            | MediaUtil.constrainValue((int) (cbOffset * 1.772 + luma), 0, 255);
                                }
                                cueBuilder.colorsSet = true;
                            }
                            break;
                        case 21:
                            // Type 21 sections carry bitmap data. After 3 skipped bytes, a flag
                            // byte with its high bit set marks a first fragment that also gives
                            // size and total length.
                            if (sectionLength >= 4) {
                                buffer.skipBytes(3);
                                int isBaseSection = (buffer.readUnsignedByte() & 0x80) != 0 ? 1 : 0;
                                int remaining = sectionLength - 4;
                                // A first fragment needs 7 more bytes: a 3-byte total length, then
                                // 2-byte width and height. The 4 size bytes count toward the
                                // total, so a total of 50 gives 46 bytes of pixel data.
                                if (isBaseSection != 0) {
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int totalLength = buffer.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    cueBuilder.bitmapWidth = buffer.readUnsignedShort();
                                    cueBuilder.bitmapHeight = buffer.readUnsignedShort();
                                    totalLength -= 4;
                                    bitmapData.resetLimit(totalLength);
                                    // 11 bytes of this section have now been read: 4 header bytes,
                                    // the 3-byte length and 4 size bytes. The rest is pixel data.
                                    remaining = sectionLength - 11;
                                }
                                int position = bitmapData.position;
                                int dataLimit = bitmapData.limit;
                                // Copies only what still fits in the bitmap buffer. Example: 89
                                // bytes left with room for 46 copies 46. Continuation fragments
                                // carry on from the saved position.
                                if (position < dataLimit && remaining > 0) {
                                    int min = Math.min(remaining, dataLimit - position);
                                    buffer.readBytes(bitmapData.data, position, min);
                                    bitmapData.setPosition(position + min);
                                }
                            }
                            break;
                        case 22:
                            // Type 22 sections of at least 19 bytes give plane width and height,
                            // then after 11 skipped bytes the bitmap's x and y.
                            if (sectionLength >= 19) {
                                cueBuilder.planeWidth = buffer.readUnsignedShort();
                                cueBuilder.planeHeight = buffer.readUnsignedShort();
                                buffer.skipBytes(11);
                                cueBuilder.bitmapX = buffer.readUnsignedShort();
                                cueBuilder.bitmapY = buffer.readUnsignedShort();
                            }
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int dataLimit;
                    // Type 128 ends a cue. One is built only when plane and bitmap sizes are
                    // nonzero, all pixel data has arrived (position equals limit) and a palette
                    // was set.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0
                            && cueBuilder.bitmapHeight != 0 && (dataLimit = bitmapData.limit) != 0
                            && bitmapData.position == dataLimit && cueBuilder.colorsSet) {
                        bitmapData.setPosition(0);
                        int pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixel = 0;
                        while (pixel < pixelCount) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            int nextPixel;
                            // A nonzero byte is one pixel of that palette index. A zero byte
                            // starts a run whose flag byte follows.
                            if (colorIndex != 0) {
                                nextPixel = pixel + 1;
                                pixels[pixel] = colors[colorIndex];
                            } else {
                                int runFlags = bitmapData.readUnsignedByte();
                                // A zero flag byte adds no pixels, so the loop reads on without
                                // moving the pixel index.
                                if (runFlags == 0) {
                                    continue;
                                }
                                // Bit 0x40 selects a 14-bit length from the low 6 bits and the
                                // next byte, else the low 6 bits alone. Bit 0x80 reads the colour
                                // index from the next byte, else colour 0 is used. Example: flags
                                // 0xC1, 0x00, then 7 gives 256 pixels of colour 7.
                                int runLength = (runFlags & 0x40) == 0 ? runFlags & 0x3f
                                        : (runFlags & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int runColor = (runFlags & 0x80) == 0 ? colors[0] : colors[bitmapData.readUnsignedByte()];
                                nextPixel = runLength + pixel;
                                Arrays.fill(pixels, pixel, nextPixel, runColor);
                            }
                            pixel = nextPixel;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight,
                                Bitmap.Config.ARGB_8888);
                        float bitmapX = cueBuilder.bitmapX;
                        float planeWidth = cueBuilder.planeWidth;
                        float bitmapY = cueBuilder.bitmapY;
                        float planeHeight = cueBuilder.planeHeight;
                        // Position and size are fractions of the plane. Example: bitmapX 480 on a
                        // plane 1920 wide gives a horizontal position of 0.25.
                        float widthFraction = cueBuilder.bitmapWidth / planeWidth;
                        float heightFraction = cueBuilder.bitmapHeight / planeHeight;
                        cue = new SubtitleCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth,
                                0, Integer.MIN_VALUE, -3.4028235E38F, widthFraction, heightFraction, false, -16777216,
                                Integer.MIN_VALUE, 0.0F, 0);
                    } else {
                        cue = null;
                    }
                    // State is reset after every end section, even if no cue was built, so each
                    // cue needs its own sections.
                    cueBuilder.planeWidth = 0;
                    cueBuilder.planeHeight = 0;
                    cueBuilder.bitmapX = 0;
                    cueBuilder.bitmapY = 0;
                    cueBuilder.bitmapWidth = 0;
                    cueBuilder.bitmapHeight = 0;
                    bitmapData.resetLimit(0);
                    cueBuilder.colorsSet = false;
                }
                // Parsing always moves to the declared end of the section, skipping any body bytes
                // a case didn't read.
                buffer.setPosition(nextSection);
            }
            if (cue != null) {
                list.add(cue);
            }
        }
        // Every cue found in this sample goes into one batch, and both time arguments are the same
        // constant.
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, list));
    }

    /**
     * next is read before the child is visited, so a child that unlinks itself during accept
     * doesn't cut the walk short.
     */
    public final void visitChildren(Node2 node2) {
        Node2 next;
        for (Node2 child = node2.firstChild; child != null; child = next) {
            next = child.next;
            child.accept(this);
        }
    }

    @Override
    public final void visit(OrderedListNode orderedListNode) {
        dispatch(orderedListNode);
    }

    /**
     * Passes encoder errors on only while the recorder has no audio error stored.
     */
    @Override
    public final void onEncodeError(EncodeException encodeException) {
        if (((VideoRecorder) this.store).audioErrorCause == null) {
            ((ErrorConsumer) this.handler).accept(encodeException);
        }
    }

    @Override
    public final void visit(InlineTextNode inlineTextNode) {
        dispatch(inlineTextNode);
    }

    @Override
    public final void visit(CodeNode codeNode) {
        dispatch(codeNode);
    }

    @Override
    public final void visit(SoftLineBreakNode softLineBreakNode) {
        dispatch(softLineBreakNode);
    }

    @Override
    public final void visit(ImageNode imageNode) {
        dispatch(imageNode);
    }

    @Override
    public final void visit(ListItemNode listItemNode) {
        dispatch(listItemNode);
    }

    @Override
    public final void visit(CustomBlockNode customBlockNode) {
        dispatch(customBlockNode);
    }

    @Override
    public final void visit(CustomNode customNode) {
        dispatch(customNode);
    }

    /**
     * Erasure turns the cast on T into a no-op, so any throwable, checked or not, passes through
     * undeclared. The return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
