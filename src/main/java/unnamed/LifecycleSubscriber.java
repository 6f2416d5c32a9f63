package unnamed;

import kotlin.jvm.functions.Function1;

public final class LifecycleSubscriber implements q1g {
   public final Function1 factory;
   public xj5 result;

   public LifecycleSubscriber(Function1 factory) {
      this.factory = factory;
   }

   @Override
   public final void a() {
      // Each a() makes a new result. c() disposes it and clears the field, so a repeated c() does
      // nothing.
      this.result = (xj5) this.factory.invoke(tv5.a);
   }

   @Override
   public final void b() {
   }

   @Override
   public final void c() {
      xj5 result = this.result;
      if (result != null) {
         result.dispose();
      }

      this.result = null;
   }
}
