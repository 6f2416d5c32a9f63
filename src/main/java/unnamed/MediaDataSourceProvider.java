/*
 * Describes MediaDataSource as its type through the reflection registry and gives a new handle
 * tagged 9 for each source request.
 */
package unnamed;

import kotlin.reflect.KClass;

import android.media.MediaDataSource;

public final class MediaDataSourceProvider implements DescriptorProvider2 {
    @Override
    public final KClass type() {
        return ReflectionRegistry.FACTORY.kClassOf(MediaDataSource.class);
    }

    @Override
    public final DataSourceHandle createSource() {
        return new ByteTaggedHandle((byte) 9);
    }
}
