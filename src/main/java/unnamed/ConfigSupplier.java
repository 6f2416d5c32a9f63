/*
 * A single Function0 whose result is picked by the kind byte fixed at construction, so one class
 * serves many lazy default suppliers. Kind 0 returns a list of stream size and format
 * combinations. Other kinds return singletons, the main immediate dispatcher, amp.i wrappers
 * around false, true, "0" or an empty string, and the signed-in user loaded from account JSON.
 * Kind 28 and the default branch build a descriptor from three builder steps. Kind 3 always
 * throws, kind 12 returns null, and any kind above 28 takes the default branch.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import one.mixin.android.ui.wallet.HiddenAssetsFragment;
import one.mixin.android.ui.wallet.InputFragment;
import one.mixin.android.vo.User;

public final class ConfigSupplier implements Function0 {
    public final byte kind;

    public ConfigSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        User user = null;
        // The switch runs on every call, so each invoke builds new objects for the kinds that
        // construct them.
        switch (kind) {
            case 0: {
                ArrayList combinations = new ArrayList();
                pqi first = new pqi();
                qki defaultOption = tqi.e;
                sqi priv = sqi.PRIV;
                qqi size = qqi.S1080P_16_9;
                qki option = tqi.e;
                first.a(df8.a(priv, size, option));
                first.a(df8.a(priv, size, option));
                // es6.h receives the list and the first group and returns the group filled next.
                // The second, third and fourth groups are added here directly.
                pqi second = es6.h(combinations, first);
                second.a(df8.a(priv, size, option));
                second.a(df8.a(priv, qqi.S1440P_16_9, option));
                combinations.add(second);
                pqi third = new pqi();
                third.a(df8.a(priv, size, option));
                third.a(df8.a(priv, qqi.UHD, option));
                combinations.add(third);
                pqi fourth = new pqi();
                fourth.a(df8.a(priv, size, option));
                // The fourth group pairs a YUV entry between two PRIV 1080p entries. The other
                // groups are PRIV only.
                fourth.a(df8.a(sqi.YUV, size, option));
                fourth.a(df8.a(priv, size, option));
                combinations.add(fourth);
                return combinations;
            }
            case 1:
                return UnitProvider.INSTANCE;
            case 2: {
                lq9[] properties = HiddenAssetsFragment.delegatedProperties;
                return new ToggleOptions(true, false, 2, null);
            }
            case 3:
                // Kind 3 never returns and always fails with this message.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 4:
                return Dispatchers.getMain().getImmediate();
            case 5:
                return (SharedService) SharedServiceHolder.lazyInstance.getValue();
            case 6:
                return amp.i(false);
            case 7: {
                hr5 key = ns8.a;
                return l05.a;
            }
            case 8:
                return amp.i("0");
            case 9:
                return amp.i(true);
            case 10:
                return Unit.INSTANCE;
            case 11: {
                lq9[] inputProperties = InputFragment.delegatedProperties;
                AccountJsonType accountJsonType = InputDefaults.ACCOUNT_TYPE;
                return InputDefaults.create();
            }
            case 12:
                return null;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return zi9.b;
            case 16:
                return ii9.b;
            case 17:
                return ph9.b;
            case 18:
                return ni9.b;
            case 19:
                return ye9.b;
            case 20:
                // True only when the device brand equals "google" exactly, which is
                // case-sensitive.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 21:
                return new ComposeNodes(3);
            case 22:
                return new Counter2(0, 0);
            case 23:
                return amp.i("");
            case 24:
                return amp.i("");
            case 25: {
                // Uses the account cached in memory when present.
                Account2 account = AccountCache.cachedAccount;
                if (account == null) {
                    Context context = AppContext.context;
                    // Otherwise it reads the stored JSON from the pref_session preferences with an
                    // empty default.
                    String json = ErrorMessages.getPreference("pref_session", 0, "pref_name_account", "");
                    // A null or blank string leaves the account null, and only a parsed account is
                    // written back to the cache.
                    if (json != null && !StringsKt.isBlank(json)) {
                        account = (Account2) ErrorMessages.fromJson(new AccountJsonType(), json);
                        AccountCache.cachedAccount = account;
                    } else {
                        account = null;
                    }
                }
                if (account != null) {
                    user = AccountMapper.toUser(account);
                } else {
                    // With no account, an error is logged and null is returned in place of a user.
                    Logger3.error("Required value was null.");
                }
                return user;
            }
            case 26:
                return ps0.a;
            case 27:
                return zs0.a;
            case 28: {
                // Kind 28 puts a '-' separator between the three builder steps. The default branch
                // runs the same steps with no separators.
                hka builder = new hka(new pj0((byte) 0));
                uu4.d(builder);
                qip.g(builder, '-');
                uu4.f(builder);
                qip.g(builder, '-');
                ru4.p(builder);
                Unit unit = Unit.INSTANCE;
                return new DescriptorAdapter(builder.build(), (byte) 1);
            }
            default: {
                hka builder = new hka(new pj0((byte) 0));
                uu4.d(builder);
                uu4.f(builder);
                ru4.p(builder);
                Unit unit = Unit.INSTANCE;
                return new DescriptorAdapter(builder.build(), (byte) 1);
            }
        }
    }

    /**
     * The owner argument is not stored, so only the kind affects invoke.
     */
    public ConfigSupplier(SupplierOwner owner, byte kind) {
        this.kind = kind;
    }
}
