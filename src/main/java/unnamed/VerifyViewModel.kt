package unnamed

import androidx.lifecycle.ViewModel
import one.mixin.android.repository.UserRepository

/**
 * The view model of the perps sheets' PIN step; the batch close sheet refreshes the user it shows
 * through its [userRepository] (the close sheet asks it nothing).
 */
class VerifyViewModel(val userRepository: UserRepository) : ViewModel()
