package unnamed

import androidx.lifecycle.ViewModel
import one.mixin.android.db.MixinDatabase

/** The circles DAO, as the circle pages reach it. */
class CircleRepository(val dao: CodecMarker)

/** The conversations DAO, as the circle pages reach it. */
class ConversationRepository(val conversationDao: ConfigurableSource)

/**
 * The chat list's view model (a Hilt view model: ViewModelComponentImpl builds it on the account's
 * database): the circles page (ConversationCircleFragment) observes the circles and the unseen
 * total through it.
 */
class ConversationRepositoryHolder(database: MixinDatabase) : ViewModel() {
    val repository = CircleRepository(database.circleDao())
    val conversationRepository = ConversationRepository(database.conversationDao())
}
