/*
 * Enumerates Kotlin's four unsigned array classes, each built from its ClassId string. The
 * constructor keeps only the short class name, such as UIntArray for kotlin/UIntArray, and throws
 * if that name is null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.name.Name;

public enum UnsignedArrayType {
    UBYTEARRAY(ClassId.Companion.fromString("kotlin/UByteArray", false)),
    USHORTARRAY(ClassId.Companion.fromString("kotlin/UShortArray", false)),
    UINTARRAY(ClassId.Companion.fromString("kotlin/UIntArray", false)),
    ULONGARRAY(ClassId.Companion.fromString("kotlin/ULongArray", false));

    public final Name classId;

    UnsignedArrayType(ClassId moduleDescriptor) {
        Name i = moduleDescriptor.getShortClassName();
        i.getClass();
        this.classId = i;
    }
}
