/*
 * One click listener for two buttons of MnemonicPhraseFragment, chosen by the type byte. Type 0
 * acts as back, and any other type navigates onward in the landing flow.
 */
package unnamed;

import android.view.View;

import java.util.Collection;

import one.mixin.android.ui.landing.MnemonicPhraseFragment;

public final class LandingClickListener implements View.OnClickListener {
    public final byte type;
    public final MnemonicPhraseFragment fragment;

    public LandingClickListener(MnemonicPhraseFragment fragment, byte b) {
        this.type = b;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.type;
        MnemonicPhraseFragment fragment = this.fragment;
        switch (b) {
            case 0:
                MnemonicPhraseFragment.Companion companion = MnemonicPhraseFragment.Companion;
                // Goes through the activity's back dispatcher so registered back callbacks run.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                MnemonicPhraseFragment.Companion companion2 = MnemonicPhraseFragment.Companion;
                Collection mnemonic = fragment.getMnemonic();
                // A null or empty mnemonic selects sign_up_mnemonic_phrase_creating; any other
                // mnemonic selects login_mnemonic_phrase_signing.
                LandingNavigation.navigate(2, fragment, (mnemonic == null || mnemonic.isEmpty()) ? "sign_up_mnemonic_phrase_creating" : "login_mnemonic_phrase_signing");
                return;
        }
    }
}
