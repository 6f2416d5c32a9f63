/*
 * Immutable holder for a token repository, a session key pair, a token provider's public key
 * bytes, a primary and a secondary Ranked store, and a store cache, all exposed through plain
 * getters. The constructor assigns all six fields first and then rejects any null.
 */
package unnamed;

public final class TokenRepositoryHolder {
   private final TokenRepository repository;
   private final KeyPair sessionKey;
   private final PublicKeyBytes tokenProvider;
   private final Ranked primaryStore;
   private final Ranked secondaryStore;
   private final StoreCache<Ranked> cache;

   public TokenRepositoryHolder(TokenRepository repository, KeyPair sessionKey, PublicKeyBytes tokenProvider, Ranked primaryStore, Ranked secondaryStore, StoreCache cache) {
      this.repository = repository;
      this.sessionKey = sessionKey;
      this.tokenProvider = tokenProvider;
      this.primaryStore = primaryStore;
      this.secondaryStore = secondaryStore;
      this.cache = cache;
      // If any of the six is null, the constructor logs "Null values!" and throw null raises a
      // NullPointerException, so no holder with a null field is ever returned.
      if (repository == null || sessionKey == null || tokenProvider == null || primaryStore == null || secondaryStore == null || cache == null) {
         Logger3.o("Null values!");
         throw null;
      }
   }

   public final KeyPair getSessionKey() {
      return this.sessionKey;
   }

   public final TokenRepository getRepository() {
      return this.repository;
   }

   public final PublicKeyBytes getTokenProvider() {
      return this.tokenProvider;
   }

   public final StoreCache<Ranked> getCache() {
      return this.cache;
   }

   public final Ranked getSecondaryStore() {
      return this.secondaryStore;
   }

   public final Ranked getPrimaryStore() {
      return this.primaryStore;
   }
}
