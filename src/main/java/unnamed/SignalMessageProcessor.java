/*
 * Sets up pairwise sessions for one remote address from both sides of a pre-key exchange, using
 * the stores given at construction. sendMessage handles an incoming pre-key message: it checks
 * trust, initialises receiver state in the caller's record unless that record already has state
 * for the message, and returns the one-time pre-key id used. processPreKeyBundle does the sender
 * side from a bundle: it verifies the signature, initialises state with a fresh base key and
 * stores the record. Both save the remote identity once their checks pass.
 */
package unnamed;

public final class SignalMessageProcessor {
  private final RemoteAddress address;
  private final PreKeyStore preKeyStore;
  private final SignedPreKeyStore signedPreKeyStore;
  private final TrustStore sessionStore;
  private final RecordStore identityStore;

  public SignalMessageProcessor(
      RecordStore identityKeyStore,
      PreKeyStore preKeyStore,
      SignedPreKeyStore signedPreKeyStore,
      TrustStore sessionStore,
      RemoteAddress address) {
    this.identityStore = identityKeyStore;
    this.preKeyStore = preKeyStore;
    this.signedPreKeyStore = signedPreKeyStore;
    this.sessionStore = sessionStore;
    this.address = address;
  }

  public final OptionalValue<Integer> sendMessage(StoredSession keysetHandle, PreKeyMessage incomingMessage)
      throws MissingKeyException, ValidationException2 {
    IdentityKey remoteIdentity = incomingMessage.getIdentityKey();
    // Throws ValidationException2 before any state changes when the message's identity isn't
    // trusted for receiving from this address.
    if (!this.sessionStore.isTrusted(address, remoteIdentity, TrustDirection.RECEIVING)) {
      throw new ValidationException2();
    }

    OptionalValue<Integer> preKeyOptional;
    // A record that already has state for this message version and base key means the message was
    // handled before, so the record is left alone and no pre-key id is returned.
    if (keysetHandle.hasState(
        incomingMessage.getMessageVersion(),
        ((SerializablePublicKey) incomingMessage.getBaseKey()).toBytes())) {
      SessionBuilderLog.logExistingSession();
      preKeyOptional = OptionalValue.absent();
    } else {
      // The signed pre-key the message names serves as both our signed pre-key and our initial
      // ratchet key.
      KeyPair keyPair = signedPreKeyStore.loadSignedPreKey(incomingMessage.getSignedPreKeyId()).getKeyPair();

      ReceiverParamsBuilder builder = new ReceiverParamsBuilder();
      builder.setTheirBaseKey(incomingMessage.getBaseKey());
      builder.setTheirIdentityKey(incomingMessage.getIdentityKey());
      builder.setOurIdentityKey(sessionStore.getIdentityKeyPair());
      builder.setOurSignedPreKey(keyPair);
      builder.setOurRatchetKey(keyPair);

      // A one-time pre-key is loaded only when the message names one; otherwise the parameters
      // carry an absent value.
      if (incomingMessage.getPreKeyId().isPresent()) {
        int preKeyId = (Integer) incomingMessage.getPreKeyId().get();
        builder.setOurOneTimePreKey(OptionalValue.of(preKeyStore.loadPreKey(preKeyId).getKeyPair()));
      } else {
        builder.setOurOneTimePreKey(OptionalValue.absent());
      }

      // A record that already has state gets a fresh KeysetManager as its current state, so the
      // initialisation below works on a new state object.
      if (!keysetHandle.isEmpty()) {
        keysetHandle.replaceState(new KeysetManager());
      }

      SessionHandle.createMessage(keysetHandle.currentState(), builder.build());

      // The record is changed in place but not stored by this method; persisting it is left to the
      // caller.
      keysetHandle.currentState().setKeysetVersion(sessionStore.getRegistrationId());
      keysetHandle.currentState().setPrimaryId(incomingMessage.getRegistrationId());

      keysetHandle
          .currentState()
          .setMaterialBytes(((SerializablePublicKey) incomingMessage.getBaseKey()).toBytes());

      // Tells the caller which one-time pre-key this session used; it is absent when the message
      // named none.
      preKeyOptional =
          incomingMessage.getPreKeyId().isPresent() ? incomingMessage.getPreKeyId() : OptionalValue.absent();
    }

    // Remember the remote identity as trusted.
    sessionStore.saveIdentity(address, remoteIdentity);

    return preKeyOptional;
  }

  /**
   * Builds a session from the given pre-key bundle and stores it.
   *
   * @param preKeyBundle
   */
  public final void processPreKeyBundle(PreKeyBundle preKeyBundle) {
    try {
      // All bundle processing runs under SearchIndex.LOCK, so it is serialised with any other code
      // holding that lock.
      synchronized (SearchIndex.LOCK) {
        if (!sessionStore.isTrusted(
            address,
            preKeyBundle.getIdentityKey(),
            TrustDirection.SENDING)) {
          throw new ValidationException2();
        }

        // The signature is checked only when a signed pre-key exists; a null one skips this test
        // and is rejected by the next check.
        if (preKeyBundle.getSignedPreKey() != null
            && !EmptyIterator.verifySignature(
                preKeyBundle.getIdentityKey().getPublicKey(),
                ((SerializablePublicKey) preKeyBundle.getSignedPreKey()).toBytes(),
                preKeyBundle.getSignedPreKeySignature())) {
          // Signature is corrupt!
          throw new BadKeyException("Invalid signature on device key!");
        }

        if (preKeyBundle.getSignedPreKey() == null) {
          throw new BadKeyException("No signed prekey!");
        }

        StoredSession keysetHandle = identityStore.load(address);

        // Generate our exchange key for use with this particular session.
        KeyPair ourKeyPair = EmptyIterator.generateKeyPair();
        PublicKeyHandle theirSignedPreKey = preKeyBundle.getSignedPreKey();
        PublicKeyHandle theirOneTimePreKey = preKeyBundle.getPreKey();

        OptionalValue oneTimePreKey;
        if (theirOneTimePreKey == null) {
          oneTimePreKey = AbsentValue.INSTANCE;
        } else {
          oneTimePreKey = new PresentValue<>(theirOneTimePreKey);
        }

        // The bundle's pre-key id is kept only when a one-time pre-key is present, so a bundle
        // without one yields an absent id even if its id field is set.
        OptionalValue preKeyId =
            oneTimePreKey.isPresent()
                ? OptionalValue.of(Integer.valueOf(preKeyBundle.getPreKeyId()))
                : OptionalValue.absent();

        SenderParamsBuilder builder;
        builder = new SenderParamsBuilder();
        builder.setOurBaseKey(ourKeyPair);

        builder.setOurIdentityKey(sessionStore.getIdentityKeyPair());
        builder.setTheirIdentityKey(preKeyBundle.getIdentityKey());
        builder.setTheirSignedPreKey(theirSignedPreKey);
        // Their signed pre-key also serves as their initial ratchet key.
        builder.setTheirRatchetKey(theirSignedPreKey);
        builder.setTheirOneTimePreKey(oneTimePreKey);

        if (!keysetHandle.isEmpty()) {
          keysetHandle.replaceState(new KeysetManager());
        }

        SessionHandle.createEncryptedMessage(keysetHandle.currentState(), builder.build());
        // Records the optional one-time pre-key id, the signed pre-key id and our base public key
        // on the new state.
        keysetHandle.currentState().addKeyWithOptionalId(preKeyId, preKeyBundle.getSignedPreKeyId(), ourKeyPair.getPublicKey());
        keysetHandle.currentState().setKeysetVersion(sessionStore.getRegistrationId());
        keysetHandle.currentState().setPrimaryId(preKeyBundle.getRegistrationId());
        keysetHandle
            .currentState()
            .setMaterialBytes(((SerializablePublicKey) ourKeyPair.getPublicKey()).toBytes());

        // The identity is saved before the record is stored, with both steps still inside the
        // lock.
        sessionStore.saveIdentity(address, preKeyBundle.getIdentityKey());
        identityStore.store(address, keysetHandle);
      }
    } catch (Throwable throwable) {
      // Every Throwable is rethrown unchanged through the generic cast, so callers can receive
      // ValidationException2 or BadKeyException without either being declared.
      throw rethrowUnchecked(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
