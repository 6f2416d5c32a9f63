/*
 * Hilt_BlazeMessageService.onCreate casts its component to this interface and calls inject once.
 */
package one.mixin.android.job;

public  interface BlazeMessageService_GeneratedInjector  {
   void inject(BlazeMessageService p0);
}
