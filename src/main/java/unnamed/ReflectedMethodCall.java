/*
 * Describes one reflective method call: its class, receiver, method and arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReflectedMethodCall {

    public final Class declaringClass;

    public final Method method;

    public final Object receiver;

    public final List arguments;

    public ReflectedMethodCall(Class cls, Object obj, Method method, ArrayList arrayList) {
        this.declaringClass = cls;
        this.receiver = obj;
        this.method = method;
        // A read-only view, so changes to the list the caller passed still show in arguments.
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    public final String toString() {
        // For method bar on class a.Foo with arguments [1, 2] this gives "a.Foo.bar() [1, 2]"; the
        // receiver is left out.
        return String.format("%s.%s() %s", new Object[]{this.declaringClass.getName(), this.method.getName(), this.arguments});
    }
}
