/*
 * Holds thirty-six providers, all typed as MarkerInterface and named for the job manager, many
 * DAOs, the FTS and main databases, circle, conversation and user services, the chat web socket,
 * signal and encrypted protocols, and two scopes. They arrive together through the private
 * constructor and are kept in final fields, so the set is fixed once an instance exists.
 */
package one.mixin.android.job;

import unnamed.MarkerInterface;

/**
 * Final, so it cannot be subclassed; its whole state is the thirty-six provider fields below.
 */
public final class Injector_MembersInjector {
	/**
	 * Every field shares the type MarkerInterface, so only its name, not the compiler, tells which
	 * dependency it carries.
	 */
	private final MarkerInterface jobManagerProvider;
	private final MarkerInterface ftsDatabaseProvider;
	private final MarkerInterface messageDaoProvider;
	private final MarkerInterface pendingMessagesDaoProvider;
	private final MarkerInterface messageHistoryDaoProvider;
	private final MarkerInterface userDaoProvider;
	private final MarkerInterface appDaoProvider;
	private final MarkerInterface jobDaoProvider;
	private final MarkerInterface conversationDaoProvider;
	private final MarkerInterface conversationExtDaoProvider;
	private final MarkerInterface participantDaoProvider;
	private final MarkerInterface participantSessionDaoProvider;
	private final MarkerInterface snapshotDaoProvider;
	private final MarkerInterface safeSnapshotDaoProvider;
	private final MarkerInterface tokenDaoProvider;
	private final MarkerInterface circleDaoProvider;
	private final MarkerInterface circleConversationDaoProvider;
	private final MarkerInterface traceDaoProvider;
	private final MarkerInterface circleServiceProvider;
	private final MarkerInterface chatWebSocketProvider;
	private final MarkerInterface stickerDaoProvider;
	private final MarkerInterface messageMentionDaoProvider;
	private final MarkerInterface signalProtocolProvider;
	private final MarkerInterface encryptedProtocolProvider;
	private final MarkerInterface ratchetSenderKeyDaoProvider;
	private final MarkerInterface resendMessageDaoProvider;
	private final MarkerInterface hyperlinkDaoProvider;
	private final MarkerInterface userApiProvider;
	private final MarkerInterface conversationServiceProvider;
	private final MarkerInterface transcriptMessageDaoProvider;
	private final MarkerInterface pinMessageDaoProvider;
	private final MarkerInterface remoteMessageStatusDaoProvider;
	private final MarkerInterface expiredMessageDaoProvider;
	private final MarkerInterface databaseProvider;
	private final MarkerInterface currentUserScopeManagerProvider;
	private final MarkerInterface applicationScopeProvider;

	/**
	 * Arguments are matched purely by position and all have the same type, so a caller that swaps
	 * two of them still compiles and stores a provider in the wrong field; each parameter maps one
	 * to one onto the field of the same name.
	 */
	private Injector_MembersInjector(MarkerInterface jobManagerProvider,
			MarkerInterface ftsDatabaseProvider, MarkerInterface messageDaoProvider,
			MarkerInterface pendingMessagesDaoProvider,
			MarkerInterface messageHistoryDaoProvider, MarkerInterface userDaoProvider,
			MarkerInterface appDaoProvider, MarkerInterface jobDaoProvider,
			MarkerInterface conversationDaoProvider,
			MarkerInterface conversationExtDaoProvider,
			MarkerInterface participantDaoProvider,
			MarkerInterface participantSessionDaoProvider,
			MarkerInterface snapshotDaoProvider,
			MarkerInterface safeSnapshotDaoProvider, MarkerInterface tokenDaoProvider,
			MarkerInterface circleDaoProvider,
			MarkerInterface circleConversationDaoProvider,
			MarkerInterface traceDaoProvider, MarkerInterface circleServiceProvider,
			MarkerInterface chatWebSocketProvider, MarkerInterface stickerDaoProvider,
			MarkerInterface messageMentionDaoProvider,
			MarkerInterface signalProtocolProvider,
			MarkerInterface encryptedProtocolProvider,
			MarkerInterface ratchetSenderKeyDaoProvider,
			MarkerInterface resendMessageDaoProvider,
			MarkerInterface hyperlinkDaoProvider, MarkerInterface userApiProvider,
			MarkerInterface conversationServiceProvider,
			MarkerInterface transcriptMessageDaoProvider,
			MarkerInterface pinMessageDaoProvider,
			MarkerInterface remoteMessageStatusDaoProvider,
			MarkerInterface expiredMessageDaoProvider,
			MarkerInterface databaseProvider,
			MarkerInterface currentUserScopeManagerProvider,
			MarkerInterface applicationScopeProvider) {
		// Each assignment writes its final field exactly once; no argument is checked, so a null
		// is stored as given.
		this.jobManagerProvider = jobManagerProvider;
		this.ftsDatabaseProvider = ftsDatabaseProvider;
		this.messageDaoProvider = messageDaoProvider;
		this.pendingMessagesDaoProvider = pendingMessagesDaoProvider;
		this.messageHistoryDaoProvider = messageHistoryDaoProvider;
		this.userDaoProvider = userDaoProvider;
		this.appDaoProvider = appDaoProvider;
		this.jobDaoProvider = jobDaoProvider;
		this.conversationDaoProvider = conversationDaoProvider;
		this.conversationExtDaoProvider = conversationExtDaoProvider;
		this.participantDaoProvider = participantDaoProvider;
		this.participantSessionDaoProvider = participantSessionDaoProvider;
		this.snapshotDaoProvider = snapshotDaoProvider;
		this.safeSnapshotDaoProvider = safeSnapshotDaoProvider;
		this.tokenDaoProvider = tokenDaoProvider;
		this.circleDaoProvider = circleDaoProvider;
		this.circleConversationDaoProvider = circleConversationDaoProvider;
		this.traceDaoProvider = traceDaoProvider;
		this.circleServiceProvider = circleServiceProvider;
		this.chatWebSocketProvider = chatWebSocketProvider;
		this.stickerDaoProvider = stickerDaoProvider;
		this.messageMentionDaoProvider = messageMentionDaoProvider;
		this.signalProtocolProvider = signalProtocolProvider;
		this.encryptedProtocolProvider = encryptedProtocolProvider;
		this.ratchetSenderKeyDaoProvider = ratchetSenderKeyDaoProvider;
		this.resendMessageDaoProvider = resendMessageDaoProvider;
		this.hyperlinkDaoProvider = hyperlinkDaoProvider;
		this.userApiProvider = userApiProvider;
		this.conversationServiceProvider = conversationServiceProvider;
		this.transcriptMessageDaoProvider = transcriptMessageDaoProvider;
		this.pinMessageDaoProvider = pinMessageDaoProvider;
		this.remoteMessageStatusDaoProvider = remoteMessageStatusDaoProvider;
		this.expiredMessageDaoProvider = expiredMessageDaoProvider;
		this.databaseProvider = databaseProvider;
		this.currentUserScopeManagerProvider = currentUserScopeManagerProvider;
		this.applicationScopeProvider = applicationScopeProvider;
	}
}
