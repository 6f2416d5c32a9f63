/*
 * Replayable Compose call for the WalletConnect bottom-sheet step content that captures the
 * fifteen inputs for WalletConnectStepContent.Content. When invoked with a Composer, it calls
 * Content with them in constructor order plus a fixed change-flag value run through mixBits. Every
 * value of kind takes the same path.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.valtatix.walletkit.client.Wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.tip.wc.WalletConnect;
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment;

public final class WalletConnectStepAction implements Function2 {
   public final byte kind;
   public final JsonAdapter2 leading;
   public final WalletConnect.Version trailing;
   public final String leadingOffset;
   public final WalletConnectBottomSheetDialogFragment.Step endOffset;
   public final SignMessageType trailingOffset;
   public final String extraText;
   public final Wallet.Model.SessionRequest sessionRequest;
   public final WalletConnect.RequestType.Pending requestType;
   public final TokenEntity token;
   public final TipGas tipGas;
   public final String endText;
   public final Function0 firstAction;
   public final Function1 resultCallback;
   public final Function0 secondAction;
   public final Function0 thirdAction;

   /**
    * Each captured value is forwarded to Content in the same position it has here, so reordering
    * parameters or fields changes what Content receives.
    */
   public WalletConnectStepAction(JsonAdapter2 leading, WalletConnect.Version trailing, String leadingOffset, WalletConnectBottomSheetDialogFragment.Step endOffset, SignMessageType trailingOffset, String extraText, Wallet.Model.SessionRequest sessionRequest, WalletConnect.RequestType.Pending requestType, TokenEntity token, TipGas tipGas, String endText, Function0 firstAction, Function1 resultCallback, Function0 secondAction, Function0 thirdAction, int changed, byte kind) {
      this.kind = kind;
      this.leading = leading;
      this.trailing = trailing;
      this.leadingOffset = leadingOffset;
      this.endOffset = endOffset;
      this.trailingOffset = trailingOffset;
      this.extraText = extraText;
      this.sessionRequest = sessionRequest;
      this.requestType = requestType;
      this.token = token;
      this.tipGas = tipGas;
      this.endText = endText;
      this.firstAction = firstAction;
      this.resultCallback = resultCallback;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer;
      int changedFlags;
      // All three branches run identical code, so kind 0, kind 1 and any other value render the
      // same content.
      switch(this.kind) {
      case 0:
         // The first argument must be a Composer, and the Integer second argument is only checked
         // for null by getClass; its value is never read.
         composer = (Composer)first;
         ((Integer)second).getClass();
         // The flag value is fixed rather than derived from any captured field, so every replay
         // passes the same mixBits result to Content.
         changedFlags = TypeCaptureUtils.mixBits(134217729);
         WalletConnectStepContent.Content(this.leading, this.trailing, this.leadingOffset, this.endOffset, this.trailingOffset, this.extraText, this.sessionRequest, this.requestType, this.token, this.tipGas, this.endText, this.firstAction, this.resultCallback, this.secondAction, this.thirdAction, composer, changedFlags);
         return Unit.INSTANCE;
      case 1:
         composer = (Composer)first;
         ((Integer)second).getClass();
         changedFlags = TypeCaptureUtils.mixBits(134217729);
         WalletConnectStepContent.Content(this.leading, this.trailing, this.leadingOffset, this.endOffset, this.trailingOffset, this.extraText, this.sessionRequest, this.requestType, this.token, this.tipGas, this.endText, this.firstAction, this.resultCallback, this.secondAction, this.thirdAction, composer, changedFlags);
         return Unit.INSTANCE;
      default:
         composer = (Composer)first;
         ((Integer)second).getClass();
         changedFlags = TypeCaptureUtils.mixBits(134217729);
         WalletConnectStepContent.Content(this.leading, this.trailing, this.leadingOffset, this.endOffset, this.trailingOffset, this.extraText, this.sessionRequest, this.requestType, this.token, this.tipGas, this.endText, this.firstAction, this.resultCallback, this.secondAction, this.thirdAction, composer, changedFlags);
         return Unit.INSTANCE;
      }
   }
}
