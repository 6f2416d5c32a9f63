/*
 * Wraps a reflective member with its return type and an immutable list of parameter types. When a
 * declaring class is given, that class is listed first, matching the receiver that checkReceiver
 * expects as the first argument.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ExecutableMember implements MemberAccessor {
    public final Member member;
    public final Type returnType;
    public final Class rawType;
    public final List parameterTypes;

    public ExecutableMember(Member member, Type type, Class cls, Type[] typeArr) {
        this.member = member;
        this.returnType = type;
        this.rawType = cls;
        if (cls != null) {
            // The declaring class comes first, followed by the given types.
            DeferredCallback deferredCallback = new DeferredCallback(2);
            ArrayList list = (ArrayList) deferredCallback.list;
            deferredCallback.addType(cls);
            deferredCallback.addAll(typeArr);
            // Example: class Foo with types int and String yields Foo, int, String; if the copy
            // comes back null, the list falls back to the given types alone.
            List copyToList = ListFactory.copyToList(list.toArray(new Type[list.size()]));
            this.parameterTypes = copyToList != null ? copyToList : ByteArrayFormatter.asUnmodifiableList(typeArr);
            return;
        }
        this.parameterTypes = ByteArrayFormatter.asUnmodifiableList(typeArr);
    }

    public void invokeWithArgs(Object[] objArr) {
        ComposeUtils.callWithArgs(this, objArr);
    }

    public final void checkReceiver(Object obj) {
        // Reports through Logger3 when the receiver is null or not an instance of the member's
        // declaring class.
        if (obj == null || (!this.member.getDeclaringClass().isInstance(obj))) {
            Logger3.error("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
