/*
 * Kotlin property reference to ErrorType's desc getter. One shared instance is built at class
 * load, and get reads the value from the ErrorType passed in.
 */
package unnamed;

import com.bugsnag.android.ErrorType;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ErrorDescProperty extends PropertyReference1Impl {
   public static final ErrorDescProperty descProperty;

   static {
      ErrorDescProperty property = new ErrorDescProperty(ErrorType.class, "desc", "getDesc$bugsnag_android_core_release()Ljava/lang/String;");
      descProperty = property;
   }

   @Override
   public final Object get(Object receiver) {
      // A receiver that is not an ErrorType fails here with ClassCastException.
      return ((ErrorType)receiver).getDesc$bugsnag_android_core_release();
   }

   public ErrorDescProperty(Class owner, String name, String signature) {
      super(owner, name, signature, 0);
   }
}
