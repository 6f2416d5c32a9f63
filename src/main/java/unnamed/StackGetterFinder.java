package unnamed;

public abstract class StackGetterFinder {
  /**
   * Order sets priority: the first class here that loads and instantiates wins.
   */
  public static final String[] stackGetterClassNames =
      new String[] {
            "com.google.common.flogger.util.StackWalkerStackGetter",
            "com.google.common.flogger.util.JavaLangAccessStackGetter",
      };

  /**
   * Never null once static initialization ends, because the basic StackSource is the fallback.
   */
  public static final StackSource stackGetter;

  static {
    StackSource found = null;
    // Use the first listed implementation that can be loaded and instantiated.
    for (String getterClassName : stackGetterClassNames) {
      // Throwable also covers linkage errors, such as NoClassDefFoundError, along with
      // instantiation failures.
      try {
        found =
            Class.forName(getterClassName)
                .asSubclass(StackSource.class)
                .getDeclaredConstructor()
                .newInstance();
      } catch (Throwable e) {
        // Not available here; try the next one.
      }
      if (found != null) {
        break;
      }
    }

    // Fall back to the basic implementation.
    stackGetter = found != null ? found : new StackSource();
  }
}
