package unnamed;

public final class ExtensionReceiver extends TaggedHolder {
    public final CallableDescriptor receiver;


    public ExtensionReceiver(CallableDescriptor receiverParameterDescriptor, TypeBase type) {
        if (type == null) {
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType",
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(format);
        }
        super(type);
        this.receiver = receiverParameterDescriptor;
    }

    @Override
    public final String toString() {
        String str = getType() + "" + this.receiver + "}";
        return str;
    }
}
