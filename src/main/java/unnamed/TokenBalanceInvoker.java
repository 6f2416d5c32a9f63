/*
 * Function2 that captures seventeen values at construction. Each invoke passes them, in field
 * order, to TokenDetailScreen.ShowTokenDetail together with the Composer from the first argument
 * and a changed-flags int, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TokenBalanceInvoker implements Function2 {
  public final TokenItem tokenItem;
  public final Web3TokenItem web3TokenItem;
  public final String text;
  public final boolean flag;
  public final boolean secondFlag;
  public final Function0 action;
  public final Function0 secondAction;
  public final String secondText;
  public final String thirdText;
  public final Function0 thirdAction;
  public final Function0 fourthAction;
  public final Function1 callback;
  public final Function0 fifthAction;
  public final Function1 secondCallback;
  public final Function1 thirdCallback;
  public final Function1 fourthCallback;
  public final Function0 sixthAction;

  /**
   * The trailing int is accepted but never stored or read.
   */
  public TokenBalanceInvoker(TokenItem tokenItem, Web3TokenItem web3TokenItem, String text, boolean flag, boolean secondFlag, Function0 action, Function0 secondAction, String secondText, String thirdText, Function0 thirdAction, Function0 fourthAction, Function1 callback, Function0 fifthAction, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function0 sixthAction, int i) {
    this.tokenItem = tokenItem;
    this.web3TokenItem = web3TokenItem;
    this.text = text;
    this.flag = flag;
    this.secondFlag = secondFlag;
    this.action = action;
    this.secondAction = secondAction;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.thirdAction = thirdAction;
    this.fourthAction = fourthAction;
    this.callback = callback;
    this.fifthAction = fifthAction;
    this.secondCallback = secondCallback;
    this.thirdCallback = thirdCallback;
    this.fourthCallback = fourthCallback;
    this.sixthAction = sixthAction;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a Composer or the cast throws ClassCastException; the second
    // argument is never read.
    Composer composer = (Composer) obj;
    // mixBits gets a fixed argument, so every invocation passes the same flags, computed afresh
    // each time.
    int changedFlags = TypeCaptureUtils.mixBits(73);
    // Arguments mirror the field order exactly; adding or reordering fields needs this call
    // changed in step, or values of the same type, such as the two flags or the three strings,
    // land in the wrong parameters.
    TokenDetailScreen.ShowTokenDetail(this.tokenItem, this.web3TokenItem, this.text, this.flag, this.secondFlag, this.action, this.secondAction, this.secondText, this.thirdText, this.thirdAction, this.fourthAction, this.callback, this.fifthAction, this.secondCallback, this.thirdCallback, this.fourthCallback, this.sixthAction, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
