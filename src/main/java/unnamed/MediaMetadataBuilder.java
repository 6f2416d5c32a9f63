/*
 * Turns a media item into player metadata entries, and builds a track session over a flow that
 * fires when the messages or users tables change.
 */
package unnamed;

import kotlin.Lazy;

import kotlinx.coroutines.flow.Flow;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.extension.FileSizeUnit;
import one.mixin.android.ui.player.internal.PlayerTrackFlow;

public final class MediaMetadataBuilder extends MediaMetadataLoader {
    /**
     * Writes id, title, album, URI and artwork keys; the formatted size serves as both artist and
     * display subtitle, and both are null when the item has no size.
     */
    public static void populateMetadata(MediaHelper mediaHelper, Item item) {
        mediaHelper.putStringValue("android.media.metadata.MEDIA_ID", item.getMediaId());
        mediaHelper.putStringValue("android.media.metadata.TITLE", item.getTitle());
        String str = null;
        Long size = item.getMediaSize();
        if (size != null) {
            long longValue = size.longValue();
            Lazy analyticsTracker = TextUtils2.pattern;
            str = TextUtils2.formatSize(longValue, FileSizeUnit.BYTE);
        }
        mediaHelper.putStringValue("android.media.metadata.ARTIST", str);
        mediaHelper.putStringValue("android.media.metadata.ALBUM", item.getAlbumName());
        mediaHelper.putStringValue("android.media.metadata.MEDIA_URI", MessageUrlResolver.toUri(item));
        // The flags key is set to 2 for every item.
        mediaHelper.putLongValue(2L, "one.mixin.messenger.player.METADATA_KEY_MIXIN_FLAGS");
        String status = item.getMediaStatus();
        if (status != null) {
            // Download status maps CANCELED to 0, PENDING to 1 and any other value to 2; with no
            // status the key is not written at all.
            mediaHelper.putLongValue(status.equals("CANCELED") ? 0L : status.equals("PENDING") ? 1L : 2L, "android.media.metadata.DOWNLOAD_STATUS");
        }
        mediaHelper.putStringValue("android.media.metadata.ALBUM_ART_URI", "android.resource://one.mixin.messenger/drawable/ic_music_place_holder");
        mediaHelper.putStringValue("android.media.metadata.DISPLAY_TITLE", item.getTitle());
        mediaHelper.putStringValue("android.media.metadata.DISPLAY_SUBTITLE", str);
        mediaHelper.putStringValue("android.media.metadata.DISPLAY_ICON_URI", "android.resource://one.mixin.messenger/drawable/ic_music_place_holder");
    }

    public final JobLifecycleHandler loadTrackSession(final String conversationId, final MixinDatabase db) {
        // The invalidation flow emits when either table changes, and PlayerTrackFlow is built over
        // it with this loader, the database and the conversation id.
        final Flow flow = db.getInvalidationTracker().createFlow(new String[]{"messages", "users"}, true);
        return UiHelpers.collectLatestState(new PlayerTrackFlow(flow, this, db, conversationId), null, 3);
    }
}
