/*
 * Method reflection policy whose kind byte changes only how parameters are described: kind 1 uses
 * the compiled parameter name when one is present, and other kinds use the base description.
 * Default-method checks and invocation behave the same for every kind.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class MethodInvocationPolicy extends MethodReflection {
    public final byte kind;

    public MethodInvocationPolicy(byte kind) {
        // The base always receives 10, whatever this.kind is.
        super((byte) 10);
        this.kind = kind;
    }

    @Override
    public String describeMethodParameter(Method method, int index) {
        switch(this.kind) {
            case 1: {
                Parameter parameter = method.getParameters()[index];
                // Names are present only when the class was compiled with parameter metadata; for
                // index 0 of foo(String id) this gives "parameter 'id'", and otherwise the base
                // text.
                return !parameter.isNamePresent() ? super.describeMethodParameter(method, index) : "parameter \'" + parameter.getName() + '\'';
            }
            default: {
                return super.describeMethodParameter(method, index);
            }
        }
    }

    @Override
    public Object invokeDefaultMethod(Method method, Class declaringClass, Object instance, Object[] args) throws Throwable {
        switch(this.kind) {
            case 0: {
                return DefaultMethods.invoke(method, declaringClass, instance, args);
            }
            default: {
                return DefaultMethods.invoke(method, declaringClass, instance, args);
            }
        }
    }

    @Override
    public boolean isDefaultMethod(Method method) {
        switch(this.kind) {
            case 0: {
                return method.isDefault();
            }
            default: {
                return method.isDefault();
            }
        }
    }
}
