/*
 * Builds the renderer array from fixed options: an audio renderer unless audio is disabled, then a
 * video renderer unless video is disabled. Every renderer from one factory shares the single
 * SuccessHandler made in the constructor, along with the same sink, crypto options and session id.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Handler;

import java.util.ArrayList;

public final class RendererFactory implements RendererProvider {
    public final SuccessHandler allocator;
    public final RendererOptions config;
    public final CryptoOptions cryptoConfig;
    public final RenderSession sink;
    public final int index;
    public final LogSessionId sessionId;
    public RendererFactory(RendererOptions config, RenderSession sink,
                           int index, CryptoOptions cryptoConfig,
                           LogSessionId sessionId) {
        this.config = config;
        this.sink = sink;
        this.index = index;
        this.cryptoConfig = cryptoConfig;
        this.sessionId = sessionId;

        // Made once here, so repeated createRenderers calls hand out the same instance.
        allocator = new SuccessHandler((byte) 8);
    }

    @Override
    public final gl1[] createRenderers(
            Handler eventHandler,
            ta6 videoRendererEventListener, ta6 audioRendererEventListener,
            ta6 textRendererOutput, ta6 metadataRendererOutput) {
        ArrayList renderers = new ArrayList();

        RendererOptions config = RendererFactory.this.config;

        var disableAudio = config.disableAudio;
        var disableVideo = config.disableVideo;
        var renderPriority = config.renderPriority;

        if (!disableAudio) {
            renderers.add(new AudioRenderer(sink,
                    allocator,
                    cryptoConfig,
                    sessionId
            ));
        }

        if (!disableVideo) {
            // Only the video renderer also gets index and renderPriority.
            renderers.add(new VideoRenderer(
                    sink,
                    index,
                    allocator,
                    cryptoConfig,
                    sessionId,
                    renderPriority
            ));
        }

        // With both kinds disabled the result is an empty array, not null.
        return (gl1[]) renderers.toArray(new gl1[0]);
    }
}
