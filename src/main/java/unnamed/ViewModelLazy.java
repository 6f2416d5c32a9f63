/*
 * Lazily gets a ViewModel of class owner from a store, creating it with a factory and extras on
 * first use, and caches it for later calls.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazy implements Lazy {
    public BaseHolder2 cachedViewModel;
    public final Function0 extrasProducer;
    public final Function0 factoryProducer;
    public final KClass owner;
    public final Function0 storeProducer;

    public ViewModelLazy(KClass owner, Function0<? extends KeyedObjectStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer, Function0<? extends CreationExtras> creationExtras) {
        this.owner = owner;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = creationExtras;
    }

    @Override
    public final BaseHolder2 getValue() {
        BaseHolder2 baseHolder2 = this.cachedViewModel;
        // The producers run only on this path; once cachedViewModel is set they are never invoked
        // again.
        if (baseHolder2 == null) {
            KeyedObjectStore keyedObjectStore = (KeyedObjectStore) this.storeProducer.invoke();
            ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) this.factoryProducer.invoke();
            CreationExtras creationExtras = (CreationExtras) this.extrasProducer.invoke();
            ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(keyedObjectStore, viewModelFactory, creationExtras);
            KClass key = this.owner;
            String k = ClassKeys.qualifiedName(key);
            if (k != null) {
                // The key is the default prefix plus the class name, so a class x.MainViewModel is
                // stored under "androidx.lifecycle.ViewModelProvider.DefaultKey:x.MainViewModel".
                BaseHolder2 g = viewModelProviderImpl.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + k, key);
                this.cachedViewModel = g;
                return g;
            }
            // Local and anonymous classes have no qualified name; nothing is cached here, so if
            // fail returns, the next call tries again.
            Logger2.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return baseHolder2;
    }
}
