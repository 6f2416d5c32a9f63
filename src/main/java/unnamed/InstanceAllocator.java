package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Makes an instance of a class without running its constructors (the reflective allocators extend it). */
public abstract class InstanceAllocator {
    public abstract Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException;
}
