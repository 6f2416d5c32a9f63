/*
 * Function1 whose behavior is picked by a byte fixed at construction. invoke casts its argument to
 * the type the chosen branch expects, so a wrong type throws ClassCastException. Bytes 0 to 2 go
 * to ResolveAttestationIdUseCase helpers and 11 to 20, plus any other value, go to WalletKit
 * helpers, each with the captured function. Bytes 3 to 10 call the function inline on statements,
 * strings, events, longs and painter states.
 */
package unnamed;

import com.valtatix.android.Core;
import com.valtatix.android.verify.domain.ResolveAttestationIdUseCase;
import com.valtatix.android.verify.model.VerifyContext;
import com.valtatix.sign.client.Sign;
import com.valtatix.walletkit.client.WalletKit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction1 implements Function1 {
  /**
   * Values 0 to 20 have their own case; anything else, negatives included, takes the default.
   */
  public final byte switching_field;
  public final Function1 function;

  public SwitchingFunction1(Function1 function1, byte b) {
    this.switching_field = b;
    this.function = function1;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    byte b = this.switching_field;
    Function1 function1 = this.function;
    switch (b) {
      case 0:
        return ResolveAttestationIdUseCase.c(function1, (VerifyContext) obj);
      case 1:
        return ResolveAttestationIdUseCase.h(function1, (VerifyContext) obj);
      case 2:
        return ResolveAttestationIdUseCase.i(function1, (VerifyContext) obj);
      case 3:
        // The statement is wrapped in a StatementAdapter before the function sees it; the result
        // is discarded and Unit returned.
        SqliteStatement sqliteStatement = (SqliteStatement) obj;
        function1.invoke(new StatementAdapter(sqliteStatement));
        return Unit.INSTANCE;
      case 4:
        // Cases 4 and 5 call the function without a null check, unlike cases 7 and 10.
        String text = (String) obj;
        function1.invoke(text);
        return Unit.INSTANCE;
      case 5:
        String otherText = (String) obj;
        function1.invoke(otherText);
        return Unit.INSTANCE;
      case 6:
        // The function maps the event to a Transition, whose payload is merged into the shared
        // StateStore state.
        Transition transition = (Transition) function1.invoke((Event) obj);
        // The read-merge-write of StateStore.state happens under StateStore.lock so concurrent
        // merges cannot overwrite each other; the transition itself is returned.
        synchronized (StateStore.lock) {
          StateStore.state = StateStore.state.merge(transition.getPayload());
        }
        return transition;
      case 7:
        String input = (String) obj;
        if (function1 != null) {
            function1.invoke(input);
        }
        return Unit.INSTANCE;
      case 8:
        Long value = (Long) obj;
        // Unlike the other inline cases, this returns the function's own result instead of Unit.
        return function1.invoke(value);
      case 9:
        PainterState state = (PainterState) obj;
        // Waiting, error and idle states are ignored, a PriceInfo is forwarded if the function is
        // non-null, and any other state falls through below.
        if ((state instanceof WaitingState) || (state instanceof ErrorState) || (state instanceof IdleState)) {
          return Unit.INSTANCE;
        }
        if (state instanceof PriceInfo) {
          if (function1 != null) {
              function1.invoke(state);
          }
          return Unit.INSTANCE;
        }
        // Unmatched states call ConfigTypeAdapter.fail(); if that returns, the result is null.
        ConfigTypeAdapter.fail();
        return null;
      case 10:
        String alarmId = (String) obj;
        if (function1 != null) {
            function1.invoke(alarmId);
        }
        return Unit.INSTANCE;
      case 11:
        return WalletKit.h(function1, (Throwable) obj);
      case 12:
        return WalletKit.G(function1, (Sign.Model.Error) obj);
      case 13:
        return WalletKit.c(function1, (Sign.Model.Error) obj);
      case 14:
        return WalletKit.v(function1, (Sign.Model.Error) obj);
      case 15:
        return WalletKit.a(function1, (Sign.Model.Error) obj);
      case 16:
        return WalletKit.u(function1, (Sign.Model.Error) obj);
      case 17:
        return WalletKit.F(function1, (Core.Model.Error) obj);
      case 18:
        return WalletKit.w(function1, (Sign.Model.Error) obj);
      case 19:
        return WalletKit.q(function1, (Sign.Model.Error) obj);
      case 20:
        return WalletKit.e(function1, (Sign.Model.Error) obj);
      default:
        return WalletKit.o(function1, (Sign.Model.Error) obj);
    }
  }
}
