/*
 * open returns a FrameReader for a MediaInput at a bitrate and may throw IOException; release does
 * nothing by default.
 */
package unnamed;

import java.io.IOException;

public interface FrameSource {
    FrameReader open(MediaInput source, long bitrate) throws IOException;

    default void release() {
    }
}
