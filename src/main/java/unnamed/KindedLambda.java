/*
 * Provides five one-argument behaviors picked by switchingField. Kinds 0 and 1 null-check the
 * argument and return null or Defaults9.DEFAULT_PARAMS. Kinds 2 and 3 zero the low 32 bits of a
 * PackedSize, and kind 4 returns a Boolean. Any other kind adds a Spliterator interface to a
 * ClassVisitor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedLambda extends Lambda implements Function1 {
  public final byte switchingField;

  /**
   * The owner argument is not stored, and the arity is always 1.
   */
  public KindedLambda(byte kind, Object owner) {
    super(1);
    this.switchingField = kind;
  }

  public KindedLambda(byte kind, int arity) {
    super(arity);
    this.switchingField = kind;
  }

  @Override
  public final Object invoke(Object arg) {
    byte kind = this.switchingField;
    boolean known = false;
    switch (kind) {
      case 0:
        ((InstanceHolder) arg).getClass();
        return null;
      case 1:
        ((ModuleDescriptor) arg).getClass();
        return Defaults9.DEFAULT_PARAMS;
      case 2: {
        // keep the upper half, clear the lower half
        long packed = (long) (int) (((PackedSize) arg).value >> 32) << 32 | 0 & 0xFFFFFFFFL;
        // For example, the value 0x0000000A00000014 becomes 0x0000000A00000000; the "| 0" part
        // contributes nothing.
        return new PackedSize(packed);
      }
      // Same computation as kind 2.
      case 3: {
        long packed = (long) (int) (((PackedSize) arg).value >> 32) << 32 | 0 & 0xFFFFFFFFL;
        return new PackedSize(packed);
      }
      case 4:
        Composer2 composer = (Composer2) arg;
        // True only when there is exactly one child whose declaration's ClassId is in
        // ClassNames.KNOWN. The cast throws if the declaration is not a ClassDescriptor.
        if (composer.getChildCount() == 1) {
          ContainingDeclaration declaration = composer.getContainingDeclaration();
          declaration.getClass();
          ClassDescriptor descriptor = (ClassDescriptor) declaration;
          String prefix = ClassNames.PREFIX;
          ClassId classId = SourceTypes.classIdOf(descriptor);
          if (ClassNames.KNOWN.containsKey(classId)) {
            known = true;
          }
        }
        return known;
      default:
        // A null visitor throws at getClass before visitInterface is called with two empty
        // attribute sets.
        ClassVisitor visitor = (ClassVisitor) arg;
        visitor.getClass();
        String interfaceName = "java/util/Spliterator";
        Attribute[] attributes = new Attribute[]{AttributeSets.EMPTY, AttributeSets.EMPTY};
        visitor.visitInterface(interfaceName, attributes);
        return Unit.INSTANCE;
    }
  }
}
