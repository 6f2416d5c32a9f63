/*
 * Reads the whole of a DataSpec from its DataSource into memory. load opens the source and appends
 * chunks of up to 16 KiB to buffer, growing it one chunk at a time. On a normal end it copies
 * exactly the bytes read into result. cancel may be called from another thread; the volatile flag
 * is checked before each read, and a cancelled load leaves result unset.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import java.util.Arrays;

/**
 * Loads all data of its source into a growing byte buffer.
 */
public final class BufferedLoadable extends LoadableTask {
  private static final int INITIAL_BUFFER_SIZE = 16 * 1024;
  public volatile boolean cancelled;
  public byte[] buffer;
  public byte[] result;

  public BufferedLoadable(DataSpec dataSpec, DataSource dataSource, int type,
                          Format representation, int selectionReason, Object trackSelectionData,
                          long mediaStartTimeMs, long mediaEndTimeMs, String fallbackLongLang) {
    super(dataSpec, dataSource, type, representation, selectionReason, trackSelectionData,
        mediaStartTimeMs, mediaEndTimeMs, fallbackLongLang);
  }

  @Override
  public void cancel() {
    cancelled = true;
  }

  @Override
  public final void load() throws IOException {
    try {
      dataSource.open(dataSpec);
      int bytesRead = 0;
      int queueIdx = 0;
      while (bytesRead != -1 && !cancelled) {
        ensureBufferCapacity(queueIdx);
        bytesRead = dataSource.read(buffer, queueIdx, INITIAL_BUFFER_SIZE);
        if (bytesRead != -1) {
          queueIdx += bytesRead;
        }
      }
      if (!cancelled) {
        result = Arrays.copyOf(buffer, queueIdx);
      }
    } finally {
      DataSourceUtil.closeQuietly(dataSource);
    }
  }

  private void ensureBufferCapacity(int offset) {
    // Keeps room for a full chunk past offset: with a 16384-byte buffer and offset 10000, 16384 <
    // 26384, so the buffer grows to 32768.
    if (buffer.length < offset + INITIAL_BUFFER_SIZE) {
      buffer = Arrays.copyOf(buffer, buffer.length + INITIAL_BUFFER_SIZE);
    }
  }

}
