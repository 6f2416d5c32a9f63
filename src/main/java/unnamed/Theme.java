/*
 * Holds one class whose instances are static constants told apart by a byte kind, which only
 * toString reads. It also holds shared grid constants at -1, 0 and 1. Static helpers build arc
 * ValueAnimators and turn plain Java values and primitive arrays into ConstantValue trees. Most
 * type-system members hand their argument straight to TypeUtils, passing this when the helper
 * needs the context. The byte-array and key members throw, return null or do nothing, and
 * getWindowBounds walks a Context chain to size the window.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.media.MediaDrmException;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import one.mixin.android.widget.fabprogresscircle.progressarc.animations.ArcAnimationFactory$Type;

public final class Theme implements BodyConverter, TypeSystemContext, FileEncoder, TypeMapping, KeyFactoryWrapper,
        TypeChecks, TypeBounds, TypeNullability, TypeClassifier, DrmSupport,
        TypeRelations {

    public static volatile Theme cachedInstance;
    public static Theme instance;
    /**
     * Only toString reads this; kind 7 prints "NoDeclaredBrand", and every other method behaves
     * the same whatever the kind.
     */
    public final byte kind;

    /**
     * Pairs on a -1..1 grid: a negative first value goes with the LEFT names and a negative second
     * value with the TOP names, so TOP_LEFT is (-1, -1) and BOTTOM_RIGHT is (1, 1).
     */
    public static final ThemeKey TOP_LEFT = new ThemeKey(-1F, -1F);
    public static final ThemeKey TOP_CENTER = new ThemeKey(0F, -1F);
    public static final ThemeKey TOP_RIGHT = new ThemeKey(1F, -1F);

    public static final ThemeKey CENTER_LEFT = new ThemeKey(-1F, 0F);
    public static final ThemeKey CENTER = new ThemeKey(0F, 0F);
    public static final ThemeKey CENTER_RIGHT = new ThemeKey(1F, 0F);

    public static final ThemeKey BOTTOM_LEFT = new ThemeKey(-1F, 1F);

    public static final ThemeKey BOTTOM_CENTER = new ThemeKey(0F, 1F);

    public static final ThemeKey BOTTOM_RIGHT = new ThemeKey(1F, 1F);

    /**
     * Single-axis counterparts of the grid keys, at -1, 0 and +1.
     */
    public static final Alignment MINUS_ONE_FACTOR = new Alignment(-1F);
    public static final Alignment ZERO_FACTOR = new Alignment(0F);
    public static final Alignment ONE_FACTOR = new Alignment(+1F);

    public static final Arrangement MINUS_ONE_ANCHOR = new Arrangement(-1F);
    public static final Arrangement ZERO_ANCHOR = new Arrangement(0F);
    public static final Arrangement ONE_ANCHOR = new Arrangement(1F);

    public static final Theme KIND_2 = new Theme((byte) 2);

    public static final Theme KIND_4 = new Theme((byte) 4);

    public static final Theme KIND_5 = new Theme((byte) 5);

    public static final Theme KIND_6 = new Theme((byte) 6);

    public static final Theme NO_DECLARED_BRAND = new Theme((byte) 7);

    public static final Theme KIND_8 = new Theme((byte) 8);

    public static final Theme KIND_9 = new Theme((byte) 9);

    public static final Theme KIND_10 = new Theme((byte) 10);

    public static final Theme KIND_11 = new Theme((byte) 11);

    public static final Theme KIND_12 = new Theme((byte) 12);

    public static final Theme KIND_13 = new Theme((byte) 13);

    public Theme(byte kind) {
        this.kind = kind;
    }

    /**
     * Picks a recipe by enum ordinal, stores the new ValueAnimator in a wrapper, and returns it
     * through getAnimator without calling start(). Ordinal 0 spins 0 to 360 linearly over 2000 ms.
     * Ordinal 1 grows 20 to 300 over 1000 ms. Ordinal 2 shrinks 300 to 20 over 1000 ms. Any other
     * ordinal shrinks 300 to 20 over 2000 ms. The last three decelerate.
     */
    public static ValueAnimator createArcAnimator(ArcAnimationFactory$Type type, ValueAnimator.AnimatorUpdateListener animatorUpdateListener, Animator.AnimatorListener animatorListener) {
        ArcAnimator animator;
        // Matching on ordinal() ties each case to the declaration order of the enum constants, so
        // reordering them changes which animation each type gets.
        switch (type.ordinal()) {
            case 0: {
                SpinAnimator spinAnimator = new SpinAnimator((byte) 0);
                animator = spinAnimator;
                ValueAnimator anim = ValueAnimator.ofFloat(0f, 360f);
                spinAnimator.animator = anim;
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(2000L);
                anim.addUpdateListener(animatorUpdateListener);
                // -1 is ValueAnimator.INFINITE, so this spin never ends. This case also adds no
                // AnimatorListener, so callers get no end callback from it.
                anim.setRepeatCount(-1);
                anim.setRepeatMode(ValueAnimator.RESTART);
                break;
            }
            case 1: {
                MultiplexHandler handler = new MultiplexHandler((byte) 4, false);
                animator = handler;
                ValueAnimator anim = ValueAnimator.ofFloat(20f, 300f);
                handler.target = anim;
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setDuration(1000L);
                anim.addUpdateListener(animatorUpdateListener);
                anim.addListener(animatorListener);
                break;
            }
            case 2: {
                SpinAnimator spinAnimator = new SpinAnimator((byte) 1);
                animator = spinAnimator;
                ValueAnimator anim = ValueAnimator.ofFloat(300f, 20f);
                spinAnimator.animator = anim;
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setDuration(1000L);
                anim.addUpdateListener(animatorUpdateListener);
                anim.addListener(animatorListener);
                break;
            }
            default: {
                ShrinkAnimator shrinkAnimator = new ShrinkAnimator();
                animator = shrinkAnimator;
                ValueAnimator anim = ValueAnimator.ofFloat(300f, 20f);
                shrinkAnimator.animator = anim;
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setDuration(2000L);
                anim.addUpdateListener(animatorUpdateListener);
                anim.addListener(animatorListener);
                break;
            }
        }
        return animator.getAnimator();
    }

    /**
     * Copies the list, wraps each element with a null context, and drops elements that wrapValue
     * cannot represent. A null element is kept as a NullValue. With a context, the list is typed
     * by the module's array type for primitiveKind; without one, it gets an ArrayTypeValue built
     * from primitiveKind.
     */
    public static ListValue wrapList(List list, AnnotationContext annotationContext, PrimitiveKind primitiveKind) {
        ArrayList values = new ArrayList();
        for (Object item : kotlin.collections.CollectionsKt.toMutableList(list)) {
            ConstantValue wrapped = wrapValue(item, (AnnotationContext) null);
            if (wrapped != null) {
                values.add(wrapped);
            }
        }
        if (annotationContext != null) {
            return new TypedArrayValue(values, annotationContext.module.getArrayType(primitiveKind));
        }
        return new ListValue(values, new ArrayTypeValue((byte) 9, primitiveKind));
    }

    /**
     * Boxed primitives and String map to single values, and primitive arrays become lists tagged
     * with the matching PrimitiveKind. A null input gives a NullValue, and any other object, such
     * as an Object[] or String[], gives null. For example, new short[]{1, 2} becomes the list [1,
     * 2] and is wrapped with SHORT.
     */
    public static ConstantValue wrapValue(Object obj, AnnotationContext annotationContext) {
        // One counter serves the short, char and double loops; each call runs at most one of them,
        // so it always starts at 0.
        int i = 0;
        if (obj instanceof Byte) {
            return new ByteValue(((Number) obj).byteValue());
        }
        if (obj instanceof Short) {
            return new ShortValue(((Number) obj).shortValue());
        }
        if (obj instanceof Integer) {
            return new IntValue(((Number) obj).intValue());
        }
        if (obj instanceof Long) {
            return new LongValue(((Number) obj).longValue());
        }
        if (obj instanceof Character) {
            return new CharValue((Character) obj);
        }
        if (obj instanceof Float) {
            return new PrimitiveValue(((Number) obj).floatValue());
        }
        if (obj instanceof Double) {
            return new PrimitiveValue(((Number) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new PrimitiveValue((Boolean) obj);
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof byte[]) {
            return wrapList(ArrayUtils.asByteList((byte[]) obj), annotationContext, PrimitiveKind.BYTE);
        }
        if (obj instanceof short[]) {
            short[] shorts = (short[]) obj;
            List list;
            // Short arrays are boxed by hand: length 0 gives the shared EmptyList, length 1 a
            // singleton list, and longer arrays an ArrayList sized to fit. The char and double
            // branches follow the same pattern.
            if (shorts.length == 0) {
                list = EmptyList.INSTANCE;
            } else if (shorts.length != 1) {
                list = new ArrayList(shorts.length);
                int length = shorts.length;
                while (i < length) {
                    list.add(Short.valueOf(shorts[i]));
                    i++;
                }
            } else {
                list = ListHelper.singletonList(Short.valueOf(shorts[0]));
            }
            return wrapList(list, annotationContext, PrimitiveKind.SHORT);
        } else if (obj instanceof int[]) {
            return wrapList(ArrayUtils.asIntList((int[]) obj), annotationContext, PrimitiveKind.INT);
        } else {
            if (obj instanceof long[]) {
                return wrapList(ArrayUtils.asLongList((long[]) obj), annotationContext, PrimitiveKind.LONG);
            }
            if (obj instanceof char[]) {
                char[] chars = (char[]) obj;
                List list;
                if (chars.length == 0) {
                    list = EmptyList.INSTANCE;
                } else if (chars.length != 1) {
                    list = new ArrayList(chars.length);
                    int length = chars.length;
                    while (i < length) {
                        list.add(Character.valueOf(chars[i]));
                        i++;
                    }
                } else {
                    list = ListHelper.singletonList(Character.valueOf(chars[0]));
                }
                return wrapList(list, annotationContext, PrimitiveKind.CHAR);
            } else if (obj instanceof float[]) {
                return wrapList(ArrayUtils.asFloatList((float[]) obj), annotationContext, PrimitiveKind.FLOAT);
            } else {
                if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    List list;
                    if (doubles.length == 0) {
                        list = EmptyList.INSTANCE;
                    } else if (doubles.length != 1) {
                        list = new ArrayList(doubles.length);
                        int length = doubles.length;
                        while (i < length) {
                            list.add(Double.valueOf(doubles[i]));
                            i++;
                        }
                    } else {
                        list = ListHelper.singletonList(Double.valueOf(doubles[0]));
                    }
                    return wrapList(list, annotationContext, PrimitiveKind.DOUBLE);
                } else if (obj instanceof boolean[]) {
                    return wrapList(ArrayUtils.asBooleanList((boolean[]) obj), annotationContext, PrimitiveKind.BOOLEAN);
                } else {
                    // Checked last because instanceof is false for null, so a null input falls
                    // through every earlier test.
                    if (obj == null) {
                        return new NullValue(null);
                    }
                    return null;
                }
            }
        }
    }

    /**
     * Returns the current bit and doubles the shared field. Starting from 1, calls return 1, 2, 4,
     * and so on. After 1 << 31 the field holds Integer.MIN_VALUE, then 0, and every call after
     * that returns 0.
     */
    public static int nextBit() {
        int current = BitSource.current;
        BitSource.current = current << 1;
        return current;
    }

    @Override
    public SimpleType toNullableType(ClassifiedType type, boolean nullable) {
        return TypeUtils.toNullable(type, nullable);
    }

    @Override
    public FlexibleType getInnerType(TypeBase type) {
        return TypeUtils.asFlexible(type);
    }

    @Override
    public WindowBounds getWindowBounds(Context context, DensityProvider densityProvider) {
        // Starting from an Application, the walk reaches its base context, which is not a wrapper.
        // uiContext then reverts to the Application, so the Application branch below is taken.
        Context uiContext = context;
        // Unwrap until an Activity or InputMethodService is found; fall back to the given context otherwise
        while (true) {
            // On reaching a non-wrapper, the walk resets to the caller's own context, so the
            // checks below test the original argument.
            if (!(uiContext instanceof ContextWrapper)) {
                uiContext = context;
                break;
            }
            if (uiContext instanceof Activity || uiContext instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) uiContext;
            // A null base context ends the walk with the current wrapper kept as uiContext.
            if (wrapper.getBaseContext() == null) {
                break;
            }
            uiContext = wrapper.getBaseContext();
            uiContext.getClass();
        }
        if (uiContext instanceof Activity) {
            return getActivityBounds((Activity) uiContext, densityProvider);
        }
        // The input method service or Application path has no Activity window, so it reports the
        // whole display instead.
        if (uiContext instanceof InputMethodService || (uiContext instanceof Application)) {
            // "window" is Context.WINDOW_SERVICE. getRealSize gives the full display size rather
            // than an app window size.
            Object systemService = context.getSystemService("window");
            systemService.getClass();
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            defaultDisplay.getClass();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // A 1080 x 2400 display yields Rect(0, 0, 1080, 2400) anchored at the origin.
            return new WindowBounds(new Rect(0, 0, point.x, point.y), densityProvider.getDensity(context));
        }
        Logger3.warn("Must provide a UiContext or Application Context");
        return null;
    }

    @Override
    public ClassifierType getLowerBound(TypeBase type) {
        // getClass() here, as in other members, only forces a NullPointerException for a null
        // argument.
        type.getClass();
        SimpleType simpleType = TypeUtils.getSimpleType(type);
        if (simpleType == null) {
            // Falls back to the flexible lower bound only when the type has no simple form.
            simpleType = getLowerBoundIfFlexible(type);
        }
        return TypeUtils.toClassifier(simpleType);
    }

    /**
     * Always fails, so any caller trying to open a session through a Theme gets this checked
     * exception.
     */
    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public boolean isStubType(TypeConstructor constructor) {
        return TypeUtils.isStub(constructor);
    }

    @Override
    public boolean isNothingType(ClassifiedType type) {
        type.getClass();
        return TypeUtils.isStub(TypeUtils.toClassifier(type));
    }

    /**
     * Always throws IllegalStateException. verifySignature, setKeyRecord, setSeed, parseMap,
     * createNoOpDrm, createEmptyKeyRequest and combineBytes do the same.
     */
    @Override
    public EmptyResult createEmptyResult(byte[] data, List list, int type, HashMap map) {
        throw new IllegalStateException();
    }

    @Override
    public SimpleType getSmartCastType(ClassifiedType type) {
        return TypeUtils.smartCast(type);
    }

    @Override
    public MediaDrmProvider getEmptyProvider() {
        // Callers must handle a null provider.
        return null;
    }

    @Override
    public KotlinType toStarProjection(Marker2 argument) {
        return TypeUtils.starProjection(argument);
    }

    @Override
    public boolean isCapturedType(TypeConstructor constructor) {
        return TypeUtils.isCapturedKind(constructor);
    }

    @Override
    public int countArguments(TypeConstructor constructor) {
        return TypeUtils.countArguments(constructor);
    }

    @Override
    public boolean isIntegerLiteral(TypeCaptureArgument argument) {
        return TypeUtils.isIntegerLiteralType(argument);
    }

    @Override
    public boolean isSubtypeOf(TypeParameter parameter, TypeConstructor constructor) {
        return TypeUtils.isSubtype(parameter, constructor);
    }

    /**
     * Serves two list shapes: a ClassifiedType reads its argument through TypeUtils, and an
     * ArgumentArrayList is indexed directly, with a null element causing a NullPointerException.
     * Any other list type builds a diagnostic message and returns null.
     */
    @Override
    public Marker2 getArgument(TypeArgumentList list, int index) {
        list.getClass();
        if (list instanceof ClassifiedType) {
            return TypeUtils.argumentAt((TypeBase) list, index);
        }
        if (list instanceof ArgumentArrayList) {
            Object obj = ((ArgumentArrayList) list).get(index);
            obj.getClass();
            return (Marker2) obj;
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ").append(list);
        Class<?> cls = list.getClass();
        ErrorMessages.appendDetail(sb, ", ", ClassNames.INSTANCE.getName(cls));
        return null;
    }

    /**
     * For a flexible type, returns TypeUtils.flexibleUpper when it is non-null. Otherwise it
     * returns the simple type, which must exist or a NullPointerException follows.
     */
    @Override
    public SimpleType getLowerOrSelf(TypeBase type) {
        type.getClass();
        FlexibleType flexibleType = TypeUtils.asFlexible(type);
        if (flexibleType != null) {
            SimpleType lowerBound = TypeUtils.flexibleUpper(flexibleType);
            if (lowerBound != null) {
                return lowerBound;
            }
        }
        SimpleType simpleType = TypeUtils.getSimpleType(type);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public boolean verifySignature(String name, byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public ClassifierType getUpperBound(ClassifiedType type) {
        return TypeUtils.toClassifier(type);
    }

    @Override
    public KotlinType createIntersection(ClassifiedType first, ClassifiedType second) {
        return TypeUtils.intersect(this, first, second);
    }

    @Override
    public void setKeyRecord(byte[] first, byte[] second) {
        throw new IllegalStateException();
    }

    @Override
    public DelegatedType getPropertyDescriptor(ClassifiedType type) {
        return TypeUtils.getDelegate(type);
    }

    @Override
    public boolean isDefinitelyNotNull(ClassifiedType type) {
        type.getClass();
        // True only when the lower bound's classifier passes isPrimitive and the type itself is
        // not nullable.
        return TypeUtils.isPrimitive(getLowerBound(type)) && !TypeUtils.isTypeNullable(type);
    }

    /**
     * An empty collection logs an error and returns null, and a single element is returned as it
     * is. Larger collections collect simple types directly and flexible types by their delegate,
     * returning null if any element is neither. For example, with [A, flexible F with delegate D],
     * the result is a flexible type built from intersection(A, D) and intersection(notNull(A),
     * notNull(F)).
     */
    @Override
    public KotlinType intersectTypes(ArrayList collection) {
        int size = collection.size();
        if (size == 0) {
            Logger3.error("Expected some types");
            return null;
        } else if (size != 1) {
            // sizeOrDefault supplies only a starting capacity for the list.
            ArrayList lowerBounds = new ArrayList(CollectionHelper.sizeOrDefault(collection, 10));
            boolean hasErrorTypes = false;
            boolean hasFlexibleTypes = false;
            for (KotlinType kotlinType : (ArrayList<KotlinType>) collection) {
                // The error flag builds up over the whole loop, but an unsupported element still
                // returns null before any error type is made.
                hasErrorTypes = hasErrorTypes || ErrorTypeUtils.isErrorType(kotlinType);
                if (kotlinType instanceof SimpleType) {
                    lowerBounds.add((SimpleType) kotlinType);
                } else if (kotlinType instanceof FlexibleType) {
                    lowerBounds.add(((FlexibleType) kotlinType).delegate);
                    hasFlexibleTypes = true;
                } else {
                    Logger2.error();
                    return null;
                }
            }
            if (hasErrorTypes) {
                String[] args = {collection.toString()};
                // When any element is an error type, the whole result is one error type that
                // carries the collection's text.
                return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, args);
            }
            IntersectionFactory intersectionFactory = IntersectionFactory.INSTANCE;
            if (hasFlexibleTypes) {
                ArrayList convertedTypes = new ArrayList(CollectionHelper.sizeOrDefault(collection, 10));
                for (KotlinType type : (ArrayList<KotlinType>) collection) {
                    convertedTypes.add(TypeUtilities.makeDefinitelyNotNull(type));
                }
                return FlexibleTypes.create(intersectionFactory.createIntersection(lowerBounds), intersectionFactory.createIntersection(convertedTypes));
            }
            return intersectionFactory.createIntersection(lowerBounds);
        } else {
            return (KotlinType) CollectionsKt.single(collection);
        }
    }

    @Override
    public CapturedInfo getCapturedTypeInfo(TypeBase type) {
        return TypeUtils.capturedInfo(type);
    }

    @Override
    public TypeParameter getTypeArgumentAt(TypeConstructor constructor, int index) {
        return TypeUtils.typeParameterAt(constructor, index);
    }

    public final void logError(String inputMethodServiceComponentName) {
        Logging logging = Logging.INSTANCE;
        // Writes the given name at level 4 with no throwable attached.
        Logging.INSTANCE.write(4, inputMethodServiceComponentName, null);
    }

    @Override
    public boolean isEqualTypes(ClassifiedType first, ClassifiedType second) {
        return TypeUtils.isEqual(first, second);
    }

    /**
     * Returns TypeUtils.toNullable(simpleType, true) when the type has a simple form and that call
     * yields non-null. In every other case it returns the argument unchanged.
     */
    public TypeBase makeDefinitelyNotNull(TypeBase type) {
        type.getClass();
        SimpleType simpleType = TypeUtils.getSimpleType(type);
        if (simpleType != null) {
            SimpleType make = TypeUtils.toNullable(simpleType, true);
            if (make != null) {
                return make;
            }
        }
        return type;
    }

    @Override
    public boolean isDynamicType(TypeBase type) {
        type.getClass();
        // True exactly for FlexibleBase instances; nothing else is consulted.
        return type instanceof FlexibleBase;
    }

    @Override
    public boolean isClassType(ClassifiedType type) {
        return TypeUtils.isSingleClass(type);
    }

    @Override
    public Marker2 getArgumentOrNull(ClassifiedType type, int index) {
        type.getClass();
        boolean inRange = false;
        // With argCount 2, indexes 0 and 1 are read and -1 or 2 give null, so an out-of-range
        // index never reaches argumentAt.
        if (index >= 0 && index < TypeUtils.argCount(type)) {
            inRange = true;
        }
        if (inRange) {
            return TypeUtils.argumentAt(type, index);
        }
        return null;
    }

    @Override
    public void setSeed(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public boolean isPrimitiveType(TypeConstructor constructor) {
        return TypeUtils.isPrimitive(constructor);
    }

    @Override
    public int getCompactVariance() {
        return 1;
    }

    @Override
    public boolean isSingleClassifier(TypeConstructor constructor) {
        return TypeUtils.isSingleClassifier(constructor);
    }

    @Override
    public ClassifiedType lowerIfFlexible(ClassifiedType type) {
        type.getClass();
        // Returns the delegate's delegateType when both exist, and otherwise the type unchanged.
        DelegatedType delegatedType = TypeUtils.getDelegate(type);
        if (delegatedType != null) {
            SimpleType simple = delegatedType.delegateType;
            if (simple != null) {
                return simple;
            }
        }
        return type;
    }

    @Override
    public float getDefaultFactor() {
        // NaN is unequal to everything, itself included, so callers must test the result with
        // Float.isNaN rather than ==.
        return Float.NaN;
    }

    @Override
    public Marker2 getTypeArgumentSafe(TypeBase type, int index) {
        return TypeUtils.argumentAt(type, index);
    }

    @Override
    public MessageInfo getMessageInfo(Class cls) {
        // Only GeneratedMessageLite subclasses are looked up through their default instance. Any
        // exception is logged and turned into null, and other classes are warned about and also
        // give null.
        if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            try {
                return (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).j(3);
            } catch (Exception e) {
                CheckHelper.logException("Unable to get message info for ".concat(cls.getName()), e);
                return null;
            }
        } else {
            Logger3.warn("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
    }

    @Override
    public boolean encodeToFile(Object obj, File file, EncoderOptions encoderOptions) {
        // A non-ByteBuffer argument throws ClassCastException. encoderOptions is ignored.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            // An IOException is reported as false and logged only when DEBUG (3) logging is on for
            // the tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    @Override
    public boolean isMessageType(Class cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override
    public void checkCompatibility(ClassifiedType type, TypeConstructor constructor) {
        // Only null-checks type; constructor is not read.
        type.getClass();
    }

    @Override
    public Object castToMarker(Object obj) {
        // Throws ClassCastException for non-Platform objects; null passes through.
        return (Platform) obj;
    }

    @Override
    public TypeBase getCapturedType(TypeBase type) {
        return TypeUtils.capturedType(this, type);
    }

    @Override
    public long getColor() {
        float[] table = ColorSpaces.table;
        // Builds a color with all four components 0.0 in the default color space.
        return ColorFactory.create(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.defaultSpace);
    }

    @Override
    public int countParameters(TypeBase type) {
        return TypeUtils.argCount(type);
    }

    @Override
    public boolean isCaptureKind(TypeCaptureArgument argument) {
        return argument instanceof CapturedType;
    }

    @Override
    public WindowBounds getActivityBounds(Activity activity, DensityProvider densityProvider) {
        WindowProviders.Companion.getClass();
        // Bounds come from the current WindowProvider's computeBounds for the activity, and
        // density from the caller's provider.
        return new WindowBounds(new BoundsRect(WindowProvider.get().computeBounds(activity)), densityProvider.getDensity(activity));
    }

    /**
     * A null provider uses the default provider lookup. Any Throwable, including a checked
     * NoSuchAlgorithmException, is rethrown unchanged and undeclared.
     */
    @Override
    public Object createKeyFactory(String algorithm, Provider provider) {
        KeyFactory keyFactory;
        try {
            if (provider == null) {
                keyFactory = KeyFactory.getInstance(algorithm);
            } else {
                keyFactory = KeyFactory.getInstance(algorithm, provider);
            }
            return keyFactory;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public TypeArgumentList getArgumentsOf(ClassifiedType type) {
        return TypeUtils.argumentsOf(type);
    }

    @Override
    public Map parseMap(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public void registerType(ClassifiedType type) {
        TypeUtils.register(type);
    }

    /**
     * Mirrors getArgument's shape handling, but an unknown list type counts as 0 arguments.
     */
    @Override
    public int countTypeArguments(TypeArgumentList list) {
        list.getClass();
        if (list instanceof ClassifiedType) {
            return TypeUtils.argCount((TypeBase) list);
        }
        if (list instanceof ArgumentArrayList) {
            return ((ArgumentArrayList) list).size();
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ").append(list);
        Class<?> cls = list.getClass();
        ErrorMessages.appendDetail(sb, ", ", ClassNames.INSTANCE.getName(cls));
        return 0;
    }

    @Override
    public TypeVariableRef getTypeVariable(TypeCaptureArgument argument) {
        return TypeUtils.typeVariable(argument);
    }

    @Override
    public void ensureResolved(TypeBase type) {
        type.getClass();
        TypeUtils.asFlexible(type);
    }

    @Override
    public boolean isRawType(ClassifiedType type) {
        type.getClass();
        return TypeUtils.isRaw(TypeUtils.toClassifier(type));
    }

    @Override
    public boolean isDenotable(TypeConstructor constructor) {
        return TypeUtils.isDenotable(constructor);
    }

    @Override
    public Marker2 getParameterType(ParameterSource source) {
        return TypeUtils.parameterType(source);
    }

    @Override
    public int getParameterCount(TypeParameter parameter) {
        return TypeUtils.parameterCount(parameter);
    }

    /**
     * Prefers the flexible lower bound, then the simple form, and throws NullPointerException if
     * neither exists.
     */
    @Override
    public SimpleType getLowerBoundIfFlexible(TypeBase type) {
        type.getClass();
        FlexibleType flexibleType = TypeUtils.asFlexible(type);
        if (flexibleType != null) {
            SimpleType lowerBound = TypeUtils.getLowerBound(flexibleType);
            if (lowerBound != null) {
                return lowerBound;
            }
        }
        SimpleType simpleType = TypeUtils.getSimpleType(type);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public SimpleType getUpperSimpleType(TypeBase type) {
        return TypeUtils.getSimpleType(type);
    }

    @Override
    public Collection getSupertypes(TypeConstructor constructor) {
        return TypeUtils.supertypes(constructor);
    }

    @Override
    public boolean isInlineClass(TypeConstructor constructor) {
        return TypeUtils.isRaw(constructor);
    }

    @Override
    public boolean isStarProjection(TypeConstructor constructor) {
        return TypeUtils.isStarProjection(constructor);
    }

    @Override
    public WindowBounds translateWindowMetrics(WindowMetrics windowMetrics, float density) {
        // Always throws; WindowMetrics cannot be used through this path.
        throw new UnsupportedOperationException("translateWindowMetrics not available before API30");
    }

    @Override
    public SimpleType getDelegateType(DelegatedType type) {
        return type.delegateType;
    }

    @Override
    public boolean isFlexibleOrNullable(KotlinType kotlinType) {
        kotlinType.getClass();
        // For a non-flexible type, both calls return the same simple type, so the result is false.
        // It is true only when the two bounds of a flexible type differ in isSingleClass.
        return TypeUtils.isSingleClass(getLowerBoundIfFlexible(kotlinType)) != TypeUtils.isSingleClass(getLowerOrSelf(kotlinType));
    }

    @Override
    public void markInline(ClassifiedType type) {
        TypeUtils.markInline(type);
    }

    @Override
    public SimpleType getFlexibleUpperBound(FlexibleType type) {
        return TypeUtils.flexibleUpper(type);
    }

    @Override
    public int getVarianceCount(Marker2 argument) {
        return TypeUtils.varianceCount(argument);
    }

    @Override
    public KotlinType getCaptureProjection(TypeCaptureArgument argument) {
        return TypeUtils.captureProjection(argument);
    }

    @Override
    public KeyProvider createNoOpDrm(byte[] data) {
        throw new IllegalStateException();
    }

    /**
     * release, onStateChanged and restoreSession are deliberate no-ops here.
     */
    @Override
    public void release() {
    }

    @Override
    public long passThrough(long value) {
        // Identity: the value comes back unchanged.
        return value;
    }

    @Override
    public void onStateChanged(DrmListener listener) {
    }

    @Override
    public SimpleType getUpperRepresentation(FlexibleType type) {
        return TypeUtils.getLowerBound(type);
    }

    @Override
    public KotlinType getErasedType(TypeBase type) {
        return TypeUtils.erasedType(type);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    @Override
    public Collection getSupertypesOf(ClassifiedType type) {
        return TypeUtils.supertypesOf(this, type);
    }

    @Override
    public boolean hasDefinitelyNotNull(ClassifiedType type) {
        type.getClass();
        SimpleType simpleType = TypeUtils.getSimpleType(type);
        // True when the type has a simple form and substituting it in this context yields
        // non-null.
        return (simpleType != null ? TypeUtils.substitute(this, simpleType) : null) != null;
    }

    @Override
    public boolean isValueClass(ClassifiedType type) {
        return TypeUtils.isValueClass(type);
    }

    @Override
    public TypeCaptureArgument getSubstitution(ClassifiedType type) {
        return TypeUtils.substitute(this, type);
    }

    @Override
    public KeyRequest createEmptyKeyRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void restoreSession(byte[] data) {
    }

    @Override
    public int getCaptureStatus(TypeCaptureArgument argument) {
        return TypeUtils.captureStatus(argument);
    }

    @Override
    public boolean areEqualKinds(TypeConstructor first, TypeConstructor second) {
        return TypeUtils.areEqualKinds(first, second);
    }

    @Override
    public boolean isSingleClassType(TypeBase type) {
        type.getClass();
        SimpleType simpleType = TypeUtils.getSimpleType(type);
        // True when the type has a simple form that has a delegate.
        return (simpleType != null ? TypeUtils.getDelegate(simpleType) : null) != null;
    }

    @Override
    public byte[] combineBytes(byte[] first, byte[] second) {
        throw new IllegalStateException();
    }

    @Override
    public ConstructorInfo getTypeConstructorInfo(ClassifiedType type) {
        return TypeUtils.typeConstructorInfo(this, type);
    }

    @Override
    public boolean isStarArgument(Marker2 argument) {
        return TypeUtils.isStarArgument(argument);
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as-is even when it is
     * checked. The RuntimeException return type lets callers write "throw rethrow(t)" so the
     * method still ends in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
