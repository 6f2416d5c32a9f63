/*
 * Binds a TokensExtra into INSERT OR REPLACE on tokens_extra: on a conflict, SQLite deletes the
 * existing row and inserts this one. Every column is therefore overwritten wholesale, including a
 * balance or hidden set to NULL. Parameters follow the column order in createQuery.
 */
package unnamed;

public final class TokenExtraInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter {
    public TokenExtraInsertOrReplaceAdapter() {
    }

    public TokenExtraInsertOrReplaceAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqliteStatement, Object obj) {
        TokensExtra tokensExtra = (TokensExtra) obj;
        sqliteStatement.getClass();
        tokensExtra.getClass();
        sqliteStatement.bindText(1, tokensExtra.getAssetId());
        sqliteStatement.bindText(2, tokensExtra.getKernelAssetId());
        Boolean d = tokensExtra.getHidden();
        // hidden binds as 1 or 0, or as NULL when unset; for example, Boolean.TRUE binds 1.
        Integer valueOf = d != null ? Integer.valueOf(d.booleanValue() ? 1 : 0) : null;
        if (valueOf == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, valueOf.intValue());
        }
        String c = tokensExtra.getBalance();
        // A missing balance binds NULL and so replaces any stored balance.
        if (c == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindText(4, c);
        }
        sqliteStatement.bindText(5, tokensExtra.getUpdatedAt());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tokens_extra` (`asset_id`,`kernel_asset_id`,`hidden`,`balance`,`updated_at`) VALUES (?,?,?,?,?)";
    }
}
