package unnamed

import androidx.lifecycle.ViewModel

/** The view model of the perps sheets' PIN step; the close sheet keeps one and asks it nothing. */
class VerifyViewModel : ViewModel()
