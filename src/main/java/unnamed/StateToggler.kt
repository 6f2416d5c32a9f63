/*
 * Pairs a shared state holder with a byte selector, so that one callable object performs one of 29
 * numbered actions on that state, with any other value setting it to true. Most actions write a
 * constant true, false or empty string. Others flip a boolean, trim text, store the current time,
 * or read the state to build a new object or a filtered list. The selector is fixed at
 * construction. Each case casts the state value to the type it expects, so a selector paired with
 * a state of another type throws.
 */
package unnamed

/**
 * Runs one of several state updates, selected by [switchingField].
 */
class StateToggler(val `$state`: dmc<Any?>, val switchingField: Byte) : Function0<Any?> {

    /**
     * Ignores sheet, label and hint and always selects action 7, the text-trimming case.
     */
    constructor(sheet: InputAmountSheet, label: String, hint: String, `$state`: dmc<Any?>) : this(`$state`, 7)

    override fun invoke(): Any? {
        return when (switchingField.toInt()) {
            0 -> {
                `$state`.value = false
                Unit
            }
            1 -> {
                `$state`.value = true
                Unit
            }
            2 -> {
                `$state`.value = false
                Unit
            }
            3 -> {
                `$state`.value = false
                Unit
            }
            4 -> {
                `$state`.value = false
                Unit
            }
            5 -> {
                `$state`.value = true
                Unit
            }
            6 -> {
                `$state`.value = ""
                Unit
            }
            7 -> {
                // Removes the last character, falling back to "0".
                val value = `$state`.value as String
                // A one-character value, or "0" itself, resets to "0" without calling
                // TextEdits.cutEnd. An empty string still goes to cutEnd.
                `$state`.value = if (value != "0" && value.length != 1) TextEdits.cutEnd(1, value, 0) else "0"
                Unit
            }
            8 -> {
                // Flips the stored boolean. A null or non-Boolean value throws at this cast.
                `$state`.value = !(`$state`.value as Boolean)
                Unit
            }
            9 -> {
                `$state`.value = !(`$state`.value as Boolean)
                Unit
            }
            10 -> {
                `$state`.value = false
                Unit
            }
            11 -> {
                `$state`.value = false
                Unit
            }
            12 -> {
                `$state`.value = ""
                Unit
            }
            // Cases 13 to 15 leave the state unchanged and return a new object built from the
            // stored function, or produced by calling it.
            13 -> CallbackHolder(`$state`.value as Function1<Any?, Any?>)
            14 -> (`$state`.value as Function0<*>).invoke() as FactoryProduct
            15 -> CallbackAdapter(`$state`.value as Function1<Any?, Any?>)
            16 -> {
                // Stores the current wall-clock time in milliseconds, replacing whatever type the
                // state held before.
                `$state`.value = System.currentTimeMillis()
                Unit
            }
            17 -> {
                `$state`.value = false
                Unit
            }
            18 -> {
                `$state`.value = true
                Unit
            }
            19 -> {
                `$state`.value = true
                Unit
            }
            20 -> {
                `$state`.value = false
                Unit
            }
            21 -> {
                `$state`.value = ""
                Unit
            }
            22 -> {
                `$state`.value = true
                Unit
            }
            23 -> {
                `$state`.value = false
                Unit
            }
            24 -> {
                val value = `$state`.value as List<*>
                val list = ArrayList<Any?>()
                for (o in value) {
                    // Keeps only entries whose destination navigator is named "composable", in
                    // their original order. The state is not modified, and the filtered copy is
                    // returned.
                    if ((o as RouteEntry).destination.navigatorName == "composable") {
                        list.add(o)
                    }
                }
                list
            }
            25 -> {
                `$state`.value = true
                Unit
            }
            26 -> {
                `$state`.value = false
                Unit
            }
            27 -> {
                `$state`.value = false
                Unit
            }
            28 -> {
                `$state`.value = false
                Unit
            }
            else -> {
                // Any selector outside 0 to 28, including negative byte values, lands here.
                `$state`.value = true
                Unit
            }
        }
    }
}
