/*
 * A DiffUtil callback over App items when kind is 0 and User items for any other kind.
 * areItemsTheSame casts both items, throwing if either is of the wrong type, and returns false.
 * areContentsTheSame treats two items as alike when their name and number fields match keyword in
 * the same way, ignoring case.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import one.mixin.android.vo.App
import one.mixin.android.vo.User

class SearchMatcher(private val kind: Byte) : DiffUtil.ItemCallback<Any>() {
    /**
     * Must be set before areContentsTheSame runs, because it is read with !!.
     */
    var keyword: String? = null

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0.toByte() -> {
            oldItem as App
            newItem as App
            false
        }

        else -> {
            oldItem as User
            newItem as User
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0.toByte() -> {
            val old = oldItem as App
            val new = newItem as App
            old.name.contains(keyword!!, true) == new.name.contains(keyword!!, true) &&
                old.appNumber.contains(keyword!!, true) == new.appNumber.contains(keyword!!, true)
        }

        else -> {
            val old = oldItem as User
            val new = newItem as User
            // A null fullName gives null here, so two users with null names compare equal on this
            // part.
            old.fullName?.contains(keyword!!, true) == new.fullName?.contains(keyword!!, true) &&
                old.identityNumber.contains(keyword!!, true) == new.identityNumber.contains(keyword!!, true)
        }

    }

}
