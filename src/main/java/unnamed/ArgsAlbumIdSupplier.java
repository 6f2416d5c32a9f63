/*
 * Lazily supplies one of two values for an album fragment: the album id string stored in its
 * arguments, or a view-model factory built from the fragment's dependency.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArgsAlbumIdSupplier implements Function0 {
    public final byte kind; // 0 = album id argument, otherwise a new AlbumViewModelFactory
    public final AlbumFragment owner;

    public ArgsAlbumIdSupplier(AlbumFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                AlbumFragmentCompanion companion = AlbumFragment.Companion;
                // The arguments are read only when this is invoked, so the fragment must have them
                // in place by then.
                return owner.requireArgs().getString("args_album_id");
            default:
                AlbumFragment fragment = owner;
                // Every call with a non-zero kind builds a new factory; nothing is cached.
                return new AlbumViewModelFactory(fragment.dependency);
        }
    }
}
