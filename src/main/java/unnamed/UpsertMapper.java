/*
 * Async step that casts its input to SignInOptions, upserts it with the stored entity
 * synchronously, then returns an already-completed future holding the same options.
 */
package unnamed;

public final class UpsertMapper implements AsyncFunction {
    public final DefaultQueryWrapper repository;
    public final DefaultAssetExtensionHandler entity;

    public UpsertMapper(DefaultQueryWrapper repository, DefaultAssetExtensionHandler entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SignInOptions signInOptions = (SignInOptions)obj;
        repository.upsert(entity, signInOptions);
        return InteropUtils.immediateFuture(signInOptions);
    }
}
