/*
 * Wraps one single-row query as a suspend lambda that takes an SqlConnection. invoke passes the
 * connection to create, which builds a fresh copy holding the SQL, the three text arguments and
 * the connection, and then runs invokeSuspend on that copy. invokeSuspend prepares the statement,
 * binds the three arguments and finds each Message column by name. It reads at most one row into a
 * Message and closes the statement in a finally block. Only label 0 runs the query; any other
 * value logs a warning and yields null, the same value an empty result gives.
 */
package unnamed

import one.mixin.android.vo.Message

/**
 * Runs [sql] with three text arguments and maps the first row to a [Message], or null when there is none.
 */
class MessageQuery(
    val sql: String,
    val arg1: String,
    val arg2: String,
    val arg3: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<SqlConnection, Continuation<*>, Any?> {
    /**
     * Holds the SqlConnection passed to create. invokeSuspend casts it back and needs it to be
     * non-null, because prepare is reached through !!. An instance built by the constructor alone
     * has it null.
     */
    var database: Any? = null
    /**
     * Coroutine state. Only the value 0 runs the query, and create leaves each new instance at 0.
     */
    internal var label: Int = 0

    /**
     * Copies sql and the three arguments into a new instance bound to the given completion, and
     * stores the connection there. The receiver itself is never run, so the same MessageQuery can
     * back many calls.
     */
    override fun create(database: Any?, completion: Continuation<*>): Continuation<*> {
        val c = MessageQuery(this.sql, this.arg1, this.arg2, this.arg3, completion)
        c.database = database
        return c
    }

    /**
     * Each call works on a new instance from create, so two calls on the same MessageQuery never
     * share database or label. Unit is passed in as the resume result.
     */
    override fun invoke(it: SqlConnection, completion: Continuation<*>): Any? {
        return (create(it, completion)
        as MessageQuery).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A null connection here means the instance did not come through create. The !! below then
        // throws before any statement exists.
        val _connection = (this.database as SqlConnection?)
        if (label == 0) {
            // Rethrows if the resume result carries a failure, so a failed resume never reaches
            // the database.
            CoroutineResults.throwOnFailure(result)
            // The statement is prepared outside the try, so nothing needs closing if prepare
            // throws. From here on, the finally below owns the statement.
            val _stmt: SQLiteStatement = _connection!!.prepare(this.sql)
            try {
                // Parameters are 1-based and bound in order: arg1 to the first placeholder, arg2
                // to the second and arg3 to the third. sql is expected to have three placeholders
                // that match in that order.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, this.arg1)
                _argIndex = 2
                _stmt.bindText(_argIndex, this.arg2)
                _argIndex = 3
                _stmt.bindText(_argIndex, this.arg3)
                // Columns are found by name, not by position, so the select list may name them in
                // any order. All 32 lookups happen once per query, before step is called.
                val _columnIndexOfId: Int = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfConversationId: Int = CursorUtil.getColumnIndex(_stmt, "conversation_id")
                val _columnIndexOfUserId: Int = CursorUtil.getColumnIndex(_stmt, "user_id")
                val _columnIndexOfCategory: Int = CursorUtil.getColumnIndex(_stmt, "category")
                val _columnIndexOfContent: Int = CursorUtil.getColumnIndex(_stmt, "content")
                val _columnIndexOfMediaUrl: Int = CursorUtil.getColumnIndex(_stmt, "media_url")
                val _columnIndexOfMediaMimeType: Int = CursorUtil.getColumnIndex(_stmt, "media_mime_type")
                val _columnIndexOfMediaSize: Int = CursorUtil.getColumnIndex(_stmt, "media_size")
                val _columnIndexOfMediaDuration: Int = CursorUtil.getColumnIndex(_stmt, "media_duration")
                val _columnIndexOfMediaWidth: Int = CursorUtil.getColumnIndex(_stmt, "media_width")
                val _columnIndexOfMediaHeight: Int = CursorUtil.getColumnIndex(_stmt, "media_height")
                val _columnIndexOfMediaHash: Int = CursorUtil.getColumnIndex(_stmt, "media_hash")
                val _columnIndexOfThumbImage: Int = CursorUtil.getColumnIndex(_stmt, "thumb_image")
                val _columnIndexOfThumbUrl: Int = CursorUtil.getColumnIndex(_stmt, "thumb_url")
                val _columnIndexOfMediaKey: Int = CursorUtil.getColumnIndex(_stmt, "media_key")
                val _columnIndexOfMediaDigest: Int = CursorUtil.getColumnIndex(_stmt, "media_digest")
                val _columnIndexOfMediaStatus: Int = CursorUtil.getColumnIndex(_stmt, "media_status")
                val _columnIndexOfStatus: Int = CursorUtil.getColumnIndex(_stmt, "status")
                val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndex(_stmt, "created_at")
                val _columnIndexOfAction: Int = CursorUtil.getColumnIndex(_stmt, "action")
                val _columnIndexOfParticipantId: Int = CursorUtil.getColumnIndex(_stmt, "participant_id")
                val _columnIndexOfSnapshotId: Int = CursorUtil.getColumnIndex(_stmt, "snapshot_id")
                val _columnIndexOfHyperlink: Int = CursorUtil.getColumnIndex(_stmt, "hyperlink")
                val _columnIndexOfName: Int = CursorUtil.getColumnIndex(_stmt, "name")
                val _columnIndexOfAlbumId: Int = CursorUtil.getColumnIndex(_stmt, "album_id")
                val _columnIndexOfStickerId: Int = CursorUtil.getColumnIndex(_stmt, "sticker_id")
                val _columnIndexOfSharedUserId: Int = CursorUtil.getColumnIndex(_stmt, "shared_user_id")
                val _columnIndexOfMediaWaveform: Int = CursorUtil.getColumnIndex(_stmt, "media_waveform")
                // This is a separate column from media_mime_type above. Both are read, and each is
                // passed as its own Message argument.
                val _columnIndexOfMediaMineType: Int = CursorUtil.getColumnIndex(_stmt, "media_mine_type")
                val _columnIndexOfQuoteMessageId: Int = CursorUtil.getColumnIndex(_stmt, "quote_message_id")
                val _columnIndexOfQuoteContent: Int = CursorUtil.getColumnIndex(_stmt, "quote_content")
                val _columnIndexOfCaption: Int = CursorUtil.getColumnIndex(_stmt, "caption")
                // _result is assigned on both branches of the step check below, so it is always
                // set before the return.
                val _result: Message?
                if (_stmt.step()) {
                    // id, conversation_id, user_id, category, status and created_at are read
                    // without a null check into non-null String values. Every other column is
                    // tested with isNull first.
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpCategory: String
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        // In each nullable column, isNull is checked before the getter. A SQL NULL
                        // therefore becomes Kotlin null instead of whatever the getter would
                        // return for NULL.
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpMediaUrl: String?
                    if (_stmt.isNull(_columnIndexOfMediaUrl)) {
                        _tmpMediaUrl = null
                    } else {
                        _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
                    }
                    val _tmpMediaMimeType: String?
                    if (_stmt.isNull(_columnIndexOfMediaMimeType)) {
                        _tmpMediaMimeType = null
                    } else {
                        _tmpMediaMimeType = _stmt.getText(_columnIndexOfMediaMimeType)
                    }
                    val _tmpMediaSize: Long?
                    if (_stmt.isNull(_columnIndexOfMediaSize)) {
                        _tmpMediaSize = null
                    } else {
                        // media_size stays a Long, unlike width and height below.
                        _tmpMediaSize = _stmt.getLong(_columnIndexOfMediaSize)
                    }
                    val _tmpMediaDuration: String?
                    if (_stmt.isNull(_columnIndexOfMediaDuration)) {
                        _tmpMediaDuration = null
                    } else {
                        // media_duration is read as text, not as a number.
                        _tmpMediaDuration = _stmt.getText(_columnIndexOfMediaDuration)
                    }
                    val _tmpMediaWidth: Int?
                    if (_stmt.isNull(_columnIndexOfMediaWidth)) {
                        _tmpMediaWidth = null
                    } else {
                        // The Long is narrowed with toInt, which keeps the low 32 bits. For
                        // example, a stored 1080 stays 1080, but 4294967297 would become 1. The
                        // same narrowing applies to media_height.
                        _tmpMediaWidth = _stmt.getLong(_columnIndexOfMediaWidth).toInt()
                    }
                    val _tmpMediaHeight: Int?
                    if (_stmt.isNull(_columnIndexOfMediaHeight)) {
                        _tmpMediaHeight = null
                    } else {
                        _tmpMediaHeight = _stmt.getLong(_columnIndexOfMediaHeight).toInt()
                    }
                    val _tmpMediaHash: String?
                    if (_stmt.isNull(_columnIndexOfMediaHash)) {
                        _tmpMediaHash = null
                    } else {
                        _tmpMediaHash = _stmt.getText(_columnIndexOfMediaHash)
                    }
                    val _tmpThumbImage: String?
                    if (_stmt.isNull(_columnIndexOfThumbImage)) {
                        _tmpThumbImage = null
                    } else {
                        _tmpThumbImage = _stmt.getText(_columnIndexOfThumbImage)
                    }
                    val _tmpThumbUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbUrl)) {
                        _tmpThumbUrl = null
                    } else {
                        _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
                    }
                    val _tmpMediaKey: ByteArray?
                    if (_stmt.isNull(_columnIndexOfMediaKey)) {
                        _tmpMediaKey = null
                    } else {
                        // Blob columns media_key, media_digest and media_waveform come back as
                        // ByteArray values.
                        _tmpMediaKey = _stmt.getBlob(_columnIndexOfMediaKey)
                    }
                    val _tmpMediaDigest: ByteArray?
                    if (_stmt.isNull(_columnIndexOfMediaDigest)) {
                        _tmpMediaDigest = null
                    } else {
                        _tmpMediaDigest = _stmt.getBlob(_columnIndexOfMediaDigest)
                    }
                    val _tmpMediaStatus: String?
                    if (_stmt.isNull(_columnIndexOfMediaStatus)) {
                        _tmpMediaStatus = null
                    } else {
                        _tmpMediaStatus = _stmt.getText(_columnIndexOfMediaStatus)
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpAction: String?
                    if (_stmt.isNull(_columnIndexOfAction)) {
                        _tmpAction = null
                    } else {
                        _tmpAction = _stmt.getText(_columnIndexOfAction)
                    }
                    val _tmpParticipantId: String?
                    if (_stmt.isNull(_columnIndexOfParticipantId)) {
                        _tmpParticipantId = null
                    } else {
                        _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId)
                    }
                    val _tmpSnapshotId: String?
                    if (_stmt.isNull(_columnIndexOfSnapshotId)) {
                        _tmpSnapshotId = null
                    } else {
                        _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                    }
                    val _tmpHyperlink: String?
                    if (_stmt.isNull(_columnIndexOfHyperlink)) {
                        _tmpHyperlink = null
                    } else {
                        _tmpHyperlink = _stmt.getText(_columnIndexOfHyperlink)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpAlbumId: String?
                    if (_stmt.isNull(_columnIndexOfAlbumId)) {
                        _tmpAlbumId = null
                    } else {
                        _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
                    }
                    val _tmpStickerId: String?
                    if (_stmt.isNull(_columnIndexOfStickerId)) {
                        _tmpStickerId = null
                    } else {
                        _tmpStickerId = _stmt.getText(_columnIndexOfStickerId)
                    }
                    val _tmpSharedUserId: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserId)) {
                        _tmpSharedUserId = null
                    } else {
                        _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId)
                    }
                    val _tmpMediaWaveform: ByteArray?
                    if (_stmt.isNull(_columnIndexOfMediaWaveform)) {
                        _tmpMediaWaveform = null
                    } else {
                        _tmpMediaWaveform = _stmt.getBlob(_columnIndexOfMediaWaveform)
                    }
                    val _tmpMediaMineType: String?
                    if (_stmt.isNull(_columnIndexOfMediaMineType)) {
                        _tmpMediaMineType = null
                    } else {
                        _tmpMediaMineType = _stmt.getText(_columnIndexOfMediaMineType)
                    }
                    val _tmpQuoteMessageId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteMessageId)) {
                        _tmpQuoteMessageId = null
                    } else {
                        _tmpQuoteMessageId = _stmt.getText(_columnIndexOfQuoteMessageId)
                    }
                    val _tmpQuoteContent: String?
                    if (_stmt.isNull(_columnIndexOfQuoteContent)) {
                        _tmpQuoteContent = null
                    } else {
                        _tmpQuoteContent = _stmt.getText(_columnIndexOfQuoteContent)
                    }
                    val _tmpCaption: String?
                    if (_stmt.isNull(_columnIndexOfCaption)) {
                        _tmpCaption = null
                    } else {
                        _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                    }
                    // The arguments are positional, so their order must match the Message
                    // constructor's parameter order exactly. There are 32 values, one per
                    // looked-up column. Adding a column means adding its lookup, its read and its
                    // argument at matching places.
                    _result = Message(_tmpId,_tmpConversationId,_tmpUserId,_tmpCategory,_tmpContent,_tmpMediaUrl,_tmpMediaMimeType,_tmpMediaSize,_tmpMediaDuration,_tmpMediaWidth,_tmpMediaHeight,_tmpMediaHash,_tmpThumbImage,_tmpThumbUrl,_tmpMediaKey,_tmpMediaDigest,_tmpMediaStatus,_tmpStatus,_tmpCreatedAt,_tmpAction,_tmpParticipantId,_tmpSnapshotId,_tmpHyperlink,_tmpName,_tmpAlbumId,_tmpStickerId,_tmpSharedUserId,_tmpMediaWaveform,_tmpMediaMineType,_tmpQuoteMessageId,_tmpQuoteContent,_tmpCaption)
                } else {
                    _result = null
                }
                // Returning inside try still runs the finally. The statement is therefore closed
                // on the found, not-found and exception paths alike.
                return _result
            } finally {
                _stmt.close()
            }
        }
        // Reached only when label is not 0. The warning is logged and null is returned, which the
        // caller cannot tell apart from a query with no row.
        Logger3.warn("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
