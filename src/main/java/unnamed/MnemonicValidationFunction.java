/*
 * Kotlin function reference bound to a MnemonicFragment. When invoked, it checks that a list of
 * mnemonic words matches the fragment's stored address records. The words are joined into one
 * phrase, and the labels of the five records are passed to CryptoWalletHelper.detectType to pick a
 * type. Each present record is then checked in turn against an address derived from that phrase.
 * It returns an error string resource on the first mismatch and null otherwise.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.crypto.CryptoWalletHelper;
import one.mixin.android.ui.wallet.MnemonicFragment;

public final class MnemonicValidationFunction extends FunctionReference2 implements Function1 {
    public MnemonicValidationFunction(Object receiver) {
        // Binds arity 1 and the receiver, and names validateMnemonic with its JVM signature for
        // reflection.
        super(1, receiver, MnemonicFragment.class, "validateMnemonic", "validateMnemonic(Ljava/util/List;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object list) {
        List list2 = (List) list;
        // The getClass calls throw NullPointerException for a null list or receiver before any
        // work is done.
        list2.getClass();
        MnemonicFragment fragment = (MnemonicFragment) this.receiver;
        MnemonicFragment.Companion companion = MnemonicFragment.Companion;
        fragment.getClass();
        // Words are joined with single spaces, with no prefix or suffix; limit -1 means the list
        // is never truncated.
        String mnemonic = CollectionsKt.joinToString(list2, " ", "", "", -1, "...", null);
        AddressRecord addressRecord = fragment.firstRecord;
        String label = addressRecord != null ? addressRecord.getLabel() : null;
        AddressRecord addressRecord2 = fragment.secondRecord;
        String label2 = addressRecord2 != null ? addressRecord2.getLabel() : null;
        AddressRecord addressRecord3 = fragment.thirdRecord;
        String label3 = addressRecord3 != null ? addressRecord3.getLabel() : null;
        AddressRecord addressRecord4 = fragment.fourthRecord;
        String label4 = addressRecord4 != null ? addressRecord4.getLabel() : null;
        AddressRecord addressRecord5 = fragment.fifthRecord;
        // Absent records contribute null labels, so the list always has five entries.
        Number type = CryptoWalletHelper.detectType(ListFactory.listOf(new String[]{label, label2, label3, label4, addressRecord5 != null ? addressRecord5.getLabel() : null}));
        // Every present record must match the address derived from the mnemonic.
        AddressRecord addressRecord6 = fragment.firstRecord;
        if (addressRecord6 != null) {
            if (type == null) {
                Logger3.fail("Required value was null.");
                // A present record with no detected type logs the failure and returns null, which
                // is the same value a passing check returns.
                return null;
            }
            // The address is derived again for each record, with the same type and phrase each
            // time.
            if (!kotlin.text.a.n(CryptoWalletHelper.deriveAddress(type.intValue(), mnemonic, ""), addressRecord6.getAddress(), true)) {
                // The first mismatch returns at once, so later records are never checked.
                return fragment.getString(2132019803);
            }
        }
        AddressRecord addressRecord7 = fragment.secondRecord;
        if (addressRecord7 != null) {
            if (type == null) {
                Logger3.fail("Required value was null.");
                return null;
            }
            if (!kotlin.text.a.n(CryptoWalletHelper.deriveAddress(type.intValue(), mnemonic, ""), addressRecord7.getAddress(), true)) {
                return fragment.getString(2132019803);
            }
        }
        AddressRecord addressRecord8 = fragment.thirdRecord;
        if (addressRecord8 != null) {
            if (type == null) {
                Logger3.fail("Required value was null.");
                return null;
            }
            if (!kotlin.text.a.n(CryptoWalletHelper.deriveAddress(type.intValue(), mnemonic, ""), addressRecord8.getAddress(), true)) {
                return fragment.getString(2132019803);
            }
        }
        AddressRecord addressRecord9 = fragment.fourthRecord;
        if (addressRecord9 != null) {
            if (type == null) {
                Logger3.fail("Required value was null.");
                return null;
            }
            if (!kotlin.text.a.n(CryptoWalletHelper.deriveAddress(type.intValue(), mnemonic, ""), addressRecord9.getAddress(), true)) {
                return fragment.getString(2132019803);
            }
        }
        AddressRecord addressRecord10 = fragment.fifthRecord;
        if (addressRecord10 != null) {
            if (type != null) {
                if (!kotlin.text.a.n(CryptoWalletHelper.deriveAddress(type.intValue(), mnemonic, ""), addressRecord10.getAddress(), true)) {
                    return fragment.getString(2132019803);
                }
            } else {
                // For the fifth record, a null type logs the failure and then falls through to the
                // final null.
                Logger3.fail("Required value was null.");
            }
        }
        // Null here means no check produced an error string.
        return null;
    }
}
