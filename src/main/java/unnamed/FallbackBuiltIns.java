package unnamed;

public final class FallbackBuiltIns extends Errors {
    public static final FallbackBuiltIns INSTANCE;

    static {
        TypeParameterOwner typeParameterOwner = new TypeParameterOwner("FallbackBuiltIns");
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(typeParameterOwner);
        fallbackBuiltIns.initialize();
        INSTANCE = fallbackBuiltIns;
    }

    public FallbackBuiltIns(TypeParameterOwner typeParameterOwner) {
        super(typeParameterOwner);
    }

    @Override // unnamed.Errors
    public final TypeAdapter getPlatformDeclarationFilter() {
        return ReportUtils.DEFAULT_FILTER;
    }
}
