/*
 * Describes a reflected Method by the parameter type list passed in and the method's return class,
 * captured at construction.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMethodSignature implements CallSignature {
    public final Method method;
    public final List parameterTypes;
    public final Class returnClass;

    public ReflectedMethodSignature(Method method, List list) {
        this.method = method;
        this.parameterTypes = list;
        Class<?> returnType = method.getReturnType();
        returnType.getClass();
        this.returnClass = returnType;
    }

    @Override  // CallSignature
    public final Member getMember() {
        return null;
    }

    @Override  // CallSignature
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override  // CallSignature
    public final Type getReturnType() {
        return this.returnClass;
    }
}
