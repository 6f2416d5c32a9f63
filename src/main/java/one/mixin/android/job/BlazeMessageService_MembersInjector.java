/*
 * Holds the eight providers for BlazeMessageService's dependencies. Each is typed MarkerInterface
 * and set once from the same-named constructor parameter. The class exposes no methods and keeps
 * the references unchanged.
 */
package one.mixin.android.job;

import unnamed.MarkerInterface;

public  final class BlazeMessageService_MembersInjector  {
   private final MarkerInterface networkUtilProvider;
   private final MarkerInterface webSocketProvider;
   private final MarkerInterface jobManagerProvider;
   private final MarkerInterface callStateProvider;
   private final MarkerInterface messageServiceProvider;
   private final MarkerInterface conversationServiceProvider;
   private final MarkerInterface circleServiceProvider;
   private final MarkerInterface currentUserScopeManagerProvider;

   /**
    * The constructor is private and positional. All eight parameters share one type, so arguments
    * given out of order still compile and are stored under the wrong names. No argument is checked
    * for null.
    */
   private  BlazeMessageService_MembersInjector(MarkerInterface networkUtilProvider, MarkerInterface webSocketProvider, MarkerInterface jobManagerProvider, MarkerInterface callStateProvider, MarkerInterface messageServiceProvider, MarkerInterface conversationServiceProvider, MarkerInterface circleServiceProvider, MarkerInterface currentUserScopeManagerProvider) {
      this.networkUtilProvider = networkUtilProvider;
      this.webSocketProvider = webSocketProvider;
      this.jobManagerProvider = jobManagerProvider;
      this.callStateProvider = callStateProvider;
      this.messageServiceProvider = messageServiceProvider;
      this.conversationServiceProvider = conversationServiceProvider;
      this.circleServiceProvider = circleServiceProvider;
      this.currentUserScopeManagerProvider = currentUserScopeManagerProvider;
   }
}
