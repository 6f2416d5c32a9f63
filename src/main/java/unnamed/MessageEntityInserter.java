/*
 * Binds one of two row types to insert-or-replace statements, chosen by kind. Kind 0 writes
 * message text into the full-text table, and any other kind writes a six-column metadata row.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class MessageEntityInserter extends EntityInsertionAdapter {

    public final byte kind;

    public MessageEntityInserter(byte kind) {
        super();

        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement stmt, Object entity) {
        switch (this.kind) {
            case 0:
                FtsMessageRow fts = (FtsMessageRow)entity;
                stmt.getClass();
                fts.getClass();
                // Placeholder indexes start at 1 and follow the column order of the query from
                // createQuery for the same kind.
                stmt.bindText(1, fts.content);
                break;
            default:
                MessageMetaRow meta = (MessageMetaRow)entity;
                stmt.getClass();
                meta.getClass();
                stmt.bindLong(1, meta.docId);
                stmt.bindText(2, meta.messageId);
                stmt.bindText(3, meta.conversationId);
                stmt.bindText(4, meta.category);
                stmt.bindText(5, meta.userId);
                stmt.bindLong(6, meta.createdAt);
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE makes a row with a conflicting key overwrite the existing one instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `messages_fts` (`content`) VALUES (?)";
            default:
                return "INSERT OR REPLACE INTO `messages_metas` (`doc_id`,`message_id`,`conversation_id`,`category`,`user_id`,`created_at`) VALUES (?,?,?,?,?,?)";
        }
    }
}
