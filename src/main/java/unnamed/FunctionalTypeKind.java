/*
 * Lists four function type families, each pairing a package name with a simple name prefix.
 * arityClassName builds the identifier for a given arity by appending that number to the prefix.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public enum FunctionalTypeKind {
  Function(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, "Function"),
  SuspendFunction(StandardNames.COROUTINES_PACKAGE_FQ_NAME, "SuspendFunction"),
  KFunction(StandardNames.KOTLIN_REFLECT_FQ_NAME, "KFunction"),
  KSuspendFunction(StandardNames.KOTLIN_REFLECT_FQ_NAME, "KSuspendFunction");

  public static final FunctionalTypeCompanion companion = new FunctionalTypeCompanion((byte) 27);
  public final FqName packageFqName;
  public final String simpleNamePrefix;

  FunctionalTypeKind(FqName packageFqName, String simpleNamePrefix) {
    this.packageFqName = packageFqName;
    this.simpleNamePrefix = simpleNamePrefix;
  }

  /**
   * Example: SuspendFunction with i = 2 yields the identifier SuspendFunction2; i is not
   * range-checked here.
   */
  public final Name arityClassName(int i) {
    StringBuilder result = new StringBuilder();
    result.append(this.simpleNamePrefix);
    result.append(i);
    return Name.identifier(result.toString());
  }
}
