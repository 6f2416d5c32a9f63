/*
 * Builds the error text for a class that reflection cannot instantiate, naming the class; the
 * interface check runs first because an interface's modifiers also carry the abstract bit.
 */
package unnamed;

import java.lang.reflect.Modifier;

public final class ConstructorChecks {
    public static String instantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName()
                    + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
        }
        // Null means neither check objected; a concrete class gets no message.
        return null;
    }
}
