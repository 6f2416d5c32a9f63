/*
 * Keeps a single job manager provider, set once by its private constructor.
 */
package one.mixin.android.job;

import unnamed.MarkerInterface;

public final class MyJobService_MembersInjector {
	private final MarkerInterface jobManagerProvider;

	private MyJobService_MembersInjector(MarkerInterface jobManagerProvider) {
		this.jobManagerProvider = jobManagerProvider;
	}
}
