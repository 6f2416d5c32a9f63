/*
 * Adjusts each policy before the base queue sees it. It chooses init data, possibly replacing it
 * through routeMap, and strips one transport-stream timestamp entry from the metadata. A new
 * policy is built from the original's builder only when either reference changes; otherwise the
 * original goes to super unchanged.
 */
package unnamed;

import java.util.Map;

public final class StreamTimestampRewriter extends SampleQueueBase {
   /**
    * When set, this overrides the policy's own init data before the routeMap lookup.
    */
   public InitData route;
   public final Map routeMap;

   public StreamTimestampRewriter(BufferAllocator allocator, SessionManager sessionManager, ListenerDispatcher dispatcher, Map routeMap) {
      super(allocator, sessionManager, dispatcher);
      this.routeMap = routeMap;
   }

   @Override
   public final Policy rewrite(Policy policy) {
      InitData override = this.route;
      InitData initData = override;
      if (override == null) {
         initData = policy.initData;
      }

      if (initData != null) {
         // The lookup uses the chosen init data's key; a missing entry keeps that init data.
         InitData mapped = (InitData) this.routeMap.get(initData.key);
         if (mapped != null) {
            initData = mapped;
         }
      }

      Metadata metadata = policy.metadata;
      Metadata stripped = null;
      if (metadata != null) {
         MetadataEntry[] entries = metadata.entries;
         int length = entries.length;
         int timestampIndex = 0;

         int index;
         while (true) {
            if (timestampIndex >= length) {
               timestampIndex = -1;
               break;
            }

            MetadataEntry entry = entries[timestampIndex];
            boolean isTimestamp;
            // Only the first entry that is a TimestampEntry with this owner is found and removed.
            if (entry instanceof TimestampEntry && "com.apple.streaming.transportStreamTimestamp".equals(((TimestampEntry)entry).owner)) {
               isTimestamp = true;
            } else {
               isTimestamp = false;
            }

            if (isTimestamp) {
               break;
            }

            ++timestampIndex;
         }

         // Drop the transport stream timestamp entry from the metadata.
         if (timestampIndex != -1) {
            // Removing the sole entry leaves no metadata at all, rather than an empty Metadata.
            if (length == 1) {
               stripped = null;
            } else {
               MetadataEntry[] remaining = new MetadataEntry[length - 1];

               // Entries after the removed one shift down by one: [A, T, B] with T at index 1
               // becomes [A, B].
               for(index = 0; index < length; ++index) {
                  if (index != timestampIndex) {
                     int target;
                     if (index < timestampIndex) {
                        target = index;
                     } else {
                        target = index - 1;
                     }

                     remaining[target] = entries[index];
                  }
               }

               stripped = new Metadata(remaining);
            }

            metadata = stripped;
         }
      }

      // Comparison is by identity. Any removal creates a new Metadata, which forces a rebuild even
      // when init data is unchanged.
      if (initData == policy.initData) {
         if (metadata == policy.metadata) {
            return super.rewrite(policy);
         }
      }

      Builder builder = policy.toBuilder();
      builder.initData = initData;
      builder.metadata = metadata;
      return super.rewrite(new Policy(builder));
   }
}
