/*
 * Dialog click handler that applies a chosen app language. It acts only when the selected choice,
 * read from the holder's count, differs from the current language. Choice 0 clears the app locales
 * with an empty list. Other choices are mapped to a language and a country and applied as a single
 * locale. The hosting activity is then popped back and recreated. The dialog is dismissed in every
 * case.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Locale;

public final class LanguageSwitchListener implements DialogInterface.OnClickListener {
    public final CountHolder holder;
    public final int currentLanguage;

    public final LanguageFragment activity;

    public LanguageSwitchListener(CountHolder textHolder, int currentLanguage, LanguageFragment languageFragment) {
        this.holder = textHolder;
        this.currentLanguage = currentLanguage;
        this.activity = languageFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String country;
        String str;
        // An unchanged selection skips the locale change and the recreate, and only dismisses.
        if (this.holder.count != this.currentLanguage) {
            int iCount = this.holder.count;
            if (iCount == 0) {
                AppLocaleManager.setApplicationLocales(LocaleListWrapper.EMPTY);
            } else {
                // Choice 2 maps to zh, 3 to zh and 4 to ja. Choices 5 to 9 map to an empty
                // language. Any other value, including 1, maps to en.
                switch (iCount) {
                    case 2:
                        str = Locale.SIMPLIFIED_CHINESE.getLanguage();
                        break;
                    case 3:
                        str = Locale.TRADITIONAL_CHINESE.getLanguage();
                        break;
                    case 4:
                        str = Locale.JAPANESE.getLanguage();
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        str = "";
                        break;
                    default:
                        str = Locale.US.getLanguage();
                        break;
                }
                iCount = this.holder.count;
                country = "";
                // The country follows the same choices: 2 gives CN and 3 gives TW. Choices 4 to 9
                // give an empty country, since Locale.JAPANESE has none. Any other value gives US,
                // so choice 1 yields en_US.
                switch (iCount) {
                    case 2:
                        country = Locale.SIMPLIFIED_CHINESE.getCountry();
                        break;
                    case 3:
                        country = Locale.TRADITIONAL_CHINESE.getCountry();
                        break;
                    case 4:
                        country = Locale.JAPANESE.getCountry();
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        break;
                    default:
                        country = Locale.US.getCountry();
                        break;
                }
                AppLocaleManager.setApplicationLocales(LocaleListWrapper.create(new Locale(str, country)));
            }
            FragmentChecks.getInstance().setMode(-1);
            androidx.fragment.app.Fragment fragmentActivity = this.activity;
            // Goes back before recreating, so the recreated activity no longer shows this
            // fragment.
            fragmentActivity.S0().onBackPressed();
            fragmentActivity.S0().recreate();
        }
        dialogInterface.dismiss();
    }
}
