package unnamed;

import one.mixin.android.vo.Message;

/**
 * Each Message is bound to the 32 placeholders of b(). On a uniqueness conflict SQLite skips this
 * row without an error, and the existing row stays as it was.
 */
public final class InsertOrIgnoreMessageAdapter extends j46 {
   public InsertOrIgnoreMessageAdapter() {
   }

   @Override
   public final String b() {
      // The column order fixes the bind indexes in a(): the Nth column is bound at index N, from 1
      // to 32. A new column needs its name, a "?" and a bind at the same index.
      return "INSERT OR IGNORE INTO `messages` (`id`,`conversation_id`,`user_id`,`category`,`content`,`media_url`,`media_mime_type`,`media_size`,`media_duration`,`media_width`,`media_height`,`media_hash`,`thumb_image`,`thumb_url`,`media_key`,`media_digest`,`media_status`,`status`,`created_at`,`action`,`participant_id`,`snapshot_id`,`hyperlink`,`name`,`album_id`,`sticker_id`,`shared_user_id`,`media_waveform`,`media_mine_type`,`quote_message_id`,`quote_content`,`caption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void a(ibg statement, Object entity) {
      // An entity that is not a Message throws ClassCastException here, before any index is bound.
      Message message = (Message)entity;
      // Indexes 1 to 4 are bound with no null branch, unlike the nullable fields that follow.
      statement.z(1, message.getId());
      statement.z(2, message.getConversationId());
      statement.z(3, message.getUserId());
      statement.z(4, message.getCategory());
      String text = message.getContent();
      // Each nullable field branches on null and binds the same index either way, so all 32
      // indexes are set exactly once.
      if (text == null) {
         statement.l(5);
      } else {
         statement.z(5, text);
      }

      text = message.getMediaUrl();
      if (text == null) {
         statement.l(6);
      } else {
         statement.z(6, text);
      }

      text = message.getMediaMimeType();
      if (text == null) {
         statement.l(7);
      } else {
         statement.z(7, text);
      }

      Long mediaSize = message.getMediaSize();
      if (mediaSize == null) {
         statement.l(8);
      } else {
         statement.i(8, mediaSize);
      }

      text = message.getMediaDuration();
      if (text == null) {
         statement.l(9);
      } else {
         statement.z(9, text);
      }

      Integer dimension = message.getMediaWidth();
      if (dimension == null) {
         statement.l(10);
      } else {
         // Width and height are Integer but are bound in the long form. Widening int to long keeps
         // every value.
         statement.i(10, (long)dimension.intValue());
      }

      dimension = message.getMediaHeight();
      if (dimension == null) {
         statement.l(11);
      } else {
         statement.i(11, (long)dimension.intValue());
      }

      text = message.getMediaHash();
      if (text == null) {
         statement.l(12);
      } else {
         statement.z(12, text);
      }

      text = message.getThumbImage();
      if (text == null) {
         statement.l(13);
      } else {
         statement.z(13, text);
      }

      text = message.getThumbUrl();
      if (text == null) {
         statement.l(14);
      } else {
         statement.z(14, text);
      }

      byte[] bytes = message.getMediaKey();
      if (bytes == null) {
         statement.l(15);
      } else {
         statement.j(15, bytes);
      }

      bytes = message.getMediaDigest();
      if (bytes == null) {
         statement.l(16);
      } else {
         statement.j(16, bytes);
      }

      text = message.getMediaStatus();
      if (text == null) {
         statement.l(17);
      } else {
         statement.z(17, text);
      }

      // Like indexes 1 to 4, status and created_at go through without a null check.
      statement.z(18, message.getStatus());
      statement.z(19, message.getCreatedAt());
      text = message.getAction();
      if (text == null) {
         statement.l(20);
      } else {
         statement.z(20, text);
      }

      text = message.getParticipantId();
      if (text == null) {
         statement.l(21);
      } else {
         statement.z(21, text);
      }

      text = message.getSnapshotId();
      if (text == null) {
         statement.l(22);
      } else {
         statement.z(22, text);
      }

      text = message.getHyperlink();
      if (text == null) {
         statement.l(23);
      } else {
         statement.z(23, text);
      }

      text = message.getName();
      if (text == null) {
         statement.l(24);
      } else {
         statement.z(24, text);
      }

      text = message.getAlbumId();
      if (text == null) {
         statement.l(25);
      } else {
         statement.z(25, text);
      }

      text = message.getStickerId();
      if (text == null) {
         statement.l(26);
      } else {
         statement.z(26, text);
      }

      text = message.getSharedUserId();
      if (text == null) {
         statement.l(27);
      } else {
         statement.z(27, text);
      }

      bytes = message.getMediaWaveform();
      if (bytes == null) {
         statement.l(28);
      } else {
         statement.j(28, bytes);
      }

      // media_mine_type at 29 is a separate column from media_mime_type at 7, and each is read
      // from its own getter.
      text = message.getMediaMineType();
      if (text == null) {
         statement.l(29);
      } else {
         statement.z(29, text);
      }

      text = message.getQuoteMessageId();
      if (text == null) {
         statement.l(30);
      } else {
         statement.z(30, text);
      }

      text = message.getQuoteContent();
      if (text == null) {
         statement.l(31);
      } else {
         statement.z(31, text);
      }

      text = message.getCaption();
      if (text == null) {
         statement.l(32);
      } else {
         statement.z(32, text);
      }
   }

   public InsertOrIgnoreMessageAdapter(int i) {
   }
}
