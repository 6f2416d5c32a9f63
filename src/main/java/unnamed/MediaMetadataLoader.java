/*
 * Turns a media URI into a MusicMeta holding title, album, artists and cover path, and caches
 * results in an LRU cache keyed by URI. loadMetadata passes the shared failedPaths set and the
 * emptyMetadata sentinel to extractMetadataInternal. On a cache miss, that method builds a media
 * source for the URI and waits up to a timeout for its track groups. It then hands the first
 * format carrying an Id3Tag to extractMetadata. Only results extracted from a tag are cached;
 * unreadable or timed-out local items go into failedPaths and yield null, while other failures
 * yield the uncached all-null emptyMetadata.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.LruCache;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class MediaMetadataLoader {
    public final String fallbackTitle;
    public final LinkedHashSet failedPaths;
    /**
     * LruCache's default sizeOf counts each entry as one, so 100 * 1024 allows up to 102400 cached
     * MusicMeta values before the least recently used URIs are evicted.
     */
    public final LruCache metadataCache;
    public final MusicMeta emptyMetadata;

    public MediaMetadataLoader() {
        Context appContext = AppContext.INSTANCE;
        fallbackTitle = ResourceUtils.getString(AppContextProvider.getContext(), 2132018311);
        failedPaths = new LinkedHashSet();
        metadataCache = new LruCache(100 * 1024);
        // All-null result returned after recoverable errors; it is never put in the cache, so the
        // same URI is tried again on the next call.
        emptyMetadata = new MusicMeta(null, null, null, null);
    }

    /**
     * Folds every frame of the tag into one result, so when a single-value frame repeats, the last
     * one seen wins for title, album and cover path. Artists come from all TPE-prefixed text
     * frames and ARTIST Vorbis comments, gathered in an insertion-ordered set that drops exact
     * duplicates.
     */
    public static MusicMeta extractMetadata(
            final String filePath, final Id3Tag metadata) throws FileNotFoundException {
        String title = null;
        String album = null;
        String coverPath = null;
        LinkedHashSet artists = new LinkedHashSet();
        for (Id3Frame2 frame : metadata.frames) {
            if (frame instanceof TextFrame) {
                String value = ((TextFrame) frame).value;
                String key = ((TextFrame) frame).id;
                // Prefix matches are case-sensitive: TPE1, TPE2 and so on all count as artists,
                // and any TIT-prefixed id such as TIT1 or TIT2 overwrites the title.
                if (StringsKt.startsWith(key, "TPE", false)) {
                    artists.add(value);
                } else if (key.equals("TALB")) {
                    album = value;
                } else if (StringsKt.startsWith(key, "TIT", false)) {
                    title = value;
                }
            } else if (frame instanceof PictureFrame) {
                // Picture and URL frames both go through saveAlbumArt with the file path, so
                // whichever of them comes last supplies the cover path.
                coverPath = UrlResolver.saveAlbumArt(
                        filePath, ((PictureFrame) frame).data
                );
            } else if (frame instanceof UrlFrame) {
                coverPath = UrlResolver.saveAlbumArt(
                        filePath, ((UrlFrame) frame).data
                );
            } else if (frame instanceof VorbisComment) {
                String value = ((VorbisComment) frame).value;
                String key = ((VorbisComment) frame).key;
                // The hashCode switch only narrows the key, and each case confirms it with equals.
                // ALBUM breaks out of the switch to reach the album assignment below, while TITLE,
                // ARTIST and unknown keys continue straight to the next frame.
                switch (key.hashCode()) {
                    case 62359119:
                        if (!key.equals("ALBUM")) continue;
                        break;
                    case 79833656:
                        if (key.equals("TITLE")) title = value;
                        continue;
                    case 1939198791:
                        if (key.equals("ARTIST")) {
                            artists.add(value);
                        }
                        continue;
                    default:
                        continue;
                }

                album = value;
            }
        }

        // Example: TPE1 "A", TPE2 "B" and an ARTIST comment "A" give the set {A, B} and the text
        // "A, B"; with no artist frames the result is null, not an empty string.
        String artistsText = artists.isEmpty()
                ? null
                : CollectionsKt.joinToString(artists, ", ", "", "", -1, "...", new ByteFormatter((byte) 25));
        return new MusicMeta(title, album, coverPath, artistsText);
    }

    /**
     * Loads metadata for the given media URI, waiting at most the given timeout. Results are cached by URI.
     *
     * @param timeoutMs Timeout in milliseconds for metadata extraction.
     * @param filePath  Path of the media item; recorded as failed when it cannot be read.
     * @param uri       URI of the media item.
     * @return Extracted {@link MusicMeta}, the empty metadata after a recoverable error, or null if nothing
     * was found or the item failed to load.
     */
    public final MusicMeta loadMetadata(
            final long timeoutMs,
            @NonNull final String filePath,
            @NonNull final String uri
    ) {
        LinkedHashSet paths = failedPaths;
        MusicMeta empty = emptyMetadata;

        return extractMetadataInternal(timeoutMs, filePath, uri, paths, empty);
    }

    private MusicMeta extractMetadataInternal(
            final long timeoutMs,
            @NonNull final String filePath,
            @NonNull final String uri,
            final LinkedHashSet failedPaths,
            final MusicMeta emptyMetadata
    ) {
        // A cache hit skips all loading, and only MusicMeta built from a real tag is stored, so
        // null results are looked up again on every call.
        MusicMeta meta = (MusicMeta) metadataCache.get(uri);
        if (meta != null) {
            return meta;
        }

        try {
            MediaSourceSpec defaultSpec = MediaSourceSpec.DEFAULT;
            DataSourceFactoryBuilder factoryBuilder = new DataSourceFactoryBuilder();
            DrmConfigBuilder drmConfigBuilder = new DrmConfigBuilder();
            List emptyLst = Collections.EMPTY_LIST;
            CueGroupTag tag = CueGroup.EMPTY_TAG;
            ImmutableObjectList2 list = ImmutableObjectList2.EMPTY;
            LoadErrorPolicyBuilder loadErrorPolicyBuilder = new LoadErrorPolicyBuilder();
            MediaItemProperties defaultItemProperties = MediaItemProperties.DEFAULT;

            Uri mediaUri = Uri.parse(uri);
            // Requires that the DRM builder holds a license URI only alongside a uuid.
            Preconditions2.checkStateNoFormat(
                    drmConfigBuilder.licenseUri == null || drmConfigBuilder.uuid != null
            );

            MediaRequest request = null;
            if (mediaUri != null) {
                request = new MediaRequest(
                        mediaUri,
                        null,
                        drmConfigBuilder.uuid != null ? new MediaSource2(drmConfigBuilder) : null,
                        null,
                        emptyLst,
                        null,
                        list,
                        -9223372036854775807L
                );
            }

            String emptyStr = "";
            MediaSourceFactoryHolder mediaSourceFactoryHolder = new MediaSourceFactoryHolder(factoryBuilder);
            MediaSourceHolder mediaSourceHolder = new MediaSourceHolder(loadErrorPolicyBuilder);
            EmptyTimeline defaultTimeline = EmptyTimeline.INSTANCE;
            MediaItemProperties defaultMediaMetadata = defaultItemProperties;
            MediaSourceSpec spec = new MediaSourceSpec(
                    emptyStr, mediaSourceFactoryHolder, request, mediaSourceHolder, defaultTimeline, defaultMediaMetadata
            );
            Context appContext = AppContext.INSTANCE;
            Context context = AppContextProvider.getContext().getApplicationContext();
            // The application context is needed for the data source factory built below, and the
            // check fails when it is null.
            Preconditions2.checkStateObject(
                    "Context must be provided if MediaSource.Factory is not set.",
                    context != null
            );

            // Options are set before the factory receives them: decoding and metadata reading are
            // on, and the buffer is 100 + 160 = 260 ms.
            LoaderOptions loaderOptions = new LoaderOptions();
            synchronized (loaderOptions) {
                loaderOptions.allowDecoding = true;
            }
            synchronized (loaderOptions) {
                loaderOptions.readMetadata = true;
            }
            synchronized (loaderOptions) {
                loaderOptions.bufferMs = 100 + 160;
            }
            ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(context, loaderOptions);
            MediaSourceSession loader = new MediaSourceSession(spec, dataSourceFactory);

            MetadataRetriever retriever = new MetadataRetriever(loader);
            try {
                // Blocks for at most timeoutMs; if retrieval is not done by then, get throws
                // TimeoutException, which the catch below handles.
                TrackGroupArray groups = (TrackGroupArray) retriever.retrieve()
                        .get(timeoutMs, TimeUnit.MILLISECONDS);

                int trackGroupCount = groups.groupCount;
                // Scans groups and formats in order and stops at the first format whose metadata
                // is non-null, caching and returning its result; later tags are ignored.
                for (int groupIdx = 0; groupIdx < trackGroupCount; groupIdx++) {
                    TrackGroupHolder group = groups.get(groupIdx);

                    int formatCount = group.count;
                    for (int formatIdx = 0; formatIdx < formatCount; formatIdx++) {
                        Id3Tag metadata = group.formats[formatIdx].metadata;
                        if (metadata != null) {
                            final MusicMeta mMeta = extractMetadata(filePath, metadata);
                            metadataCache.put(uri, mMeta);
                            return mMeta;
                        }
                    }
                }
                return null;
            } finally {
                // Closing in finally releases the retriever on every exit, including the early
                // return and any thrown exception.
                retriever.close();
            }
        } catch (final Exception e) {
            // Missing or forbidden files are added to failedPaths and reported as null.
            if (e instanceof FileNotFoundException || e instanceof SecurityException) {
                failedPaths.add(filePath);
                return null; // just skip
            }

            if (e instanceof TimeoutException) {
                // On timeout the URI scheme decides the outcome. A remote scheme such as https
                // gets the uncached empty metadata so a later call can retry, while content, file,
                // android.resource or a missing scheme is treated like an unreadable file.
                String path = HexCodec.parseUri(uri).getScheme();
                if (path != null && !path.equals("content") &&
                        !path.equals("file") && !path.equals("android.resource")) {
                    return emptyMetadata; // no cache
                }

                failedPaths.add(filePath);
                return null; // skip
            }

            // Any other failure is logged and mapped to the empty metadata, again left out of the
            // cache.
            Logger4.treeRoot.w(e);

            return emptyMetadata; // also no cache
        }
    }
}
