/*
 * Provider that builds a new IdentityManager on each get call from the current values of its two
 * providers. The constructor is private.
 */
package unnamed;

public final class TipServiceFactory implements MarkerInterface {
  private final MarkerInterface tipServiceProvider;

  private final MarkerInterface argon2KtProvider;

  private TipServiceFactory(MarkerInterface tipServiceProvider,
      MarkerInterface argon2KtProvider) {
    this.tipServiceProvider = tipServiceProvider;
    this.argon2KtProvider = argon2KtProvider;
  }

  @Override
  public Object get() {
    // The providers' results are cast to TipService and Argon2Hasher, so any other type fails
    // here.
    return new IdentityManager((TipService) tipServiceProvider.get(), (Argon2Hasher) argon2KtProvider.get());
  }
}
