package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class FallbackBuiltIns extends Errors {
    public static final FallbackBuiltIns INSTANCE;

    static {
        LockBasedStorageManager typeParameterOwner = new LockBasedStorageManager("FallbackBuiltIns");
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(typeParameterOwner);
        fallbackBuiltIns.initialize();
        INSTANCE = fallbackBuiltIns;
    }

    public FallbackBuiltIns(LockBasedStorageManager typeParameterOwner) {
        super(typeParameterOwner);
    }

    @Override // unnamed.Errors
    public final TypeAdapter getPlatformDeclarationFilter() {
        return ReportUtils.DEFAULT_FILTER;
    }
}
