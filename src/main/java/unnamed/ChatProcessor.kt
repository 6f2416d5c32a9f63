package unnamed

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager

/**
 * The chat pages' model (the sticker detail sheet's): the account's database and the job manager.
 * Hilt's view-model factory builds it (ViewModelComponentImpl, provider id 5).
 */
@HiltViewModel
class ChatProcessor @Inject constructor(
    val repository: MixinDatabase,
    val jobManager: MixinJobManager,
) : ViewModel()
