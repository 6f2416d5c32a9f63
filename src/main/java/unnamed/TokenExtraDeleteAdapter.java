/*
 * Deletes tokens_extra rows that match an entity's asset_id: bind binds that id as the only
 * parameter of the DELETE and ignores every other field.
 */
package unnamed;

public final class TokenExtraDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public TokenExtraDeleteAdapter() {
    }

    public TokenExtraDeleteAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqliteStatement, Object obj) {
        TokensExtra tokensExtra = (TokensExtra) obj;
        // Both getClass calls throw a NullPointerException early for a null statement or entity.
        sqliteStatement.getClass();
        tokensExtra.getClass();
        sqliteStatement.bindText(1, tokensExtra.getAssetId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tokens_extra` WHERE `asset_id` = ?";
    }
}
