/*
 * Decoder contract built on Glide types. canHandle checks an input against the options, and decode
 * turns it into a Resource at the requested width and height; both may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ImageDecoder2 {

    boolean canHandle(
            Object input,
            com.bumptech.glide.load.Options options
    ) throws IOException;


    com.bumptech.glide.load.engine.Resource decode(
            Object input,
            final int width,
            final int height,
            com.bumptech.glide.load.Options options)
                throws IOException;
}
