/*
 * Binds a TopAsset into an UPDATE that rewrites all thirteen columns of the row matched by
 * asset_id. It serves as the update half of the DAO's upsert adapter, which runs after the plain
 * insert hits a conflict.
 */
package unnamed;

public final class TopAssetUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter
{


    public TopAssetUpdateAdapter()
    {
    }

    public TopAssetUpdateAdapter(int i)
    {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlitestatement, Object obj)
    {
        // The cast and the getClass() null checks throw before binding if the entity is of the
        // wrong type or null.
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        ((TopAsset) (obj)).getClass();
        sqlitestatement.bindText(1, ((TopAsset) (obj)).getAssetId());
        sqlitestatement.bindText(2, ((TopAsset) (obj)).getSymbol());
        sqlitestatement.bindText(3, ((TopAsset) (obj)).getName());
        sqlitestatement.bindText(4, ((TopAsset) (obj)).getIconUrl());
        sqlitestatement.bindText(5, ((TopAsset) (obj)).getBalance());
        sqlitestatement.bindText(6, ((TopAsset) (obj)).getDestination());
        // A null tag is bound as SQL NULL; the other text fields go to bindText unchanged.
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
        // Position 14 is the WHERE key and is bound to the same asset id as position 1, so the row
        // keeps its key; if no row has that id, nothing changes.
        sqlitestatement.bindText(14, ((TopAsset) (obj)).getAssetId());
    }

    @Override
    public final String createQuery()
    {
        // The thirteen SET placeholders come first and the WHERE placeholder last, matching the
        // bind order above.
        return "UPDATE `top_assets` SET `asset_id` = ?,`symbol` = ?,`name` = ?,`icon_url` = ?,`balance` = ?,`destination` = ?,`tag` = ?,`price_btc` = ?,`price_usd` = ?,`chain_id` = ?,`change_usd` = ?,`change_btc` = ?,`confirmations` = ? WHERE `asset_id` = ?";
    }
}
