package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragments' `by viewBinding(XBinding::bind)`: binds the fragment's view on first read. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(this, bind)

/** The application's default preferences, as the screens read and write them. */
fun Context.defaultSharedPreferences(): SharedPreferences = PreferenceStore.getPreferences(this)
