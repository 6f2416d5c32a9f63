/*
 * Keeps one provider per dependency of a base job, 81 in all. Each is of type MarkerInterface and
 * is set once from the constructor parameter of the same name. The class has only a private
 * constructor and no methods, so it just retains the references it is given. Since every parameter
 * has the same type, the compiler cannot detect two arguments passed in the wrong order. Callers
 * must follow the declaration order exactly, because a swap silently stores one provider under
 * another's name.
 */
package one.mixin.android.job;

import unnamed.MarkerInterface;

/**
 * Marked final, so the set of providers can change only by editing this class, never by
 * subclassing it.
 */
public  final class BaseJob_MembersInjector  {
   /**
    * This is position 1 of the constructor. The field list, the parameter list and the assignment
    * block all follow the same order, which must be kept when a provider is added or removed.
    */
   private final MarkerInterface jobManagerProvider;
   /**
    * Positions 2 to 4 are database providers. A fourth, appDatabaseProvider, sits much later at
    * position 75 rather than beside them.
    */
   private final MarkerInterface ftsDatabaseProvider;
   private final MarkerInterface mixinDatabaseProvider;
   private final MarkerInterface pendingDatabaseProvider;
   /**
    * Positions 5 to 16 run from conversationApiProvider to routeServiceProvider, the API and
    * service providers.
    */
   private final MarkerInterface conversationApiProvider;
   private final MarkerInterface userServiceProvider;
   private final MarkerInterface contactServiceProvider;
   private final MarkerInterface signalKeyServiceProvider;
   private final MarkerInterface messageServiceProvider;
   private final MarkerInterface tokenServiceProvider;
   private final MarkerInterface assetServiceProvider;
   private final MarkerInterface accountServiceProvider;
   private final MarkerInterface addressServiceProvider;
   private final MarkerInterface circleServiceProvider;
   private final MarkerInterface utxoServiceProvider;
   private final MarkerInterface routeServiceProvider;
   /**
    * Positions 17 to 29 start the DAO providers, from messageDaoProvider to chainDaoProvider.
    */
   private final MarkerInterface messageDaoProvider;
   private final MarkerInterface messageHistoryDaoProvider;
   private final MarkerInterface userDaoProvider;
   private final MarkerInterface conversationDaoProvider;
   private final MarkerInterface conversationExtDaoProvider;
   private final MarkerInterface participantDaoProvider;
   private final MarkerInterface participantSessionDaoProvider;
   private final MarkerInterface offsetDaoProvider;
   private final MarkerInterface assetDaoProvider;
   private final MarkerInterface tokenDaoProvider;
   private final MarkerInterface tokensExtraDaoProvider;
   private final MarkerInterface snapshotDaoProvider;
   private final MarkerInterface chainDaoProvider;
   /**
    * Position 30 splits the DAO run: chatWebSocketProvider sits between chainDaoProvider and the
    * repository providers.
    */
   private final MarkerInterface chatWebSocketProvider;
   /**
    * Positions 31 to 34 are repository providers. perpsMarketRepositoryProvider spells out
    * Repository where the other three use Repo, so a search for one form misses it.
    */
   private final MarkerInterface conversationRepoProvider;
   private final MarkerInterface userRepoProvider;
   private final MarkerInterface assetRepoProvider;
   private final MarkerInterface perpsMarketRepositoryProvider;
   /**
    * Positions 35 to 64 resume the DAO providers, from stickerDaoProvider to orderDaoProvider.
    */
   private final MarkerInterface stickerDaoProvider;
   private final MarkerInterface hyperlinkDaoProvider;
   private final MarkerInterface stickerAlbumDaoProvider;
   private final MarkerInterface stickerRelationshipDaoProvider;
   private final MarkerInterface addressDaoProvider;
   private final MarkerInterface topAssetDaoProvider;
   private final MarkerInterface jobDaoProvider;
   private final MarkerInterface favoriteAppDaoProvider;
   private final MarkerInterface messageMentionDaoProvider;
   private final MarkerInterface appDaoProvider;
   private final MarkerInterface circleDaoProvider;
   private final MarkerInterface circleConversationDaoProvider;
   private final MarkerInterface transcriptMessageDaoProvider;
   private final MarkerInterface pinMessageDaoProvider;
   private final MarkerInterface propertyDaoProvider;
   private final MarkerInterface remoteMessageStatusDaoProvider;
   private final MarkerInterface expiredMessageDaoProvider;
   /**
    * outputDaoProvider (52) and walletOutputDaoProvider (53) are adjacent and alike in name, and
    * exchanging them still compiles.
    */
   private final MarkerInterface outputDaoProvider;
   private final MarkerInterface walletOutputDaoProvider;
   /**
    * rawTransactionDaoProvider at position 54 is distinct from web3RawTransactionDaoProvider at
    * 72. Likewise, safeSnapshotDaoProvider at 55 is distinct from snapshotDaoProvider at 28.
    */
   private final MarkerInterface rawTransactionDaoProvider;
   private final MarkerInterface safeSnapshotDaoProvider;
   private final MarkerInterface inscriptionDaoProvider;
   private final MarkerInterface marketDaoProvider;
   private final MarkerInterface marketFavoredDaoProvider;
   private final MarkerInterface alertDaoProvider;
   private final MarkerInterface marketCapRankDaoProvider;
   private final MarkerInterface marketCoinDaoProvider;
   private final MarkerInterface historyPriceDaoProvider;
   private final MarkerInterface inscriptionCollectionDaoProvider;
   private final MarkerInterface orderDaoProvider;
   /**
    * Positions 65 to 72 are the web3-prefixed DAO providers, ending with
    * web3RawTransactionDaoProvider.
    */
   private final MarkerInterface web3TokenDaoProvider;
   private final MarkerInterface web3TokensExtraDaoProvider;
   private final MarkerInterface web3TransactionDaoProvider;
   private final MarkerInterface web3AddressDaoProvider;
   private final MarkerInterface web3WalletDaoProvider;
   private final MarkerInterface safeWalletsDaoProvider;
   private final MarkerInterface web3ChainDaoProvider;
   private final MarkerInterface web3RawTransactionDaoProvider;
   /**
    * Positions 73 and 74 are the two protocol providers.
    */
   private final MarkerInterface signalProtocolProvider;
   private final MarkerInterface encryptedProtocolProvider;
   /**
    * Position 75 holds the remaining database provider, set apart from the three at positions 2 to
    * 4.
    */
   private final MarkerInterface appDatabaseProvider;
   /**
    * Positions 76 to 81, linkStateProvider through jobSenderKeyProvider, close both the field list
    * and the parameter list. A new provider appended to one must also be appended to the other and
    * to the assignments.
    */
   private final MarkerInterface linkStateProvider;
   /**
    * tipProvider (77), tipCounterSyncedProvider (78) and tipServiceProvider (79) share a prefix
    * but are separate arguments.
    */
   private final MarkerInterface tipProvider;
   private final MarkerInterface tipCounterSyncedProvider;
   private final MarkerInterface tipServiceProvider;
   private final MarkerInterface applicationScopeProvider;
   private final MarkerInterface jobSenderKeyProvider;

   /**
    * The constructor is private and takes the 81 providers positionally. It checks nothing, so a
    * null argument is stored exactly as given.
    */
   private  BaseJob_MembersInjector(MarkerInterface jobManagerProvider, MarkerInterface ftsDatabaseProvider, MarkerInterface mixinDatabaseProvider, MarkerInterface pendingDatabaseProvider, MarkerInterface conversationApiProvider, MarkerInterface userServiceProvider, MarkerInterface contactServiceProvider, MarkerInterface signalKeyServiceProvider, MarkerInterface messageServiceProvider, MarkerInterface tokenServiceProvider, MarkerInterface assetServiceProvider, MarkerInterface accountServiceProvider, MarkerInterface addressServiceProvider, MarkerInterface circleServiceProvider, MarkerInterface utxoServiceProvider, MarkerInterface routeServiceProvider, MarkerInterface messageDaoProvider, MarkerInterface messageHistoryDaoProvider, MarkerInterface userDaoProvider, MarkerInterface conversationDaoProvider, MarkerInterface conversationExtDaoProvider, MarkerInterface participantDaoProvider, MarkerInterface participantSessionDaoProvider, MarkerInterface offsetDaoProvider, MarkerInterface assetDaoProvider, MarkerInterface tokenDaoProvider, MarkerInterface tokensExtraDaoProvider, MarkerInterface snapshotDaoProvider, MarkerInterface chainDaoProvider, MarkerInterface chatWebSocketProvider, MarkerInterface conversationRepoProvider, MarkerInterface userRepoProvider, MarkerInterface assetRepoProvider, MarkerInterface perpsMarketRepositoryProvider, MarkerInterface stickerDaoProvider, MarkerInterface hyperlinkDaoProvider, MarkerInterface stickerAlbumDaoProvider, MarkerInterface stickerRelationshipDaoProvider, MarkerInterface addressDaoProvider, MarkerInterface topAssetDaoProvider, MarkerInterface jobDaoProvider, MarkerInterface favoriteAppDaoProvider, MarkerInterface messageMentionDaoProvider, MarkerInterface appDaoProvider, MarkerInterface circleDaoProvider, MarkerInterface circleConversationDaoProvider, MarkerInterface transcriptMessageDaoProvider, MarkerInterface pinMessageDaoProvider, MarkerInterface propertyDaoProvider, MarkerInterface remoteMessageStatusDaoProvider, MarkerInterface expiredMessageDaoProvider, MarkerInterface outputDaoProvider, MarkerInterface walletOutputDaoProvider, MarkerInterface rawTransactionDaoProvider, MarkerInterface safeSnapshotDaoProvider, MarkerInterface inscriptionDaoProvider, MarkerInterface marketDaoProvider, MarkerInterface marketFavoredDaoProvider, MarkerInterface alertDaoProvider, MarkerInterface marketCapRankDaoProvider, MarkerInterface marketCoinDaoProvider, MarkerInterface historyPriceDaoProvider, MarkerInterface inscriptionCollectionDaoProvider, MarkerInterface orderDaoProvider, MarkerInterface web3TokenDaoProvider, MarkerInterface web3TokensExtraDaoProvider, MarkerInterface web3TransactionDaoProvider, MarkerInterface web3AddressDaoProvider, MarkerInterface web3WalletDaoProvider, MarkerInterface safeWalletsDaoProvider, MarkerInterface web3ChainDaoProvider, MarkerInterface web3RawTransactionDaoProvider, MarkerInterface signalProtocolProvider, MarkerInterface encryptedProtocolProvider, MarkerInterface appDatabaseProvider, MarkerInterface linkStateProvider, MarkerInterface tipProvider, MarkerInterface tipCounterSyncedProvider, MarkerInterface tipServiceProvider, MarkerInterface applicationScopeProvider, MarkerInterface jobSenderKeyProvider) {
      // Each assignment needs the this. prefix because the parameters shadow the fields. Without
      // it, the parameter would be assigned to itself and the final field left unset, which fails
      // compilation.
      this.jobManagerProvider = jobManagerProvider;
      this.ftsDatabaseProvider = ftsDatabaseProvider;
      this.mixinDatabaseProvider = mixinDatabaseProvider;
      this.pendingDatabaseProvider = pendingDatabaseProvider;
      this.conversationApiProvider = conversationApiProvider;
      this.userServiceProvider = userServiceProvider;
      this.contactServiceProvider = contactServiceProvider;
      this.signalKeyServiceProvider = signalKeyServiceProvider;
      this.messageServiceProvider = messageServiceProvider;
      this.tokenServiceProvider = tokenServiceProvider;
      this.assetServiceProvider = assetServiceProvider;
      this.accountServiceProvider = accountServiceProvider;
      this.addressServiceProvider = addressServiceProvider;
      this.circleServiceProvider = circleServiceProvider;
      this.utxoServiceProvider = utxoServiceProvider;
      this.routeServiceProvider = routeServiceProvider;
      this.messageDaoProvider = messageDaoProvider;
      this.messageHistoryDaoProvider = messageHistoryDaoProvider;
      this.userDaoProvider = userDaoProvider;
      this.conversationDaoProvider = conversationDaoProvider;
      this.conversationExtDaoProvider = conversationExtDaoProvider;
      this.participantDaoProvider = participantDaoProvider;
      this.participantSessionDaoProvider = participantSessionDaoProvider;
      this.offsetDaoProvider = offsetDaoProvider;
      this.assetDaoProvider = assetDaoProvider;
      this.tokenDaoProvider = tokenDaoProvider;
      this.tokensExtraDaoProvider = tokensExtraDaoProvider;
      this.snapshotDaoProvider = snapshotDaoProvider;
      this.chainDaoProvider = chainDaoProvider;
      this.chatWebSocketProvider = chatWebSocketProvider;
      this.conversationRepoProvider = conversationRepoProvider;
      this.userRepoProvider = userRepoProvider;
      this.assetRepoProvider = assetRepoProvider;
      this.perpsMarketRepositoryProvider = perpsMarketRepositoryProvider;
      this.stickerDaoProvider = stickerDaoProvider;
      this.hyperlinkDaoProvider = hyperlinkDaoProvider;
      this.stickerAlbumDaoProvider = stickerAlbumDaoProvider;
      this.stickerRelationshipDaoProvider = stickerRelationshipDaoProvider;
      this.addressDaoProvider = addressDaoProvider;
      this.topAssetDaoProvider = topAssetDaoProvider;
      this.jobDaoProvider = jobDaoProvider;
      this.favoriteAppDaoProvider = favoriteAppDaoProvider;
      this.messageMentionDaoProvider = messageMentionDaoProvider;
      this.appDaoProvider = appDaoProvider;
      this.circleDaoProvider = circleDaoProvider;
      this.circleConversationDaoProvider = circleConversationDaoProvider;
      this.transcriptMessageDaoProvider = transcriptMessageDaoProvider;
      this.pinMessageDaoProvider = pinMessageDaoProvider;
      this.propertyDaoProvider = propertyDaoProvider;
      this.remoteMessageStatusDaoProvider = remoteMessageStatusDaoProvider;
      this.expiredMessageDaoProvider = expiredMessageDaoProvider;
      this.outputDaoProvider = outputDaoProvider;
      this.walletOutputDaoProvider = walletOutputDaoProvider;
      this.rawTransactionDaoProvider = rawTransactionDaoProvider;
      this.safeSnapshotDaoProvider = safeSnapshotDaoProvider;
      this.inscriptionDaoProvider = inscriptionDaoProvider;
      this.marketDaoProvider = marketDaoProvider;
      this.marketFavoredDaoProvider = marketFavoredDaoProvider;
      this.alertDaoProvider = alertDaoProvider;
      this.marketCapRankDaoProvider = marketCapRankDaoProvider;
      this.marketCoinDaoProvider = marketCoinDaoProvider;
      this.historyPriceDaoProvider = historyPriceDaoProvider;
      this.inscriptionCollectionDaoProvider = inscriptionCollectionDaoProvider;
      this.orderDaoProvider = orderDaoProvider;
      // The web3 assignments, like the fields, form one contiguous block covering positions 65 to
      // 72.
      this.web3TokenDaoProvider = web3TokenDaoProvider;
      this.web3TokensExtraDaoProvider = web3TokensExtraDaoProvider;
      this.web3TransactionDaoProvider = web3TransactionDaoProvider;
      this.web3AddressDaoProvider = web3AddressDaoProvider;
      this.web3WalletDaoProvider = web3WalletDaoProvider;
      this.safeWalletsDaoProvider = safeWalletsDaoProvider;
      this.web3ChainDaoProvider = web3ChainDaoProvider;
      this.web3RawTransactionDaoProvider = web3RawTransactionDaoProvider;
      this.signalProtocolProvider = signalProtocolProvider;
      this.encryptedProtocolProvider = encryptedProtocolProvider;
      this.appDatabaseProvider = appDatabaseProvider;
      this.linkStateProvider = linkStateProvider;
      this.tipProvider = tipProvider;
      this.tipCounterSyncedProvider = tipCounterSyncedProvider;
      this.tipServiceProvider = tipServiceProvider;
      this.applicationScopeProvider = applicationScopeProvider;
      // The last assignment matches position 81. Every final field must be assigned by the end of
      // the constructor or the class will not compile.
      this.jobSenderKeyProvider = jobSenderKeyProvider;
   }
}
