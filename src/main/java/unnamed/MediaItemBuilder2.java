/*
 * Mutable builder whose public fields are set by the caller before build() assembles a MediaEntry
 * from them. build() checks the DRM settings, creates a local configuration only when a uri is
 * present, and substitutes defaults for a missing id or metadata.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder2 {
    public ItemExtras liveConfig;
    public ClippingBuilder clippingBuilder;
    public DrmBuilder drmBuilder;
    public MediaInfo metadata;
    public AdsConfig adsConfiguration;
    public long startPositionUs;
    public LiveConfigBuilder liveConfigBuilder;
    public List streamKeys;
    public String customCacheKey;
    public FrozenList keyValues;
    public Uri uri;
    public String mimeType;
    public String itemId;

    public MediaItemBuilder2() {
        clippingBuilder = new ClippingBuilder();
        drmBuilder = new DrmBuilder();
        streamKeys = Collections.EMPTY_LIST;
        ListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
        keyValues = FrozenArrayList.EMPTY;
        liveConfigBuilder = new LiveConfigBuilder();
        liveConfig = ItemExtras.DEFAULT;
        // The start position keeps this initial value unless the caller overrides it, and it is
        // copied into the local configuration.
        startPositionUs = -9223372036854775807L;
    }

    public final MediaEntry build() {
        DrmConfig drmConfiguration = null;
        // A DRM license URI without a scheme UUID fails this state check, while a scheme alone or
        // neither is accepted.
        Checks.checkState((drmBuilder.licenseUri == null) || (drmBuilder.schemeUuid != null));
        LocalConfig localConfiguration = null;
        // Without a uri, the DRM, ads, stream keys, cache key, key values and start position are
        // all dropped and localConfiguration stays null.
        if (uri != null) {
            // The DRM configuration is built only when a scheme UUID is set.
            if (drmBuilder.schemeUuid != null) {
                drmConfiguration = new DrmConfig(drmBuilder);
            }
            localConfiguration =
                    new LocalConfig(
                            uri,
                            mimeType,
                            drmConfiguration,
                            adsConfiguration,
                            streamKeys,
                            customCacheKey,
                            keyValues,
                            startPositionUs);
        }
        Object id = itemId;
        // A null itemId becomes the empty string.
        if (id == null) {
            id = "";
        }
        ClippingConfig clippingConfiguration = new ClippingConfig(clippingBuilder);
        LiveConfig liveConfiguration = new LiveConfig(liveConfigBuilder);
        MediaInfo mediaMetadata = metadata;
        if (mediaMetadata == null) {
            mediaMetadata = MediaInfo.EMPTY;
        }
        Object obj = MediaEntry.UNSET;
        return new MediaEntry(
                (String) id,
                clippingConfiguration,
                localConfiguration,
                liveConfiguration,
                mediaMetadata,
                liveConfig);
    }
}
