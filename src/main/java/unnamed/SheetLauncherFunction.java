/*
 * Zero-argument function whose kind selects one action run against the host fragment: refreshing
 * account state, showing one of several bottom sheets, starting activities, or navigating to a
 * fragment. Every branch returns Unit except kind 0, which returns the refresh call's result.
 * Kinds outside 0 to 8 fall through to the group launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.common.ReceiveQrActivity;
import one.mixin.android.ui.group.GroupActivity;
import one.mixin.android.ui.setting.SettingActivity;

public final class SheetLauncherFunction implements Function0 {
    public final byte kind;
    public final ProfileHostFragment host;

    public SheetLauncherFunction(ProfileHostFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    public final Object invoke() {
        byte kind = this.kind;
        ProfileHostFragment host = this.host;
        switch (kind) {
            case 0:
                return ((ProfileViewModel) host.viewModel.getValue()).accountState.refresh();
            case 1:
                host.S0().n().d();
                return Unit.INSTANCE;
            case 2:
                try {
                    // Any earlier sheet held in the static field has j1 called on it, with
                    // IllegalStateException swallowed, before the field is replaced.
                    BaseBottomSheet current = ProfileBottomSheetDialogFragment.current;
                    if (current != null) {
                        current.j1();
                    }
                } catch (IllegalStateException ignored) {
                }

                // Clearing first means the field is left null, not pointing at the previous sheet,
                // if creating the new one throws.
                ProfileBottomSheetDialogFragment.current = null;
                ProfileBottomSheetDialogFragment sheet = new ProfileBottomSheetDialogFragment();
                ProfileBottomSheetDialogFragment.current = sheet;
                sheet.x1(host.N(), "ProfileBottomSheetDialogFragment");
                return Unit.INSTANCE;
            case 3:
                String content = AccountCache.currentUserId();
                // Without a current user id nothing is shown; otherwise the id goes into the
                // sheet's arguments under args_content, with args_type 0.
                if (content != null) {
                    QrBottomSheetDialogFragment qrSheet = new QrBottomSheetDialogFragment();
                    qrSheet.Y0(Bundles.bundleOf(TuplesKt.to("args_content", content), TuplesKt.to("args_type", 0)));
                    qrSheet.x1(host.N(), "QrBottomSheetDialogFragment");
                }

                return Unit.INSTANCE;
            case 4:
                String userId = AccountCache.currentUserId();
                // Likewise skipped with no user id. The activity gets the id under args_user_id
                // and is started from the context U0 returns.
                if (userId != null) {
                    int receiveFlag = ReceiveQrActivity.companionFlag;
                    Context context = host.U0();
                    Intent intent = new Intent(context, ReceiveQrActivity.class);
                    intent.putExtra("args_user_id", userId);
                    context.startActivity(intent);
                }

                return Unit.INSTANCE;
            case 5:
                int settingFlag = SettingActivity.companionFlag;
                SettingLauncher.show(host.U0());
                return Unit.INSTANCE;
            case 6:
                AddPeopleFragment.Companion.getClass();
                UiExtensions.navigateTo(host, new AddPeopleFragment(), "AddPeopleFragment");
                return Unit.INSTANCE;
            case 7:
                UiExtensions.navigateTo(host, new ContactListFragment(), "ContactListFragment");
                return Unit.INSTANCE;
            case 8:
                (new NewChatBottomSheetDialogFragment()).x1(host.N(), "NewChatBottomSheetDialogFragment");
                return Unit.INSTANCE;
            default:
                int groupFlag = GroupActivity.companionFlag;
                GroupLauncher.show(14, host.U0(), null);
                return Unit.INSTANCE;
        }
    }
}
