package unnamed;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.conversation.ConversationViewModel;
import one.mixin.android.ui.wallet.PerpsViewModel;

/**
 * The switching provider of the activity-retained (kind 3) and activity (kind 4) components:
 * the id picks the binding. The tree names only the retained lifecycle (id 0 of kind 3, read
 * through JobInjectorComponent.getActivityRetainedLifecycle()); the other ids have no reader in the
 * tree and no known type, and end in Dagger's own AssertionError for an unknown id. Kind 5 is the
 * view-model component's (ViewModelComponentImpl): id 0 the chat's ConversationViewModel, on the
 * application's database and the singleton job manager; id 1 the wallet's AccountRepository, on the
 * account's wallet database; id 2 the price alerts' AlertViewModel2, on the account's market alerts
 * and the singleton route service; id 3 the perps pages' PerpsViewModel, on the singleton market API
 * and the account's perps database; id 4 the circles page's ConversationRepositoryHolder, on the
 * account's database and the conversations' repository; id 5 the sticker pages' ChatProcessor, on the account's database, the
 * singleton job manager and the singleton account service; id 6 the perps sheets' VerifyViewModel, on the account's users and the singleton user API;
 * id 7 the mobile-contacts page's ContactsViewModel, on the singleton contacts API.
 */
public final class ComponentSwitchingProvider implements Provider {
    public final Object singleton;
    public final Object component;
    public final int id;
    public final byte kind;

    public ComponentSwitchingProvider(Object singleton, Object component, int id, byte kind) {
        this.singleton = singleton;
        this.component = component;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3 && id == 0) {
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
        if (kind == 5 && id == 0) {
            BaseJobInjector app = (BaseJobInjector) singleton;
            MixinDatabase db = MixinDatabase.getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(app.context));
            MixinJobManager jobManager = (MixinJobManager) app.jobManagerProvider.get();
            MessageDeleter messageDeleter = new MessageDeleter(jobManager, db, db.conversationDao(), db.messageDao(), db.messageMentionDao(),
                    one.mixin.android.fts.FtsDatabase.getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(app.context)));
            return new ConversationViewModel(db.messageDao(), jobManager,
                    db.getInvalidationTracker(), db.conversationDao(), db.participantDao(), db.userDao(), messageDeleter,
                    (RemoteMessageStatusDao) db.remoteMessageStatusDao(), db.jobDao(), new ConversationRepository(db.conversationDao(), db.pinMessageDao()));
        }
        if (kind == 5 && id == 1) {
            return new AccountRepository(((BaseJobInjector) singleton).walletDatabase());
        }
        if (kind == 5 && id == 2) {
            BaseJobInjector app = (BaseJobInjector) singleton;
            return new AlertViewModel2(new AlertRepository(app.mixinDatabase().marketAlertDao(), (RouteService) app.routeServiceProvider.get()));
        }
        if (kind == 5 && id == 3) {
            BaseJobInjector app = (BaseJobInjector) singleton;
            return new PerpsViewModel((TokenRepository) app.tokenRepositoryProvider.get(), app.perpsDatabase(), (MixinJobManager) app.jobManagerProvider.get());
        }
        if (kind == 5 && id == 4) {
            return new ConversationRepositoryHolder(((BaseJobInjector) singleton).mixinDatabase(), ((BaseJobInjector) singleton).orderRepository());
        }
        if (kind == 5 && id == 5) {
            BaseJobInjector app = (BaseJobInjector) singleton;
            return new ChatProcessor(app.mixinDatabase(), (MixinJobManager) app.jobManagerProvider.get(), (AccountService) app.accountServiceProvider.get());
        }
        if (kind == 5 && id == 6) {
            BaseJobInjector app = (BaseJobInjector) singleton;
            return new VerifyViewModel(new one.mixin.android.repository.UserRepository(app.mixinDatabase().userDao(), (UserApi) app.userApiProvider.get()));
        }
        if (kind == 5 && id == 7) {
            return new ContactsViewModel((ContactApi) ((BaseJobInjector) singleton).contactApiProvider.get());
        }
        throw new AssertionError(id);
    }
}
