/*
 * Holds one FqName for java.lang.Class, built once during class initialization.
 */
package unnamed;

public abstract class ClassNames {
	public static final kotlin.reflect.jvm.internal.impl.name.FqName classType;

	static {
		classType = new kotlin.reflect.jvm.internal.impl.name.FqName("java.lang.Class");
	}
}
