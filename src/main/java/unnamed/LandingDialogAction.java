/*
 * Supplies four click actions for LandingOptionsFragment, chosen by a kind byte. Kinds 0 and 1
 * replace the fragment in its activity under one shared tag: kind 0 with a phrase-creation screen,
 * kind 1 with a phrase-login screen in mode TWELVE_OR_TWENTY_FOUR. Kind 2 and every higher kind
 * show a message taken from a string resource. Each action does nothing when the fragment has no
 * activity, and each returns Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.landing.LandingOptionsFragment;
import one.mixin.android.ui.landing.LoginMnemonicMode;
import one.mixin.android.ui.landing.PhraseCreateFragment;
import one.mixin.android.ui.landing.PhraseLoginFragment;

public final class LandingDialogAction implements Function0 {
    public final byte kind;
    public final LandingOptionsFragment fragment;

    public LandingDialogAction(LandingOptionsFragment landingOptionsFragment, byte b) {
        this.kind = b;
        this.fragment = landingOptionsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment host = this.fragment;
        switch (i) {
            case 0: {
                LandingOptionsFragment.Companion companion = LandingOptionsFragment.Companion;
                Fragment current = this.fragment;
                FragmentActivity activity = current.getActivity();
                // getActivity returns null once the fragment is detached, so the click is dropped
                // instead of failing.
                if (activity != null) {
                    // Both phrase screens are added under the tag MnemonicPhraseFragment, so a
                    // lookup by that tag finds whichever of them is showing.
                    ActivityNavigator.replaceFragment(activity, current, PhraseCreateFragment.Companion.newInstance(PhraseCreateFragment.Companion), "MnemonicPhraseFragment", 0, null, 24);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LandingOptionsFragment.Companion companion = LandingOptionsFragment.Companion;
                Fragment current = this.fragment;
                FragmentActivity activity = current.getActivity();
                if (activity != null) {
                    ActivityNavigator.replaceFragment(activity, current,
                            PhraseLoginFragment.Companion.newInstance$default(PhraseLoginFragment.Companion,
                            LoginMnemonicMode.TWELVE_OR_TWENTY_FOUR, 2), "MnemonicPhraseFragment", 0, null, 24);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LandingOptionsFragment.Companion companion = LandingOptionsFragment.Companion;
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    // Kind 2 and the default case differ only in the string resource they show.
                    String message = host.getString(2132019236);
                    // getClass() on a null message throws here, before showMessage is reached.
                    message.getClass();
                    ActivityNavigator.showMessage(activity, message, null, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                LandingOptionsFragment.Companion companion = LandingOptionsFragment.Companion;
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    String message = host.getString(2132019237);
                    message.getClass();
                    ActivityNavigator.showMessage(activity, message, null, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
