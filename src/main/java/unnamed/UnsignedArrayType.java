package unnamed;

public enum UnsignedArrayType {
    UBYTEARRAY(ModuleDescriptor.fromString("kotlin/UByteArray", false)),
    USHORTARRAY(ModuleDescriptor.fromString("kotlin/UShortArray", false)),
    UINTARRAY(ModuleDescriptor.fromString("kotlin/UIntArray", false)),
    ULONGARRAY(ModuleDescriptor.fromString("kotlin/ULongArray", false));

    public final FqNameConstant classId;

    UnsignedArrayType(ModuleDescriptor moduleDescriptor) {
        FqNameConstant i = moduleDescriptor.getFqName();
        i.getClass();
        this.classId = i;
    }
}
