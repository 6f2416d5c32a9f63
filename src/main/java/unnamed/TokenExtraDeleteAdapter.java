package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class TokenExtraDeleteAdapter extends DeleteOrUpdateAdapter {
    public TokenExtraDeleteAdapter() {
    }

    public TokenExtraDeleteAdapter(int i) {
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        TokensExtra tokensExtra = (TokensExtra) obj;
        sqliteStatement.getClass();
        tokensExtra.getClass();
        sqliteStatement.bindText(1, tokensExtra.getAssetId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tokens_extra` WHERE `asset_id` = ?";
    }
}
