package unnamed;

public final class TopAssetUpdateAdapter extends c46
{


    public TopAssetUpdateAdapter()
    {
    }

    public TopAssetUpdateAdapter(int i)
    {
    }

    /**
     * A plain UPDATE with 14 parameters: 13 SET values, then the WHERE key. A row that matches no
     * asset_id leaves the table unchanged.
     */
    @Override
    public final void a(ibg sqlitestatement, Object obj)
    {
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
        // The WHERE key repeats the asset_id written in SET, so the key itself never changes.
        sqlitestatement.z(14, ((TopAsset) (obj)).getAssetId());
    }

    @Override
    public final String b()
    {
        return "UPDATE `top_assets` SET `asset_id` = ?,`symbol` = ?,`name` = ?,`icon_url` = ?,`balance` = ?,`destination` = ?,`tag` = ?,`price_btc` = ?,`price_usd` = ?,`chain_id` = ?,`change_usd` = ?,`change_btc` = ?,`confirmations` = ? WHERE `asset_id` = ?";
    }
}
