/*
 * Glide resource wrapper that can postpone recycling. While the wrapper is locked, recycle only
 * records the request, and a later unlock carries it out. A real recycle frees the delegate, drops
 * the reference to it and returns the wrapper to a shared pool. Both recycle and unlock are
 * synchronized on the wrapper.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public final class PooledResource implements Resource, PoolItem {
   public static final HandlerCallbackHolder POOL;
   /**
    * Dropped on recycle; getSize, get and getResourceClass read through it, so it must be set
    * before they are called.
    */
   public Resource delegate;
   /**
    * While true, recycle only marks the wrapper as recycled.
    */
   public boolean locked;
   public boolean recycled;
   public final RecycleVerifier verifier;

   static {
      POOL = RequestFactory.create(20, new SearchLogger((byte)2));
   }

   public PooledResource() {
      this.verifier = new RecycleVerifier();
   }

   @Override
   public final int getSize() {
      return this.delegate.getSize();
   }

   @Override
   public final RecycleVerifier getVerifier() {
      return this.verifier;
   }

   @Override
   public final synchronized void recycle() {
      // The verifier check runs before any state changes.
      this.verifier.verify();
      this.recycled = true;
      if (!this.locked) {
         this.delegate.recycle();
         this.delegate = null;
         // The delegate is cleared before release, so a pooled wrapper holds no resource.
         POOL.release(this);
      }
   }

   @Override
   public final Class getResourceClass() {
      return this.delegate.getResourceClass();
   }

   /**
    * Throws if the wrapper is not locked, so a second unlock fails.
    */
   public final synchronized void unlock() {
      this.verifier.verify();
      if (this.locked) {
         this.locked = false;
         if (this.recycled) {
            // The nested call to the synchronized method works because Java monitors are
            // reentrant.
            this.recycle();
         }

      } else {
         throw new IllegalStateException("Already unlocked");
      }
   }

   @Override
   public final Object get() {
      return this.delegate.get();
   }
}
