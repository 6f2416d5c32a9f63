package unnamed

import android.text.format.DateUtils

/** The signed-in account's user id, or null while none is signed in. */
fun currentUserId(): String? = Session.getAccountId()

/** A number of seconds as an elapsed-time text (e.g. 1:00:00). */
fun Long.toDurationText(): String = DateUtils.formatElapsedTime(this)

/** The application context. */
fun appContext(): android.content.Context = AppContextProvider.appContext()
