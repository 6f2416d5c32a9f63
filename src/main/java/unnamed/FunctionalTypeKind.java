package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public enum FunctionalTypeKind {
  Function(FunctionalPackages.KOTLIN, "Function"),
  SuspendFunction(FunctionalPackages.KOTLIN_COROUTINES, "SuspendFunction"),
  KFunction(FunctionalPackages.KOTLIN_REFLECT, "KFunction"),
  KSuspendFunction(FunctionalPackages.KOTLIN_REFLECT, "KSuspendFunction");

  public static final FunctionalTypeCompanion companion = new FunctionalTypeCompanion((byte) 27);
  public final SearchQuery packageFqName;
  public final String simpleNamePrefix;

  FunctionalTypeKind(SearchQuery packageFqName, String simpleNamePrefix) {
    this.packageFqName = packageFqName;
    this.simpleNamePrefix = simpleNamePrefix;
  }

  /**
   * The name is the prefix followed by the arity, so SuspendFunction with 2 gives
   * "SuspendFunction2". The arity is not range-checked.
   */
  public final Name arityClassName(int i) {
    StringBuilder result = new StringBuilder();
    result.append(this.simpleNamePrefix);
    result.append(i);
    return Name.identifier(result.toString());
  }
}
