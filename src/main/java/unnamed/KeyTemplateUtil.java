/*
 * Static helpers that look up a named key template in KeyRegistry's shared map and resolve Java
 * reflection objects (field, method, type) from property, function and type references. Each
 * reflection helper returns null when a reference cannot be resolved, except getJavaType, which
 * falls back to TypeResolver. Further helpers append a callback element to a chain and reject
 * negative indices. Subclasses supply the abstract value, enabled, visible, refresh and state
 * operations.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public abstract class KeyTemplateUtil {

  /**
   * @return the key template registered under {@code name}
   * @throws GeneralSecurityException if no template is registered under {@code name}
   */
  public static KeyTemplateSpec getKeyTemplate(String name) {
    try {
      AtomicReference registryRef = KeyRegistry.registryRef;
      Map result;
      // The registry map is wrapped while holding the KeyRegistry class lock, which is the lock
      // this read shares with other code synchronizing on that class.
      synchronized (KeyRegistry.class) {
        result = Collections.unmodifiableMap(KeyRegistry.keyTemplateMap);
      }
      KeyTemplateSpec foundTemplate = (KeyTemplateSpec) result.get(name);
      if (foundTemplate == null) {
        throw new GeneralSecurityException("cannot find key template: ".concat(name));
      }
      return foundTemplate;
    } catch (Throwable thrown) {
      // The checked GeneralSecurityException passes through sneakyThrow unchanged, so callers
      // receive it even though this method declares no checked exception.
      throw sneakyThrow(thrown);
    }
  }

  public static final Field getJavaField(PropertyRef property) {
    PropertyImpl impl = ReflectionUtil.asPropertyImpl(property);
    if (impl != null) {
      // Null when the reference cannot be turned into a PropertyImpl.
      return (Field) impl.javaField.getValue();
    }
    return null;
  }

  public static final Method getJavaMethod(FunctionRef function) {
    FunctionImpl impl = ReflectionUtil.asFunctionImpl(function);
    MemberCaller caller;
    Member member;
    // member stays null when there is no FunctionImpl or no caller.
    if (impl != null && (caller = impl.getCaller()) != null) {
      member = caller.getMember();
    } else {
      member = null;
    }
    // Only a Method passes; a constructor or field held by the caller gives null.
    if (member instanceof Method) {
      return (Method) member;
    }
    return null;
  }

  public static final Type getJavaType(TypeRef typeRef) {
    // The cast requires a TypeImpl; any other TypeRef throws ClassCastException.
    ValueProvider provider = ((TypeImpl) typeRef).javaTypeProvider;
    Type type;
    if (provider != null) {
      type = (Type) provider.invoke();
    } else {
      type = null;
    }
    // Covers both an absent provider and a provider that yields null.
    if (type == null) {
      return TypeResolver.javaTypeOf(typeRef);
    }
    return type;
  }

  public static final ChainedElement thenCallback(ChainedElement element, Function1 callback) {
    return element.then(new CallbackElement(callback));
  }

  public static final void checkNonNegativeIndex(int index, String owner) {
    // Zero is allowed; for example index -1 with owner "List" throws "Illegal index -1, List
    // expects only non-negative indices".
    if (index < 0) {
      throw new IndexOutOfBoundsException("Illegal index " + index + ", " + owner + " expects only non-negative indices");
    }
  }

  public abstract void setValue(int value);

  public abstract boolean isEnabled();

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisible(boolean visible);

  public abstract void refresh();

  public abstract void setState(int state);

  // Rethrows any throwable without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic casts are erased, so the original throwable is thrown as is; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
