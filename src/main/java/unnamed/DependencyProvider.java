/*
 * Builds one dependency of a dependency graph on demand. Each instance holds a kind, an id and
 * three component objects, and get() switches first on kind and then on id to pick which object to
 * build and which component members supply its inputs. Kind 0 builds camera-related objects from a
 * camera configuration, a component group and a provider group. Every other kind builds
 * repositories, helpers and view models from an application injector, a view-model group and a
 * service group. Inputs come from get() on other providers or from accessor methods, or a provider
 * is passed on unresolved. No state changes between calls, so every get() repeats its lookups, and
 * cases that use new return a fresh object each time.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.PerpsDatabase;
import one.mixin.android.db.WalletDatabase;
import one.mixin.android.job.MixinJobManager;

/**
 * Implements InstanceProvider with a single get(). The pair (kind, id) fixes the binding for the
 * lifetime of the instance, because every field is final.
 */
public final class DependencyProvider implements InstanceProvider {

  /**
   * Selects the family. 0 picks the camera branch, and every other value, negative ones included,
   * picks the application branch.
   */
  public final byte kind;

  /**
   * Cast in get() to CameraAppConfig when kind is 0, and to BaseJobInjector otherwise. The camera
   * config is only read for its settings; the injector supplies most providers and accessors of
   * the application branch.
   */
  public final Object first;

  /**
   * Cast to ComponentGroup for kind 0 and to ViewModelGroup otherwise. As a ViewModelGroup it
   * supplies only the token repository and account store providers.
   */
  public final Object second;

  /**
   * Cast to ProviderGroup for kind 0 and to ServiceGroup otherwise. The ServiceGroup also exposes
   * appComponent, a second BaseJobInjector that several cases read instead of first.
   */
  public final Object third;

  /**
   * Selects the binding within the family. Ids 0..11 are handled for kind 0 and 0..55 for any
   * other kind; anything else ends in an AssertionError.
   */
  public final byte id;

  /**
   * Narrows id to a byte, so only 0..127 reach a case as written: 200 becomes -56, for example,
   * and falls into the default branch's AssertionError. The meaning of first, second and third
   * depends on kind. For kind 0 they must be CameraAppConfig, ComponentGroup and ProviderGroup.
   * For any other kind they must be BaseJobInjector, ViewModelGroup and ServiceGroup. A mismatch is
   * not caught here; it only surfaces as a ClassCastException on the first get().
   */
  public DependencyProvider(Object first, Object second, Object third, int id, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.id = (byte) id;
  }

  /**
   * Resolves the selected binding anew on every call. The component casts are repeated each time,
   * so a wrongly typed component fails on every call, not only the first. Most cases return a new
   * object, camera cases 0 and 2 can return null, and camera case 11 returns an existing field of
   * the camera builder.
   */
  @Override
  public final Object get() {
    byte kind = this.kind;
    byte impl = this.id;
    Object first = this.first;
    Object third = this.third;
    Object second = this.second;
    // Kind 0 resolves camera bindings; every other kind resolves application bindings.
    switch (kind) {
      case 0:
        {
          // All three casts run before the inner switch. So even cases that use only one
          // component, such as 2 or 11, need all three components to have the camera types.
          CameraAppConfig appConfig = (CameraAppConfig) first;
          ProviderGroup local = (ProviderGroup) third;
          ComponentGroup componentGroup = (ComponentGroup) second;

          switch (impl) {
            case 0:
              {
                // The holder and executors are resolved before the check below, so both lookups
                // happen even when this case ends up returning null.
                LazyLookupHolder holder =
                    (LazyLookupHolder) ((InstanceProvider) local.holderProvider).get();
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                // A controller is built only when the existing-session provider yields null. If it
                // yields any object, ErrorReporter.report() runs and get() returns null, so users
                // of id 0 must handle a null result.
                if (((InstanceProvider) local.existingSessionProvider).get() == null) {
                  SessionControl control =
                      (SessionControl) ((InstanceProvider) local.controlProvider).get();
                  // The control is resolved now, but the state, config and context providers are
                  // passed unresolved, so their get() calls happen later inside the controller.
                  return new CameraSessionController(holder,
                      executors,
                      control,
                      (InstanceProvider) local.stateProvider,
                      (InstanceProvider) local.configProvider,
                      (InstanceProvider) local.contextProvider);
                }
                ErrorReporter.report();
                return null;
              }
            case 1:
              {
                // The camera builder is read directly from a provider group field, not through
                // get(). Cases 2 and 11 read the same field.
                CameraBuilder builder = (CameraBuilder) local.cameraBuilder;
                CameraContext cameraContext = (CameraContext) componentGroup.cameraContextProvider.get();

                // getClass() serves only as a null check here. It throws NullPointerException for
                // a null builder or context before anything is logged or built.
                builder.getClass();
                cameraContext.getClass();
                // The debug line is written only when LogLevels.isLoggable(3, "CXCP") is true; 3
                // equals Log.DEBUG in the Android logging API.
                if (LogLevels.isLoggable(3, "CXCP")) {
                  Log.d("CXCP", "Prepared UseCaseCameraContext (Deferred)");
                }

                // Both delegates wrap the same builder and differ only in the byte passed in, 0
                // and 1. The holder receives them around the context and the builder's config.
                CameraDelegate c = new CameraDelegate(builder, (byte)0);
                CameraDelegate c2 = new CameraDelegate(builder, (byte)1);
                return new LazyLookupHolder(c, cameraContext, builder.config, c2);
              }
            // Case 2 only checks that the camera builder is non-null and then returns null. A null
            // builder throws NullPointerException instead of returning.
            case 2:
              {
                ((CameraBuilder) local.cameraBuilder).getClass();
                return null;
              }
            case 3:
              {
                // The tracker provider is passed unresolved, while the executors are resolved
                // before the runner is built.
                InstanceProvider tracker = (InstanceProvider) local.trackerProvider;
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                return new ExecutorTaskRunner(tracker, executors);
              }
            case 4:
              {
                // Touch the class so its static state is initialised.
                Object associate = Page.DEFAULT;

                // The context, request and state providers are passed unresolved. The holder and
                // executors are resolved now.
                InstanceProvider context = (InstanceProvider) local.contextProvider;
                InstanceProvider request = (InstanceProvider) local.requestProvider;
                LazyLookupHolder holder =
                    (LazyLookupHolder) ((InstanceProvider) local.holderProvider).get();
                InstanceProvider state = (InstanceProvider) local.stateProvider;
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                // The preview config comes from the app configuration's settings, not from a
                // component. It goes through NullChecks.requireProvided before the page is built.
                PreviewConfig preview = (PreviewConfig) appConfig.settings.preview;
                NullChecks.requireProvided(preview);
                return new Page(context, request, holder, state, executors, preview);
              }
            case 5:
              {
                // Both providers are null-checked up front. A null fallback fails even when the
                // primary path would be taken, and the same holds the other way round.
                ValueSource primary = (InstanceProvider) local.firstProvider;
                ValueSource fallback = (InstanceProvider) local.secondProvider;
                primary.getClass();
                fallback.getClass();

                // CameraLauncher.useFallback is a static flag read on every call. The choice
                // between the two providers follows its value at the moment get() runs, so
                // changing it later changes what later calls return.
                if (CameraLauncher.useFallback) {
                  Object value = fallback.get();
                  // A null value from either provider throws NullPointerException instead of being
                  // returned. A non-null value of another type throws ClassCastException on the
                  // cast.
                  value.getClass();
                  return (CaptureStrategy) value;
                }
                Object value = primary.get();
                value.getClass();
                return (CaptureStrategy) value;
              }
            case 6:
              {
                // The preview is resolved first, and the other dependencies follow in the order
                // written. Every get() completes before the pipeline constructor runs.
                CameraPreview cameraPreview =
                    (CameraPreview) ((InstanceProvider) local.previewProvider).get();
                FrameWriteCache frameWriteCache =
                    (FrameWriteCache) componentGroup.frameWriteCacheProvider.get();
                ThreadPool threadPool = (ThreadPool) componentGroup.threadPoolProvider.get();
                SessionStore sessionStore = (SessionStore) componentGroup.sessionStoreProvider.get();
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                CameraMetrics metrics = (CameraMetrics) componentGroup.metricsProvider.get();
                QuirkRegistry quirks = (QuirkRegistry) componentGroup.quirkRegistryProvider.get();
                // The camera handle comes from cameraHolder.provide() rather than from a get()
                // call on a provider.
                CameraHandle camera = componentGroup.cameraHolder.provide();
                UseCaseScope scope = (UseCaseScope) componentGroup.useCaseScopeProvider.get();
                // Quirks and scope are null-checked here because the torch flash control below
                // needs both.
                quirks.getClass();
                scope.getClass();
                // With UseTorchAsFlashQuirk present, a new TorchFlashControl is built from quirks,
                // camera and scope. Otherwise the shared FlashControls.NONE is used, but the
                // camera handle and scope have already been fetched either way.
                FlashControl flashControl = quirks.quirkSet().hasQuirk(UseTorchAsFlashQuirk.class)
                    ? new TorchFlashControl(quirks, camera, scope)
                    : FlashControls.NONE;
                CameraInfoRepository infoRepository =
                    (CameraInfoRepository) componentGroup.cameraInfoRepositoryProvider.get();
                // The request provider is passed unresolved, while the holder is resolved now.
                InstanceProvider request = (InstanceProvider) local.requestProvider;
                LazyLookupHolder holder =
                    (LazyLookupHolder) ((InstanceProvider) local.holderProvider).get();
                CameraSettings cameraSettings = (CameraSettings) componentGroup.cameraSettingsProvider.get();

                return new CameraPipeline(cameraPreview,
                    frameWriteCache,
                    threadPool,
                    sessionStore,
                    executors,
                    metrics,
                    flashControl,
                    infoRepository,
                    request,
                    holder,
                    cameraSettings);
              }
            case 7:
              {
                CameraInfoRepository infoRepository =
                    (CameraInfoRepository) componentGroup.cameraInfoRepositoryProvider.get();
                LazyLookupHolder holder =
                    (LazyLookupHolder) ((InstanceProvider) local.holderProvider).get();
                DeviceController deviceController =
                    (DeviceController) componentGroup.deviceControllerProvider.get();
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                // The time source comes from an accessor on the component group, not from a
                // provider; case 8 reads it the same way.
                TimeSource timeSource = componentGroup.timeSource();
                return new CameraPreview(infoRepository, holder, deviceController, executors, timeSource);
              }
            case 8:
              {
                LazyLookupHolder holder =
                    (LazyLookupHolder) ((InstanceProvider) local.holderProvider).get();
                TimeSource timeSource = componentGroup.timeSource();
                return new TimerScheduler(holder, timeSource);
              }
            case 9:
              {
                CameraInfoRepository infoRepository =
                    (CameraInfoRepository) componentGroup.cameraInfoRepositoryProvider.get();
                // The first provider is passed unresolved. Case 5 reads the same field as its
                // primary source.
                InstanceProvider primary = (InstanceProvider) local.firstProvider;
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                ThreadPool threadPool = (ThreadPool) componentGroup.threadPoolProvider.get();
                return new CameraLauncher(infoRepository, primary, executors, threadPool);
              }
            case 10:
              {
                AppExecutors executors = (AppExecutors) componentGroup.appExecutorsProvider.get();
                // The policy is taken from the app configuration's settings and checked before the
                // quirk registry is consulted.
                CameraPolicy policy = (CameraPolicy) appConfig.settings.policy;
                NullChecks.requireProvided(policy);
                QuirkRegistry registry = (QuirkRegistry) componentGroup.quirkRegistryProvider.get();
                registry.getClass();
                QuirkSet quirks = registry.quirkSet();
                // True when any one of the three listed quirks is present. For example, a device
                // reporting only TextureViewIsClosedQuirk still gets a new MultiWrapper, while a
                // device with none of them gets the shared QuirkDefaults.NONE.
                boolean cannotUseSurfaceTexture = quirks.hasQuirk(ConfigureSurfaceToSecondarySessionFailQuirk.class) || quirks.hasQuirk(PreviewOrientationIncorrectQuirk.class) || quirks.hasQuirk(TextureViewIsClosedQuirk.class);
                SurfaceWorkaround workaround =
                    cannotUseSurfaceTexture ? new MultiWrapper((byte) 11) : QuirkDefaults.NONE;
                // The capture config is resolved last, after the workaround choice, and the
                // arguments are then passed in a fixed order.
                CaptureConfig captureConfig =
                    (CaptureConfig) ((InstanceProvider) local.configProvider).get();
                return new CaptureSessionSetup(executors, policy, workaround, captureConfig);
              }
            case 11:
              {
                // Returns the builder's context field as it is, with no null check. A null context
                // is returned as null, and a null builder throws NullPointerException on the field
                // access.
                return ((CameraBuilder) local.cameraBuilder).context;
              }
            // Ids outside 0..11 throw an AssertionError carrying the id. Because every case above
            // returns or throws, control never falls through into the application branch.
            default:
              throw new AssertionError(impl);
          }
        }
      default:
        {
          // As in the camera branch, all three casts run for every id, including ids that need
          // only one component.
          ViewModelGroup retained = (ViewModelGroup) second;
          ServiceGroup services = (ServiceGroup) third;
          BaseJobInjector app = (BaseJobInjector) first;

          switch (impl) {
            case 0:
              {
                // Arguments are resolved left to right, so the application's chat repository is requested
                // before the services' one, the token repository and the job manager. Reordering
                // them changes which dependencies are created first.
                return new SessionManager(app.chatRepository(),
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    (TokenRepository) retained.tokenRepositoryProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get());
              }
            // app.chatRepository() and services.chatRepositoryProvider.get() are two separate
            // sources of a ChatRepository. Each case uses one or both, for example case 0 and case
            // 6 use both.
            case 1:
              {
                // Builds a ChatRepository from thirteen dependencies. The database accessor is
                // called once for each of the three DAOs, and each DAO goes through
                // NullChecks.requireProvided before it is passed on.
                UserDao userDao = (UserDao) app.userDaoProvider.get();
                UserApi userApi = (UserApi) app.userApiProvider.get();
                ConversationService conversationService =
                    (ConversationService) app.conversationServiceProvider.get();
                SessionService sessionService = (SessionService) app.sessionServiceProvider.get();
                // The address service comes from an accessor method on the injector, not from a
                // provider.
                AddressService addressService = app.addressService();
                ConversationDao conversationDao = app.mixinDatabase().conversationDao();
                NullChecks.requireProvided(conversationDao);
                RemoteStatus remoteStatus = (RemoteStatus) app.remoteStatusProvider.get();
                RouteService routeService = (RouteService) app.routeServiceProvider.get();
                ParticipantDao participantDao = app.mixinDatabase().participantDao();
                NullChecks.requireProvided(participantDao);
                ParticipantSessionDao participantSessionDao = app.mixinDatabase().participantSessionDao();
                NullChecks.requireProvided(participantSessionDao);
                EmergencyService emergencyService = (EmergencyService) app.emergencyServiceProvider.get();
                PreferenceService preferenceService =
                    (PreferenceService) app.preferenceServiceProvider.get();
                StickerStore stickerStore = (StickerStore) app.stickerStoreProvider.get();
                return new ChatRepository(userDao, userApi, conversationService, sessionService,
                    addressService, conversationDao, remoteStatus, routeService, participantDao,
                    participantSessionDao, emergencyService, preferenceService, stickerStore);
              }
            case 2:
              {
                // The job manager, conversation repository and the injector's own chat repository
                // are resolved left to right as arguments.
                return new RetryHelper((MixinJobManager) app.jobManagerProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    app.chatRepository());
              }
            case 3:
              {
                // Only the injector's chat repository is used here, not the service group's.
                return new ClientLogger(app.chatRepository(),
                    (TokenRepository) retained.tokenRepositoryProvider.get());
              }
            case 4:
              {
                // Only the remote status provider is needed.
                return new RemoteStatusHandler((RemoteStatus) app.remoteStatusProvider.get());
              }
            case 5:
              {
                // Pairs the injector's conversation repository with the service group's chat
                // repository.
                return new ChatRepositoryWrapper((ConversationRepository) app.conversationRepositoryProvider.get(),
                    (ChatRepository) services.chatRepositoryProvider.get());
              }
            case 6:
              {
                // The database is fetched first. The arguments then run left to right, so the
                // service group's chat repository is resolved before the job manager and
                // everything after it.
                MixinDatabase database = app.mixinDatabase();
                return new MessageProcessor(database,
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    app.chatRepository(),
                    (TokenRepository) retained.tokenRepositoryProvider.get(),
                    (IdentityStore) app.identityStoreProvider.get(),
                    services.credentialStore(),
                    (StickerStore) app.stickerStoreProvider.get(),
                    (StorageService) app.storageServiceProvider.get(),
                    (UserCache) app.userCacheProvider.get(),
                    (RepositoryHelper) services.repositoryHelperProvider.get());
              }
            case 7:
              {
                // Fetched in the order manager, conversations, identity store, but passed as
                // identity store, conversations, manager. Cases 10 and 20 fetch conversations
                // first and pass the same order.
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                IdentityStore identityStore = (IdentityStore) app.identityStoreProvider.get();
                return new RepositoryHelper(identityStore, conversations, manager);
              }
            case 8:
              {
                // services.databaseAccess() is an accessor on the service group; cases 45, 46, 53,
                // 54 and 55 call it too.
                return new AttachmentProcessor((ChatRepository) services.chatRepositoryProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    services.databaseAccess(),
                    (IdentityStore) app.identityStoreProvider.get(),
                    (StickerStore) app.stickerStoreProvider.get());
              }
            case 9:
              {
                return new TranscriptProcessor(app.chatRepository(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    (TokenRepository) retained.tokenRepositoryProvider.get(),
                    (StorageService) app.storageServiceProvider.get());
              }
            case 10:
              {
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                IdentityStore identityStore = (IdentityStore) app.identityStoreProvider.get();
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                return new TipHandler(identityStore, conversations, manager);
              }
            case 11:
              {
                return new ClientProvider(app.chatRepository());
              }
            case 12:
              {
                // StaticInfoHelper takes no dependencies, so this case uses the components only
                // through the casts above.
                return new StaticInfoHelper();
              }
            case 13:
              {
                return new ProfileRepository((ConversationRepository) app.conversationRepositoryProvider.get(),
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    (IdentityStore) app.identityStoreProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get());
              }
            case 14:
              {
                // The identity store provider is asked twice, for the first and the third
                // argument. Whether both results are one object depends on that provider.
                return new ConversationLoader((IdentityStore) app.identityStoreProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    (IdentityStore) app.identityStoreProvider.get(),
                    app.chatRepository(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    services.credentialStore());
              }
            case 15:
              {
                MixinDatabase database = app.mixinDatabase();
                // The ParticipantHelper is built from the database of services.appComponent rather
                // than of app, and a new one is created on each call.
                return new ConversationSetup(database,
                    (IdentityStore) app.identityStoreProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    app.chatRepository(),
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    (RepositoryHelper) services.repositoryHelperProvider.get(),
                    services.credentialStore(),
                    new ParticipantHelper(services.appComponent.mixinDatabase()));
              }
            case 16:
              {
                // Only the preference service is resolved now. The chat and conversation
                // repository providers are passed as providers, so the helper decides when to
                // fetch them.
                return new SettingsHelper((PreferenceService) app.preferenceServiceProvider.get(),
                    services.chatRepositoryProvider,
                    app.conversationRepositoryProvider);
              }
            case 17:
              {
                // The settings repository is the only dependency and is resolved at once.
                return new SettingsViewModel((SettingsRepository) app.settingsRepositoryProvider.get());
              }
            case 18:
              {
                // Four providers are resolved in argument order before the helper is built.
                return new FavoriteHelper((StorageService) app.storageServiceProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    (TokenRepository) retained.tokenRepositoryProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get());
              }
            case 19:
              {
                // The conversation repository is resolved before the injector's chat repository,
                // following argument order.
                return new one.mixin.android.ui.wallet.fiatmoney.FiatMoneyHelper(
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    app.chatRepository());
              }
            case 20:
              {
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                IdentityStore identityStore = (IdentityStore) app.identityStoreProvider.get();
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                return new AccountHelper(identityStore, conversations, manager);
              }
            case 21:
              {
                // Only the identity store and conversation repository are needed.
                return new DeviceHelper((IdentityStore) app.identityStoreProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get());
              }
            case 22:
              {
                return new ContactHelper((ConversationService) app.conversationServiceProvider.get(),
                    (IdentityStore) app.identityStoreProvider.get());
              }
            case 23:
              {
                // The user DAO comes from the provider of services.appComponent, not from
                // app.userDaoProvider, and a new UserStore wraps it on each call.
                UserDao userDao = (UserDao) services.appComponent.userDaoProvider.get();
                UserStore userStore = new UserStore(userDao);
                return new UserStoreWrapper(userStore, (StickerStore) app.stickerStoreProvider.get());
              }
            case 24:
              {
                // All four dependencies come from the injector's providers.
                return new CircleHelper((CircleApi) app.circleApiProvider.get(),
                    (UserDao) app.userDaoProvider.get(),
                    (UserApi) app.userApiProvider.get(),
                    (IdentityStore) app.identityStoreProvider.get());
              }
            case 25:
              {
                return new BotHelper(app.chatRepository(), (UserDao) app.userDaoProvider.get());
              }
            case 26:
              {
                // The fee estimator comes from a service group accessor, and the preferences are
                // cast to SharedPreferences from their provider.
                return new PreferencesHelper(app.chatRepository(),
                    services.feeEstimator(),
                    (BotService) app.botServiceProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    (SharedPreferences) app.preferencesProvider.get());
              }
            case 27:
              {
                return new ConversationHelper(app.chatRepository(),
                    (BotService) app.botServiceProvider.get());
              }
            case 28:
              {
                // The manager and conversations are resolved before the recovery pieces, so their
                // lookups run first.
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                // Touch the class so its static state is initialised.
                Object associate = RecoveryHelper.DEFAULT;
                // The RecoveryHelper is built inline from services.appComponent: its recovery
                // service and backup DAO come from that component, not from app. Case 42 repeats
                // the same steps.
                BaseJobInjector component = services.appComponent;
                RecoveryService recoveryService = (RecoveryService) component.recoveryServiceProvider.get();
                BackupDao backupDao = component.mixinDatabase().backupDao();
                NullChecks.requireProvided(backupDao);
                RecoveryHelper recovery = new RecoveryHelper(recoveryService, backupDao);
                // The Application is derived from app.context. The Hilt provideContext factory
                // method returns a context, and ApplicationResolver.fromContext turns it into the
                // Application. Case 52 does the same.
                Application application = ApplicationResolver.fromContext(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(app.context));
                return new AccountSetup(manager, conversations, recovery, application);
              }
            case 29:
              {
                // Both repository providers are passed unresolved, so nothing is fetched until the
                // helper asks.
                return new LinkHelper(services.chatRepositoryProvider, app.conversationRepositoryProvider);
              }
            case 30:
              {
                IdentityStore identityStore = (IdentityStore) app.identityStoreProvider.get();
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                MixinDatabase database = app.mixinDatabase();
                // The database comes from an accessor, while identity store and manager come from
                // providers.
                return new CallHelper(identityStore, manager, database);
              }
            case 31:
              {
                // Uses the service group's chat repository only.
                return new SessionHelper((ChatRepository) services.chatRepositoryProvider.get());
              }
            case 32:
              {
                // The mention DAO goes through NullChecks.requireProvided before the helper is
                // built.
                MentionDao mentionDao = app.mixinDatabase().mentionDao();
                NullChecks.requireProvided(mentionDao);
                return new MentionHelper(mentionDao);
              }
            case 33:
              {
                // Uses the wallet database accessor, not the DAO-based path of the other database
                // cases.
                WalletDatabase database = app.walletDatabase();
                return new WalletHelper(database,
                    (SettingsRepository) app.settingsRepositoryProvider.get());
              }
            case 34:
              {
                // Touch the class so its static state is initialised.
                Object associate = PerpsMarket.DEFAULT;
                // The perps database accessor is called three times, once for the database and
                // once for each of the order and position DAOs. Those two DAOs and the perps DAO
                // from app.mixinDatabase() all go through NullChecks.requireProvided.
                SettingsRepository settings = (SettingsRepository) app.settingsRepositoryProvider.get();
                PerpsDao perpsDao = app.mixinDatabase().perpsDao();
                NullChecks.requireProvided(perpsDao);
                ChatRepository dataSource = app.chatRepository();
                PerpsDatabase database = app.perpsDatabase();
                PerpsOrderDao orderDao = app.perpsDatabase().perpsOrderDao();
                NullChecks.requireProvided(orderDao);
                PerpsPositionDao positionDao = app.perpsDatabase().perpsPositionDao();
                NullChecks.requireProvided(positionDao);
                BotService botService = (BotService) app.botServiceProvider.get();
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                return new PerpsMarket(settings, perpsDao, dataSource, database, orderDao,
                    positionDao, botService, manager);
              }
            case 35:
              {
                return new ChatSender((ChatRepository) services.chatRepositoryProvider.get());
              }
            case 36:
              {
                // Seven arguments are resolved left to right, and they include both chat
                // repository sources.
                return new RecoveryManager((ConversationRepository) app.conversationRepositoryProvider.get(),
                    (IdentityStore) app.identityStoreProvider.get(),
                    app.chatRepository(),
                    (BotService) app.botServiceProvider.get(),
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    services.credentialStore());
              }
            case 37:
              {
                // Cases 37 and 38 resolve the same two inputs in the same order and differ only in
                // the type they build.
                TokenRepository tokens = (TokenRepository) retained.tokenRepositoryProvider.get();
                ChatRepository dataSource = app.chatRepository();
                return new AuthHelper(dataSource, tokens);
              }
            case 38:
              {
                TokenRepository tokens = (TokenRepository) retained.tokenRepositoryProvider.get();
                ChatRepository dataSource = app.chatRepository();
                return new AuthProvider(dataSource, tokens);
              }
            case 39:
              {
                // The user API is resolved before both repositories.
                return new ContactLoader((UserApi) app.userApiProvider.get(),
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get());
              }
            case 40:
              {
                return new ExternalHelper((UserDao) app.userDaoProvider.get());
              }
            case 41:
              {
                return new AssetHelper((IdentityStore) app.identityStoreProvider.get(),
                    services.credentialStore(),
                    (MixinJobManager) app.jobManagerProvider.get());
              }
            case 42:
              {
                // Resolves five dependencies first and then builds a RecoveryHelper the same way
                // as case 28, so each call creates a fresh RecoveryHelper.
                ChatRepository chatRepository = (ChatRepository) services.chatRepositoryProvider.get();
                RemoteStatus remoteStatus = (RemoteStatus) app.remoteStatusProvider.get();
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                GroupRepository groups = (GroupRepository) app.groupRepositoryProvider.get();
                ChatRepository dataSource = app.chatRepository();
                // Touch the class so its static state is initialised.
                Object associate = RecoveryHelper.DEFAULT;
                BaseJobInjector component = services.appComponent;
                RecoveryService recoveryService = (RecoveryService) component.recoveryServiceProvider.get();
                BackupDao backupDao = component.mixinDatabase().backupDao();
                NullChecks.requireProvided(backupDao);
                RecoveryHelper recovery = new RecoveryHelper(recoveryService, backupDao);
                return new TransferHelper(chatRepository, remoteStatus, conversations, groups,
                    dataSource, recovery);
              }
            case 43:
              {
                // The only case that reads the view-model group's account store provider.
                return new AccountChecker((AccountStore) retained.accountStoreProvider.get());
              }
            case 44:
              {
                return new ExportHelper((IdentityStore) app.identityStoreProvider.get(),
                    (MixinJobManager) app.jobManagerProvider.get());
              }
            case 45:
              {
                return new CircleStore(services.databaseAccess());
              }
            case 46:
              {
                // Seven inputs are gathered in the order written before AppSyncHelper is built.
                // The wallet database accessor is read last.
                DatabaseAccess databaseAccess = services.databaseAccess();
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                ChatRepository dataSource = app.chatRepository();
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                TokenRepository tokens = (TokenRepository) retained.tokenRepositoryProvider.get();
                SettingsRepository settings = (SettingsRepository) app.settingsRepositoryProvider.get();
                WalletDatabase database = app.walletDatabase();
                return new AppSyncHelper(databaseAccess, manager, dataSource, conversations, tokens,
                    settings, database);
              }
            case 47:
              {
                // Only the conversation repository is needed.
                return new SyncHelper((ConversationRepository) app.conversationRepositoryProvider.get());
              }
            case 48:
              {
                // All five inputs are cast from injector providers, in argument order.
                return new TokenHelper((TokenService) app.tokenServiceProvider.get(),
                    (TranscriptService) app.transcriptServiceProvider.get(),
                    (UserCache) app.userCacheProvider.get(),
                    (StickerStore) app.stickerStoreProvider.get(),
                    (StorageService) app.storageServiceProvider.get());
              }
            case 49:
              {
                return new EmailHelper((ConversationRepository) app.conversationRepositoryProvider.get(),
                    app.chatRepository(),
                    (TokenRepository) retained.tokenRepositoryProvider.get());
              }
            case 50:
              {
                return new EventHelper(app.chatRepository(),
                    (TokenRepository) retained.tokenRepositoryProvider.get(),
                    (StorageService) app.storageServiceProvider.get());
              }
            case 51:
              {
                return new BotStore((StorageService) app.storageServiceProvider.get());
              }
            case 52:
              {
                // The order DAO comes from the perps database and goes through
                // NullChecks.requireProvided. The Application is obtained as in case 28.
                Application application = ApplicationResolver.fromContext(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(app.context));
                ChatRepository dataSource = app.chatRepository();
                BotService botService = (BotService) app.botServiceProvider.get();
                PerpsOrderDao orderDao = app.perpsDatabase().perpsOrderDao();
                NullChecks.requireProvided(orderDao);
                return new WalletSearchQuery(application, dataSource, botService, orderDao);
              }
            case 53:
              {
                // The service group supplies both the chat repository and the database access
                // here.
                return new WalletManager((ConversationRepository) app.conversationRepositoryProvider.get(),
                    (ChatRepository) services.chatRepositoryProvider.get(),
                    services.databaseAccess(),
                    (MixinJobManager) app.jobManagerProvider.get());
              }
            case 54:
              {
                ConversationRepository conversations =
                    (ConversationRepository) app.conversationRepositoryProvider.get();
                ChatRepository chatRepository = (ChatRepository) services.chatRepositoryProvider.get();
                // The TransactionHelper receives the conversation repository of
                // services.appComponent, while WalletRepo's first argument comes from app. These
                // are two separate provider get() calls.
                BaseJobInjector component = services.appComponent;
                MessageCache messageCache = (MessageCache) component.messageCacheProvider.get();
                SnapshotCache snapshotCache = (SnapshotCache) component.snapshotCacheProvider.get();
                ConversationRepository componentConversations =
                    (ConversationRepository) component.conversationRepositoryProvider.get();
                TransactionHelper transactions =
                    new TransactionHelper(messageCache, snapshotCache, componentConversations);
                TokenRepository tokens = (TokenRepository) retained.tokenRepositoryProvider.get();
                ChatRepository dataSource = app.chatRepository();
                FeeEstimator feeEstimator = services.feeEstimator();
                DatabaseAccess databaseAccess = services.databaseAccess();
                MixinJobManager manager = (MixinJobManager) app.jobManagerProvider.get();
                StickerStore stickerStore = (StickerStore) app.stickerStoreProvider.get();
                return new WalletRepo(conversations, chatRepository, transactions, tokens, dataSource,
                    feeEstimator, databaseAccess, manager, stickerStore);
              }
            case 55:
              {
                // app.rpcClient() is read only in this case.
                return new WalletViewModel((ChatRepository) services.chatRepositoryProvider.get(),
                    (ConversationRepository) app.conversationRepositoryProvider.get(),
                    services.databaseAccess(),
                    app.chatRepository(),
                    services.feeEstimator(),
                    (MixinJobManager) app.jobManagerProvider.get(),
                    (TokenRepository) retained.tokenRepositoryProvider.get(),
                    app.rpcClient(),
                    (StorageService) app.storageServiceProvider.get());
              }
            default:
              // For any kind other than 0, ids outside 0..55 throw an AssertionError carrying the
              // id. Examples are 56, or -56 from a constructor id of 200.
              throw new AssertionError(impl);
          }
        }
    }
  }
}
