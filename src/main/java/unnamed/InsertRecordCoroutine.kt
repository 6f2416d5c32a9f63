/*
 * Inserts one row by preparing the given SQL, binding fourteen parameters in order and running it
 * once; use closes the statement afterwards, even if a bind throws.
 */
package unnamed

suspend fun insertRecordCoroutine(
    db: SqlConnection,
    sql: String,
    address: String,
    body: String,
    size: Long,
    id1: Int?,
    id2: Int?,
    media_key: String?,
    media_digest: ByteArray?,
    media_iv: ByteArray?,
    mime_type: String?,
    media_size: String,
    media_width: String,
    media_height: String?,
    thumb_image: ByteArray?,
    thumb_url: String
) {
    db.prepare(sql).use { stmt ->

        stmt.bindText(1, address)
        stmt.bindText(2, body)
        stmt.bindLong(3, size)

        // Nullable columns bind SQL NULL instead of a value, and the placeholders in sql must be
        // numbered 1 to 14 in this same order.
        if (id1 == null) stmt.bindNull(4) else stmt.bindLong(4, id1.toLong())
        if (id2 == null) stmt.bindNull(5) else stmt.bindLong(5, id2.toLong())
        if (media_key == null) stmt.bindNull(6) else stmt.bindText(6, media_key)

        if (media_digest == null) stmt.bindNull(7) else stmt.bindBlob(7, media_digest)
        if (media_iv == null) stmt.bindNull(8) else stmt.bindBlob(8, media_iv)
        if (mime_type == null) stmt.bindNull(9) else stmt.bindText(9, mime_type)
        stmt.bindText(10, media_size)
        stmt.bindText(11, media_width)

        if (media_height == null) stmt.bindNull(12) else stmt.bindText(12, media_height)

        if (thumb_image == null) stmt.bindNull(13) else stmt.bindBlob(13, thumb_image)

        stmt.bindText(14, thumb_url)

        // A single step runs the insert, and no rows are read back.
        stmt.step()
    }
}
