/*
 * Reads every row that a caller-supplied SQL query returns for one transcript id into a list of
 * TranscriptMessage, in the order the statement yields them. Column positions are resolved once by
 * name before stepping, and each row is then read by those positions. Four columns are read
 * without a null check, and the rest map NULL to null. The statement is closed whether the read
 * succeeds or throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import one.mixin.android.vo.TranscriptMessage

public fun SQLiteConnection.loadTranscriptMessages(
  sql: String,
  transcriptId: String
): List<TranscriptMessage> {
  // The statement is prepared from the given SQL, so the query text decides which rows and columns
  // come back; only the names looked up below matter.
  val statement = prepare(sql)
  try {
    // The SQL must have a first parameter for the transcript id; this is the only value bound.
    statement.bindText(1, transcriptId)
    // Looking indexes up by name lets the SELECT list columns in any order; a result missing any
    // of these 27 names throws here, before any row is read.
    val columnIndex = getColumnIndexOrThrow(statement, "transcript_id")
    val columnIndex2 = getColumnIndexOrThrow(statement, "message_id")
    val columnIndex3 = getColumnIndexOrThrow(statement, "user_id")
    val columnIndex4 = getColumnIndexOrThrow(statement, "user_full_name")
    val columnIndex5 = getColumnIndexOrThrow(statement, "category")
    val columnIndex6 = getColumnIndexOrThrow(statement, "created_at")
    val columnIndex7 = getColumnIndexOrThrow(statement, "content")
    val columnIndex8 = getColumnIndexOrThrow(statement, "media_url")
    val columnIndex9 = getColumnIndexOrThrow(statement, "media_name")
    val columnIndex10 = getColumnIndexOrThrow(statement, "media_size")
    val columnIndex11 = getColumnIndexOrThrow(statement, "media_width")
    val columnIndex12 = getColumnIndexOrThrow(statement, "media_height")
    val columnIndex13 = getColumnIndexOrThrow(statement, "media_mime_type")
    val columnIndex14 = getColumnIndexOrThrow(statement, "media_duration")
    val columnIndex15 = getColumnIndexOrThrow(statement, "media_status")
    val columnIndex16 = getColumnIndexOrThrow(statement, "media_waveform")
    val columnIndex17 = getColumnIndexOrThrow(statement, "thumb_image")
    val columnIndex18 = getColumnIndexOrThrow(statement, "thumb_url")
    val columnIndex19 = getColumnIndexOrThrow(statement, "media_key")
    val columnIndex20 = getColumnIndexOrThrow(statement, "media_digest")
    val columnIndex21 = getColumnIndexOrThrow(statement, "media_created_at")
    val columnIndex22 = getColumnIndexOrThrow(statement, "sticker_id")
    val columnIndex23 = getColumnIndexOrThrow(statement, "shared_user_id")
    val columnIndex24 = getColumnIndexOrThrow(statement, "mentions")
    val columnIndex25 = getColumnIndexOrThrow(statement, "quote_id")
    val columnIndex26 = getColumnIndexOrThrow(statement, "quote_content")
    val columnIndex27 = getColumnIndexOrThrow(statement, "caption")
    // A query that matches no rows leaves the loop at once and returns an empty list, not null.
    return mutableListOf<TranscriptMessage>().apply {
      while (statement.step()) {
        // transcript_id, message_id, category and created_at are read with no isNull check, so the
        // query is expected to give them non-null text.
        val string = statement.getText(columnIndex)
        val string2 = statement.getText(columnIndex2)
        // Every other column is guarded: isNull is checked first, and a NULL cell becomes a null
        // field instead of being read.
        val string3 = if (statement.isNull(columnIndex3)) {
          null
        } else {
          statement.getText(columnIndex3)
        }
        val string4 = if (statement.isNull(columnIndex4)) {
          null
        } else {
          statement.getText(columnIndex4)
        }
        val string5 = statement.getText(columnIndex5)
        val string6 = statement.getText(columnIndex6)
        val string7 = if (statement.isNull(columnIndex7)) {
          null
        } else {
          statement.getText(columnIndex7)
        }
        val string8 = if (statement.isNull(columnIndex8)) {
          null
        } else {
          statement.getText(columnIndex8)
        }
        val string9 = if (statement.isNull(columnIndex9)) {
          null
        } else {
          statement.getText(columnIndex9)
        }
        // media_size and media_duration stay Long, so their full 64-bit range is kept.
        val signedLong = if (statement.isNull(columnIndex10)) {
          null
        } else {
          statement.getLong(columnIndex10)
        }
        // Width and height are read as Long and narrowed with toInt, which keeps only the low 32
        // bits; for example, 4294967297 becomes 1 and 2147483648 becomes -2147483648.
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
          statement.getText(columnIndex13)
        }
        val signedLong2 = if (statement.isNull(columnIndex14)) {
          null
        } else {
          statement.getLong(columnIndex14)
        }
        val string11 = if (statement.isNull(columnIndex15)) {
          null
        } else {
          statement.getText(columnIndex15)
        }
        // media_waveform, media_key and media_digest are read as byte arrays; all other
        // non-numeric columns are read as text.
        val blob = if (statement.isNull(columnIndex16)) {
          null
        } else {
          statement.getBlob(columnIndex16)
        }
        val string12 = if (statement.isNull(columnIndex17)) {
          null
        } else {
          statement.getText(columnIndex17)
        }
        val string13 = if (statement.isNull(columnIndex18)) {
          null
        } else {
          statement.getText(columnIndex18)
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
          statement.getText(columnIndex21)
        }
        val string15 = if (statement.isNull(columnIndex22)) {
          null
        } else {
          statement.getText(columnIndex22)
        }
        val string16 = if (statement.isNull(columnIndex23)) {
          null
        } else {
          statement.getText(columnIndex23)
        }
        val string17 = if (statement.isNull(columnIndex24)) {
          null
        } else {
          statement.getText(columnIndex24)
        }
        val string18 = if (statement.isNull(columnIndex25)) {
          null
        } else {
          statement.getText(columnIndex25)
        }
        val string19 = if (statement.isNull(columnIndex26)) {
          null
        } else {
          statement.getText(columnIndex26)
        }
        val string20 = if (statement.isNull(columnIndex27)) {
          null
        } else {
          statement.getText(columnIndex27)
        }
        // Fields are passed by name, so each value lands on the property that matches its column.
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
    // Runs on normal return and on any exception, including a failed column lookup, so the
    // prepared statement is released in every case.
    statement.close()
  }
}
