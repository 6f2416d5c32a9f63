/*
 * Binds a TopAsset into UPDATE OR REPLACE on top_assets, rewriting all thirteen columns of the row
 * with the matching asset_id. If the new values clash with another row's key or unique constraint,
 * SQLite deletes that other row and applies the update. The DAO holds this as
 * updateAdapterOfTopAsset.
 */
package unnamed;

public final class TopAssetUpdateOrReplaceAdapter extends androidx.room.EntityDeleteOrUpdateAdapter
{


    public TopAssetUpdateOrReplaceAdapter()
    {
    }

    public TopAssetUpdateOrReplaceAdapter(int i)
    {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlitestatement, Object obj)
    {
        // The cast and the getClass() null checks stop a wrong-type or null entity before any
        // value is bound.
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        ((TopAsset) (obj)).getClass();
        sqlitestatement.bindText(1, ((TopAsset) (obj)).getAssetId());
        sqlitestatement.bindText(2, ((TopAsset) (obj)).getSymbol());
        sqlitestatement.bindText(3, ((TopAsset) (obj)).getName());
        sqlitestatement.bindText(4, ((TopAsset) (obj)).getIconUrl());
        sqlitestatement.bindText(5, ((TopAsset) (obj)).getBalance());
        sqlitestatement.bindText(6, ((TopAsset) (obj)).getDestination());
        // tag is the only column that may be bound as NULL.
        String s = ((TopAsset) (obj)).getTag();
        if (s == null)
        {
            sqlitestatement.bindNull(7);
        } else
        {
            sqlitestatement.bindText(7, s);
        }
        sqlitestatement.bindText(8, ((TopAsset) (obj)).getPriceBtc());
        sqlitestatement.bindText(9, ((TopAsset) (obj)).getPriceUsd());
        sqlitestatement.bindText(10, ((TopAsset) (obj)).getChainId());
        sqlitestatement.bindText(11, ((TopAsset) (obj)).getChangeUsd());
        sqlitestatement.bindText(12, ((TopAsset) (obj)).getChangeBtc());
        sqlitestatement.bindLong(13, ((TopAsset) (obj)).getConfirmations());
        // The WHERE placeholder takes the same asset id as position 1, so the matched row is the
        // one being rewritten, and its key does not move.
        sqlitestatement.bindText(14, ((TopAsset) (obj)).getAssetId());
    }

    @Override
    public final String createQuery()
    {
        // The order of the SET list plus the trailing WHERE key must match bind positions 1 to 14
        // exactly.
        return "UPDATE OR REPLACE `top_assets` SET `asset_id` = ?,`symbol` = ?,`name` = ?,`icon_url` = ?,`balance` = ?,`destination` = ?,`tag` = ?,`price_btc` = ?,`price_usd` = ?,`chain_id` = ?,`change_usd` = ?,`change_btc` = ?,`confirmations` = ? WHERE `asset_id` = ?";
    }
}
