/*
 * Serves as a dynamic-proxy handler that sends a one-argument test call returning boolean to the
 * abstract test, after checking the argument against the predicate class. equals compares the
 * proxy by identity, hashCode and toString come from the handler itself, and any other method
 * throws UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

internal abstract class PredicateInvocationHandler(private val predicate: KClass<*>) : InvocationHandler {

  abstract fun test(source: Any?, doc: Any?): Boolean

  override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
    if (
      method.getName() == "test" &&
      method.getReturnType().equals(Boolean::class.javaPrimitiveType) &&
      args != null && args.size == 1
    ) {
      val doc = args[0]
      // The result is discarded; the cast only checks the type, so a value that is not a predicate
      // instance throws before test runs.
      predicate.cast(doc)
      return test(proxy, doc)
    } else if (
      method.getName() == "equals" &&
      method.getReturnType().equals(Boolean::class.javaPrimitiveType) &&
      args != null && args.size == 1
    ) {
      val other = args[0]!!
      return proxy === other
    } else if (
      method.getName() == "hashCode" &&
      method.getReturnType().equals(Int::class.javaPrimitiveType) &&
      args == null
    ) {
      return hashCode()
    } else if (
      method.getName() == "toString" &&
      method.getReturnType().equals(String::class.java) &&
      args == null
    ) {
      return toString()
    } else {
      throw UnsupportedOperationException("Unexpected method call object:$proxy, method: $method, args: $args")
    }
  }
}
