package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectionMemberResolver extends JavaMethod {
    public final Object element;

    public ReflectionMemberResolver(Object obj) {
        super();
        // A null element is rejected at construction with NullPointerException.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final Member getAccessorMethod() {
        try {
            Object obj = this.element;
            obj.getClass();
            // The shared MemberCache.cache is filled from the first element's class and reused for
            // every later element, whatever its class.
            MultiTypeHolder multiTypeHolder = MemberCache.cache;
            Method method = null;
            // There is no lock, so concurrent first calls may each build the holder; the last
            // write wins.
            if (multiTypeHolder == null) {
                Class<?> cls = obj.getClass();
                try {
                    multiTypeHolder = new MultiTypeHolder(cls.getMethod("getType", new Class[0]), cls.getMethod("getAccessor", new Class[0]), (byte) 4);
                } catch (NoSuchMethodException e) {
                    multiTypeHolder = new MultiTypeHolder(null, null, (byte) 4);
                }
                MemberCache.cache = multiTypeHolder;
            }
            // secondary holds getAccessor and primary holds getType, matching the constructor's
            // argument order.
            Method accessor = (Method) multiTypeHolder.secondary;
            if (accessor != null) {
                Object invoked = accessor.invoke(obj, new Object[0]);
                // A null return from getAccessor throws NullPointerException here.
                invoked.getClass();
                method = (Method) invoked;
            }
            if (method == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return method;
        } catch (Throwable th) {
            // Rethrows reflection failures, such as InvocationTargetException, unchanged rather
            // than wrapped.
            throw rethrow(th);
        }
    }

    public final Type getType() {
        try {
            Object obj = this.element;
            obj.getClass();
            MultiTypeHolder multiTypeHolder = MemberCache.cache;
            Class typeClass = null;
            if (multiTypeHolder == null) {
                Class<?> cls = obj.getClass();
                try {
                    multiTypeHolder = new MultiTypeHolder(cls.getMethod("getType", new Class[0]), cls.getMethod("getAccessor", new Class[0]), (byte) 4);
                } catch (NoSuchMethodException e) {
                    multiTypeHolder = new MultiTypeHolder(null, null, (byte) 4);
                }
                MemberCache.cache = multiTypeHolder;
            }
            Method typeGetter = (Method) multiTypeHolder.primary;
            if (typeGetter != null) {
                Object invoked = typeGetter.invoke(obj, new Object[0]);
                invoked.getClass();
                typeClass = (Class) invoked;
            }
            if (typeClass == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            // The resolved class is returned wrapped in a JavaWildcardBound.
            return new JavaWildcardBound(typeClass);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
