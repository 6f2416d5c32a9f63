package unnamed;

public final class TopAssetDeleteAdapter extends c46
{


    public TopAssetDeleteAdapter()
    {
    }

    public TopAssetDeleteAdapter(int i)
    {
    }

    @Override
    public final void a(ibg sqlitestatement, Object obj)
    {
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        obj.getClass();
        // Only asset_id is bound, so rows are matched by that value alone.
        sqlitestatement.z(1, ((TopAsset) (obj)).getAssetId());
    }

    @Override
    public final String b()
    {
        return "DELETE FROM `top_assets` WHERE `asset_id` = ?";
    }
}
