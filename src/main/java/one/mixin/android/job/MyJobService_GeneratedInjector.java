/*
 * Declares the inject call that fills a given MyJobService instance.
 */
package one.mixin.android.job;

public interface MyJobService_GeneratedInjector {
	void inject(MyJobService service);
}
