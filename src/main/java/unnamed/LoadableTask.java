/*
 * Abstract base for a Media3 load. It keeps the DataSpec that names what to read and the
 * DataSource to read it through. Subclasses supply load, which may throw IOException, and cancel.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;

public abstract class LoadableTask {
    public final DataSpec dataSpec;
    public final DataSource dataSource;

    public LoadableTask(DataSpec dataSpec, DataSource dataSource, int type, Format format, int selectionReason,
            Object selectionData, long startTimeMs, long endTimeMs, String language) {
        this.dataSpec = dataSpec;
        this.dataSource = dataSource;
    }

    public abstract void cancel();

    public abstract void load() throws IOException;
}
