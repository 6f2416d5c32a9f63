package one.mixin.android.ui.landing.components

/** What the mnemonic page does with the phrase: type it, import it, verify it, or show it. */
enum class MnemonicState {
    Input,
    Import,
    Verify,
    Display,
}
