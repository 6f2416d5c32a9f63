package unnamed

class ImeActionHandler(val imeCallback: swh?) {
    lateinit var focusManager: py6
    lateinit var keyboardActions: sr9

    fun onImeAction(imeAction: Int): Boolean {
        // Codes outside 0..7 are logged and left unconsumed, skipping both handlers and defaults.
        val action = when (imeAction) {
            7 -> keyboardActions.a
            2 -> {
                // reading keyboardActions checks that it has been set
                keyboardActions
                null
            }
            6 -> keyboardActions.b
            1, 0 -> {
                // do nothing, will fall through to defaults below
                null
            }
            // Only 7 and 6 can get a handler; 5 always falls through to the backward focus move
            // below.
            5 -> {
                keyboardActions
                null
            }
            3 -> {
                keyboardActions
                null
            }
            4 -> {
                keyboardActions
                null
            }
            else -> {
                g42.i("invalid ImeAction")
                return false
            }
        }
        // A handler, once found, replaces the default behaviour and always consumes the action.
        if (action != null) {
            action.invoke(this@ImeActionHandler) // perform the action!
            return true
        }
        // There are no handlers. 6 and 5 move the focus forward and backward,
        // 7 hides the keyboard if a callback was given.
        return when (imeAction) {
            7 -> {
                // Without a callback, 7 is left unconsumed.
                if (imeCallback != null) {
                    (imeCallback as a75).a()
                    true
                } else {
                    false
                }
            }

            6 -> {
                // consume ImeAction
                (focusManager as ry6).h(1, true)
                true
            }

            5 -> {
                // consume ImeAction
                (focusManager as ry6).h(2, true)
                true
            }

            else -> {
                // leave ImeAction unconsumed
                false
            }
        }
    }
}
