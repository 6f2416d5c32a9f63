/*
 * Function1 bound to a MnemonicPhraseBackupFragment whose caseIndex chooses between showing the
 * phrase words as a QR code in a bottom sheet and showing a long toast before calling onCopied.
 * Index 0 takes the QR path; any other index takes the toast path.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment;

public final class MnemonicBackupCallback implements Function1 {
    public final byte caseIndex;
    public final MnemonicPhraseBackupFragment fragment;

    public MnemonicBackupCallback(MnemonicPhraseBackupFragment fragment, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        MnemonicPhraseBackupFragment owner = this.fragment;
        List list = (List) p1;
        switch (this.caseIndex) {
            case 0: {
                Pair[] pairs = new Pair[2];
                // Joins every word with single spaces; a limit of -1 means no truncation, so the
                // "..." marker is never added.
                String text = CollectionsKt.joinToString(owner.words, " ", "", "", -1, "...", null);
                QrBottomSheetDialogFragment qrBottomSheetDialogFragment = new QrBottomSheetDialogFragment();
                pairs[0] = TuplesKt.to("args_content", text);
                pairs[1] = TuplesKt.to("args_type", 2);
                qrBottomSheetDialogFragment.X0(Bundles.of(pairs));

                FragmentManager fm = owner.G();
                qrBottomSheetDialogFragment.v1(fm, "QrBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            default: {
                ToastDuration duration = ToastDuration.Long;
                Context context = AppContext.instance;

                String text2 = StringResolver2.getString(AppContextProvider.getContext(), 2132017266);
                // API 30 and later use BuilderFinisher.showToast; older versions build the Toast
                // directly and set the gravity of its message TextView before showing it.
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(duration, AppContextProvider.getContext(), text2);
                } else {
                    Toast toast = Toast.makeText(AppContextProvider.getContext(), text2, duration.getValue());
                    TextView findToastView = (TextView) BuilderFinisher.findToastView(toast, android.R.id.message);
                    findToastView.setGravity(17);
                    toast.show();
                }

                // onCopied runs after the toast on both paths.
                owner.onCopied();
                return Unit.INSTANCE;
            }
        }
    }
}
