/*
 * Bundles many small one-argument functions in one class, chosen by the kind byte given at
 * construction. invoke casts its argument to the type that kind expects and returns that kind's
 * result. The kinds cover content transition specs, integer negation for slide offsets, decimal
 * formatting, delegation to SignInterface and StellarSignXDR, key extraction from TabItem, and
 * constant or Unit results. Kinds 0 and 1 create new instances with kinds 2 to 5, so the class
 * uses itself. An argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.valtatix.sign.client.Sign;
import com.valtatix.sign.client.SignInterface;
import com.valtatix.sign.engine.model.tvf.StellarSignXDR;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignMappingFunction implements Function1
{
    public final byte kind;
    
    public SignMappingFunction(final byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            default: {
                // Any kind without its own case, such as 29 or a negative byte, expects a Context
                // and returns its display density as a boxed Float.
                return ((Context)obj).getResources().getDisplayMetrics().density;
            }
            case 28: {
                return 1.0f;
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 26: {
                final ValueConsumer valueConsumer = (ValueConsumer)obj;
                final SemanticKey flagKey = SemanticKeys.flagKey;
                // Writes TRUE under flagKey into the consumer, then returns Unit.
                valueConsumer.accept(flagKey, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 25: {
                final Byte[] array = new Byte[1];
                array[0] = (Byte)obj;
                ((Byte)obj).byteValue();
                return String.format("", Arrays.copyOf(array, 1));
            }
            case 24: {
                return StellarSignXDR.a((Byte)obj);
            }
            case 23: {
                ((TabItem)obj).getClass();
                return "stake_account";
            }
            case 22: {
                final TabItem view = (TabItem)obj;
                view.getClass();
                return view.getKey();
            }
            case 21: {
                // Rounds up toward positive infinity at 9 decimal places: 1.23456789012 becomes
                // 1.234567891, and -0.0000000001 becomes zero.
                final BigDecimal setScale = ((BigDecimal)obj).setScale(9, RoundingMode.CEILING);
                BigDecimal bigDecimal;
                // Zero is replaced by a zero of scale 0, so the text is "0" and not "0.000000000".
                if (setScale.signum() == 0) {
                    bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
                }
                else {
                    bigDecimal = setScale.stripTrailingZeros();
                }
                // toPlainString avoids exponent form after stripping: 100 strips to 1E+2 but
                // prints as "100", and 2.500000000 prints as "2.5".
                final String plainString = bigDecimal.toPlainString();
                plainString.getClass();
                return plainString;
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 19: {
                return Unit.INSTANCE;
            }
            case 18: {
                ((FilterEntry)obj).getClass();
                return true;
            }
            case 17: {
                // Kinds 10 to 17 each cast to one Sign params or model type and pass it to its own
                // SignInterface static method.
                return SignInterface.f((Sign.Params.Extend)obj);
            }
            case 16: {
                return SignInterface.c((Sign.Params.Disconnect)obj);
            }
            case 15: {
                return SignInterface.e((Sign.Params.Reject)obj);
            }
            case 14: {
                return SignInterface.b((Sign.Model.SentRequest)obj);
            }
            case 13: {
                return SignInterface.g((Sign.Params.Response)obj);
            }
            case 12: {
                return SignInterface.h((Sign.Params.Approve)obj);
            }
            case 11: {
                return SignInterface.a((Sign.Params.Update)obj);
            }
            case 10: {
                return SignInterface.i((Sign.Params.Emit)obj);
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 8: {
                ((String)obj).getClass();
                return Unit.INSTANCE;
            }
            case 7: {
                ((String)obj).getClass();
                return Unit.INSTANCE;
            }
            case 6: {
                ((String)obj).getClass();
                return Unit.INSTANCE;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                // Negates the incoming integer, so a positive slide offset becomes a negative one;
                // Integer.MIN_VALUE overflows and comes back unchanged.
                return -((Integer)obj).intValue();
            }
            case 1: {
                final ContentTransitionScope scope = (ContentTransitionScope)obj;
                scope.getClass();
                // If the state drops, for example from 3 to 1, the new content enters with
                // OffsetFunction kind 15 and the old content leaves with the negated offset of
                // kind 2. If the state stays or rises, kind 3 and kind 15 swap roles. Both sides
                // also fade, and withSize pairs the result with a size transform.
                return scope.withSize(((Number)scope.initialState()).intValue() > ((Number)scope.targetState()).intValue()
                        ? ContentTransforms.together(EnterExitTransitions.slideIn(new OffsetFunction((byte)15)).plus(EnterExitTransitions.fadeIn(null, 3)),
                                EnterExitTransitions.slideOut(new SignMappingFunction((byte)2)).plus(EnterExitTransitions.fadeOut(3, null)))
                        : ContentTransforms.together(EnterExitTransitions.slideIn(new SignMappingFunction((byte)3)).plus(EnterExitTransitions.fadeIn(null, 3)),
                                EnterExitTransitions.slideOut(new OffsetFunction((byte)15)).plus(EnterExitTransitions.fadeOut(3, null))),
                        ContentTransforms.sizeTransform(2));
            }
            case 0: {
                final ContentTransitionScope scope2 = (ContentTransitionScope)obj;
                scope2.getClass();
                // Gives the same spec as kind 1, built from kinds 4 and 5 instead of 2 and 3,
                // which behave the same way.
                return scope2.withSize(((Number)scope2.initialState()).intValue() > ((Number)scope2.targetState()).intValue()
                        ? ContentTransforms.together(EnterExitTransitions.slideIn(new OffsetFunction((byte)15)).plus(EnterExitTransitions.fadeIn(null, 3)),
                                EnterExitTransitions.slideOut(new SignMappingFunction((byte)4)).plus(EnterExitTransitions.fadeOut(3, null)))
                        : ContentTransforms.together(EnterExitTransitions.slideIn(new SignMappingFunction((byte)5)).plus(EnterExitTransitions.fadeIn(null, 3)),
                                EnterExitTransitions.slideOut(new OffsetFunction((byte)15)).plus(EnterExitTransitions.fadeOut(3, null))),
                        ContentTransforms.sizeTransform(2));
            }
        }
    }
}
