/*
 * Stores a job-manager provider and a tip provider, both set once by the private constructor.
 */
package unnamed;

public final class TipJobManagerFactory {
	 private final MarkerInterface jobManagerProvider;
	 private final MarkerInterface tipProvider;
	
	private TipJobManagerFactory(MarkerInterface arg0, MarkerInterface arg1) {
		super();
		this.jobManagerProvider = arg0;
		this.tipProvider = arg1;
	}
}
