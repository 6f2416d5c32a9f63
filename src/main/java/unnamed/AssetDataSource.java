/*
 * Serves an Android app asset as a media3 data source. open maps the URI path to an asset name,
 * opens it through the AssetManager, skips to the requested position and records how many bytes
 * may still be read. read hands out bytes capped by that count, and close releases the stream.
 * open must come before read and close; the transfer events run initializing and started in open,
 * and ended in close.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assetManager;
    public Uri uri;
    public InputStream inputStream;
    public long bytesRemaining;
    /**
     * Set only after open succeeds, so close reports transferEnded once per successful open.
     */
    public boolean opened;

    public AssetDataSource(Context context) {
        // false tells BaseDataSource that this source is not a network source.
        super(false);
        this.assetManager = context.getAssets();
    }

    @Override
    public final void close() throws AssetDataSourceException {
        this.uri = null;
        try {
            InputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                this.transferEnded();
            }
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            Uri dataUri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = dataUri;
            String path = dataUri.getPath();
            // A URI without a path throws NullPointerException here; that is not an IOException,
            // so it escapes both catch blocks unwrapped.
            path.getClass();
            // Example: /android_asset/clips/a.mp3 and /clips/a.mp3 both become clips/a.mp3.
            if (path.startsWith("/android_asset/")) {
                path = path.substring("/android_asset/".length());
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }

            this.transferInitializing(dataSpec);
            this.inputStream = this.assetManager.open(path, 1);
            if (this.inputStream.skip(position) < position) {
                throw new AssetDataSourceException(null, 2008);
            }

            long length = dataSpec.length;
            if (length != -1L) {
                this.bytesRemaining = length;
            } else {
                this.bytesRemaining = this.inputStream.available();
                // Integer.MAX_VALUE from available() is treated as an unknown length and stored as
                // -1.
                if (this.bytesRemaining == 2147483647L) {
                    this.bytesRemaining = -1L;
                }
            }
        } catch (AssetDataSourceException e) {
            // Rethrown as is, so the IOException branch below does not wrap it a second time.
            throw e;
        } catch (IOException e) {
            // FileNotFoundException maps to code 2005, and every other IOException maps to 2000.
            throw new AssetDataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }

        this.opened = true;
        this.transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws AssetDataSourceException {
        if (readLength == 0) {
            return 0;
        }

        long remaining = this.bytesRemaining;
        if (remaining != 0L) {
            int bytesRead;
            try {
                // Example: with 100 bytes remaining and readLength 4096, at most 100 bytes are
                // read; with -1 the full readLength is asked for.
                int bytesToRead = remaining != -1L ? (int) Math.min(remaining, readLength) : readLength;
                InputStream stream = this.inputStream;
                // Forces class initialization of lxk.
                String unused = Util.DEVICE;
                bytesRead = stream.read(buffer, offset, bytesToRead);
            } catch (IOException e) {
                throw new AssetDataSourceException(e, 2000);
            }

            // End of stream passes through as -1. A known count is lowered only by the bytes
            // actually read.
            if (bytesRead != -1) {
                long current = this.bytesRemaining;
                if (current != -1L) {
                    this.bytesRemaining = current - bytesRead;
                }

                this.bytesTransferred(bytesRead);
                return bytesRead;
            }
        }

        return -1;
    }
}
