package unnamed;

import one.mixin.android.vo.Message;

/**
 * Binds 33 values: the 32 SET columns, then the id for WHERE. With OR REPLACE, if the new values
 * clash with another row's uniqueness constraint, SQLite deletes that other row.
 */
public final class UpdateMessageAdapter extends c46 {
   public UpdateMessageAdapter() {
   }

   @Override
   public final String b() {
      // The SET list uses indexes 1 to 32 in column order, and the WHERE placeholder is index 33.
      // A new column must go before WHERE, and the WHERE bind must move to the new last index.
      return "UPDATE OR REPLACE `messages` SET `id` = ?,`conversation_id` = ?,`user_id` = ?,`category` = ?,`content` = ?,`media_url` = ?,`media_mime_type` = ?,`media_size` = ?,`media_duration` = ?,`media_width` = ?,`media_height` = ?,`media_hash` = ?,`thumb_image` = ?,`thumb_url` = ?,`media_key` = ?,`media_digest` = ?,`media_status` = ?,`status` = ?,`created_at` = ?,`action` = ?,`participant_id` = ?,`snapshot_id` = ?,`hyperlink` = ?,`name` = ?,`album_id` = ?,`sticker_id` = ?,`shared_user_id` = ?,`media_waveform` = ?,`media_mine_type` = ?,`quote_message_id` = ?,`quote_content` = ?,`caption` = ? WHERE `id` = ?";
   }

   @Override
   public final void a(ibg statement, Object entity) {
      // An entity that is not a Message throws ClassCastException here, before any index is bound.
      Message message = (Message)entity;
      // Index 1 and index 33 both read getId(), so the SET writes back the same key that the WHERE
      // matches and the row keeps its id.
      statement.z(1, message.getId());
      statement.z(2, message.getConversationId());
      statement.z(3, message.getUserId());
      statement.z(4, message.getCategory());
      String text = message.getContent();
      // Each nullable field binds the same index in both branches, so every SET index from 1 to 32
      // is set exactly once.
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
         // The Integer width and height are widened to long, which never changes the value.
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

      // status and created_at, like indexes 1 to 4, are bound without a null check.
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

      // media_mine_type at 29 is its own column, separate from media_mime_type at 7.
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

      // id for the WHERE clause
      statement.z(33, message.getId());
   }

   public UpdateMessageAdapter(int i) {
   }
}
