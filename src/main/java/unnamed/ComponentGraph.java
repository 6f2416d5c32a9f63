/*
 * Wires a dependency graph from five module objects. The constructor wraps factories in
 * ScopedProvider.of and stores them in provider fields, handing providers that are already built
 * to later factories, so the statements run in dependency order. buildMainComponent,
 * createClientConfig and createSupportComponent pull values out with get() and cast them to the
 * types they expect. buildMainComponent calls the other two methods, so all three read the same
 * provider fields. Every cast is unchecked: a provider yielding another type throws
 * ClassCastException in the method that reads it.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Every field is public and final and is set exactly once in the constructor, so callers can fetch
 * a single dependency straight from a field.
 */
public final class ComponentGraph {
    /**
     * Kept because each build method reads module.context again on every call rather than caching
     * it.
     */
    public final AndroidModule androidModule;
    /**
     * Read only by createSupportComponent, which calls getClass on it.
     */
    public final BaseModule baseModule;
    public final ScopedProvider sessionManagerProvider;
    public final ScopedProvider messagingSessionRepositoryProvider;
    public final ScopedProvider fifthRepositoryProvider;
    public final ScopedProvider fourthRepositoryProvider;
    public final ScopedProvider repositoryProvider;
    public final ScopedProvider secondRepositoryProvider;
    public final ScopedProvider thirdRepositoryProvider;
    public final ScopedProvider executorProvider;
    public final ScopedProvider secondExecutorProvider;
    public final ScopedProvider walletConnectClientsProvider;
    public final ScopedProvider rateLimiterProvider;
    public final ScopedProvider scopeProvider;
    public final ScopedProvider sessionRegistryProvider;
    public final ScopedProvider chatSessionRepositoryProvider;
    public final ScopedProvider baseConfigProvider;
    public final ScopedProvider httpApiServiceProvider;
    public final ScopedProvider apiServiceProvider;

    /**
     * The parameter named safetyNetModule is the BaseModule and walletConnectModule is the
     * ExecutorModule; trace arguments by their declared type, not by these names.
     */
    public ComponentGraph(AndroidModule androidModule, ServiceModule serviceModule, ExecutorModule walletConnectModule, BaseModule safetyNetModule, JobModule jobModule) {
        this.androidModule = androidModule;
        this.baseModule = safetyNetModule;
        // Built first because the job worker factories, the constructor's MainComponent and
        // ClientDependencies all take it. The same factory class is built with byte 0 here and
        // byte 1 for fifthRepositoryProvider; the byte is the only argument that differs.
        this.baseConfigProvider = ScopedProvider.of(new BaseModuleFactory(safetyNetModule, (byte) 0));
        this.rateLimiterProvider = ScopedProvider.of(new ConstantFactory((byte) 7));
        // Left unwrapped and passed as-is to most factories below, so every one of them holds this
        // same ContextFactory instance.
        ContextFactory contextFactory = new ContextFactory((byte) 25, androidModule);
        this.repositoryProvider = ScopedProvider.of(new ModuleValueFactory((byte) 29, safetyNetModule));
        this.scopeProvider = ScopedProvider.of(new ModuleBinding((byte) 4, safetyNetModule));
        // A local rather than a field; it reaches the graph only through mainBuilder.config.
        CollectorFactory analyticsCollector = new CollectorFactory(contextFactory, this.rateLimiterProvider, this.repositoryProvider, this.scopeProvider, (byte) 21);
        // Used only by the first JobWorkerFactory and mainBuilder.backgroundExecutor.
        ScopedProvider coreWsServiceProvider = ScopedProvider.of(new ServiceFactory(contextFactory, this.repositoryProvider, (byte) 1));
        this.sessionManagerProvider = ScopedProvider.of(new DependencyFactory((byte) 7, safetyNetModule));
        // Wraps scopeProvider, so that provider must already exist. It stays unwrapped and is
        // shared by all four worker factories, mainBuilder and ClientDependencies.
        DependencyFactory interactorFactory = new DependencyFactory((byte) 4, this.scopeProvider);
        // The two JobWorkerFactory instances differ only in their service provider
        // (coreWsServiceProvider here, provider later) and their trailing byte (1 here, 0 later).
        ScopedProvider jobWorkerFactory = ScopedProvider.of(new JobWorkerFactory(jobModule, contextFactory, coreWsServiceProvider, this.sessionManagerProvider, this.baseConfigProvider, interactorFactory, this.repositoryProvider, (byte) 1));
        // Must exist before the job client factories that follow, since they all take it.
        this.executorProvider = ScopedProvider.of(new ModuleFactory((byte) 1, walletConnectModule));
        ScopedProvider jobInterfaceClientFactory = ScopedProvider.of(new JobClientFactory(contextFactory, this.rateLimiterProvider, jobWorkerFactory, this.executorProvider, this.scopeProvider, (byte) 3));
        ScopedProvider provider = ScopedProvider.of(new PairFactory(contextFactory, this.repositoryProvider, (byte) 12));
        ScopedProvider jobWorkerFactory2 = ScopedProvider.of(new JobWorkerFactory(jobModule, contextFactory, provider, this.sessionManagerProvider, this.baseConfigProvider, interactorFactory, this.repositoryProvider, (byte) 0));
        ScopedProvider jobInterfaceClientFactory2 = ScopedProvider.of(new JobClientFactory(contextFactory, this.rateLimiterProvider, jobWorkerFactory2, this.executorProvider, this.scopeProvider, (byte) 1));
        // Unlike the MainComponent in buildMainComponent, this one is filled with providers and
        // factories rather than resolved values. Its field names do not describe their contents:
        // executor receives a job client provider and backgroundExecutor a service provider. Every
        // field is assigned before it is passed to HolderFactory.
        MainComponent mainBuilder = new MainComponent(0);
        mainBuilder.context = contextFactory;
        mainBuilder.service = this.baseConfigProvider;
        mainBuilder.config = analyticsCollector;
        mainBuilder.sessionSource = jobInterfaceClientFactory;
        mainBuilder.executor = jobInterfaceClientFactory2;
        mainBuilder.backgroundExecutor = coreWsServiceProvider;
        mainBuilder.repository = provider;
        mainBuilder.secondaryRepository = interactorFactory;
        mainBuilder.component = this.sessionManagerProvider;
        mainBuilder.scope = this.executorProvider;
        mainBuilder.holder = this.scopeProvider;
        // chatSessionRepositoryProvider is backed by the provider-filled mainBuilder;
        // createClientConfig is its only reader here.
        this.chatSessionRepositoryProvider = ScopedProvider.of(new HolderFactory((byte) 4, mainBuilder));
        this.walletConnectClientsProvider = ScopedProvider.of(new ModuleBinding((byte) 3, serviceModule));
        this.apiServiceProvider = ScopedProvider.of(new ModuleFactory((byte) 2, safetyNetModule));
        this.secondRepositoryProvider = ScopedProvider.of(new HolderFactory((byte) 3, safetyNetModule));
        // Feeds only messagingSessionRepositoryProvider.
        ScopedProvider jobService = ScopedProvider.of(new ServiceBinding(jobModule, contextFactory, this.repositoryProvider, (byte) 5));
        ScopedProvider jobWorker1 = ScopedProvider.of(StaticFactory.INSTANCE);
        // sessionRegistryProvider wraps jobWorker1, and it has to be built before
        // messagingSessionRepositoryProvider and the three later job client factories, which all
        // take it.
        this.sessionRegistryProvider = ScopedProvider.of(new ModuleBinding((byte) 5, jobWorker1));
        this.messagingSessionRepositoryProvider = ScopedProvider.of(new ServiceBinding(jobService, this.sessionRegistryProvider, this.executorProvider, (byte) 4));
        this.thirdRepositoryProvider = ScopedProvider.of(new DependencyFactory((byte) 5, serviceModule));
        // Left unwrapped and passed straight into ClientDependencies. Its argument order differs
        // from the earlier calls: the registry comes before the rate limiter, and
        // repositoryProvider sits where the other calls pass a worker.
        JobClientFactory jobInterfaceClientFactory3 = new JobClientFactory(contextFactory, this.sessionRegistryProvider, this.rateLimiterProvider, this.repositoryProvider, this.executorProvider, (byte) 0);
        // provider2 and provider3 pair with jobWorker2 and jobWorker3, the same pattern as
        // provider and coreWsServiceProvider above, but built with WorkerFactory instead of
        // JobWorkerFactory.
        ScopedProvider provider2 = ScopedProvider.of(new ProviderFactory(contextFactory, this.repositoryProvider, (byte) 15));
        ScopedProvider jobWorker2 = ScopedProvider.of(new WorkerFactory(jobModule, contextFactory, provider2, this.sessionManagerProvider, this.baseConfigProvider, interactorFactory, this.repositoryProvider, (byte) 1));
        ScopedProvider jobInterfaceClientFactory4 = ScopedProvider.of(new JobClientFactory(contextFactory, this.sessionRegistryProvider, this.rateLimiterProvider, jobWorker2, this.executorProvider, (byte) 2));
        ScopedProvider provider3 = ScopedProvider.of(new ServiceFactory(contextFactory, this.repositoryProvider, (byte) 0));
        ScopedProvider jobWorker3 = ScopedProvider.of(new WorkerFactory(jobModule, contextFactory, provider3, this.sessionManagerProvider, this.baseConfigProvider, interactorFactory, this.repositoryProvider, (byte) 0));
        // Filled field by field and then wrapped itself as the factory. Its six inputs include
        // both the registry and scopeProvider, which no JobClientFactory call in this constructor
        // receives together.
        JobClientBuilder jobClientBuilder = new JobClientBuilder();
        jobClientBuilder.contextFactory = contextFactory;
        jobClientBuilder.registryProvider = this.sessionRegistryProvider;
        jobClientBuilder.rateLimiterProvider = this.rateLimiterProvider;
        jobClientBuilder.workerProvider = jobWorker3;
        jobClientBuilder.executorProvider = this.executorProvider;
        jobClientBuilder.scopeProvider = this.scopeProvider;
        ScopedProvider jobInterfaceClientFactory5 = ScopedProvider.of(jobClientBuilder);
        // Gathers the three later job clients, provider2 and provider3, and the shared providers;
        // httpApiServiceProvider depends on this whole chain.
        ClientDependencies clientDependencies = new ClientDependencies(this.baseConfigProvider, jobInterfaceClientFactory3, jobInterfaceClientFactory4, jobInterfaceClientFactory5, provider2, provider3, interactorFactory, this.sessionManagerProvider, this.executorProvider, this.scopeProvider);
        this.httpApiServiceProvider = ScopedProvider.of(new DependencyFactory((byte) 6, clientDependencies));
        // No factory in the constructor takes this field, fifthRepositoryProvider or
        // secondExecutorProvider, so their order among themselves does not affect the wiring.
        this.fourthRepositoryProvider = ScopedProvider.of(new PairFactory(safetyNetModule, contextFactory, (byte) 11));
        this.fifthRepositoryProvider = ScopedProvider.of(new BaseModuleFactory(safetyNetModule, (byte) 1));
        this.secondExecutorProvider = ScopedProvider.of(new ModuleValueFactory((byte) 28, walletConnectModule));
    }

    /**
     * Returns a new MainComponent that holds resolved values, plus a new ServiceHolder,
     * ClientConfig and SupportComponent on every call; only what the providers return can be
     * shared between calls.
     */
    public final MainComponent buildMainComponent() {
        AndroidModule module = this.androidModule;
        Context context = module.context;
        TypeUtils.checkProvidesNotNull(context);
        BaseConfig baseConfig = (BaseConfig) this.baseConfigProvider.get();
        RateLimiter rateLimiter = (RateLimiter) this.rateLimiterProvider.get();
        HttpApiService httpApiService = (HttpApiService) this.httpApiServiceProvider.get();
        // Called before the remaining get() calls; it reads several of the same providers itself.
        ClientConfig clientConfig = createClientConfig();
        SessionRegistry sessionRegistry = (SessionRegistry) this.sessionRegistryProvider.get();
        Repository fourthRepository = (Repository) this.fourthRepositoryProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        Repository repository = (Repository) this.repositoryProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
        Repository fifthRepository = (Repository) this.fifthRepositoryProvider.get();
        SupportComponent supportComponent = createSupportComponent();
        TaskScope scope = (TaskScope) this.scopeProvider.get();
        Executor secondExecutor = (Executor) this.secondExecutorProvider.get();
        MainComponent mainBuilder = new MainComponent(0);
        mainBuilder.holder = new ServiceHolder();
        mainBuilder.context = context;
        mainBuilder.service = httpApiService;
        mainBuilder.config = clientConfig;
        mainBuilder.executor = executor;
        mainBuilder.backgroundExecutor = secondExecutor;
        mainBuilder.repository = repository;
        // sessionSource holds a SessionManager here, whereas the constructor's MainComponent
        // stored a job client provider in the same field.
        mainBuilder.sessionSource = sessionManager;
        mainBuilder.secondaryRepository = fifthRepository;
        mainBuilder.component = supportComponent;
        mainBuilder.scope = scope;
        return mainBuilder;
    }

    /**
     * Builds a ClientConfig that carries a nested FileIconsBuilder. sessionManagerProvider,
     * secondRepositoryProvider, executorProvider and scopeProvider are each read twice, and the
     * context is read from the module twice: one read goes into FileIconsBuilder and the other
     * into the ClientConfig.
     */
    public final ClientConfig createClientConfig() {
        AndroidModule async = this.androidModule;
        Context low = async.context;
        TypeUtils.checkProvidesNotNull(low);
        RateLimiter rateLimiter = (RateLimiter) this.rateLimiterProvider.get();
        ChatSessionRepository crispSessionRepository = (ChatSessionRepository) this.chatSessionRepositoryProvider.get();
        // Held in a local because it is read twice: the first read feeds
        // crispManager.sessionManager and the second feeds fileIconsBuilder.sessionManager.
        ScopedProvider repositoriesModule = this.sessionManagerProvider;
        SessionManager sessionManager = (SessionManager) repositoriesModule.get();
        Context context = async.context;
        TypeUtils.checkProvidesNotNull(context);
        WalletConnectClients walletConnectClients = (WalletConnectClients) this.walletConnectClientsProvider.get();
        SessionManager sessionManager2 = (SessionManager) repositoriesModule.get();
        ApiService slackApiService = (ApiService) this.apiServiceProvider.get();
        ScopedProvider secondRepositoryProvider = this.secondRepositoryProvider;
        Repository inboxRepository = (Repository) secondRepositoryProvider.get();
        MessagingSessionRepository slackSessionRepository = (MessagingSessionRepository) this.messagingSessionRepositoryProvider.get();
        ScopedProvider executorProvider = this.executorProvider;
        Executor dispatcher = (Executor) executorProvider.get();
        ScopedProvider scopeProvider = this.scopeProvider;
        TaskScope scope = (TaskScope) scopeProvider.get();
        FileIconsBuilder fileIconsBuilder = new FileIconsBuilder();
        // A fresh empty HashMap on every call, so no two ClientConfig objects share icon entries.
        fileIconsBuilder.icons = new HashMap();
        fileIconsBuilder.context = context;
        fileIconsBuilder.walletConnectClients = walletConnectClients;
        fileIconsBuilder.sessionManager = sessionManager2;
        fileIconsBuilder.apiService = slackApiService;
        fileIconsBuilder.repository = inboxRepository;
        fileIconsBuilder.sessionRepository = slackSessionRepository;
        fileIconsBuilder.executor = dispatcher;
        fileIconsBuilder.scope = scope;
        new ServiceHolder();
        Repository postsRepository = (Repository) this.thirdRepositoryProvider.get();
        Repository inboxRepository2 = (Repository) secondRepositoryProvider.get();
        BaseConfig fiatCurrencyRepository = (BaseConfig) this.baseConfigProvider.get();
        TaskScope scope2 = (TaskScope) scopeProvider.get();
        HttpApiService httpApiService = (HttpApiService) this.httpApiServiceProvider.get();
        Repository breezeRepository = (Repository) this.repositoryProvider.get();
        Executor dispatcher2 = (Executor) executorProvider.get();
        ChannelIconHolder channelIconHolder = new ChannelIconHolder((byte) 22);
        // Each field is filled from a local resolved above. The second reads of
        // secondRepositoryProvider, scopeProvider and executorProvider go here, and the first
        // reads went to fileIconsBuilder.
        ClientConfig crispManager = new ClientConfig(0);
        crispManager.context = low;
        crispManager.rateLimiter = rateLimiter;
        crispManager.chatSessionRepository = crispSessionRepository;
        crispManager.sessionManager = sessionManager;
        crispManager.fileIcons = fileIconsBuilder;
        crispManager.postsRepository = postsRepository;
        crispManager.inboxRepository = inboxRepository2;
        crispManager.baseConfig = fiatCurrencyRepository;
        crispManager.scope = scope2;
        crispManager.repository = breezeRepository;
        crispManager.executor = dispatcher2;
        crispManager.iconHolder = channelIconHolder;
        return crispManager;
    }

    /**
     * Resolves httpApiServiceProvider, executorProvider and scopeProvider, then returns a new
     * SupportComponent built from the byte 7 alone.
     */
    public final SupportComponent createSupportComponent() {
        HttpApiService httpApiService = (HttpApiService) this.httpApiServiceProvider.get();
        // Called only for its side effect: it throws NullPointerException when baseModule is null,
        // before the next provider is read.
        baseModule.getClass();
        Executor dispatcher = (Executor) this.executorProvider.get();
        TaskScope scope = (TaskScope) this.scopeProvider.get();
        return new SupportComponent((byte) 7);
    }
}
