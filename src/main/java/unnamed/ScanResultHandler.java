/*
 * Acts as one PermissionCallback for ten branches: kind picks the branch, and target is the
 * fragment or activity that receives the result. The incoming object is an Intent for scan
 * results, a Uri for picked media, or an ActivityResultData for an activity result, and each
 * branch casts it to match. Most branches ignore a null result and update the screen only when
 * usable data arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import one.mixin.android.R;
import one.mixin.android.ui.common.ReceiveQrActivity;
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;
import one.mixin.android.ui.landing.MnemonicPhraseFragment;
import one.mixin.android.ui.wallet.AddressScanFragment;
import one.mixin.android.ui.wallet.DestinationInputFragment;
import one.mixin.android.ui.wallet.ImportWordsFragment;
import one.mixin.android.ui.wallet.RecoveryWordsFragment;

public final class ScanResultHandler implements PermissionCallback {
    /**
     * Selects the branch in accept. Values 0 to 8 each have their own case, and every other value,
     * negatives included, goes to the sticker branch.
     */
    public final byte kind;

    /**
     * The receiver of the result. Its expected type depends on kind, and a mismatch fails with
     * ClassCastException in accept.
     */
    public final Object target;

    public ScanResultHandler(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.PermissionCallback
    public final void accept(Object obj) {
        // Stays null unless a branch finds a non-empty word list, so an empty result never
        // replaces the current value.
        List nonEmpty = null;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                ImportWordsFragment fragment = (ImportWordsFragment) obj2;
                Intent data = (Intent) obj;
                ImportWordsFragment.Companion companion = ImportWordsFragment.Companion;
                if (data != null) {
                    String scanned = data.getStringExtra("args_for_scan_result");
                    if (scanned != null) {
                        // Splits on single spaces with no limit, so "apple banana cherry" becomes
                        // three words. Doubled spaces yield empty entries, and those are kept.
                        List parts = StringsKt.split(scanned, new String[]{" "}, false, 0);
                        if (parts != null) {
                            if (!parts.isEmpty()) {
                                nonEmpty = parts;
                            }
                            if (nonEmpty != null) {
                                fragment.scannedWords.setValue(nonEmpty);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                UriPickerFragment pickerFragment = (UriPickerFragment) obj2;
                Uri uri = (Uri) obj;
                // The Uri is forwarded only when it is present and isReady() reports true.
                // Otherwise it is dropped, not queued.
                if (uri != null && pickerFragment.isReady()) {
                    pickerFragment.onUriPicked(uri);
                }
                return;
            }
            case 2: {
                AddressScanFragment fragment = (AddressScanFragment) obj2;
                Intent data = (Intent) obj;
                if (data != null) {
                    String scanned = data.getStringExtra("args_for_scan_result");
                    if (scanned != null) {
                        // The raw scan text is passed on without being trimmed or split.
                        fragment.scannedAddress.setValue(scanned);
                    }
                }
                return;
            }
            case 3: {
                MnemonicPhraseFragment fragment = (MnemonicPhraseFragment) obj2;
                Intent data = (Intent) obj;
                MnemonicPhraseFragment.Companion companion = MnemonicPhraseFragment.Companion;
                if (data != null) {
                    String scanned = data.getStringExtra("args_for_scan_result");
                    if (scanned != null) {
                        // Unlike the space split in cases 0 and 6, this branch trims the text
                        // first, splits it with a regex, and drops every blank piece before
                        // publishing.
                        String trimmed = StringsKt.trim((CharSequence) scanned).toString();
                        if (trimmed != null) {
                            Iterable pieces = new Regex("").split(trimmed, 0);
                            if (pieces != null) {
                                ArrayList words = new ArrayList();
                                for (Object piece : pieces) {
                                    if (!StringsKt.isBlank((String) piece)) {
                                        words.add(piece);
                                    }
                                }
                                if (!words.isEmpty()) {
                                    nonEmpty = words;
                                }
                                if (nonEmpty != null) {
                                    fragment.scannedWords.setValue(nonEmpty);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                PerpsActivity perpsActivity = (PerpsActivity) obj2;
                ActivityResultData result = (ActivityResultData) obj;
                int stable = PerpsActivity.$stable;
                // -1 is Activity.RESULT_OK. On success the leader position id is cleared from both
                // the launch intent and the state, so neither keeps the old id.
                if (result.resultCode == -1) {
                    perpsActivity.getIntent().removeExtra("extra_leader_position_id");
                    perpsActivity.leaderPositionId.setValue(null);
                }
                return;
            }
            case 5: {
                PhotoCropFragment cropFragment = (PhotoCropFragment) obj2;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    // Options for the crop screen: toolbar colour from chat_bg_color, toolbar
                    // widget colour -1, and the bottom controls hidden.
                    Bundle options = new Bundle();
                    options.putInt("com.yalantis.ucrop.ToolbarColor", cropFragment.requireContext().getColor(R.color.chat_bg_color));
                    options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", -1);
                    options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                    CropRequest request = CropRequest.of(uri, cropFragment.getCropOutputUri());
                    Bundle requestOptions = request.options;
                    requestOptions.putAll(options);
                    // Square crop, with output capped at 512 by 512 pixels.
                    request.withAspectRatio(1.0f);
                    request.withMaxResultSize(512, 512);
                    Context context = cropFragment.requireContext();
                    Intent cropIntent = request.intent;
                    cropIntent.setClass(context, UCropActivity.class);
                    // Extras are copied into the intent only after the options are merged, so the
                    // intent carries the combined bundle.
                    cropIntent.putExtras(requestOptions);
                    // The cropped image comes back through the fragment's activity-result callback
                    // under request code 69.
                    cropFragment.startActivityForResult(cropIntent, 69);
                } else {
                    // A null Uri is only logged, and no crop starts.
                    AnalyticsTracker.INSTANCE.e("PhotoPicker, No media selected");
                }
                return;
            }
            case 6: {
                RecoveryWordsFragment fragment = (RecoveryWordsFragment) obj2;
                Intent data = (Intent) obj;
                RecoveryWordsFragment.Companion companion = RecoveryWordsFragment.Companion;
                if (data != null) {
                    String scanned = data.getStringExtra("args_for_scan_result");
                    if (scanned != null) {
                        // Same space split as case 0, feeding RecoveryWordsFragment instead.
                        List parts = StringsKt.split(scanned, new String[]{" "}, false, 0);
                        if (parts != null) {
                            if (!parts.isEmpty()) {
                                nonEmpty = parts;
                            }
                            if (nonEmpty != null) {
                                fragment.scannedWords.setValue(nonEmpty);
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                DestinationInputFragment fragment = (DestinationInputFragment) obj2;
                Intent data = (Intent) obj;
                if (data != null) {
                    String scanned = data.getStringExtra("args_for_scan_result");
                    if (scanned != null) {
                        fragment.scannedAddress.setValue(scanned);
                    }
                }
                return;
            }
            case 8: {
                ReceiveQrActivity receiveQrActivity = (ReceiveQrActivity) obj2;
                Intent data = (Intent) obj;
                int stable = ReceiveQrActivity.$stable;
                // Only an intent that still carries the scan extra is handled. Removing the extra
                // at the end means the same intent is not handled twice.
                if (data != null && data.hasExtra("scan")) {
                    String scanned = data.getStringExtra("scan");
                    // Any sheet shown for an earlier scan is dismissed before a new one opens.
                    BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = receiveQrActivity.bottomSheet;
                    if (baseBottomSheetDialogFragment != null) {
                        baseBottomSheetDialogFragment.dismiss();
                    }
                    // Deep links and scheme links open the link sheet, and any other text opens
                    // the QR text sheet.
                    if (!DeepLinkRouter.isDeepLink(scanned) && !DeepLinkRouter.isSchemeLink(scanned)) {
                        QrScanBottomSheetDialogFragment qrSheet = new QrScanBottomSheetDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("args_text", scanned);
                        bundle.putString("args_conversation_id", null);
                        qrSheet.setArguments(bundle);
                        // Only the QR sheet is stored in bottomSheet, so a later scan can dismiss
                        // it. The link sheet is not tracked.
                        receiveQrActivity.bottomSheet = qrSheet;
                        qrSheet.showSheet(receiveQrActivity.getSupportFragmentManager(), "QrScanBottomSheetDialogFragment");
                    } else {
                        LinkBottomSheetDialogFragment linkSheet = new LinkBottomSheetDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("code", scanned);
                        bundle.putInt("from", 1);
                        bundle.putString("trade_source", null);
                        linkSheet.setArguments(bundle);
                        linkSheet.show(receiveQrActivity.getSupportFragmentManager(), "LinkBottomSheetDialogFragment");
                    }
                    data.removeExtra("scan");
                }
                return;
            }
            default: {
                androidx.fragment.app.Fragment fragment = (StickerPickerFragment) obj2;
                Uri uri = (Uri) obj;
                LogTag logTag = StickerPickerFragment.TAG;
                // With a Uri, the sticker-adding screen is pushed with the Uri as a string.
                // Without one, nothing happens.
                if (uri != null) {
                    androidx.fragment.app.v fragmentManager = fragment.S0();
                    AddStickerFragmentCompanion companion = AddStickerFragment.Companion;
                    String uriString = uri.toString();
                    ActivityUtils.addFragment(fragmentManager, fragment, AddStickerFragmentCompanion.newInstance(uriString, true), "StickerAddFragment", 0, null, 24);
                }
                return;
            }
        }
    }
}
