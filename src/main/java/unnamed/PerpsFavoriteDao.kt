package unnamed

import androidx.room.Dao

/** The perps database's DAO over `favorites` (favoured markets); nothing in the build queries it yet. */
@Dao
interface PerpsFavoriteDao
