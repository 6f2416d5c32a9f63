/*
 * Maps a list of media metadata records to media entries. Each entry takes its id and an optional
 * source URI from the record, and every other setting comes from freshly made default builders or
 * shared empty constants.
 */
package unnamed;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class MediaMetadataConverter {

   /**
    * Shared static instance built with kind 3; nothing in this class reads it.
    */
   public static final SwitchCallback defaultValue = new SwitchCallback((byte) 3);

   // Converts each metadata entry into a media entry; returns null once an entry has no media id.
   public static final ArrayList toMediaItems(List list) {
      // Forces a NullPointerException right away when the list is null.
      list.getClass();
      // The helper's result sets only the starting capacity, with 10 passed as the fallback; the
      // list still grows as items are added.
      ArrayList items = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      MediaMetadataCompat metadata;
      while(iterator.hasNext()) {
         metadata = (MediaMetadataCompat)iterator.next();
         ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
         DrmSettingsBuilder drmBuilder = new DrmSettingsBuilder();
         List emptyList = Collections.EMPTY_LIST;
         FixedList emptyItems = FixedLists.EMPTY;
         ArrayFixedList emptyFixedList = ArrayFixedList.EMPTY;
         LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
         RequestInfo requestInfo = RequestInfo.EMPTY;
         String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
         byte added;
         if (mediaId != null) {
            Uri uri = TextAndQrUtils.parseUriOrEmpty(metadata.getString("android.media.metadata.MEDIA_URI"));
            boolean valid;
            // The DRM builder is new and unchanged here, so this check rejects only a license URI
            // that has no scheme; checkState throws when it fails.
            if (drmBuilder.licenseUri != null && drmBuilder.schemeUuid == null) {
               valid = false;
            } else {
               valid = true;
            }

            Semantics.checkState(valid);
            SourceSettings source;
            // When the URI helper gives null, the entry is still added but without a source.
            if (uri != null) {
               DrmSettings drmSettings;
               if (drmBuilder.schemeUuid != null) {
                  drmSettings = new DrmSettings(drmBuilder);
               } else {
                  drmSettings = null;
               }

               // The last argument is Long.MIN_VALUE + 1.
               source = new SourceSettings(uri, null, drmSettings, null, emptyList, null, emptyFixedList, -9223372036854775807L);
            } else {
               source = null;
            }

            items.add(new MediaEntry(mediaId, new ClipSettings(clipBuilder), source, new LiveSettings(liveBuilder), MediaDetails.EMPTY, requestInfo));
            added = 1;
         } else {
            added = 0;
         }

         // Items already converted are dropped. For example, with three records whose second lacks
         // an id, the first entry is built, then the error is logged and the whole call returns
         // null.
         if (added == 0) {
            Logger3.error("Required value was null.");
            return null;
         }
      }

      return items;
   }
}
