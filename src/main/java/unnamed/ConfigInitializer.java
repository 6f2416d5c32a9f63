/*
 * Lazy initializer whose result depends on kind. Kind 0 resolves the mutable collection, list, set
 * and map classes through the owner's module. Any other kind builds lookup maps between each
 * primitive kind's type and its array type and wraps them in a SerializerMaps, so a type can be
 * mapped to its array type and back.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ConfigInitializer
implements Function0 {
    /**
     * Selects the branch in invoke; only 0 has its own case, and every other value builds the
     * maps.
     */
    public final byte kind;
    public final Errors owner;

    public ConfigInitializer(Errors errors, byte kind) {
        this.kind = kind;
        this.owner = errors;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Errors owner = this.owner;
        switch (kind) {
            case 0: {
                return Arrays.asList(new ClassMetadata[]{owner.getModule().resolveClass(MutableTypeNames.COLLECTION), owner.getModule().resolveClass(MutableTypeNames.LIST), owner.getModule().resolveClass(MutableTypeNames.SET), owner.getModule().resolveClass(MutableTypeNames.MAP)});
            }
        }
        // Three views of one mapping, filled together for each primitive kind: kind to array type,
        // element type to array type, and array type back to element type.
        EnumMap enumMap = new EnumMap<>(PrimitiveKind.class);
        HashMap hashMap = new HashMap<>();
        HashMap hashMap2 = new HashMap<>();
        PrimitiveKind[] primitiveKindArray = PrimitiveKind.values();
        int n2 = primitiveKindArray.length;
        int n = 0;
        while (n < n2) {
            PrimitiveKind primitiveKind = primitiveKindArray[n];
            String typeName = primitiveKind.typeName.asString();
            // A missing name or default type is reported with an error code and the call ends by
            // throwing, so partly filled maps are never returned.
            if (typeName == null) {
                Errors.reportError(46);
                throw null;
            }
            SimpleTypeRef type = owner.getBuiltinClass(typeName).getDefaultType();
            if (type == null) {
                Errors.reportError(47);
                throw null;
            }
            String arrayTypeName = primitiveKind.arrayTypeName.asString();
            if (arrayTypeName == null) {
                Errors.reportError(46);
                throw null;
            }
            SimpleTypeRef arrayType = owner.getBuiltinClass(arrayTypeName).getDefaultType();
            if (arrayType == null) {
                Errors.reportError(47);
                throw null;
            }
            ((AbstractMap) enumMap).put(primitiveKind, arrayType);
            // For a kind with type T and array type A, enumMap gets kind→A, hashMap gets T→A and
            // hashMap2 gets A→T.
            hashMap.put(type, arrayType);
            hashMap2.put(arrayType, type);
            ++n;
        }
        return new SerializerMaps(enumMap, hashMap, hashMap2);
    }
}
