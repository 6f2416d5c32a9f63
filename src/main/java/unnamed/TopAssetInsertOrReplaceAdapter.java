/*
 * Binds a TopAsset's thirteen fields for INSERT OR REPLACE. On a key or unique conflict, SQLite
 * deletes the existing row and inserts the new one. The DAO holds this as insertAdapterOfTopAsset
 * and exposes it through getInsertAdapterOfTopAsset.
 */
package unnamed;

public final class TopAssetInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter
{


    public TopAssetInsertOrReplaceAdapter()
    {
    }

    public TopAssetInsertOrReplaceAdapter(int i)
    {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlitestatement, Object obj)
    {
        // The cast and the getClass() null checks run first, so bad input fails before any
        // placeholder is filled.
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        ((TopAsset) (obj)).getClass();
        sqlitestatement.bindText(1, ((TopAsset) (obj)).getAssetId());
        sqlitestatement.bindText(2, ((TopAsset) (obj)).getSymbol());
        sqlitestatement.bindText(3, ((TopAsset) (obj)).getName());
        sqlitestatement.bindText(4, ((TopAsset) (obj)).getIconUrl());
        sqlitestatement.bindText(5, ((TopAsset) (obj)).getBalance());
        sqlitestatement.bindText(6, ((TopAsset) (obj)).getDestination());
        // tag is the only field checked for null; a null tag is stored as SQL NULL.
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
        // confirmations goes in as a long at position 13, matching the last column in the query.
        sqlitestatement.bindLong(13, ((TopAsset) (obj)).getConfirmations());
    }

    @Override
    public final String createQuery()
    {
        // Columns and placeholders are matched by position, so adding a column means changing the
        // list, the placeholders and bind together.
        return "INSERT OR REPLACE INTO `top_assets` (`asset_id`,`symbol`,`name`,`icon_url`,`balance`,`destination`,`tag`,`price_btc`,`price_usd`,`chain_id`,`change_usd`,`change_btc`,`confirmations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
