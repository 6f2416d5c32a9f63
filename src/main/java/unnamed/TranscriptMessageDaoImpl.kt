package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of the `transcript_messages` DAO (the messages of each transcript, named [TrackedListener] in the code); no caller in the tree asks anything of it yet. */
class TranscriptMessageDaoImpl(private val __db: RoomDatabase) : TrackedListener
