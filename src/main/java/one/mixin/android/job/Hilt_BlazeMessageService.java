/*
 * Base for BlazeMessageService that injects it the first time onCreate runs, before
 * LifecycleService's setup in super.onCreate. Its component holder is built lazily, at most once.
 */
package one.mixin.android.job;

import androidx.lifecycle.LifecycleService;
import unnamed.ServiceComponentHolder;
import unnamed.GeneratedComponent;

public abstract class Hilt_BlazeMessageService extends LifecycleService implements GeneratedComponent {
   private volatile ServiceComponentHolder componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public void onCreate() {
      // The flag keeps a second onCreate call from injecting again.
      if (!injected) {
         injected = true;
         ((BlazeMessageService_GeneratedInjector)generatedComponent()).inject((BlazeMessageService) this);
      }
      super.onCreate();
   }

   @Override
   public final Object generatedComponent() {
      // In this double-checked locking, volatile lets the unlocked read see a fully built holder.
      // The inner check stops two threads from each creating one.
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
