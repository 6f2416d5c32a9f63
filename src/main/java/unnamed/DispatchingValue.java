/*
 * Puts many small single-method behaviours on one class, one per implemented interface: treating
 * byte arrays as ByteBuffer values, identity mapping, message info lookup for LiteMessage types,
 * binding cleanup to a view's lifecycle, window bounds read by reflection, Cipher creation, a
 * continuation that always succeeds, parent-type successors and reference equality. The static
 * fields are ready-made instances with different kind bytes. Within this class the kind byte only
 * changes toString, so the methods behave alike on every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.Provider;
import java.util.Collection;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function0;

public class DispatchingValue
implements BoundsCalculator, IdentityMapper, BytesConverter, CompositionStrategy, CipherFactory, MessageInfoSource, TaskContinuation, kotlin.coroutines.f, SuccessorFunction, EquivalencePolicy, LineLimits, StableValue, KeyedInstance
{
    public static final DispatchingValue IDENTITY_KIND_ONE = new DispatchingValue((byte) 1);
    public static final DispatchingValue IDENTITY_KIND_TWO = new DispatchingValue((byte) 2);
    public static final DispatchingValue IDENTITY_KIND_THREE = new DispatchingValue((byte) 3);
    public static final SwitchProvider DEFAULT_INSTANCE = new SwitchProvider((byte) 28);
    public static final ComposeSetter MESSAGE_INFO_EIGHT = new ComposeSetter((byte) 8);
    public static final ComposeSetter MESSAGE_INFO_NINE = new ComposeSetter((byte) 9);
    public static final ComposeSetter MESSAGE_INFO_TEN = new ComposeSetter((byte) 10);
    public static final ComposeSetter MESSAGE_INFO_ELEVEN = new ComposeSetter((byte) 11);
    public static final KindValue SINGLE_LINE_LIMITS = new KindValue((byte) 11);
    public static final DispatchingValue KIND_FOUR = new DispatchingValue((byte) 4);
    public static final DispatchingValue KIND_FIVE = new DispatchingValue((byte) 5);
    public static final DispatchingValue KIND_SIX = new DispatchingValue((byte) 6);
    public static final DispatchingValue KIND_SEVEN = new DispatchingValue((byte) 7);
    public static final DispatchingValue KIND_EIGHT = new DispatchingValue((byte) 8);
    public static final DispatchingValue KIND_NINE = new DispatchingValue((byte) 9);
    public static final DispatchingValue KIND_TEN = new DispatchingValue((byte) 10);
    public static final DispatchingValue KIND_ELEVEN = new DispatchingValue((byte) 11);
    public static final DispatchingValue KIND_TWELVE = new DispatchingValue((byte) 12);
    public static final DispatchingValue KIND_THIRTEEN = new DispatchingValue((byte) 13);


    /**
     * Read only by toString in this class.
     */
    public final byte kind;

    /**
     * Passes a and a fixed 0 to the sink; b and c have no effect on the result.
     */
    public void applyTransform(float a, float b, float c, PointSink sink) {
        sink.accept(a,0);
    }
    @Override
    public final Class valueType() {
        return ByteBuffer.class;
    }

    @Override
    public final Object apply(Object o) {
        return o;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class type) {
        // Only LiteMessage subclasses are handled; any other type is reported through Logger3 and
        // null is returned.
        if (LiteMessage.class.isAssignableFrom((Class<?>) type)) {
            try {
                // Asks the type's default instance for its info; any failure goes to
                // CheckHelper.fail and the method returns null.
                return (MessageSchemaInfo)LiteMessage.defaultInstanceOf((Class<LiteMessage>) type.asSubclass(LiteMessage.class)).dynamicMethod(3,null);
            }
            catch (Exception exception) {
                CheckHelper.fail((String)("Unable to get message info for " + type.getName()), (Throwable)exception);
                return null;
            }
        }
        Logger3.report((String)("Unsupported message type: " + type.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class type) {
        return LiteMessage.class.isAssignableFrom((Class<?>) type);
    }

    @Override
    public final Function0 installFor(m2 view) {
        // When attached, cleanup is tied straight to the lifecycle of the view tree's owner, and a
        // missing owner is an error rather than a null result.
        if (view.isAttachedToWindow()) {
            LifecycleSource lifecycleSource = ViewTreeLookup.findOwner(view);
            if (lifecycleSource == null) {
                Checks.illegalState((
                  "View tree for " + view + " has no ViewTreeLifecycleOwner"
                ));
                NothingHelper.throwNothing();
                return null;
            }
            return SharedHelpers.bindDisposal(view, lifecycleSource.lifecycle());
        }
        // Not yet attached: register a listener first, because the DetachAction stored next needs
        // that listener; the returned RefInvoker wraps the shared holder rather than the action
        // itself.
        SuspendState suspendState = new SuspendState(0);
        AttachStateListener attachStateListener = new AttachStateListener((byte) 2,view,suspendState);
        view.addOnAttachStateChangeListener(attachStateListener);
        suspendState.value = new DetachAction(view,attachStateListener, (byte) 9);
        return new RefInvoker(suspendState, (byte) 3);
    }

    @Override
    public final Rect computeBounds(Activity activity) {
        Rect rect;
        // Reads the hidden windowConfiguration field of the current Configuration and calls its
        // getBounds, returning a copy so callers cannot change the framework's Rect.
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field field = Configuration.class.getDeclaredField("windowConfiguration");
            field.setAccessible(true);
            Object windowConfiguration = field.get((Object)configuration);
            Method method = windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]);
            Object invoke = method.invoke(windowConfiguration, new Object[0]);
            if (invoke == null) {
                // This NullPointerException is caught below but is not one of the four reflection
                // types, so it is rethrown rather than falling back.
                throw new NullPointerException("null cannot be cast to non-null type android.graphics.Rect");
            }
            rect = (Rect)invoke;
            return new Rect(rect);
        }
        catch (Exception exception) {
            // Only the four reflection failures log a warning and fall back to
            // EmptyMarker.fallback; any other exception propagates unchanged.
            if (!(exception instanceof NoSuchFieldException) && !(exception instanceof NoSuchMethodException) && !(exception instanceof IllegalAccessException) && !(exception instanceof InvocationTargetException)) {
                throw sneakyThrow(exception);
            }
            BoundsCalculator.Companion.getClass();
            Log.w((String)BoundsCalculatorCompanion.TAG, (Throwable)exception);
            return EmptyMarker.fallback.computeBounds(activity);
        }
    }

    /**
     * Nothing is kept per activity, so there is nothing to release.
     */
    @Override
    public final void release(Activity activity) {
    }

    @Override
    public final Object newCipher(String transformation, Provider provider) {
        try {
            // A null provider means the default provider lookup of Cipher.getInstance; checked
            // failures such as NoSuchAlgorithmException propagate undeclared through sneakyThrow.
            if (provider == null) {
                return Cipher.getInstance((String)transformation);
            }
            return Cipher.getInstance((String)transformation, (Provider)provider);
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final Object fromBytes(byte[] bytes) {
        // wrap shares the array, so later writes to bytes show up in the returned buffer.
        return ByteBuffer.wrap((byte[])bytes);
    }
    public boolean isMessageInfoType() {
        // True only for subclasses that also implement MessageInfoType, since this class does not
        // list it.
        return this instanceof MessageInfoType;
    }
    @Override
    public final Task then(Object object) {
        // Ignores its input and always yields an already completed task holding TRUE.
        return TaskResults.completed(Boolean.TRUE);
    }
    @Override
    public final Iterable successors(Object object) {
        // Casts to ClassNode, so any other input throws ClassCastException; getClass below fails
        // fast on a null parents collection.
        ClassNode node = (ClassNode) object;
        int x = NodeDefaults.flags;
        Collection collection = node.typeNode().parents();
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        // Parents are mapped lazily through ParentMapper, so the mapping runs only as the returned
        // Iterable is walked.
        LazySequence sequence = SequenceOps.map(new IterableSequence((byte) 1, iterable),ParentMapper.INSTANCE);

        return new SequenceIterable((byte) 3, sequence);
    }
    @Override
    public final boolean equivalent(Object first, Object second) {
        // Reference comparison: two distinct objects that are equal by equals still count as
        // different.
        return first == second;
    }

    @Override
    public final String toString() {
        // Kinds 9, 11 and 20 get fixed names; every other kind falls back to Object.toString.
        switch(this.kind) {
            case 9:{return "ReferentialEqualityPolicy";}
            case 11:{return "TextFieldLineLimits.SingleLine";}
            case 20:{return "CompositionErrorContext";}
            default:{return super.toString();}
        }
    }
    public DispatchingValue(byte b) {
        this.kind = b;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
