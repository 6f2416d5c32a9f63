package unnamed

/** A row of the FTS4 table `messages_fts`: the searchable text of one message. */
class FtsMessageRow(
    @JvmField val content: String, // content
)
