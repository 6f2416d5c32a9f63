package one.mixin.android.ui.landing

import androidx.fragment.app.Fragment
import one.mixin.android.R

/** The landing page: create an account, or sign in with an existing one. */
class LandingFragment : Fragment(R.layout.fragment_landing)
