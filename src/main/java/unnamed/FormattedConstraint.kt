/*
 * Checks a function descriptor by comparing its declared return type with the type getFormat picks
 * from that descriptor's built-ins. Its description reads "must return" followed by the format
 * text.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.util.Check

abstract class FormattedConstraint(format: String, val getFormat: (KotlinBuiltIns) -> KotlinType) : Check {
    val message = "must return $format"

    override fun getDescription(): String = message

    override fun check(context: FunctionDescriptor): Boolean {
        // The built-ins are looked up per descriptor, so getFormat resolves against the
        // descriptor's own module.
        return context.returnType == getFormat(DescriptorUtilsKt.getBuiltIns(context))
    }

    override fun invoke(context: FunctionDescriptor): String? {
        // Delegates to the Check interface's default implementation.
        return Check.DefaultImpls.invoke(this, context)
    }
}
