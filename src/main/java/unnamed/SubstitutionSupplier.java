/*
 * Lazily supplies one of three values for a class symbol, chosen by kind. Kind 0 builds the
 * owner's default simple type, kind 1 wraps the unsubstituted scope in an InnerScopeHolder, and
 * any other kind returns an OwnerReference to the owner.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SubstitutionSupplier implements Function0 {
   public final byte kind;
   public final ClassSymbolBase owner;

   public SubstitutionSupplier(final ClassSymbolBase owner, final byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      final byte kind = this.kind;
      final ClassSymbolBase owner = this.owner;
      switch(kind) {
      case 0: {
         TypeMemberScope unsubstitutedMemberScope = owner.getUnsubstitutedScope();
         LambdaAdapter substitutionListener = new LambdaAdapter((byte) 0, this);
         FormattedMessage defaultMessage = TypeChecker2.DEFAULT_MESSAGE;
         ResultType result;
         // An invalid owner yields an error type naming the owner instead of a real type.
         if (EmptyList3.isInvalid(owner)) {
            String[] args = {owner.toString()};
            result = EmptyList3.createError(DiagnosticCode.UNABLE_TO_SUBSTITUTE_TYPE, args);
         } else {
            ClassTypeInfo typeInfo = owner.getTypeInfo();
            // A null type info or a null scope is reported with code 12 or 13 before the throw, so
            // both must be present from here on.
            if (typeInfo == null) {
               TypeChecker2.reportNull(12);
               throw null;
            }

            if (unsubstitutedMemberScope == null) {
               TypeChecker2.reportNull(13);
               throw null;
            }

            // The type is built from the class's own parameters, turned into projections, with the
            // empty TypeKeyedMap and the member scope and listener prepared above.
            List parameters = TypeChecker2.projectionsOf(typeInfo.getParameters());
            TypeKeyedMap.Companion.getClass();
            result = ComposeRuntime.simpleType(TypeKeyedMap.EMPTY, typeInfo, parameters, false, unsubstitutedMemberScope, substitutionListener);
         }
         return result;
      }
      case 1:
         return new InnerScopeHolder(owner.getUnsubstitutedScope());
      default:
         return new OwnerReference(owner);
      }
   }
}
