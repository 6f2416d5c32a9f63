/*
 * Inserts a Message into the messages table but lets SQLite drop the row instead of failing when
 * it clashes with an existing one. createQuery returns an INSERT OR IGNORE over 32 columns, and
 * Room then hands a statement compiled from it to bind, which copies each Message field into the
 * placeholder at the same position. On a constraint conflict, for example a key already present,
 * SQLite skips this row, keeps the stored one unchanged and reports no error. Column order in the
 * SQL and bind indices must stay in step, or values land in the wrong columns.
 */
package unnamed;

import one.mixin.android.vo.Message;

public final class InsertOrIgnoreMessageAdapter extends androidx.room.EntityInsertAdapter {
   public InsertOrIgnoreMessageAdapter() {
   }

   @Override
   public final String createQuery() {
      // The OR IGNORE clause decides the conflict outcome: a clashing row is discarded whole, so
      // none of the new values reach the table.
      return "INSERT OR IGNORE INTO `messages` (`id`,`conversation_id`,`user_id`,`category`,`content`,`media_url`,`media_mime_type`,`media_size`,`media_duration`,`media_width`,`media_height`,`media_hash`,`thumb_image`,`thumb_url`,`media_key`,`media_digest`,`media_status`,`status`,`created_at`,`action`,`participant_id`,`snapshot_id`,`hyperlink`,`name`,`album_id`,`sticker_id`,`shared_user_id`,`media_waveform`,`media_mine_type`,`quote_message_id`,`quote_content`,`caption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      // Any entity that is not a Message fails at this cast with ClassCastException, before a
      // single parameter is bound.
      Message message = (Message)entity;
      // id, conversation_id, user_id and category are bound without a null branch, the same as
      // status and created_at at 18 and 19.
      statement.bindText(1, message.getId());
      statement.bindText(2, message.getConversationId());
      statement.bindText(3, message.getUserId());
      statement.bindText(4, message.getCategory());
      // Each optional text field is fetched into this shared local, checked, and bound as NULL
      // when absent, giving every optional column the same null handling.
      String text = message.getContent();
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindText(5, text);
      }

      text = message.getMediaUrl();
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, text);
      }

      text = message.getMediaMimeType();
      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindText(7, text);
      }

      // Checking for null first keeps the Long from being unboxed when absent; a size of 2048 is
      // bound as 2048 at index 8.
      Long mediaSize = message.getMediaSize();
      if (mediaSize == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, mediaSize);
      }

      text = message.getMediaDuration();
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindText(9, text);
      }

      // Pixel dimensions come as Integer and are widened to long for bindLong; a height of 720 is
      // bound as 720L at index 11.
      Integer dimension = message.getMediaWidth();
      if (dimension == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, (long)dimension.intValue());
      }

      dimension = message.getMediaHeight();
      if (dimension == null) {
         statement.bindNull(11);
      } else {
         statement.bindLong(11, (long)dimension.intValue());
      }

      text = message.getMediaHash();
      if (text == null) {
         statement.bindNull(12);
      } else {
         statement.bindText(12, text);
      }

      text = message.getThumbImage();
      if (text == null) {
         statement.bindNull(13);
      } else {
         statement.bindText(13, text);
      }

      text = message.getThumbUrl();
      if (text == null) {
         statement.bindNull(14);
      } else {
         statement.bindText(14, text);
      }

      // Binary fields, the media key here and the digest and waveform below, use bindBlob so their
      // bytes are stored unaltered.
      byte[] bytes = message.getMediaKey();
      if (bytes == null) {
         statement.bindNull(15);
      } else {
         statement.bindBlob(15, bytes);
      }

      bytes = message.getMediaDigest();
      if (bytes == null) {
         statement.bindNull(16);
      } else {
         statement.bindBlob(16, bytes);
      }

      text = message.getMediaStatus();
      if (text == null) {
         statement.bindNull(17);
      } else {
         statement.bindText(17, text);
      }

      // Status and creation time have no null branch and take indices 18 and 19, matching their
      // places in the column list.
      statement.bindText(18, message.getStatus());
      statement.bindText(19, message.getCreatedAt());
      text = message.getAction();
      if (text == null) {
         statement.bindNull(20);
      } else {
         statement.bindText(20, text);
      }

      text = message.getParticipantId();
      if (text == null) {
         statement.bindNull(21);
      } else {
         statement.bindText(21, text);
      }

      text = message.getSnapshotId();
      if (text == null) {
         statement.bindNull(22);
      } else {
         statement.bindText(22, text);
      }

      text = message.getHyperlink();
      if (text == null) {
         statement.bindNull(23);
      } else {
         statement.bindText(23, text);
      }

      text = message.getName();
      if (text == null) {
         statement.bindNull(24);
      } else {
         statement.bindText(24, text);
      }

      text = message.getAlbumId();
      if (text == null) {
         statement.bindNull(25);
      } else {
         statement.bindText(25, text);
      }

      text = message.getStickerId();
      if (text == null) {
         statement.bindNull(26);
      } else {
         statement.bindText(26, text);
      }

      text = message.getSharedUserId();
      if (text == null) {
         statement.bindNull(27);
      } else {
         statement.bindText(27, text);
      }

      bytes = message.getMediaWaveform();
      if (bytes == null) {
         statement.bindNull(28);
      } else {
         statement.bindBlob(28, bytes);
      }

      text = message.getMediaMineType();
      if (text == null) {
         statement.bindNull(29);
      } else {
         statement.bindText(29, text);
      }

      text = message.getQuoteMessageId();
      if (text == null) {
         statement.bindNull(30);
      } else {
         statement.bindText(30, text);
      }

      text = message.getQuoteContent();
      if (text == null) {
         statement.bindNull(31);
      } else {
         statement.bindText(31, text);
      }

      // Caption closes the sequence at index 32; the placeholder count in createQuery and the
      // highest index bound here must stay equal.
      text = message.getCaption();
      if (text == null) {
         statement.bindNull(32);
      } else {
         statement.bindText(32, text);
      }
   }

   public InsertOrIgnoreMessageAdapter(int i) {
   }
}
