/*
 * Base for SendService that injects it on the first onCreate, before IntentService's own setup,
 * and builds its component holder lazily at most once.
 */
package one.mixin.android.job;

import android.app.IntentService;

import unnamed.ServiceComponentHolder;
import unnamed.GeneratedComponent;

public abstract class Hilt_SendService extends IntentService implements GeneratedComponent {
   private volatile ServiceComponentHolder componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   /**
    * The name goes to IntentService, which uses it for its worker thread.
    */
   public Hilt_SendService(String name) {
      super(name);
   }

   @Override
   public final void onCreate() {
      // onCreate is final here, so subclasses cannot reorder injection and the super.onCreate
      // call.
      if (!injected) {
         injected = true;
         ((SendService_GeneratedInjector)generatedComponent()).inject((SendService) this);
      }
      super.onCreate();
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ServiceComponentHolder(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }
}
