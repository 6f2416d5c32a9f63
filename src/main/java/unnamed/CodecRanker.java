/*
 * Assigns an integer rank to a MediaCodecInfo.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecRanker {
	int rank(MediaCodecInfo mediaCodecInfo);
}
