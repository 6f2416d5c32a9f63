package unnamed;

/**
 * The fully qualified name of java.lang.Class, built once when the class loads.
 */
public abstract class ClassNames {
	public static final FqName classType;

	static {
		classType = new FqName("java.lang.Class");
	}
}
