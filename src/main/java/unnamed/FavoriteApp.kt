package unnamed

/** A row of the `favorite_apps` table; the write adapters bind its fields in column order. */
data class FavoriteApp(
    val appId: String,  // app_id
    val userId: String,  // user_id
    val createdAt: String,  // created_at
)
