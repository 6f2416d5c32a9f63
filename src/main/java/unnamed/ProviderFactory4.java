/*
 * Builds objects on demand for a provider-based object graph. Each instance holds three graph
 * objects, a kind and an index, and get() switches on kind and then index to assemble one object.
 * Kind 0 reads the graphs as the app, use-case and camera graphs and builds one of twelve camera
 * components. Any other kind reads them as singleton, view-model and retained graphs and builds
 * one of fifty-four view models or repositories. Dependencies are pulled from other providers'
 * get() calls at build time, so most cases construct a fresh object on every call.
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
import one.mixin.android.job.MixinJobManager;

public final class ProviderFactory4 implements MarkerInterface {

    /**
     * In the camera branch this is cast to CameraAppGraph and only its appModule is read. In the
     * other branch it is the SingletonGraph that supplies most dependencies.
     */
    public final Object owner;
    /**
     * The camera branch casts this to CameraGraph, the source of executor scopes, quirks,
     * characteristics and callback registries. The other branch casts it to RetainedGraph for its
     * asset and tip-service providers.
     */
    public final Object localCopy;
    /**
     * The camera branch casts this to UseCaseGraph, which holds the config and the per-use-case
     * providers. The other branch casts it to ViewModelGraph for the service-binding provider, its
     * helper factory methods and its own singletonGraph.
     */
    public final Object localExtra;
    /**
     * Nothing checks kind against the stored objects here. A kind that does not match them shows
     * up as a ClassCastException on the first cast inside get().
     */
    public final byte kind;
    /**
     * Case number within the chosen branch: 0 to 11 for the camera branch and 0 to 53 for the
     * other. Any other value ends in AssertionError when get() runs, not at construction.
     */
    public final byte index;

    /**
     * Argument order differs from field order, with index before kind. The index arrives as an int
     * and is narrowed to a byte, so values above 127 wrap around: for example, 200 becomes -56 and
     * then falls to the AssertionError default.
     */
    public ProviderFactory4(Object owner, Object localCopy, Object localExtra, int index, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.localCopy = localCopy;
        this.localExtra = localExtra;
        this.index = (byte) index;
    }

    // Builds the dependency for this provider's index; kind 0 selects the camera graph, any other kind the view-model graph.
    @Override
    public final Object get() {
        byte kind = this.kind;
        byte index = this.index;
        Object owner = this.owner;
        Object localExtra = this.localExtra;
        Object localCopy = this.localCopy;
        switch (kind) {
            case 0:
                Object cameraInstance;
                // These three casts run before the index switch. Every camera case therefore needs
                // all three objects to have these types, even a case that uses only one of them.
                CameraAppGraph appGraph = (CameraAppGraph) owner;
                UseCaseGraph useCaseGraph = (UseCaseGraph) localExtra;
                CameraGraph cameraGraph = (CameraGraph) localCopy;
                switch (index) {
                    case 0:
                        // The graph context and executor scopes are both resolved before the
                        // override provider is consulted, so both are fetched even when the
                        // override path is taken.
                        UseCaseGraphContext graphContext = (UseCaseGraphContext) ((MarkerInterface) useCaseGraph.graphContextProvider).get();
                        ExecutorScopes scopes = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        // A non-null override leads to PlatformHelper2.throwClassCast() followed
                        // by a null result. Only a null override reaches the UseCaseCameraImpl
                        // constructor.
                        if (((MarkerInterface) useCaseGraph.overrideProvider).get() != null) {
                            PlatformHelper2.throwClassCast();
                            cameraInstance = null;
                            break;
                        } else {
                            // Only the capture request is resolved here. Metering, surface config
                            // and request state are passed as provider objects, not as their
                            // values.
                            CaptureRequest2 device = (CaptureRequest2) ((MarkerInterface) useCaseGraph.captureRequestProvider).get();
                            MarkerInterface socket = (MarkerInterface) useCaseGraph.meteringProvider;
                            MarkerInterface evict = (MarkerInterface) useCaseGraph.surfaceConfigProvider;
                            MarkerInterface lock = (MarkerInterface) useCaseGraph.requestStateProvider;
                            cameraInstance = new UseCaseCameraImpl(graphContext, scopes, device, socket, evict, lock);
                            break;
                        }
                    case 1:
                        // The getClass() calls on config and stateTracker serve as null checks. If
                        // either is null, a NullPointerException is thrown here, before any
                        // logging or construction.
                        UseCaseConfig config = (UseCaseConfig) useCaseGraph.config;
                        CameraStateTracker stateTracker = (CameraStateTracker) cameraGraph.stateTrackerProvider.get();
                        config.getClass();
                        stateTracker.getClass();
                        // The debug message (level 3, tag CXCP) is written only when LogFilter
                        // reports that the tag is loggable at that level.
                        if (LogFilter.isLoggable(3, "CXCP")) {
                            Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                        }
                        // Two suppliers wrap the same config and differ only by the selector byte
                        // 0 or 1. They go in as the first and last constructor arguments, with the
                        // state tracker and config scope between them.
                        GraphConfigSupplier primarySupplier = new GraphConfigSupplier(config, (byte) 0);
                        GraphConfigSupplier secondarySupplier = new GraphConfigSupplier(config, (byte) 1);
                        ConfigScope configScope = config.scope;
                        cameraInstance = new UseCaseGraphContext(primarySupplier, stateTracker, configScope, secondarySupplier);
                        break;
                    // This case only null-checks the config through getClass() and then returns
                    // null.
                    case 2:
                        ((UseCaseConfig) useCaseGraph.config).getClass();
                        cameraInstance = null;
                        break;
                    case 3:
                        // The repository provider is handed over unresolved, paired with the
                        // camera graph's resolved executor scopes.
                        MarkerInterface in = (MarkerInterface) useCaseGraph.repositoryProvider;
                        ExecutorScopes stackTrace = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        cameraInstance = new MessageRepository(in, stackTrace);
                        break;
                    case 4:
                        // touches the static field before construction
                        Object listener = CameraRequestControl.shared;
                        // Request state, session state and metering go in as providers. The graph
                        // context, executor scopes and capture options are resolved now; the
                        // capture options come from the app graph's module and pass through
                        // ProvisionChecks.checkProvided before construction.
                        MarkerInterface sink = (MarkerInterface) useCaseGraph.requestStateProvider;
                        MarkerInterface attach = (MarkerInterface) useCaseGraph.sessionStateProvider;
                        UseCaseGraphContext requestContext = (UseCaseGraphContext) ((MarkerInterface) useCaseGraph.graphContextProvider).get();
                        MarkerInterface metering = (MarkerInterface) useCaseGraph.meteringProvider;
                        ExecutorScopes cause = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        CaptureOptionsStore captureOptions = (CaptureOptionsStore) appGraph.appModule.captureOptions;
                        ProvisionChecks.checkProvided(captureOptions);
                        cameraInstance = new CameraRequestControl(sink, attach, requestContext, metering, cause, captureOptions);
                        break;
                    case 5:
                        // Both torch providers are null-checked up front, but only the one chosen
                        // by the static TorchSwitcher.useAlternate flag is asked for a value. That
                        // value is null-checked again and cast to TorchControl, so this case
                        // returns whatever that provider yields rather than a new object.
                        ValueProvider3 primaryTorch = (MarkerInterface) useCaseGraph.primaryTorchProvider;
                        ValueProvider3 alternateTorch = (MarkerInterface) useCaseGraph.alternateTorchProvider;
                        primaryTorch.getClass();
                        alternateTorch.getClass();
                        if (TorchSwitcher.useAlternate) {
                            Object alternate = alternateTorch.get();
                            alternate.getClass();
                            cameraInstance = (TorchControl) alternate;
                            break;
                        } else {
                            Object primary = primaryTorch.get();
                            primary.getClass();
                            cameraInstance = (TorchControl) primary;
                            break;
                        }
                    case 6:
                        // Eight dependencies are resolved from the two graphs, plus metadata read
                        // straight from the metadata module, before the flash action is chosen.
                        // The session-state provider and graph context are taken last.
                        RequestProcessor requestProcessor = (RequestProcessor) ((MarkerInterface) useCaseGraph.requestProcessorProvider).get();
                        FlowProcessor flowProcessor = (FlowProcessor) cameraGraph.flowProcessorProvider.get();
                        CaptureControl control = (CaptureControl) cameraGraph.captureControlProvider.get();
                        StateOwnerSet owners = (StateOwnerSet) cameraGraph.stateOwnersProvider.get();
                        ExecutorScopes stackTrace2 = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        ListenerBroadcaster broadcaster = (ListenerBroadcaster) cameraGraph.listenerBroadcasterProvider.get();
                        QuirkSource quirkSource = (QuirkSource) cameraGraph.quirkSourceProvider.get();
                        CameraMetadataInfo metadata = cameraGraph.metadataModule.metadata();
                        FlashModeState flashState = (FlashModeState) cameraGraph.flashStateProvider.get();
                        quirkSource.getClass();
                        flashState.getClass();
                        // If the quirk set contains UseTorchAsFlashQuirk, a new TorchFlashAction
                        // wraps the quirks, metadata and flash state. Otherwise the shared
                        // DummyMediaDrm.dummyLicense object is used, so builds without the quirk
                        // receive the same flash-action object.
                        FlashAction flashAction = quirkSource.quirks().contains(UseTorchAsFlashQuirk.class) ? new TorchFlashAction(quirkSource, metadata, flashState) : DummyMediaDrm.dummyLicense;
                        CameraCharacteristicsHolder controller = (CameraCharacteristicsHolder) cameraGraph.characteristicsProvider.get();
                        // Of ContinuationOwner's ten arguments, only the session-state provider is
                        // passed unresolved.
                        MarkerInterface grantProvider = (MarkerInterface) useCaseGraph.sessionStateProvider;
                        UseCaseGraphContext continuationContext = (UseCaseGraphContext) ((MarkerInterface) useCaseGraph.graphContextProvider).get();
                        cameraInstance = new ContinuationOwner(requestProcessor, flowProcessor, control, owners, stackTrace2, broadcaster, flashAction, controller, grantProvider, continuationContext);
                        break;
                    case 7:
                        CameraCharacteristicsHolder cameraStatusMonitor = (CameraCharacteristicsHolder) cameraGraph.characteristicsProvider.get();
                        UseCaseGraphContext processorContext = (UseCaseGraphContext) ((MarkerInterface) useCaseGraph.graphContextProvider).get();
                        SessionController bindings = (SessionController) cameraGraph.sessionControllerProvider.get();
                        ExecutorScopes extensions = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        // A callback registry is requested from cameraGraph.newCallbackRegistry()
                        // on each build of this case. It joins the resolved characteristics, graph
                        // context, session controller and scopes.
                        CallbackRegistry callbacks = cameraGraph.newCallbackRegistry();
                        cameraInstance = new RequestProcessor(cameraStatusMonitor, processorContext, bindings, extensions, callbacks);
                        break;
                    case 8:
                        // Needs only the graph context and a callback registry from the same
                        // factory method that case 7 uses.
                        UseCaseGraphContext handlerContext = (UseCaseGraphContext) ((MarkerInterface) useCaseGraph.graphContextProvider).get();
                        CallbackRegistry handlerCallbacks = cameraGraph.newCallbackRegistry();
                        cameraInstance = new GraphRequestHandler(handlerContext, handlerCallbacks);
                        break;
                    case 9:
                        CameraCharacteristicsHolder characteristicsCache = (CameraCharacteristicsHolder) cameraGraph.characteristicsProvider.get();
                        // The switcher receives the primary torch provider itself, not its value,
                        // together with the resolved characteristics, scopes and capture control.
                        MarkerInterface cameras2 = (MarkerInterface) useCaseGraph.primaryTorchProvider;
                        ExecutorScopes header = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        CaptureControl switchControl = (CaptureControl) cameraGraph.captureControlProvider.get();
                        cameraInstance = new TorchSwitcher(characteristicsCache, cameras2, header, switchControl);
                        break;
                    case 10:
                        ExecutorScopes dispatchers3 = (ExecutorScopes) cameraGraph.executorScopesProvider.get();
                        // The graph session comes from the app graph's module and passes through
                        // ProvisionChecks.checkProvided before the quirks are read.
                        CameraGraphSession session = (CameraGraphSession) appGraph.appModule.graphSession;
                        ProvisionChecks.checkProvided(session);
                        QuirkSource surfaceQuirkSource = (QuirkSource) cameraGraph.quirkSourceProvider.get();
                        surfaceQuirkSource.getClass();
                        QuirkSet quirks = surfaceQuirkSource.quirks();
                        SurfaceCloser surfaceCloser;
                        // Any one of three quirks (secondary-session surface failure, incorrect
                        // preview orientation or closed TextureView) selects a new MultiRoleHolder
                        // built with the byte 29. When none of them is present, the shared
                        // ComposeKeys.defaultSurfaceCloser is used.
                        if (quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class) || quirks.contains(PreviewOrientationIncorrectQuirk.class) || quirks.contains(TextureViewIsClosedQuirk.class)) {
                            surfaceCloser = new MultiRoleHolder((byte) 29);
                        } else {
                            surfaceCloser = ComposeKeys.defaultSurfaceCloser;
                        }
                        SurfaceConfigAdapter surfaceConfig = (SurfaceConfigAdapter) ((MarkerInterface) useCaseGraph.surfaceConfigProvider).get();
                        cameraInstance = new SurfaceManager(dispatchers3, session, surfaceCloser, surfaceConfig);
                        break;
                    case 11:
                        // Returns the deferredContext already stored on the config and constructs
                        // nothing.
                        cameraInstance = ((UseCaseConfig) useCaseGraph.config).deferredContext;
                        break;
                    default:
                        // Unknown camera indices, including negatives wrapped by the constructor,
                        // stop here with the index as the error's detail object.
                        throw new AssertionError(index);
                }
                return cameraInstance;
            default:
                Object viewModelInstance;
                // The same three fields take different roles here: localCopy is the retained
                // graph, localExtra the view-model graph and owner the singleton graph. As in the
                // camera branch, the casts run before the index switch.
                RetainedGraph retainedGraph = (RetainedGraph) localCopy;
                ViewModelGraph viewModelGraph = (ViewModelGraph) localExtra;
                SingletonGraph singletonGraph = (SingletonGraph) owner;
                switch (index) {
                    case 0:
                        // Each case in this branch resolves its dependencies at call time and
                        // calls a constructor, so two get() calls give two distinct objects.
                        // Snapshot jobs come from singletonGraph.createSnapshotJob() on every call
                        // rather than from a provider.
                        viewModelInstance = new AddressViewModel(singletonGraph.createSnapshotJob(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get(), (ImportCallbacks) retainedGraph.assetProvider.get(), (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    case 1: {
                        // Builds a ServiceBinding, the type that other cases obtain from
                        // viewModelGraph.serviceBindingProvider, itself a ProviderFactory4. The
                        // three DAOs taken straight from getDatabase() each pass through
                        // ProvisionChecks.checkProvided; the DAOs from singletonGraph's own
                        // getters do not.
                        AccountService accountService = (AccountService) singletonGraph.accountServiceProvider.get();
                        UserApi userApi = (UserApi) singletonGraph.userApiProvider.get();
                        ConversationService conversationService = (ConversationService) singletonGraph.conversationServiceProvider.get();
                        UserDao userDao = (UserDao) singletonGraph.userDaoProvider.get();
                        AppDao appDao = singletonGraph.getAppDao();
                        CircleDao circleDao = singletonGraph.getDatabase().circleDao();
                        ProvisionChecks.checkProvided(circleDao);
                        AccountStore accountStore = (AccountStore) singletonGraph.accountStoreProvider.get();
                        StickerDao stickerDao = singletonGraph.getStickerDao();
                        StickerAlbumDao stickerAlbumDao = singletonGraph.getDatabase().stickerAlbumDao();
                        ProvisionChecks.checkProvided(stickerAlbumDao);
                        StickerRelationshipDao stickerRelationshipDao = singletonGraph.getDatabase().stickerRelationshipDao();
                        ProvisionChecks.checkProvided(stickerRelationshipDao);
                        ConversationCache conversationCache = (ConversationCache) singletonGraph.conversationCacheProvider.get();
                        SheetDelegate sheetDelegate = (SheetDelegate) singletonGraph.sheetDelegateProvider.get();
                        LinkState linkState = (LinkState) singletonGraph.linkStateProvider.get();
                        viewModelInstance = new ServiceBinding(accountService, userApi, conversationService, userDao, appDao, circleDao, accountStore, stickerDao, stickerAlbumDao, stickerRelationshipDao, conversationCache, sheetDelegate, linkState);
                        break;
                    }
                    case 2:
                        viewModelInstance = new AlertViewModel((MixinJobManager) singletonGraph.jobManagerProvider.get(), (SessionHandle) singletonGraph.sessionHandleProvider.get(), singletonGraph.createSnapshotJob());
                        break;
                    case 3:
                        viewModelInstance = new WalletInfoViewModel(singletonGraph.createSnapshotJob(), (ImportCallbacks) retainedGraph.assetProvider.get());
                        break;
                    case 4:
                        viewModelInstance = new AppSettingsViewModel((AccountStore) singletonGraph.accountStoreProvider.get());
                        break;
                    case 5:
                        viewModelInstance = new ChatSession((SessionHandle) singletonGraph.sessionHandleProvider.get(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get());
                        break;
                    case 6: {
                        // Dependencies from the owner singleton graph are mixed with a PinService
                        // built from viewModelGraph.singletonGraph's job manager, session handle
                        // and message DAO. The message DAO is therefore fetched from both graphs.
                        MixinDatabase database = singletonGraph.getDatabase();
                        ServiceBinding serviceBinding = (ServiceBinding) viewModelGraph.serviceBindingProvider.get();
                        MixinJobManager manager = (MixinJobManager) singletonGraph.jobManagerProvider.get();
                        SessionHandle sessionHandle = (SessionHandle) singletonGraph.sessionHandleProvider.get();
                        SnapshotJob snapshotJob = singletonGraph.createSnapshotJob();
                        ImportCallbacks importCallbacks = (ImportCallbacks) retainedGraph.assetProvider.get();
                        MessageDao messageDao = singletonGraph.getMessageDao();
                        // circleHelper() is a factory call on the view-model graph, not a provider
                        // lookup.
                        CircleHelper circleHelper = viewModelGraph.circleHelper();
                        LinkState linkState = (LinkState) singletonGraph.linkStateProvider.get();
                        SafeImportSource safeImportSource = (SafeImportSource) singletonGraph.safeImportSourceProvider.get();
                        TipKeyStore tipKeyStore = (TipKeyStore) singletonGraph.tipKeyStoreProvider.get();
                        SingletonGraph pinGraph = viewModelGraph.singletonGraph;
                        MixinJobManager pinJobManager = (MixinJobManager) pinGraph.jobManagerProvider.get();
                        SessionHandle pinSession = (SessionHandle) pinGraph.sessionHandleProvider.get();
                        MessageDao pinMessageDao = pinGraph.getMessageDao();
                        PinService pinService = new PinService(pinMessageDao, pinSession, pinJobManager);
                        viewModelInstance = new ChatRepository(database, serviceBinding, manager, sessionHandle, snapshotJob, importCallbacks, messageDao, circleHelper, linkState, safeImportSource, tipKeyStore, pinService);
                        break;
                    }
                    case 7:
                        viewModelInstance = new AppDependencies((ServiceBinding) viewModelGraph.serviceBindingProvider.get(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), (SessionHandle) singletonGraph.sessionHandleProvider.get(), viewModelGraph.transferHelper(), singletonGraph.getMessageDao(), (LinkState) singletonGraph.linkStateProvider.get());
                        break;
                    case 8:
                        viewModelInstance = new WalletKeyRepository(singletonGraph.createSnapshotJob(), (SessionHandle) singletonGraph.sessionHandleProvider.get(), (ImportCallbacks) retainedGraph.assetProvider.get(), (SafeImportSource) singletonGraph.safeImportSourceProvider.get());
                        break;
                    case 9: {
                        SessionHandle sessionHandle = (SessionHandle) singletonGraph.sessionHandleProvider.get();
                        MessageDao messageDao = singletonGraph.getMessageDao();
                        viewModelInstance = new JobHolder(messageDao, sessionHandle, (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    }
                    case 10:
                        viewModelInstance = new ValueHolder8(singletonGraph.createSnapshotJob());
                        break;
                    // Takes no dependencies at all.
                    case 11:
                        viewModelInstance = new StatelessViewModel();
                        break;
                    case 12:
                        viewModelInstance = new JobQueueHolder((SessionHandle) singletonGraph.sessionHandleProvider.get(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get(), singletonGraph.getMessageDao(), (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    case 13:
                        // The message DAO getter is called twice, and the two results are passed
                        // as separate constructor arguments.
                        viewModelInstance = new ConversationRepositoryHolder(singletonGraph.getMessageDao(), (SessionHandle) singletonGraph.sessionHandleProvider.get(), singletonGraph.getMessageDao(), singletonGraph.createSnapshotJob(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), viewModelGraph.circleHelper());
                        break;
                    case 14: {
                        // As in case 6, a PinService is assembled from
                        // viewModelGraph.singletonGraph. That graph's database also backs a new
                        // ConversationSearcher, while ChatProcessor's own database argument comes
                        // from the owner singleton graph.
                        MixinDatabase database = singletonGraph.getDatabase();
                        MessageDao messageDao = singletonGraph.getMessageDao();
                        SessionHandle sessionHandle = (SessionHandle) singletonGraph.sessionHandleProvider.get();
                        MixinJobManager manager = (MixinJobManager) singletonGraph.jobManagerProvider.get();
                        SnapshotJob snapshotJob = singletonGraph.createSnapshotJob();
                        ProviderFactory4 bindingProvider = viewModelGraph.serviceBindingProvider;
                        SingletonGraph pinGraph = viewModelGraph.singletonGraph;
                        ServiceBinding serviceBinding = (ServiceBinding) bindingProvider.get();
                        MixinJobManager pinJobManager = (MixinJobManager) pinGraph.jobManagerProvider.get();
                        SessionHandle pinSession = (SessionHandle) pinGraph.sessionHandleProvider.get();
                        MessageDao pinMessageDao = pinGraph.getMessageDao();
                        PinService pinService = new PinService(pinMessageDao, pinSession, pinJobManager);
                        CircleHelper circleHelper = viewModelGraph.circleHelper();
                        MixinDatabase searchDatabase = pinGraph.getDatabase();
                        ConversationSearcher searcher = new ConversationSearcher(searchDatabase);
                        viewModelInstance = new ChatProcessor(database, messageDao, sessionHandle, manager, snapshotJob, serviceBinding, pinService, circleHelper, searcher);
                        break;
                    }
                    case 15:
                        // The service-binding and session-handle providers are passed themselves,
                        // not their values, so neither is resolved during this call. Only the
                        // sheet delegate is resolved here.
                        viewModelInstance = new Repository2((SheetDelegate) singletonGraph.sheetDelegateProvider.get(), viewModelGraph.serviceBindingProvider, singletonGraph.sessionHandleProvider);
                        break;
                    case 16:
                        viewModelInstance = new ResultViewModel((ResultHolder) singletonGraph.resultHolderProvider.get());
                        break;
                    case 17:
                        viewModelInstance = new SelectionViewModel((SafeImportSource) singletonGraph.safeImportSourceProvider.get(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), (ImportCallbacks) retainedGraph.assetProvider.get(), (SessionHandle) singletonGraph.sessionHandleProvider.get());
                        break;
                    case 18:
                        viewModelInstance = new one.mixin.android.ui.wallet.fiatmoney.FiatMoneyViewModel((SessionHandle) singletonGraph.sessionHandleProvider.get(), singletonGraph.createSnapshotJob());
                        break;
                    case 19: {
                        SessionHandle sessionHandle = (SessionHandle) singletonGraph.sessionHandleProvider.get();
                        MessageDao messageDao = singletonGraph.getMessageDao();
                        viewModelInstance = new OrderViewModel(messageDao, sessionHandle, (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    }
                    case 20:
                        viewModelInstance = new ConversationFilterStore(singletonGraph.getMessageDao(), (SessionHandle) singletonGraph.sessionHandleProvider.get());
                        break;
                    case 21:
                        viewModelInstance = new ProviderPair((ConversationService) singletonGraph.conversationServiceProvider.get(), singletonGraph.getMessageDao());
                        break;
                    case 22:
                        // The account service reaches AccountLookup through
                        // viewModelGraph.singletonGraph, while the link state comes from the owner
                        // singleton graph.
                        viewModelInstance = new InscriptionViewModel(new AccountLookup((AccountService) viewModelGraph.singletonGraph.accountServiceProvider.get()), (LinkState) singletonGraph.linkStateProvider.get());
                        break;
                    case 23:
                        viewModelInstance = new LinkViewModel((ReferralApi) singletonGraph.referralApiProvider.get(), (AccountService) singletonGraph.accountServiceProvider.get(), (UserApi) singletonGraph.userApiProvider.get(), singletonGraph.getMessageDao());
                        break;
                    case 24:
                        viewModelInstance = new Repository(singletonGraph.createSnapshotJob(), (AccountService) singletonGraph.accountServiceProvider.get());
                        break;
                    case 25:
                        // This is the only case that reads shared preferences, taken from
                        // singletonGraph.preferencesProvider alongside the market API, job manager
                        // and viewModelGraph.safeSnapshotHelper().
                        viewModelInstance = new Refreshable3(singletonGraph.createSnapshotJob(), viewModelGraph.safeSnapshotHelper(), (MarketApi) singletonGraph.marketApiProvider.get(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), (SharedPreferences) singletonGraph.preferencesProvider.get());
                        break;
                    case 26:
                        viewModelInstance = new BalanceRepository(singletonGraph.createSnapshotJob(), (MarketApi) singletonGraph.marketApiProvider.get());
                        break;
                    case 27: {
                        // Builds a Holder2 from the membership API and tagged callbacks of
                        // viewModelGraph.singletonGraph, with the tagged callbacks checked first.
                        // The application module's context is converted with
                        // ContextUtils.toApplication.
                        MixinJobManager manager = (MixinJobManager) singletonGraph.jobManagerProvider.get();
                        SessionHandle sessionHandle = (SessionHandle) singletonGraph.sessionHandleProvider.get();
                        // touches the static field before construction
                        Object holderInstance = Holder2.sharedInstance;
                        SingletonGraph membershipGraph = viewModelGraph.singletonGraph;
                        MembershipApi membershipApi = (MembershipApi) membershipGraph.membershipApiProvider.get();
                        TaggedCallback2 taggedCallbacks = membershipGraph.getDatabase().taggedCallbacks();
                        ProvisionChecks.checkProvided(taggedCallbacks);
                        Holder2 holder = new Holder2(membershipApi, taggedCallbacks);
                        Application application = ContextUtils.toApplication(singletonGraph.applicationModule.context);
                        viewModelInstance = new ChatService(manager, sessionHandle, holder, application);
                        break;
                    }
                    case 28:
                        // Like case 15, both arguments are providers passed unresolved.
                        viewModelInstance = new DappViewModel(viewModelGraph.serviceBindingProvider, singletonGraph.sessionHandleProvider);
                        break;
                    case 29:
                        viewModelInstance = new AttachmentDownloader(singletonGraph.getMessageDao(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), singletonGraph.getDatabase());
                        break;
                    case 30:
                        viewModelInstance = new NetworkViewModel((ServiceBinding) viewModelGraph.serviceBindingProvider.get());
                        break;
                    case 31: {
                        // The DAO passes through ProvisionChecks.checkProvided before
                        // construction, and FavoriteAppViewModel depends on nothing else.
                        FavoriteAppDao favoriteAppDao = singletonGraph.getDatabase().favoriteAppDao();
                        ProvisionChecks.checkProvided(favoriteAppDao);
                        viewModelInstance = new FavoriteAppViewModel(favoriteAppDao);
                        break;
                    }
                    case 32:
                        // Uses the separate getWalletDatabase() getter rather than getDatabase().
                        viewModelInstance = new HistoryViewModel(singletonGraph.getWalletDatabase(), (ResultHolder) singletonGraph.resultHolderProvider.get());
                        break;
                    case 33: {
                        // touches the static field before construction
                        Object repositoryInstance = TokenRepository.sharedInstance;
                        // getPerpsDatabase() is called three times: once for the database argument
                        // and once for each perps DAO. The token, position and perps-market DAOs
                        // each pass through ProvisionChecks.checkProvided before construction.
                        ResultHolder resultHolder = (ResultHolder) singletonGraph.resultHolderProvider.get();
                        TokenDao tokenDao = singletonGraph.getDatabase().tokenDao();
                        ProvisionChecks.checkProvided(tokenDao);
                        SnapshotJob snapshotJob = singletonGraph.createSnapshotJob();
                        PerpsDatabase perpsDatabase = singletonGraph.getPerpsDatabase();
                        PositionDao positionDao = singletonGraph.getPerpsDatabase().positionDao();
                        ProvisionChecks.checkProvided(positionDao);
                        PerpsMarketDao perpsMarketDao = singletonGraph.getPerpsDatabase().perpsMarketDao();
                        ProvisionChecks.checkProvided(perpsMarketDao);
                        MarketApi marketApi = (MarketApi) singletonGraph.marketApiProvider.get();
                        MixinJobManager manager = (MixinJobManager) singletonGraph.jobManagerProvider.get();
                        viewModelInstance = new TokenRepository(resultHolder, tokenDao, snapshotJob, perpsDatabase, positionDao, perpsMarketDao, marketApi, manager);
                        break;
                    }
                    case 34:
                        viewModelInstance = new ProfileViewModel((ServiceBinding) viewModelGraph.serviceBindingProvider.get());
                        break;
                    case 35:
                        viewModelInstance = new SearchRepository((SessionHandle) singletonGraph.sessionHandleProvider.get(), singletonGraph.getMessageDao(), singletonGraph.createSnapshotJob(), (MarketApi) singletonGraph.marketApiProvider.get(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), viewModelGraph.circleHelper());
                        break;
                    case 36: {
                        // The asset provider is resolved before createSnapshotJob() runs, so the
                        // retained graph is consulted first; case 37 uses the same order.
                        ImportCallbacks importCallbacks = (ImportCallbacks) retainedGraph.assetProvider.get();
                        viewModelInstance = new SettingViewModel(singletonGraph.createSnapshotJob(), importCallbacks);
                        break;
                    }
                    case 37: {
                        ImportCallbacks importCallbacks = (ImportCallbacks) retainedGraph.assetProvider.get();
                        viewModelInstance = new SnapshotViewModel(singletonGraph.createSnapshotJob(), importCallbacks);
                        break;
                    }
                    case 38:
                        viewModelInstance = new StickerViewModel((UserApi) singletonGraph.userApiProvider.get(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get(), (SessionHandle) singletonGraph.sessionHandleProvider.get());
                        break;
                    case 39:
                        viewModelInstance = new MessageRepository3((AccountService) singletonGraph.accountServiceProvider.get());
                        break;
                    case 40:
                        viewModelInstance = new SwapViewModel(singletonGraph.getMessageDao(), viewModelGraph.circleHelper(), (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    case 41: {
                        // Resolves the binding, account store, session handle, contact API and
                        // snapshot job from the owner graph, then repeats case 27's Holder2
                        // assembly from viewModelGraph.singletonGraph.
                        ServiceBinding serviceBinding = (ServiceBinding) viewModelGraph.serviceBindingProvider.get();
                        AccountStore accountStore = (AccountStore) singletonGraph.accountStoreProvider.get();
                        SessionHandle sessionHandle = (SessionHandle) singletonGraph.sessionHandleProvider.get();
                        ContactApi contactApi = (ContactApi) singletonGraph.contactApiProvider.get();
                        SnapshotJob snapshotJob = singletonGraph.createSnapshotJob();
                        // touches the static field before construction
                        Object holderInstance = Holder2.sharedInstance;
                        SingletonGraph membershipGraph = viewModelGraph.singletonGraph;
                        MembershipApi membershipApi = (MembershipApi) membershipGraph.membershipApiProvider.get();
                        TaggedCallback2 taggedCallbacks = membershipGraph.getDatabase().taggedCallbacks();
                        ProvisionChecks.checkProvided(taggedCallbacks);
                        Holder2 holder = new Holder2(membershipApi, taggedCallbacks);
                        viewModelInstance = new DependencyHolder(serviceBinding, accountStore, sessionHandle, contactApi, snapshotJob, holder);
                        break;
                    }
                    case 42:
                        // This is the only case that uses the retained graph's tip-service
                        // provider.
                        viewModelInstance = new TipFlowViewModel((TipService) retainedGraph.tipServiceProvider.get());
                        break;
                    case 43:
                        viewModelInstance = new ChannelOwner2(singletonGraph.getMessageDao(), (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    case 44:
                        viewModelInstance = new TransactionViewModel(viewModelGraph.transferHelper());
                        break;
                    case 45:
                        viewModelInstance = new Navigator(viewModelGraph.transferHelper(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), singletonGraph.createSnapshotJob(), (SessionHandle) singletonGraph.sessionHandleProvider.get(), (ImportCallbacks) retainedGraph.assetProvider.get(), (ResultHolder) singletonGraph.resultHolderProvider.get(), singletonGraph.getWalletDatabase());
                        break;
                    case 46:
                        viewModelInstance = new TokenHolder((SessionHandle) singletonGraph.sessionHandleProvider.get());
                        break;
                    case 47:
                        // This is the only case that reads the connect-session and pairing stores,
                        // together with the tip key store, link state and safe import source.
                        viewModelInstance = new ConnectViewModel((ConnectSessionStore) singletonGraph.connectSessionStoreProvider.get(), (ConnectPairingStore) singletonGraph.pairingStoreProvider.get(), (TipKeyStore) singletonGraph.tipKeyStoreProvider.get(), (LinkState) singletonGraph.linkStateProvider.get(), (SafeImportSource) singletonGraph.safeImportSourceProvider.get());
                        break;
                    case 48:
                        viewModelInstance = new WalletViewModel((SessionHandle) singletonGraph.sessionHandleProvider.get(), singletonGraph.createSnapshotJob(), (ImportCallbacks) retainedGraph.assetProvider.get());
                        break;
                    case 49:
                        viewModelInstance = new WalletConnectRepository(singletonGraph.createSnapshotJob(), (ImportCallbacks) retainedGraph.assetProvider.get(), (SafeImportSource) singletonGraph.safeImportSourceProvider.get());
                        break;
                    case 50:
                        viewModelInstance = new Web3ViewModel((SafeImportSource) singletonGraph.safeImportSourceProvider.get());
                        break;
                    case 51:
                        viewModelInstance = new SessionRepository2((SessionHandle) singletonGraph.sessionHandleProvider.get(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get(), viewModelGraph.transferHelper(), (MixinJobManager) singletonGraph.jobManagerProvider.get());
                        break;
                    case 52:
                        // A ChainRepository is built inline from viewModelGraph.singletonGraph's
                        // chain API, chain cache and session handle. The outer
                        // SnapshotRemoteSource takes its own session handle from the owner graph
                        // and its helpers from safeSnapshotHelper() and transferHelper().
                        viewModelInstance = new SnapshotRemoteSource((SessionHandle) singletonGraph.sessionHandleProvider.get(), (ServiceBinding) viewModelGraph.serviceBindingProvider.get(), new ChainRepository((ChainApi) viewModelGraph.singletonGraph.chainApiProvider.get(), (ChainCache) viewModelGraph.singletonGraph.chainCacheProvider.get(), (SessionHandle) viewModelGraph.singletonGraph.sessionHandleProvider.get()), (ImportCallbacks) retainedGraph.assetProvider.get(), singletonGraph.createSnapshotJob(), viewModelGraph.safeSnapshotHelper(), viewModelGraph.transferHelper(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), (LinkState) singletonGraph.linkStateProvider.get());
                        break;
                    case 53:
                        // Needs both createSnapshotJob() and createAssetJob() from the singleton
                        // graph, for nine constructor arguments in all.
                        viewModelInstance = new AccountRepository((ServiceBinding) viewModelGraph.serviceBindingProvider.get(), (SessionHandle) singletonGraph.sessionHandleProvider.get(), viewModelGraph.transferHelper(), singletonGraph.createSnapshotJob(), viewModelGraph.safeSnapshotHelper(), (MixinJobManager) singletonGraph.jobManagerProvider.get(), (ImportCallbacks) retainedGraph.assetProvider.get(), singletonGraph.createAssetJob(), (SafeImportSource) singletonGraph.safeImportSourceProvider.get());
                        break;
                    default:
                        // Indices outside 0 to 53 end here, as do negative indices produced by the
                        // constructor's byte narrowing.
                        throw new AssertionError(index);
                }
                return viewModelInstance;
        }
    }
}
