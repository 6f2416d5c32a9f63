package unnamed;

/**
 * Binds all 13 columns. On a conflict, the existing row is replaced.
 */
public final class TopAssetInsertOrReplaceAdapter extends j46
{


    public TopAssetInsertOrReplaceAdapter()
    {
    }

    public TopAssetInsertOrReplaceAdapter(int i)
    {
    }

    @Override
    public final void a(ibg sqlitestatement, Object obj)
    {
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        ((TopAsset) (obj)).getClass();
        // Indices start at 1 and follow the column order in b(). Reordering either side breaks the
        // mapping.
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
        // confirmations uses the i binder, while the other columns use z.
        sqlitestatement.i(13, ((TopAsset) (obj)).getConfirmations());
    }

    @Override
    public final String b()
    {
        return "INSERT OR REPLACE INTO `top_assets` (`asset_id`,`symbol`,`name`,`icon_url`,`balance`,`destination`,`tag`,`price_btc`,`price_usd`,`chain_id`,`change_usd`,`change_btc`,`confirmations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
