/*
 * Looks up the file stored for a Glide Key and writes a Key's entry through a DiskCache.Writer.
 */
package unnamed;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

public interface FileResolver {
    File resolveFile(Key charsets2);

    void write(Key chars, DiskCache.Writer holder);
}
