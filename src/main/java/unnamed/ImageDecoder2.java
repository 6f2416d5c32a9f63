package unnamed;

import java.io.IOException;

/**
 * Both methods take the same input and options and may throw IOException. Width and height go only
 * to decode.
 */
public interface ImageDecoder2 {

    boolean canHandle(
            Object input,
            ffd options
    ) throws IOException;


    k1g decode(
            Object input,
            final int width,
            final int height,
            ffd options)
                throws IOException;
}
