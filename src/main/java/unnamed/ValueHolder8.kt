/*
 * A ViewModel that only holds the ChatRepository it is constructed with.
 */
package unnamed

import androidx.lifecycle.ViewModel as BaseHolder2

class ValueHolder8(val value: ChatRepository) : BaseHolder2()
