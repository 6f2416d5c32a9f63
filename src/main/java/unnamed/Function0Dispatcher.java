/*
 * Wraps a no-argument Kotlin function and runs it when invoked, with the kind byte choosing how.
 * Nearly every kind simply calls the function and returns Unit.INSTANCE, discarding whatever the
 * function returned. Kinds 9, 12, 13, 15, 16, 20 and 27 accept a null function and just return
 * Unit; the other plain kinds throw NullPointerException on null. Kind 8 is the only one that
 * passes the function's result through, as a List, and it turns a failed peer verification into an
 * empty list.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Dispatcher implements Function0 {
    public final byte kind;
    public final Function0 function;

    /**
     * Nothing is checked here; a null function only fails later, when invoke runs a kind that
     * calls it unguarded.
     */
    public Function0Dispatcher(Function0 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Function0 function = this.function;
        switch (kind) {
            case 0:
                function.invoke();
                return Unit.INSTANCE;
            case 1:
                function.invoke();
                return Unit.INSTANCE;
            case 2:
                function.invoke();
                return Unit.INSTANCE;
            case 3:
                function.invoke();
                return Unit.INSTANCE;
            case 4:
                function.invoke();
                return Unit.INSTANCE;
            case 5:
                function.invoke();
                return Unit.INSTANCE;
            case 6:
                function.invoke();
                return Unit.INSTANCE;
            case 7:
                function.invoke();
                return Unit.INSTANCE;
            case 8:
                try {
                    // lets the checked exception thrown by the Kotlin function be caught
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The result must be a List or the cast throws ClassCastException; any
                    // exception other than SSLPeerUnverifiedException propagates to the caller.
                    return (List) function.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // A peer whose identity could not be verified produces the shared empty list
                    // instead of an error.
                    return EmptyList2.EMPTY_LIST;
                }
            case 9:
                // Null-guarded kind: with no function the call does nothing and still returns
                // Unit.
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                function.invoke();
                return Unit.INSTANCE;
            case 11:
                function.invoke();
                return Unit.INSTANCE;
            case 12:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                function.invoke();
                return Unit.INSTANCE;
            case 15:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                function.invoke();
                return Unit.INSTANCE;
            case 18:
                function.invoke();
                return Unit.INSTANCE;
            case 19:
                function.invoke();
                return Unit.INSTANCE;
            case 20:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                function.invoke();
                return Unit.INSTANCE;
            case 22:
                function.invoke();
                return Unit.INSTANCE;
            case 23:
                function.invoke();
                return Unit.INSTANCE;
            case 24:
                function.invoke();
                return Unit.INSTANCE;
            case 25:
                function.invoke();
                return Unit.INSTANCE;
            case 26:
                function.invoke();
                return Unit.INSTANCE;
            case 27:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                function.invoke();
                return Unit.INSTANCE;
            default:
                // Any kind not listed, including negative bytes, lands here and calls the function
                // unguarded.
                function.invoke();
                return Unit.INSTANCE;
        }
    }
}
