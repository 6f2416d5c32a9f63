/*
 * Equality and hash depend only on the wrapped value, so wrappers holding equal values compare
 * equal even across different subclasses.
 */
package unnamed

public abstract class ValueWrapper(public open val value: Any?) {
  public open fun resolveType(resolver: ClassDescriptor3): RawType? =
    (value as TypeProvider).getType()

  final override fun equals(other: Any?): Boolean =
    this === other || this.value == (other as? ValueWrapper)?.value

  final override fun hashCode(): Int = value?.hashCode() ?: 0

  override fun toString(): String = value.toString()
}
