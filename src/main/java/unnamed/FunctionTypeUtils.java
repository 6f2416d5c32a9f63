/*
 * Groups unrelated static helpers that share no state. The Opus helpers read raw header and TOC
 * bytes: one turns a header into a list of three codec-setup buffers, the other gives a packet's
 * length in microseconds. The function-type helpers read and build types whose argument list
 * follows one layout: leading arguments counted by the FUNCTION_PARAMETER_COUNT annotation, an
 * optional receiver marked by EXTENSION_FUNCTION_TYPE, then value parameters, with the return type
 * last. createFunctionClassDescriptor writes that layout, and the readers index into it using
 * getParameterCount. The rest pull a TipBundle from a Bundle and cap text length.
 */
package unnamed;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class FunctionTypeUtils {
    public static final ComposeStyle FIRST_DESCRIPTOR = new ComposeStyle(743564010, false, new DescriptorProvider((byte) 5));
    public static final ComposeStyle SECOND_DESCRIPTOR = new ComposeStyle(1759662059, false, new NameProvider((byte) 17));
    public static final ComposeStyle THIRD_DESCRIPTOR = new ComposeStyle(1366251157, false, new DescriptorProvider((byte) 6));

    // Header, pre-skip converted from 48 kHz samples to nanoseconds, and an 80 ms seek pre-roll.
    public static ArrayList buildOggOpusPackets(byte[] input) {
        // Bytes 10 and 11 form a little-endian 16-bit sample count. Because it is held in a long,
        // the multiply by 1e9 cannot overflow. For example, 312 samples gives 312 * 1e9 / 48000 =
        // 6,500,000 ns.
        long first = input[10] & 255 | ((input[11] & 255) << 8);
        long intValue = (first * 1000000000) / 48000;
        // The list order is fixed: the header as given, then the pre-skip buffer, then the
        // pre-roll buffer.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(input);
        // Each value is written as 8 bytes in the platform's native byte order.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(intValue).array());
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    /**
     * Returns 0 when the annotation is absent. Otherwise it reads the PARAMETER_COUNT argument.
     * MapsKt.getValue throws if that key is missing, and the cast fails if the value is not an
     * IntValue.
     */
    public static final int getParameterCount(Span2 span) {
        span.getClass();
        AnnotationDescriptor annotation = span.getAnnotations().findAnnotation(StandardAnnotations.FUNCTION_PARAMETER_COUNT);
        if (annotation == null) {
            return 0;
        }
        ConstantValue constantValue = (ConstantValue) MapsKt.getValue(annotation.getAllValueArguments(), StandardNames.PARAMETER_COUNT);
        constantValue.getClass();
        return ((Number) ((IntValue) constantValue).value).intValue();
    }

    public static final SimpleType createFunctionClassDescriptor(KotlinBuiltIns builtIns, Frame frame, Span2 span, List list, ArrayList arrayList, Span2 span2, boolean isSuspend) {
        Frame frame2 = FrameConstants.EMPTY;
        builtIns.getClass();
        list.getClass();
        span2.getClass();
        // The capacity counts the leading types, the optional receiver, the value parameters and
        // one slot for the return type. For example, 1 leading, a receiver and 2 parameters give
        // 5.
        int size = arrayList.size() + list.size() + (span != null ? 1 : 0) + 1;
        ArrayList arrayList2 = new ArrayList(size);
        ArrayList arrayList3 = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Span2 span2Type = (Span2) it.next();
            span2Type.getClass();
            arrayList3.add(new TypeArgument(1, span2Type));
        }
        arrayList2.addAll(arrayList3);
        TypeArgument receiverArgument = span != null ? new TypeArgument(1, span) : null;
        if (receiverArgument != null) {
            arrayList2.add(receiverArgument);
        }
        int i = 0;
        for (Object obj : arrayList) {
            int i2 = i + 1;
            // The index is only used to guard against the counter overflowing past
            // Integer.MAX_VALUE.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            Span2 span2Type2 = (Span2) obj;
            span2Type2.getClass();
            arrayList2.add(new TypeArgument(1, span2Type2));
            i = i2;
        }
        arrayList2.add(new TypeArgument(1, span2));
        // The arity leaves out the return type. With the example above it is 4, so a non-suspend
        // type resolves the class "Function4".
        int size2 = list.size() + arrayList.size() + (span != null ? 1 : 0);
        ClassDescriptor functionClass;
        if (isSuspend) {
            functionClass = builtIns.getSuspendFunction(size2);
        } else {
            Name functionName = StandardNames.FUNCTION_NAME;
            functionClass = builtIns.getBuiltInClassByName("Function" + size2);
        }
        // The receiver annotation is added only when a receiver exists and the frame lacks it, so
        // it is never duplicated. getExtensionReceiverType and getValueParameters depend on this
        // marker to find the receiver slot.
        if (span != null && !frame.hasAnnotation(StandardAnnotations.EXTENSION_FUNCTION_TYPE)) {
            EmptyValueMap emptyArguments = EmptyValueMap.INSTANCE;
            emptyArguments.getClass();
            Frame frame3 = frame;
            List withExtension = CollectionsKt.plus(frame3, new BuiltInAnnotation(builtIns, StandardAnnotations.EXTENSION_FUNCTION_TYPE, emptyArguments));
            frame = !withExtension.isEmpty() ? new AnnotationList(withExtension, (byte) 0) : frame2;
        }
        // The count annotation is added only when there are leading types. getParameterCount reads
        // its absence as 0, so the readers stay consistent.
        if (!list.isEmpty() && !frame.hasAnnotation(StandardAnnotations.FUNCTION_PARAMETER_COUNT)) {
            int size3 = list.size();
            FqName fqName = StandardAnnotations.FUNCTION_PARAMETER_COUNT;
            Map arguments = MapsKt.mapOf(TuplesKt.to(StandardNames.PARAMETER_COUNT, new IntValue(size3)));
            List withCount = CollectionsKt.plus(frame, new BuiltInAnnotation(builtIns, fqName, arguments));
            frame = !withCount.isEmpty() ? new AnnotationList(withCount, (byte) 0) : frame2;
        }
        return TypeFactory.simpleNotNullType(TypeAttributesUtil.toDefaultAttributes(frame), functionClass, arrayList2);
    }

    /**
     * Returns null when the PARAMETER_NAME annotation is missing, when it has anything other than
     * exactly one argument, when that argument is not a string constant, or when the string is not
     * a valid identifier.
     */
    public static final Name extractTypeName(Span2 span) {
        String str;
        span.getClass();
        AnnotationDescriptor annotation = span.getAnnotations().findAnnotation(StandardAnnotations.PARAMETER_NAME);
        if (annotation == null) {
            return null;
        }
        Object single = CollectionsKt.singleOrNull(annotation.getAllValueArguments().values());
        StringConstantValue stringConstantValue = single instanceof StringConstantValue ? (StringConstantValue) single : null;
        if (stringConstantValue != null && (str = (String) stringConstantValue.value) != null) {
            if (Name.isValidIdentifier(str)) {
                return Name.identifier(str);
            }
        }
        return null;
    }

    public static final List getParameterTypes(Span2 span) {
        span.getClass();
        isFunctionType(span);
        int parameterCount = getParameterCount(span);
        // With no counted leading arguments, the shared empty list is returned without touching
        // the arguments.
        if (parameterCount == 0) {
            return FlagsEmpty.INSTANCE;
        }
        List arguments = span.getArguments();
        // The counted arguments are taken from the front of the list. subList throws if the
        // annotation claims more than the type has.
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(arguments.subList(0, parameterCount), 10));
        for (Marker2 marker2 : (List<Marker2>) arguments.subList(0, parameterCount)) {
            Span2 type = marker2.getType();
            type.getClass();
            arrayList.add(type);
        }
        return arrayList;
    }

    /**
     * Only class descriptors under the kotlin package are considered. The fully qualified name is
     * split into a short class name and its parent package, and the registry matches that pair to
     * a kind. Null means not a recognised function class.
     */
    public static final FunctionKind getFunctionKind(DeclarationDescriptor declarationDescriptor) {
        if (declarationDescriptor instanceof ClassDescriptor && KotlinBuiltIns.isUnderKotlinPackage(declarationDescriptor)) {
            int flags = ClassKinds.FLAGS;
            FqNameUnsafe fqName = DescriptorUtils.getFqName(declarationDescriptor);
            fqName.getClass();
            // Unsafe or root (empty) names are rejected before toSafe and parent are called.
            if (fqName.isSafe() && !fqName.fqName.isEmpty()) {
                FunctionKindRegistry functionKindRegistry = FunctionKind.EXTRACTOR;
                String className = fqName.shortName().asString();
                className.getClass();
                FqName packageName = fqName.toSafe().parent();
                packageName.getClass();
                functionKindRegistry.getClass();
                FunctionKindMatch match = FunctionKindRegistry.getFunctionalClassKind(className, packageName);
                if (match != null) {
                    return match.kind;
                }
            }
        }
        return null;
    }

    // Frame count from the TOC code times the frame duration (in microseconds) of the configuration.
    public static long getOpusPacketDuration(byte b, byte b2) {
        // The low two bits of the TOC byte give the frame count: 0 means 1 frame, 1 or 2 mean 2
        // frames, and 3 takes the count from the low six bits of the second byte.
        int i = b & 255;
        int i2 = b & 3;
        int i3 = 2;
        if (i2 != 0) {
            if (i2 != 1 && i2 != 2) {
                i3 = b2 & 63;
            }
        } else {
            i3 = 1;
        }
        // The top five bits give the configuration number, 0 to 31, which selects the per-frame
        // duration.
        int i4 = i >> 3;
        int i5 = i4 & 3;
        long j = 10000;
        long j2 = i3;
        // Configurations 16 and up give 2,500 shifted by the low two bits, so 2.5, 5, 10 or 20 ms.
        // Configurations 12 to 15 give 10 or 20 ms. Below 12, the low bits give 10, 20 or 40 ms,
        // and 3 gives 60 ms. For example, 0x78 is configuration 15 with code 0, so 1 frame of
        // 20,000 µs.
        if (i4 >= 16) {
            j = 2500 << i5;
        } else if (i4 >= 12) {
            j = 10000 << (i4 & 1);
        } else if (i5 != 3) {
            j <<= i5;
        } else {
            j = 60000;
        }
        return j * j2;
    }

    public static final Span2 getExtensionReceiverType(Span2 span) {
        span.getClass();
        isFunctionType(span);
        // The receiver sits directly after the counted leading arguments, so its index equals the
        // parameter count.
        if (span.getAnnotations().findAnnotation(StandardAnnotations.EXTENSION_FUNCTION_TYPE) != null) {
            return ((Marker2) span.getArguments().get(getParameterCount(span))).getType();
        }
        return null;
    }

    public static final TipBundle getTipBundle(Bundle bundle) {
        TipBundle tipBundle = (TipBundle) BundleUtils.getParcelableCompat(bundle, "args_tip_bundle", TipBundle.class);
        if (tipBundle != null) {
            return tipBundle;
        }
        // Logger3.fail is called when the "args_tip_bundle" entry is missing. If that call
        // returns, the caller gets null.
        Logger3.fail("required TipBundle can not be null");
        return null;
    }

    public static final List getValueParameters(Span2 span) {
        span.getClass();
        isFunctionType(span);
        List arguments = span.getArguments();
        // The start skips the counted arguments, plus one more when the receiver annotation is
        // present. The end drops the last argument, which is the return type. For example, a count
        // of 1, a receiver and 5 arguments give subList(2, 4), which is two parameter projections.
        return arguments.subList(getParameterCount(span) + (isFunctionType(span) && span.getAnnotations().findAnnotation(StandardAnnotations.EXTENSION_FUNCTION_TYPE) != null ? 1 : 0), arguments.size() - 1);
    }

    /**
     * True only for the Function and SuspendFunction kinds. A type whose constructor has no
     * declaration descriptor gives false.
     */
    public static final boolean isFunctionType(Span2 span) {
        span.getClass();
        DeclarationDescriptor descriptor = span.getConstructor().getDeclarationDescriptor();
        if (descriptor != null) {
            FunctionKind functionKind = getFunctionKind(descriptor);
            if (functionKind == FunctionKind.Function || functionKind == FunctionKind.SuspendFunction) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isSuspendFunctionType(Span2 span) {
        span.getClass();
        DeclarationDescriptor descriptor = span.getConstructor().getDeclarationDescriptor();
        return (descriptor != null ? getFunctionKind(descriptor) : null) == FunctionKind.SuspendFunction;
    }

    // Cuts to 5000 chars without splitting a surrogate pair.
    public static final CharSequence truncateForDisplay(CharSequence charSequence) {
        int length = charSequence.length();
        // Input of exactly 5000 chars is returned unchanged.
        if (length <= 5000) {
            return charSequence;
        }
        // If a pair straddles the cut at indices 4999 and 5000, both halves are dropped, leaving
        // 4999 chars.
        if (Character.isHighSurrogate(charSequence.charAt(4999)) && Character.isLowSurrogate(charSequence.charAt(5000))) {
            return CharSequences.take(4999, charSequence);
        }
        return CharSequences.take(5000, charSequence);
    }
}
