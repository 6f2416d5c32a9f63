/*
 * Represents a class-literal constant, a class id plus an array nesting depth, and resolves it in
 * a module to a KClass type over the referenced class. The stored value is either a holder whose
 * type is already resolved, which is used directly, or a ClassKeyHolder whose class id is looked
 * up in the module. A lookup that finds nothing yields an error type instead of failing.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class KClassConstantValue extends ValueWrapper {
   public KClassConstantValue(ClassId classId, int arrayNestedness) {
      super(new ClassKeyHolder(new SessionCallback(classId, arrayNestedness)));
   }

   @Override
   public final TypeBase resolveType(ClassDescriptor3 module) {
      TypeKeyedMap annotations = TypeKeyedMap.EMPTY;
      ClassDescriptorRef builtIns = module.getErrors();
      ClassDescriptor kClassClass = builtIns.findClassDescriptor(BuiltinTypes.K_CLASS_ID.getClassId());
      Object value = this.value;
      TypeBase type;
      if (value instanceof ResolvedHolder) {
         type = ((ResolvedHolder) value).type;
      } else {
         // Any holder other than these two kinds fails.
         if (!(value instanceof ClassKeyHolder)) {
            ConfigTypeAdapter.fail();
            return null;
         }
         SessionCallback key = ((ClassKeyHolder) value).key;
         ClassId classId = key.classId;
         int arrayNestedness = key.arrayNestedness;
         ClassDescriptor referencedClass = Base83Decoder.findClass(module, classId);
         if (referencedClass == null) {
            // The error type carries the class id and the depth as arguments for its diagnostic.
            String[] args = {classId.toString(), String.valueOf(arrayNestedness)};
            type = EmptyList3.error(DiagnosticCode.UNRESOLVED_KCLASS_CONSTANT_VALUE, args);
         } else {
            SimpleTypeRef defaultType = referencedClass.getDefaultType();
            ClassRefType result = TextUiHelper.toClassRef(defaultType);
            // wrap the class reference once per array dimension
            for (int depth = 0; depth < arrayNestedness; depth++) {
               // For example, depth 2 over String yields Array<Array<String>>, while depth 0
               // leaves the class type as it is.
               result = module.getErrors().getArrayClass(result);
            }
            type = result;
         }
      }
      // KClass is applied to the single resolved type argument, with no annotations.
      return ComposeRuntime.createConstant(annotations, kClassClass, CollectionsJVM.listOf(new TypeAdapterWrapper(type)));
   }

   public KClassConstantValue(Object value) {
      super(value);
   }
}
