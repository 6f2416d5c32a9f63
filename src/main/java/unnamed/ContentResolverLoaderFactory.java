/*
 * Builds model loaders for a content resolver: createLoader ignores the render session and wraps
 * this factory, with its resolver and placeholder flag, in a new UriLoaderFactory.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverLoaderFactory implements ModelLoaderFactory {
    public final byte $id;
    public final ContentResolver resolver;
    public final boolean usePlaceholderOnFailure;

    public ContentResolverLoaderFactory(ContentResolver contentResolver, boolean usePlaceholderOnFailure, byte id) {
        this.$id = id;
        this.resolver = contentResolver;
        this.usePlaceholderOnFailure = usePlaceholderOnFailure;
    }

    @Override
    public final ModelLoader createLoader(RenderSession renderSession) {
        // Each of the three branches returns the same kind of loader, so the id never changes the
        // result.
        switch (this.$id) {
            case 0:
                return new UriLoaderFactory(this);
            case 1:
                return new UriLoaderFactory(this);
            default:
                return new UriLoaderFactory(this);
        }
    }
}
