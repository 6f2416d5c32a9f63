/*
 * Declares the inject call that fills a given SendService instance.
 */
package one.mixin.android.job;

public interface SendService_GeneratedInjector {
	void inject(SendService service);
}
