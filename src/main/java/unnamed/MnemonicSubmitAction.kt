/*
 * Runs when mnemonic words are submitted. It trims every entered word, lets an optional validator
 * reject them with a message, and then acts on the MnemonicState ordinal. Depending on the state,
 * it hands the trimmed words on, checks them as a 12- or 24-word phrase, launches a submission in
 * the given scope, or passes on the words it was built with.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.landing.components.MnemonicState

class MnemonicSubmitAction(
    private val navigator: ActionCallbacks,
    private val session: TriFunction,
    private val wordsState: MutableState<List<String>>,
    private val errorState: MutableState<String?>,
    private val flagState: MutableState<Boolean>,
    private val extraState: MutableState<Any?>,
    private val callback: DismissCallback?,
    private val repository: SafeImportSource,
    private val context: Context,
    private val pin: String,
    private val label: String,
    private val words: List<String>,
    private val onValid: ((List<String>) -> String?)?,
    private val onInvalid: (List<String>) -> Unit,
    private val onDone: Function2<Any?, Any?, Any?>,
    private val scope: CoroutineScope,
    private val state: MnemonicState,
) : () -> Any? {

    override fun invoke(): Any? {
        val value = wordsState.value
        val list = ArrayList<String>(IterableUtils.sizeOrDefault(value, 10))
        for (word in value) {
            list.add(word.trim())
        }
        val validator = onValid
        if (validator != null) {
            // A non-null result is an error message; it is shown in errorState and nothing else
            // runs.
            val error = validator.invoke(list)
            if (error != null) {
                errorState.value = error
                return Unit
            }
        }
        val ordinal = state.ordinal
        when (ordinal) {
            0 -> {
                (navigator as FocusSearch).clearFocus(8, true, true)
                val dismissCallback = callback
                if (dismissCallback != null) {
                    (dismissCallback as CameraActionsBridge).close()
                }
                onInvalid.invoke(list)
            }
            3 -> {
                // With the flag off, the phrase must be 12 valid words; with it on, 24 valid
                // words. For example, 24 valid words with the flag off fail the check.
                if (!readFlag(flagState) && list.size == 12 && MnemonicValidator.isValid(list) ||
                    flagState.value && list.size == 24 && MnemonicValidator.isValid(list)
                ) {
                    onInvalid.invoke(list)
                } else {
                    errorState.value = pin
                }
                return Unit
            }
            2 -> {
                // launch returns at once, so this branch returns Unit before the submission
                // finishes; results arrive through onDone, extraState and errorState.
                scope.launch {
                    submitMnemonics(
                        words, list, pin, repository, context, label,
                        onDone, session, extraState, errorState, onInvalid,
                    )
                }
                return Unit
            }
            1 -> {
                // This state passes the constructor's words, not the trimmed entries.
                onInvalid.invoke(words)
                return Unit
            }
            else -> {
                // Any ordinal other than 0 to 3 calls fail() and returns null.
                ConfigTypeAdapter.fail()
                return null
            }
        }
        return Unit
    }
}
