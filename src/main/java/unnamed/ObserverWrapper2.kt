package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to its function. */
class ObserverWrapper2(private val onValue: (Any?) -> Unit, private val kind: Byte) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onValue(value)
    }
}
