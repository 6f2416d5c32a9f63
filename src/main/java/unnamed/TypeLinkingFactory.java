package unnamed;

public final class TypeLinkingFactory extends DelegatingTypeContext {
    @Override
    public final ResolvedType resolveType(FilePath morphicFilePath, boolean isClass) {
        final FilePath container = morphicFilePath.getParent();
        if (container != null) {
            ensureExists(container);
        }
        return delegate.resolveType(morphicFilePath, isClass);
    }

    public TypeLinkingFactory(TypeContext info) {
        super(info);
    }
}
