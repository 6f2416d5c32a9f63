/*
 * Injects a TransferActivity's fields once per instance, guarded by the injected flag. It reaches
 * the application singleton through the activity's generated component and builds a TransferServer
 * and a TransferClient from that singleton's DAOs, providers and databases. It then sets the
 * activity's status, activity service and job manager. The server and client each make their own
 * DAO and provider lookups, so whether they share instances depends on how the singleton provides
 * them.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.fts.FtsDatabase;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.transfer.TransferActivity;

public class TransferActivityInjector implements Injector2 {
  public final TransferActivityBase target;

  public TransferActivityInjector(TransferActivityBase unsafeInstance) {
    target = unsafeInstance;
  }

  @Override
  public void inject(FragmentActivityHolder holder) {
    // The flag is set before any work, so a second call returns at once, and an exception partway
    // through leaves the flag set with only some fields assigned.
    if (!target.injected) {
      target.injected = true;
      // The casts require the generated component to be a TransferActivityComponent and the target
      // to be a TransferActivity; otherwise ClassCastException is thrown.
      TransferActivityComponent component = (TransferActivityComponent) target.generatedComponent();
      TransferActivity activity = (TransferActivity) target;
      // Every DAO, database and provider below comes from this single host object.
      BaseJobInjector singleton = ((FeatureFlagHub) component).host;

      AssetDao assetDao = singleton.mixinDatabase().assetDao();
      // Only DAOs taken from mixinDatabase() are passed through Preconditions.checkNotNullFromProvides. Values from
      // providers and the singleton's own DAO methods are used unchecked.
      Preconditions.checkNotNullFromProvides(assetDao);
      TokenDao tokenDao = singleton.mixinDatabase().tokenDao();
      Preconditions.checkNotNullFromProvides(tokenDao);
      ConversationDao conversationDao = (ConversationDao) singleton.conversationDaoProvider.get();
      ConversationExtDao conversationExtDao = singleton.mixinDatabase().conversationExtDao();
      Preconditions.checkNotNullFromProvides(conversationExtDao);
      MessageDao messageDao = singleton.messageDao();
      ParticipantDao participantDao = (ParticipantDao) singleton.participantDaoProvider.get();
      PinMessageDao pinMessageDao = singleton.mixinDatabase().pinMessageDao();
      Preconditions.checkNotNullFromProvides(pinMessageDao);
      SnapshotDao snapshotDao = singleton.mixinDatabase().snapshotDao();
      Preconditions.checkNotNullFromProvides(snapshotDao);
      SafeSnapshotDao safeSnapshotDao = singleton.mixinDatabase().safeSnapshotDao();
      Preconditions.checkNotNullFromProvides(safeSnapshotDao);
      StickerDao stickerDao = singleton.stickerDao();
      TranscriptMessageDao transcriptMessageDao = singleton.mixinDatabase().transcriptMessageDao();
      Preconditions.checkNotNullFromProvides(transcriptMessageDao);
      UserDao userDao = (UserDao) singleton.userDaoProvider.get();
      AppDao appDao = singleton.appDao();
      MessageMentionDao messageMentionDao = singleton.messageMentionDao();
      TransferStatusLiveData status = (TransferStatusLiveData) singleton.transferStatusProvider.get();
      SerializationJson json = (SerializationJson) singleton.jsonProvider.get();
      // The 16 arguments are positional and several share a role, so their order must match
      // TransferServer's parameters exactly; for example, the seventh is pinMessageDao and the
      // ninth is safeSnapshotDao.
      activity.transferServer = new TransferServer(assetDao, tokenDao, conversationDao, conversationExtDao,
          messageDao, participantDao, pinMessageDao, snapshotDao, safeSnapshotDao, stickerDao,
          transcriptMessageDao, userDao, appDao, messageMentionDao, status, json);

      // The Application is resolved from the singleton's context through the Hilt factory, and the
      // database itself is passed to the client along with its DAOs.
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.context);
      MixinDatabase database = singleton.mixinDatabase();
      AssetDao clientAssetDao = singleton.mixinDatabase().assetDao();
      Preconditions.checkNotNullFromProvides(clientAssetDao);
      ConversationDao clientConversationDao = (ConversationDao) singleton.conversationDaoProvider.get();
      ExpiredMessageDao expiredMessageDao = singleton.mixinDatabase().expiredMessageDao();
      Preconditions.checkNotNullFromProvides(expiredMessageDao);
      ConversationExtDao clientConversationExtDao = singleton.mixinDatabase().conversationExtDao();
      Preconditions.checkNotNullFromProvides(clientConversationExtDao);
      MessageDao clientMessageDao = singleton.messageDao();
      ParticipantDao clientParticipantDao = (ParticipantDao) singleton.participantDaoProvider.get();
      PinMessageDao clientPinMessageDao = singleton.mixinDatabase().pinMessageDao();
      Preconditions.checkNotNullFromProvides(clientPinMessageDao);
      SnapshotDao clientSnapshotDao = singleton.mixinDatabase().snapshotDao();
      Preconditions.checkNotNullFromProvides(clientSnapshotDao);
      StickerDao clientStickerDao = singleton.stickerDao();
      TranscriptMessageDao clientTranscriptMessageDao = singleton.mixinDatabase().transcriptMessageDao();
      Preconditions.checkNotNullFromProvides(clientTranscriptMessageDao);
      UserDao clientUserDao = (UserDao) singleton.userDaoProvider.get();
      AppDao clientAppDao = singleton.appDao();
      MessageMentionDao clientMessageMentionDao = singleton.messageMentionDao();
      RemoteMessageStatusDao remoteMessageStatusDao = singleton.remoteMessageStatusDao();
      FtsDatabase ftsDatabase = singleton.ftsDatabase();
      TransferStatusLiveData clientStatus = (TransferStatusLiveData) singleton.transferStatusProvider.get();
      SerializationJson clientJson = (SerializationJson) singleton.jsonProvider.get();
      CoroutineScope scope = (CoroutineScope) singleton.applicationScopeProvider.get();
      MixinJobManager manager = (MixinJobManager) singleton.jobManagerProvider.get();
      // The 21 arguments are positional: application and database first, then the DAOs, then the
      // FTS database, status, JSON, scope and job manager. Unlike the server, the client takes
      // expiredMessageDao and remoteMessageStatusDao but not tokenDao or safeSnapshotDao.
      activity.transferClient = new TransferClient(application, database, clientAssetDao, clientConversationDao,
          expiredMessageDao, clientConversationExtDao, clientMessageDao, clientParticipantDao, clientPinMessageDao,
          clientSnapshotDao, clientStickerDao, clientTranscriptMessageDao, clientUserDao, clientAppDao,
          clientMessageMentionDao, remoteMessageStatusDao, ftsDatabase, clientStatus, clientJson, scope, manager);

      // Status is fetched from the provider again, so it is the same object the server and client
      // got only if that provider returns one shared instance.
      activity.status = (TransferStatusLiveData) singleton.transferStatusProvider.get();
      activity.activityService = (ActivityService) singleton.activityServiceProvider.get();
      activity.jobManager = (MixinJobManager) singleton.jobManagerProvider.get();
      singleton.participantDaoProvider.get();
    }
  }
}
