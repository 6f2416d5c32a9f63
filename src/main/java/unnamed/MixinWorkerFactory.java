/*
 * Builds WorkManager workers chosen by kind, pulling their dependencies from the injector held in
 * the component. The kind byte is fixed at construction, so each factory instance always produces
 * the same worker class. On each call, create casts component.value to BaseJobInjector and fetches
 * dependencies from its providers. It then passes them to the worker's constructor or assigns them
 * to its fields.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import one.mixin.android.worker.AvatarWorker;
import one.mixin.android.worker.DownloadAvatarWorker;
import one.mixin.android.worker.GenerateAvatarWorker;
import one.mixin.android.worker.RefreshAccountWorker;
import one.mixin.android.worker.RefreshContactWorker;
import one.mixin.android.worker.RefreshStickerWorker;
import one.mixin.android.worker.RefreshTopAssetsWorker;
import one.mixin.android.worker.RemoveStickersWorker;
import one.mixin.android.worker.SessionWorker;

public final class MixinWorkerFactory implements ListenableWorkerFactory {
    /**
     * Selects the worker: 0 download avatar, 1 generate avatar, 2 refresh account, 3 refresh
     * contact, 4 refresh sticker, 5 refresh top assets, 6 remove stickers; any other value gives a
     * session worker.
     */
    public final byte kind;
    /**
     * Its value must be a BaseJobInjector by the time create runs, since every branch casts it.
     */
    public final ComponentHolder component;

    public MixinWorkerFactory(final ComponentHolder component, final byte kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final ListenableWorkerResult create(Context context, WorkerParameters workerParameters) {
        final byte kind = this.kind;
        final ComponentHolder component = this.component;
        switch (kind) {
            // The two avatar workers receive their dependencies by field assignment after
            // construction rather than through the constructor. Both fields are set before the
            // worker is returned.
            case 0: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                final AvatarWorker avatarWorker = new DownloadAvatarWorker(context, workerParameters);
                avatarWorker.mixinApi = (ParticipantDao) appComponent.participantDaoProvider.get();
                avatarWorker.avatarRepository = (ConfigurableSource) appComponent.conversationDaoProvider.get();
                return (ListenableWorkerResult)avatarWorker;
            }
            case 1: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                final AvatarWorker avatarWorker = new GenerateAvatarWorker(context, workerParameters);
                avatarWorker.mixinApi = (ParticipantDao) appComponent.participantDaoProvider.get();
                avatarWorker.avatarRepository = (ConfigurableSource) appComponent.conversationDaoProvider.get();
                return (ListenableWorkerResult)avatarWorker;
            }
            case 2: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                return (ListenableWorkerResult)new RefreshAccountWorker(context, workerParameters, appComponent.accountServiceProvider.get(), appComponent.accountRepositoryProvider.get());
            }
            case 3: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                // Besides the two provider results, the contact worker also takes an app DAO
                // obtained directly from the injector.
                return (ListenableWorkerResult)new RefreshContactWorker(context, workerParameters, appComponent.contactApiProvider.get(), appComponent.userDaoProvider.get(), appComponent.appDao());
            }
            case 4: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                return (ListenableWorkerResult)new RefreshStickerWorker(context, workerParameters, appComponent.accountServiceProvider.get(), appComponent.stickerDao());
            }
            case 5: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                // Unlike the earlier refresh cases, the DAO here comes from the database object
                // rather than from a dedicated provider.
                final AssetService assetService = (AssetService) appComponent.repository2Provider.get();
                final TopAssetDao topAssetDao = appComponent.mixinDatabase().topAssetDao();
                nqo.b(topAssetDao);
                return (ListenableWorkerResult)new RefreshTopAssetsWorker(context, workerParameters, assetService, topAssetDao);
            }
            case 6: {
                final BaseJobInjector appComponent = ((BaseJobInjector)component.value);
                final AccountService accountService = (AccountService) appComponent.accountServiceProvider.get();
                final StickerRemovalDao stickerRemovalDao = appComponent.mixinDatabase().stickerRemovalDao();
                nqo.b(stickerRemovalDao);
                return (ListenableWorkerResult)new RemoveStickersWorker(context, workerParameters, accountService, stickerRemovalDao);
            }
            // Any kind above 6, or a negative byte, falls through to here. An unexpected kind
            // therefore produces a session worker instead of failing.
            default:
                return (ListenableWorkerResult)new SessionWorker(context, workerParameters, ((BaseJobInjector)component.value).accountServiceProvider.get());
        }
    }
}
