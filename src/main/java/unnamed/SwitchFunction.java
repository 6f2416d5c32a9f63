/*
 * Groups many small one-argument functions in one class, with the kind byte choosing which one
 * runs. Some kinds only cast their argument and return Unit, and kind 10 returns null. Others
 * return the argument or a part of it, one sets four builder flags, and one formats a byte as hex.
 * Kind 25 builds an enter/exit slide pair from two further SwitchFunctions. Most kinds cast their
 * argument, so a value of the wrong type throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.valtatix.sign.engine.use_case.calls.ApproveSessionUseCaseInterface;
import com.valtatix.sign.storage.data.dao.authenticate_reponse.AuthenticateResponseTopicDaoQueries;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public final byte kind;

    public SwitchFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // getClass() throws NullPointerException for a null Long; otherwise the value is
            // ignored, as in kinds 3 and 17.
            case 0:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ValueEmitter emitter = (ValueEmitter) obj;
                return Unit.INSTANCE;
            case 2:
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                // Kind 2 unwraps a ValueHolder to its value.
                return valueHolder.getValue();
            case 3:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 4:
                HandlerHostView hostView = (HandlerHostView) obj;
                Handler handler = hostView.getHandler();
                PendingTask task = hostView.pendingTask;
                // Posts a KindRunnable of kind 7, carrying the view's pending task, to the view's
                // handler, so the task runs later on that handler's thread rather than inside this
                // call.
                handler.post(new KindRunnable((byte) 7, task));
                return Unit.INSTANCE;
            case 5:
                EventSubscriber subscriber = (EventSubscriber) obj;
                return Unit.INSTANCE;
            case 6:
                ValueEmitter otherEmitter = (ValueEmitter) obj;
                return Unit.INSTANCE;
            case 7:
                View view = (View) obj;
                return Unit.INSTANCE;
            case 8:
                TransitionScope scope = (TransitionScope) obj;
                // Kind 8 ignores the scope and returns the shared default spec.
                return TransitionSpecs.DEFAULT;
            case 9:
                return obj;
            case 10:
                TransitionScope transitionScope = (TransitionScope) obj;
                return null;
            case 11:
            case 26:
                // Kinds 11 and 26 return the Integer unchanged; kind 25 uses kind 26 for its enter
                // slide.
                Integer integer = (Integer) obj;
                integer.intValue();
                return integer;
            case 12:
                ((Boolean) obj).getClass();
                return (Boolean) obj;
            case 13:
                BaseItem item = (BaseItem) obj;
                // Kind 13 works as a filter predicate: it is true for every item that is not an
                // ExcludedItem.
                return !(item instanceof ExcludedItem);
            case 14:
                ConfigBuilder builder = (ConfigBuilder) obj;
                builder.getClass();
                // Kind 14 turns on ignoring unknown keys, lenient parsing and coercion of input
                // values, and turns off explicit nulls.
                builder.ignoreUnknownKeys = true;
                builder.explicitNulls = false;
                builder.isLenient = true;
                builder.coerceInputValues = true;
                return Unit.INSTANCE;
            case 15:
                ((Throwable) obj).getClass();
                // Kind 15 maps an error to its cause, which may be null.
                return ((Throwable) obj).getCause();
            case 16:
                return ApproveSessionUseCaseInterface.j((Throwable) obj);
            case 17:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 18:
                Object[] objArr = new Object[1];
                Byte b = (Byte) obj;
                objArr[0] = b;
                b.byteValue();
                // Kind 18 gives two lowercase hex digits; %x formats a negative Byte as unsigned
                // 8-bit, so (byte) -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 19:
                Throwable error = (Throwable) obj;
                return Unit.INSTANCE;
            case 20:
                return (ValueResult) obj;
            case 21:
                ((ScopeItem) obj).getClass();
                // Kinds 21 and 23 return the item's key, while 22 and 24 return the same fixed
                // string for every item.
                return ((ScopeItem) obj).getKey();
            case 22:
                ((ScopeItem) obj).getClass();
                return "scope_item";
            case 23:
                ((ScopeItem) obj).getClass();
                return ((ScopeItem) obj).getKey();
            case 24:
                ((ScopeItem) obj).getClass();
                return "scope_item";
            case 25:
                ((TransitionScope) obj).getClass();
                // Enter uses kind 26, which keeps the value, and exit uses kind 27, which negates
                // it, so an input of 300 becomes 300 on enter and -300 on exit.
                return TransitionPairs.pair(SlideTransitions.enter(new SwitchFunction((byte) 26)), SlideTransitions.exit(new SwitchFunction((byte) 27)));
            case 27:
                // Integer.MIN_VALUE negates to itself through overflow.
                return -((Integer) obj).intValue();
            case 28:
                return AuthenticateResponseTopicDaoQueries.e((Function1) obj);
            // Catches every kind above 28 and every negative byte value.
            default:
                return AuthenticateResponseTopicDaoQueries.b((Function1) obj);
        }
    }
}
