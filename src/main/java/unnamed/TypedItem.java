/*
 * Contract for items that report their Kotlin compiler type through getType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypedItem {

    KotlinType getType();
}
