/*
 * Mutable builder that collects media item settings in public fields and turns them into a
 * MediaSourceSpec on build. The constructor fills defaults: fresh clipping, DRM and live
 * sub-builders, empty stream keys and subtitles, default rollout properties, and a start position
 * of Long.MIN_VALUE + 1. The builder can be changed and built again; each build reads the fields
 * as they stand.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class MediaItemBuilder {

    public EmptyTimeline mediaMetadata;
    public ImageIdentity adsConfiguration;
    public List streamKeys;
    public String customCacheKey;
    public CueGroup subtitleConfigurations;
    public DataSourceFactoryBuilder clippingConfiguration;
    public LoadErrorPolicyBuilder liveConfiguration;
    public Uri uri;
    public MediaItemProperties rolloutConfiguration;
    public DrmConfigBuilder drmConfiguration;
    public String mimeType;
    public long startPositionUs;
    public String mediaId;

    public MediaItemBuilder() {
        this.clippingConfiguration = new DataSourceFactoryBuilder();
        this.drmConfiguration = new DrmConfigBuilder();
        this.streamKeys = Collections.EMPTY_LIST;
        CueGroupTag defaultTag = CueGroup.DEFAULT_TAG;
        this.subtitleConfigurations = ImmutableObjectList2.EMPTY;
        this.liveConfiguration = new LoadErrorPolicyBuilder();
        this.rolloutConfiguration = MediaItemProperties.DEFAULT;
        this.startPositionUs = -9223372036854775807L;
    }

    public final MediaSourceSpec build() {
        DrmConfigBuilder drmCheck = this.drmConfiguration;
        // A license URI is only allowed together with a DRM scheme.
        Checks.checkState((Uri) drmCheck.licenseUri == null || (UUID) drmCheck.scheme != null);
        MediaSource2 drmSpec = null;
        MediaRequest localConfiguration = null;
        Uri uri = this.uri;
        // Without a uri no local configuration is built. In that case the mime type, DRM, ads,
        // stream keys, cache key, subtitles and start position are all left out of the spec.
        if (uri != null) {
            String mimeType = this.mimeType;
            DrmConfigBuilder drmConfigBuilder = this.drmConfiguration;
            // A DRM spec is created only when a scheme is set. The earlier state check ensures a
            // license URI never exists without one.
            if ((UUID) drmConfigBuilder.scheme != null) {
                drmSpec = new MediaSource2(drmConfigBuilder);
            }
            localConfiguration = new MediaRequest(uri, mimeType, drmSpec, this.adsConfiguration, this.streamKeys, this.customCacheKey, this.subtitleConfigurations, this.startPositionUs);
        }
        Object defaultSpec = MediaSourceSpec.DEFAULT;
        // A null mediaId becomes an empty id, and null metadata becomes EmptyTimeline.DEFAULT. The
        // clipping and live builders are wrapped in holders at this point.
        return new MediaSourceSpec(
                this.mediaId == null ? "" : this.mediaId,
                new MediaSourceFactoryHolder(this.clippingConfiguration),
                localConfiguration,
                new MediaSourceHolder(this.liveConfiguration),
                this.mediaMetadata == null ? EmptyTimeline.DEFAULT : this.mediaMetadata,
                this.rolloutConfiguration
        );
    }
}
