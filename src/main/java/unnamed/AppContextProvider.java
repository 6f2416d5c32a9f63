package unnamed;

import android.app.Application;
import android.content.Context;
import one.mixin.android.MixinApplication;

public final class AppContextProvider
    implements ContextAware {

  public final Context context;

  public AppContextProvider(Context context) {
    this.context = context;
  }

  // Static access to the application context kept by MixinApplication, under the names the
  // compiled callers use; each reads it anew and throws while the application has not started.

  public static Context get() {
    return MixinApplication.Companion.getAppContext();
  }

  public static Context getAppContext() {
    return get();
  }

  public static Context getContext() {
    return get();
  }

  public static Context appContext() {
    return get();
  }

  public static Context getApplicationContext() {
    return get();
  }

  public static Context u() {
    return get();
  }

  /** The application context, which is the Application itself. */
  public static Application application() {
    return (Application) get().getApplicationContext();
  }
}
