/*
 * Binds a ConversationSource to INSERT OR REPLACE for all 18 columns of conversations. Room
 * prepares the createQuery SQL and calls bind for each entity. A conflicting row is removed and
 * this one is written in its place.
 */
package unnamed;

public final class ConversationInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter<ConversationSource> {

   public ConversationInsertOrReplaceAdapter() {}

   public ConversationInsertOrReplaceAdapter(int variant) {}

   /**
    * Values 1 to 18 match the createQuery column order one to one. Both must change together.
    */
   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement,
       final ConversationSource entity) {
      // conversation_id, created_at (9) and status (14) have no null branch. The rest bind NULL
      // when absent.
      statement.bindText(1, entity.getConversationId());
      final String _tmpOwnerId;
      _tmpOwnerId = entity.getOwnerId();
      if (_tmpOwnerId == null) {
        statement.bindNull(2);
      } else {
        statement.bindText(2, _tmpOwnerId);
      }
      final String _tmpCategory;
      _tmpCategory = entity.getCategory();
      if (_tmpCategory == null) {
        statement.bindNull(3);
      } else {
        statement.bindText(3, _tmpCategory);
      }
      final String _tmpName;
      _tmpName = entity.getName();
      if (_tmpName == null) {
        statement.bindNull(4);
      } else {
        statement.bindText(4, _tmpName);
      }
      final String _tmpIconUrl;
      _tmpIconUrl = entity.getIconUrl();
      if (_tmpIconUrl == null) {
        statement.bindNull(5);
      } else {
        statement.bindText(5, _tmpIconUrl);
      }
      final String _tmpAnnouncement;
      _tmpAnnouncement = entity.getAnnouncement();
      if (_tmpAnnouncement == null) {
        statement.bindNull(6);
      } else {
        statement.bindText(6, _tmpAnnouncement);
      }
      final String _tmpCodeUrl;
      _tmpCodeUrl = entity.getCodeUrl();
      if (_tmpCodeUrl == null) {
        statement.bindNull(7);
      } else {
        statement.bindText(7, _tmpCodeUrl);
      }
      final String _tmpPayType;
      _tmpPayType = entity.getPayType();
      if (_tmpPayType == null) {
        statement.bindNull(8);
      } else {
        statement.bindText(8, _tmpPayType);
      }
      // created_at is bound directly as text, like conversation_id.
      statement.bindText(9, entity.getCreatedAt());
      final String _tmpPinTime;
      _tmpPinTime = entity.getPinTime();
      if (_tmpPinTime == null) {
        statement.bindNull(10);
      } else {
        statement.bindText(10, _tmpPinTime);
      }
      final String _tmpLastMessageId;
      _tmpLastMessageId = entity.getLastMessageId();
      if (_tmpLastMessageId == null) {
        statement.bindNull(11);
      } else {
        statement.bindText(11, _tmpLastMessageId);
      }
      final String _tmpLastReadMessageId;
      _tmpLastReadMessageId = entity.getLastReadMessageId();
      if (_tmpLastReadMessageId == null) {
        statement.bindNull(12);
      } else {
        statement.bindText(12, _tmpLastReadMessageId);
      }
      final Integer _tmpUnseenMessageCount;
      _tmpUnseenMessageCount = entity.getUnseenMessageCount();
      if (_tmpUnseenMessageCount == null) {
        statement.bindNull(13);
      } else {
        // The unseen count is unboxed to a long when present.
        statement.bindLong(13, _tmpUnseenMessageCount);
      }
      // status is a primitive int and always bound as a long.
      statement.bindLong(14, entity.getStatus());
      final String _tmpDraft;
      _tmpDraft = entity.getDraft();
      if (_tmpDraft == null) {
        statement.bindNull(15);
      } else {
        statement.bindText(15, _tmpDraft);
      }
      final String _tmpMuteUntil;
      _tmpMuteUntil = entity.getMuteUntil();
      if (_tmpMuteUntil == null) {
        statement.bindNull(16);
      } else {
        statement.bindText(16, _tmpMuteUntil);
      }
      final String _tmpLastMessageCreatedAt;
      _tmpLastMessageCreatedAt = entity.getLastMessageCreatedAt();
      if (_tmpLastMessageCreatedAt == null) {
        statement.bindNull(17);
      } else {
        statement.bindText(17, _tmpLastMessageCreatedAt);
      }
      final Long _tmpExpireIn;
      _tmpExpireIn = entity.getExpireIn();
      if (_tmpExpireIn == null) {
        statement.bindNull(18);
      } else {
        // expire_in is bound as a long when present.
        statement.bindLong(18, _tmpExpireIn);
      }
    }

  @Override
   public final String createQuery() {
      // OR REPLACE: SQLite deletes the conflicting row and inserts this one, so every column takes
      // the entity's value. The new row may get a different rowid, which shifts its place in the
      // rowid-ordered paging.
      return "INSERT OR REPLACE INTO `conversations` (`conversation_id`,`owner_id`,`category`,`name`,`icon_url`,`announcement`,`code_url`,`pay_type`,`created_at`,`pin_time`,`last_message_id`,`last_read_message_id`,`unseen_message_count`,`status`,`draft`,`mute_until`,`last_message_created_at`,`expire_in`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
