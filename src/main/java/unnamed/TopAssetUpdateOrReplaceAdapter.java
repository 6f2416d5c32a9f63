package unnamed;

public final class TopAssetUpdateOrReplaceAdapter extends c46
{


    public TopAssetUpdateOrReplaceAdapter()
    {
    }

    public TopAssetUpdateOrReplaceAdapter(int i)
    {
    }

    @Override
    public final void a(ibg sqlitestatement, Object obj)
    {
        // Binds 14 parameters: 13 SET values, then the WHERE key. On a conflict, OR REPLACE
        // replaces the conflicting row.
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        ((TopAsset) (obj)).getClass();
        sqlitestatement.z(1, ((TopAsset) (obj)).getAssetId());
        sqlitestatement.z(2, ((TopAsset) (obj)).getSymbol());
        sqlitestatement.z(3, ((TopAsset) (obj)).getName());
        sqlitestatement.z(4, ((TopAsset) (obj)).getIconUrl());
        sqlitestatement.z(5, ((TopAsset) (obj)).getBalance());
        sqlitestatement.z(6, ((TopAsset) (obj)).getDestination());
        String s = ((TopAsset) (obj)).getTag();
        // tag is the only value checked for null, and a null tag is bound as SQL NULL.
        if (s == null)
        {
            sqlitestatement.l(7);
        } else
        {
            sqlitestatement.z(7, s);
        }
        sqlitestatement.z(8, ((TopAsset) (obj)).getPriceBtc());
        sqlitestatement.z(9, ((TopAsset) (obj)).getPriceUsd());
        sqlitestatement.z(10, ((TopAsset) (obj)).getChainId());
        sqlitestatement.z(11, ((TopAsset) (obj)).getChangeUsd());
        sqlitestatement.z(12, ((TopAsset) (obj)).getChangeBtc());
        sqlitestatement.i(13, ((TopAsset) (obj)).getConfirmations());
        // The WHERE key is the same asset_id that is written in SET. An update through this
        // adapter therefore never moves a row to a different asset_id.
        sqlitestatement.z(14, ((TopAsset) (obj)).getAssetId());
    }

    @Override
    public final String b()
    {
        return "UPDATE OR REPLACE `top_assets` SET `asset_id` = ?,`symbol` = ?,`name` = ?,`icon_url` = ?,`balance` = ?,`destination` = ?,`tag` = ?,`price_btc` = ?,`price_usd` = ?,`chain_id` = ?,`change_usd` = ?,`change_btc` = ?,`confirmations` = ? WHERE `asset_id` = ?";
    }
}
