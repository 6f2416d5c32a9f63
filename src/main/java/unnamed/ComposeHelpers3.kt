/*
 * Groups several static helpers. One builds a view model factory from the component reached
 * through the current Android context. Two check an amount and a position's open state. Two walk
 * wrapped types to pair a concrete type with another type. Four fixed `ColorScheme3` constants are
 * also exposed.
 */
package unnamed

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.math.BigDecimal

abstract class ComposeHelpers3 {
  companion object {
    @Composable
    @JvmStatic
    fun rememberHiltViewModelFactory(factory: ViewModelFactory): ViewModelFactory? {
      val context = LocalContext.current

      // Keyed by the context and the base factory.

      return remember(context, factory) {

        var currentContext = context

        // Unwrap the ContextWrapper chain until a component holder is found.

        while (currentContext is ContextWrapper) {
          if (currentContext is FragmentActivityHolder) {

            val component = FieldArithmetic
                .castComponent(Marker4::class.java, currentContext)
                as FeatureFlagHub

            return@remember CompositeViewModelFactory(
                component.buildDefaultFlags(),
                factory,
                MultiRoleHolder(component.host, component.settings, 16.toByte())
            )
          }
          currentContext = currentContext.baseContext
        }

        // This runs only when the chain ends without a holder, and the remembered value is then
        // null.
        CallbackDispatcher2.throwStateError(
            currentContext,
            "Expected an activity context for creating a HiltViewModelFactory but instead found: "
        )

        null
      }
    }
    @JvmField
    val FirstComposable: ColorScheme3 =
        ColorScheme3(1033612982, false, StyleBuilder(4.toByte()))

    @JvmField
    val SecondComposable: ColorScheme3 =
        ColorScheme3(1766306562, false, StyleBuilder(5.toByte()))

    @JvmField
    val ThirdComposable: ColorScheme3 =
        ColorScheme3(1565652536, false, StyleBuilder(6.toByte()))

    @JvmField
    val FourthComposable: ColorScheme3 =
        ColorScheme3(-276101599, false, StyleBuilder(7.toByte()))

    @JvmStatic
    fun isPositiveAmount(flag: Boolean?, count: Int?, amount: String?): Boolean {
      // For example, flag true, count 2 and "1.5" gives true, while "0.00", an unparseable string,
      // or count 0 gives false.
      if (flag == null || count == null || (count <= 0) || amount == null) return false
      val decimal: BigDecimal? = DecimalParser.parse(amount)
      return decimal != null && !(decimal.compareTo(BigDecimal.ZERO) <= 0)
    }

    @JvmStatic
    fun matchesOpenState(position: FormState?, isLong: Boolean, leverage: Int?): Boolean {
      // Status must equal "open" exactly, while the side is compared without regard to case. A
      // null leverage accepts any leverage.
      return (position != null && position.getStatus() == "open") &&
          position.getSide().equals(if (isLong) "long" else "short", true) &&
          ((leverage == null) || (position.getLeverage() == leverage))
    }

    @JvmStatic
    fun unwrapDelegate(other: TypeBase): TypeBase? {
      return if (other is ExpressionSource) other.getDelegateType() else null
    }
    @JvmStatic
    fun wrapWithKey(type: ClassDescriptorRef, other: TypeBase): ClassDescriptorRef? {
      // If `other` is not an `ExpressionSource`, null is passed on, and the result is just the
      // innermost concrete type.
      return wrapRecursively(type, unwrapDelegate(other))
    }
    @JvmStatic
    fun wrapRecursively(type: ClassDescriptorRef, other: TypeBase?): ClassDescriptorRef? {
      // Keep unwrapping until we reach the concrete value
      if (type is ExpressionSource) {
        // The outer wrapper is dropped, and only the concrete type it wraps is returned or paired.
        return wrapRecursively(type.getWrappedType(), other)
      }

      // Base case: wrap the concrete value if new value is different
      return if ((other == null) || other.equals(type)) {
        type
      } else if (type is NavigatorHost) {
        EnhancedNavigatorHost(type, other)
      } else if (type is BoundedType) {
        EnhancedForWarningsType(type, other)
      } else {
        ConfigTypeAdapter.fail()
        null
      }
    }
  }
}
