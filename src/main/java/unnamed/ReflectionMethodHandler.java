/*
 * Proxy support object whose mode byte changes only parameter naming. invokeMethod and
 * isDefaultMethod act the same in every mode, delegating to PinFieldComposable.invokeDefault and
 * Method.isDefault. In mode 1, getParameterName uses the real name when the class file records
 * one.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class ReflectionMethodHandler extends AppContextProvider {
  public final byte mode;

  public ReflectionMethodHandler(byte mode) {
    super((byte) 8);
    this.mode = mode;
  }

  @Override
  public final Object invokeMethod(Method method, Class proxyType, Object proxy, Object[] args)
      throws Throwable {
    switch (mode) {
      case 0:
        return PinFieldComposable.invokeDefault(method, proxyType, proxy, args);
      default:
        return PinFieldComposable.invokeDefault(method, proxyType, proxy, args);
    }
  }

  @Override
  public final boolean isDefaultMethod(Method method) {
    switch (mode) {
      case 0:
        return method.isDefault();
      default:
        return method.isDefault();
    }
  }

  @Override
  public final String getParameterName(Method method, int index) {
    switch (mode) {
      case 1: {
        Parameter parameter = method.getParameters()[index];
        // For example, a recorded name "amount" yields "parameter 'amount'". An index outside the
        // method's parameters throws ArrayIndexOutOfBoundsException before any fallback is tried.
        return parameter.isNamePresent() ? "parameter '" + parameter.getName() + "'" : super.getParameterName(method, index);
      }
      default:
        return super.getParameterName(method, index);
    }
  }
}
