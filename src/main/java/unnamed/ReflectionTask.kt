/*
 * Runs one of four tasks picked by kind and casts the three stored arguments to the types that
 * branch needs. Kind 0 binds each named binding to an object entry in the owner's store, records
 * it, and then runs the store against the third argument. Kind 1 parses a byte stream using
 * configured parser options. Kind 2 returns the Java generic supertype that matches a resolved
 * superclass. Any other kind wraps a lazy type adapter in a LazyType.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import java.io.ByteArrayInputStream

internal class ReflectionTask(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) : Function0<Any?> {

  /**
   * A kind paired with arguments of the wrong types fails with ClassCastException at the first
   * cast.
   */
  override fun invoke(): Any? = when (kind.toInt()) {
    0 -> {
      val measurables = first as List<Measurable>
      val owner = second as TaskOwner
      val taskRegistry = owner.registry
      for (u in measurables) {
        val su = u.value() as? NamedBinding
        if (su != null) {
          val id = su.key.name
          val name = id.toString()
          val bindingStore = taskRegistry.store
          // Make sure an object entry exists for this key before binding to it.
          if (bindingStore.findOrNull(name) !is ObjectValue) {
            bindingStore.put(name, ObjectValue(charArrayOf()))
          }
          val bindingValue = bindingStore.require(name)
          if (bindingValue !is ObjectValue)
            throw MissingKeyException("no object found for key <$name>, found [${bindingValue.getSimpleName()}] : $bindingValue", bindingStore)
          val su2 = bindingValue as ObjectValue
          val binding = BindingArgs(id, su2)
          su.action(binding)
        }
        // Every measurable is added to the results, including those whose value is not a
        // NamedBinding.
        owner.results.add(su)
      }
      TaskRunner.run(taskRegistry.store, third as ViewWidget, HandlerCallbackHolder(4))
      Unit
    }
    1 -> {
      val parser = first as ParserFactory
      val stream = second as ByteArrayInputStream
      val config = (third as ConfigHolder).config.value as ParserConfig
      parser.parse(stream, config.options)
    }
    2 -> {
      val typeBase = first as TypeBase
      val source = second as NameSource
      val classImpl = third as ClassImpl
      val superClass = typeBase.getClassifier().resolve()
      if (superClass is ClassDescriptor2) {
        val superJavaClass = superClass.toJavaClass() ?: throw ReflectionError("Unsupported superclass of $source: $superClass")
        val jClass = classImpl.jClass
        if (jClass.superclass == superJavaClass) jClass.genericSuperclass
        else {
          // When the type is not the direct superclass, it is searched for among the implemented
          // interfaces. The same index then selects the matching generic interface.
          val i = jClass.interfaces.indexOf(superJavaClass)
          if (i < 0) throw ReflectionError("No superclass of $source in Java reflection for $superClass")
          jClass.genericInterfaces[i]
        }
      } else {
        throw ReflectionError("Supertype not a class: $superClass")
      }
    }
    else -> {
      val provider = first as TypeProvider
      val manager = (provider.context.settings as TypeConfig).manager
      LazyTypeAdapter(provider, second as TypeContext, third as TypeOptions).let { t -> LazyType(manager, t) }
    }
  }
}
