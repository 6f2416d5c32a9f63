/*
 * Binds a TopAsset's asset id into a single-parameter DELETE, so that the top_assets row with that
 * key is removed; the DAO holds it as its delete adapter.
 */
package unnamed;

public final class TopAssetDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter
{


    public TopAssetDeleteAdapter()
    {
    }

    public TopAssetDeleteAdapter(int i)
    {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlitestatement, Object obj)
    {
        // The cast throws ClassCastException for any object that is not a TopAsset.
        obj = (TopAsset)obj;
        sqlitestatement.getClass();
        obj.getClass();
        sqlitestatement.bindText(1, ((TopAsset) (obj)).getAssetId());
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM `top_assets` WHERE `asset_id` = ?";
    }
}
