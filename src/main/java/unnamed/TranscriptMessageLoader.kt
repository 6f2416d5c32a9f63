package unnamed

import one.mixin.android.vo.TranscriptMessage

/**
 * Builds one TranscriptMessage per result row, in row order; no rows give an empty list. The
 * statement is closed in the finally block on every path, including when a read throws.
 */
public fun bbg.loadTranscriptMessages(
  sql: String,
  transcriptId: String
): List<TranscriptMessage> {
  val statement = N0(sql)
  try {
    statement.z(1, transcriptId)
    // Indices are looked up once by column name, before the loop, and reused for every row, so the
    // select list may use any column order.
    val columnIndex = myo.a(statement, "transcript_id")
    val columnIndex2 = myo.a(statement, "message_id")
    val columnIndex3 = myo.a(statement, "user_id")
    val columnIndex4 = myo.a(statement, "user_full_name")
    val columnIndex5 = myo.a(statement, "category")
    val columnIndex6 = myo.a(statement, "created_at")
    val columnIndex7 = myo.a(statement, "content")
    val columnIndex8 = myo.a(statement, "media_url")
    val columnIndex9 = myo.a(statement, "media_name")
    val columnIndex10 = myo.a(statement, "media_size")
    val columnIndex11 = myo.a(statement, "media_width")
    val columnIndex12 = myo.a(statement, "media_height")
    val columnIndex13 = myo.a(statement, "media_mime_type")
    val columnIndex14 = myo.a(statement, "media_duration")
    val columnIndex15 = myo.a(statement, "media_status")
    val columnIndex16 = myo.a(statement, "media_waveform")
    val columnIndex17 = myo.a(statement, "thumb_image")
    val columnIndex18 = myo.a(statement, "thumb_url")
    val columnIndex19 = myo.a(statement, "media_key")
    val columnIndex20 = myo.a(statement, "media_digest")
    val columnIndex21 = myo.a(statement, "media_created_at")
    val columnIndex22 = myo.a(statement, "sticker_id")
    val columnIndex23 = myo.a(statement, "shared_user_id")
    val columnIndex24 = myo.a(statement, "mentions")
    val columnIndex25 = myo.a(statement, "quote_id")
    val columnIndex26 = myo.a(statement, "quote_content")
    val columnIndex27 = myo.a(statement, "caption")
    return mutableListOf<TranscriptMessage>().apply {
      while (statement.I0()) {
        // transcript_id, message_id, category and created_at are read without an isNull check,
        // because the matching TranscriptMessage fields are filled directly; the other columns map
        // to nullable fields.
        val string = statement.w0(columnIndex)
        val string2 = statement.w0(columnIndex2)
        val string3 = if (statement.isNull(columnIndex3)) {
          null
        } else {
          statement.w0(columnIndex3)
        }
        val string4 = if (statement.isNull(columnIndex4)) {
          null
        } else {
          statement.w0(columnIndex4)
        }
        val string5 = statement.w0(columnIndex5)
        val string6 = statement.w0(columnIndex6)
        val string7 = if (statement.isNull(columnIndex7)) {
          null
        } else {
          statement.w0(columnIndex7)
        }
        val string8 = if (statement.isNull(columnIndex8)) {
          null
        } else {
          statement.w0(columnIndex8)
        }
        val string9 = if (statement.isNull(columnIndex9)) {
          null
        } else {
          statement.w0(columnIndex9)
        }
        // Size and duration stay Long, so they are not narrowed.
        val signedLong = if (statement.isNull(columnIndex10)) {
          null
        } else {
          statement.getLong(columnIndex10)
        }
        // Width and height are read as Long and narrowed with toInt(). Values beyond Int range
        // wrap, so 4294967297 becomes 1.
        val signedInt = if (statement.isNull(columnIndex11)) {
          null
        } else {
          statement.getLong(columnIndex11).toInt()
        }
        val signedInt2 = if (statement.isNull(columnIndex12)) {
          null
        } else {
          statement.getLong(columnIndex12).toInt()
        }
        val string10 = if (statement.isNull(columnIndex13)) {
          null
        } else {
          statement.w0(columnIndex13)
        }
        val signedLong2 = if (statement.isNull(columnIndex14)) {
          null
        } else {
          statement.getLong(columnIndex14)
        }
        val string11 = if (statement.isNull(columnIndex15)) {
          null
        } else {
          statement.w0(columnIndex15)
        }
        // The waveform, key and digest columns are read as blobs, not text.
        val blob = if (statement.isNull(columnIndex16)) {
          null
        } else {
          statement.getBlob(columnIndex16)
        }
        val string12 = if (statement.isNull(columnIndex17)) {
          null
        } else {
          statement.w0(columnIndex17)
        }
        val string13 = if (statement.isNull(columnIndex18)) {
          null
        } else {
          statement.w0(columnIndex18)
        }
        val blob2 = if (statement.isNull(columnIndex19)) {
          null
        } else {
          statement.getBlob(columnIndex19)
        }
        val blob3 = if (statement.isNull(columnIndex20)) {
          null
        } else {
          statement.getBlob(columnIndex20)
        }
        val string14 = if (statement.isNull(columnIndex21)) {
          null
        } else {
          statement.w0(columnIndex21)
        }
        val string15 = if (statement.isNull(columnIndex22)) {
          null
        } else {
          statement.w0(columnIndex22)
        }
        val string16 = if (statement.isNull(columnIndex23)) {
          null
        } else {
          statement.w0(columnIndex23)
        }
        val string17 = if (statement.isNull(columnIndex24)) {
          null
        } else {
          statement.w0(columnIndex24)
        }
        val string18 = if (statement.isNull(columnIndex25)) {
          null
        } else {
          statement.w0(columnIndex25)
        }
        val string19 = if (statement.isNull(columnIndex26)) {
          null
        } else {
          statement.w0(columnIndex26)
        }
        val string20 = if (statement.isNull(columnIndex27)) {
          null
        } else {
          statement.w0(columnIndex27)
        }
        this.add(
          TranscriptMessage(
            transcriptId = string,
            messageId = string2,
            userId = string3,
            userFullName = string4,
            category = string5,
            createdAt = string6,
            content = string7,
            mediaUrl = string8,
            mediaName = string9,
            mediaSize = signedLong,
            mediaWidth = signedInt,
            mediaHeight = signedInt2,
            mediaMimeType = string10,
            mediaDuration = signedLong2,
            mediaStatus = string11,
            mediaWaveform = blob,
            thumbImage = string12,
            thumbUrl = string13,
            mediaKey = blob2,
            mediaDigest = blob3,
            mediaCreatedAt = string14,
            stickerId = string15,
            sharedUserId = string16,
            mentions = string17,
            quoteId = string18,
            quoteContent = string19,
            caption = string20
          )
        )
      }
    }
  } finally {
    statement.close()
  }
}
