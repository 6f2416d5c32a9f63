package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import one.mixin.android.api.NetworkModule;
import one.mixin.android.crypto.db.SignalDatabase;
import one.mixin.android.di.AppModule;
import one.mixin.android.extension.AudioSwitchManager;
import one.mixin.android.job.JobNetworkUtil;
import one.mixin.android.job.TipCounterSyncedLiveData;
import one.mixin.android.vo.CallState;

import retrofit2.Retrofit;

/**
 * The singleton component's (BaseJobInjector's) bindings, one provider per binding id: get()
 * builds the binding its id names, reading the bindings it depends on from the component's
 * providers, so a scoped one (ProviderFactories.cached) is shared. The ids the component's inject
 * methods read are built here; asking for any other id fails with an AssertionError, as for an id
 * the graph does not have. Ids 67 and 68 are the call state and audio routing that the services
 * share (the component's services' injections read them); id 69 is the TokenRepository. kind 1 is the singleton component's set of ids (the only one).
 */
public final class SingletonSwitchingProvider<T> implements Provider<T> {
    public final BaseJobInjector component;
    public final int id;
    public final byte kind;

    public SingletonSwitchingProvider(BaseJobInjector component, int id, byte kind) {
        this.component = component;
        this.id = id;
        this.kind = kind;
    }

    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(this.component.context);
    }

    private CurrentUserScopeManager scope() {
        return (CurrentUserScopeManager) this.component.currentUserScopeManagerProvider.get();
    }

    private Retrofit retrofit() {
        return (Retrofit) this.component.provider5.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        BaseJobInjector c = this.component;
        switch (this.id) {
            case 0:
                return (T) AppModule.INSTANCE.provideJobManager((Application) context(), (JobNetworkUtil) c.provider1.get());
            case 1:
                return (T) AppModule.INSTANCE.provideJobNetworkUtil((Application) context());
            case 2:
                return (T) new PreferenceStore(context());
            case 3:
                return (T) new CurrentUserScopeManager(context());
            case 4:
                return (T) NetworkModule.INSTANCE.conversationService(retrofit());
            case 5:
                return (T) NetworkModule.INSTANCE.retrofit((OkHttpClient) c.provider6.get());
            case 6:
                return (T) NetworkModule.INSTANCE.client(context());
            case 11:
                return (T) NetworkModule.INSTANCE.userApi(retrofit());
            case 12:
                return (T) NetworkModule.INSTANCE.contactApi(retrofit());
            case 13:
                return (T) retrofit().create(KeyApi.class);
            case 14:
                return (T) NetworkModule.INSTANCE.blazeMessageApi(retrofit());
            case 15:
                return (T) retrofit().create(AssetApi.class);
            case 16:
                return (T) retrofit().create(AssetService.class);
            case 17:
                return (T) NetworkModule.INSTANCE.accountService(retrofit());
            case 18:
                return (T) retrofit().create(RouteService.class);
            case 19:
                return (T) retrofit().create(CircleService.class);
            case 20:
                return (T) retrofit().create(OutputApi.class);
            case 21:
                return (T) retrofit().create(RpcApi.class);
            case 22:
                return (T) scope().getMixinDatabase().userDao();
            case 23:
                return (T) scope().getMixinDatabase().conversationDao();
            case 24:
                return (T) scope().getMixinDatabase().participantDao();
            case 25:
                return (T) AppModule.INSTANCE.provideChatWebSocket((Application) context(), (OkHttpClient) c.provider6.get());
            case 26:
                return (T) AppModule.INSTANCE.provideApplicationScope();
            case 27:
                return (T) retrofit().create(BalanceService.class);
            case 29:
                return (T) new SignalProtocol(SignalDatabase.Companion.getDatabase(context()));
            case 30:
                return (T) new EncryptedProtocol();
            case 31:
                // The signer nodes take no session token: their client is the plain one.
                return (T) new TipHelper((TipConfig) c.tipConfigProvider.get(),
                        new TipNode(NetworkModule.INSTANCE.retrofit().create(TipNodeService.class),
                                (TipConfig) c.tipConfigProvider.get(), new com.google.gson.Gson()),
                        new IdentityManager(NetworkModule.INSTANCE.tipService(retrofit()), new Argon2Hasher()),
                        (TipCounterSyncedLiveData) c.tipCounterSyncedProvider.get());
            case 70:
                // The TIP key (TipWorkerFactory's): its signer nodes are the TIP helper's.
                return (T) new SafeImportSource(new EphemeralSeedStore(NetworkModule.INSTANCE.tipService(retrofit())),
                        new IdentityManager(NetworkModule.INSTANCE.tipService(retrofit()), new Argon2Hasher()), new Argon2Hasher(),
                        NetworkModule.INSTANCE.tipService(retrofit()), NetworkModule.INSTANCE.accountService(retrofit()),
                        ((TipHelper) c.tipHelperProvider.get()).getTipNode(), (TipCounterSyncedLiveData) c.tipCounterSyncedProvider.get());
            case 33:
                // The TIP network's keys and signers are ValueFactory2's kind 18.
                return (T) new ValueFactory2((byte) 18).invoke();
            case 39:
                return (T) new TipCounterSyncedLiveData();
            case 40:
                return (T) scope().getPendingDatabase().pendingMessageDao();
            case 67:
                return (T) new CallState();
            case 68:
                return (T) new AudioSwitchManager(context());
            case 69:
                return (T) new TokenRepository((CurrentUserScopeManager) c.currentUserScopeManagerProvider.get(), NetworkModule.INSTANCE.marketApi(retrofit()));
            default:
                throw new AssertionError(this.id);
        }
    }
}
