/*
 * Keeps five providers in final fields, set once by the private constructor: the job manager and
 * the message, remote message status, message mention and job DAOs.
 */
package one.mixin.android.job;

import unnamed.MarkerInterface;

public final class SendService_MembersInjector {
	private final MarkerInterface jobManagerProvider;
	private final MarkerInterface messageDaoProvider;
	private final MarkerInterface remoteMessageStatusDaoProvider;
	private final MarkerInterface messageMentionDaoProvider;
	private final MarkerInterface jobDaoProvider;

	/**
	 * Arguments are matched by position and all share MarkerInterface, so their order must follow
	 * the field list or providers land in the wrong fields.
	 */
	private SendService_MembersInjector(MarkerInterface jobManagerProvider,
			MarkerInterface messageDaoProvider,
			MarkerInterface remoteMessageStatusDaoProvider,
			MarkerInterface messageMentionDaoProvider, MarkerInterface jobDaoProvider) {
		this.jobManagerProvider = jobManagerProvider;
		this.messageDaoProvider = messageDaoProvider;
		this.remoteMessageStatusDaoProvider = remoteMessageStatusDaoProvider;
		this.messageMentionDaoProvider = messageMentionDaoProvider;
		this.jobDaoProvider = jobDaoProvider;
	}
}
