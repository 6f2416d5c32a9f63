/*
 * Fills the public fields of several services directly from the BaseJobInjector held in
 * appComponent. Each inject method calls get() on provider fields and casts the result to the
 * field's type, or calls a getter method for DAOs and the repository. The methods keep no state of
 * their own, so they can run in any order. Each must run before its service reads the injected
 * fields. Whether repeated calls return the same instances depends on BaseJobInjector, not on this
 * class.
 */
package unnamed;

import one.mixin.android.crypto.db.SignalDatabase;
import one.mixin.android.extension.AudioSwitchManager;
import one.mixin.android.job.BlazeMessageService;
import one.mixin.android.job.BlazeMessageService_GeneratedInjector;
import one.mixin.android.job.JobNetworkUtil;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.job.MyJobService;
import one.mixin.android.job.MyJobService_GeneratedInjector;
import one.mixin.android.job.SendService;
import one.mixin.android.job.SendService_GeneratedInjector;
import one.mixin.android.vo.CallState;
import one.mixin.android.webrtc.CallDebugLiveData;
import one.mixin.android.webrtc.GroupCallService;
import one.mixin.android.webrtc.VoiceCallService;

/**
 * One object serves as the injector for five services, filling their fields from a single
 * BaseJobInjector.
 */
public final class ServiceInjector implements ServiceComponentEntry, ServiceGeneratedComponent, BlazeMessageService_GeneratedInjector, MyJobService_GeneratedInjector, SendService_GeneratedInjector, VoiceCallServiceInjector, GroupCallServiceInjector, ServiceComponentBuilderEntry {
    /**
     * The only state here; every inject method reads its dependencies from this object.
     */
    public final BaseJobInjector appComponent;

    public ServiceInjector(BaseJobInjector appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectSendService(SendService sendService) {
        BaseJobInjector appComponent = this.appComponent;
        // jobManagerProvider feeds all five inject methods.
        sendService.jobManager = (MixinJobManager) appComponent.jobManagerProvider.get();
        // These DAOs come from BaseJobInjector getters rather than provider fields.
        sendService.messageDao = appComponent.messageDao();
        sendService.remoteMessageStatusDao = appComponent.remoteMessageStatusDao();
        sendService.messageMentionDao = appComponent.messageMentionDao();
        sendService.jobDao = appComponent.jobDao();
    }

    @Override
    public final void injectBlazeMessageService(BlazeMessageService blazeMessageService) {
        BaseJobInjector appComponent = this.appComponent;
        // Fills eight fields, all from provider fields with casts; networkUtil comes from
        // provider1.
        blazeMessageService.networkUtil = (JobNetworkUtil) appComponent.provider1.get();
        blazeMessageService.webSocket = (ChatWebSocket) appComponent.chatWebSocketProvider.get();
        blazeMessageService.jobManager = (MixinJobManager) appComponent.jobManagerProvider.get();
        blazeMessageService.callState = (CallState) appComponent.callStateProvider.get();
        blazeMessageService.messageService = (BlazeMessageApi) appComponent.blazeMessageApiProvider.get();
        blazeMessageService.conversationService = (ConversationService) appComponent.conversationServiceProvider.get();
        blazeMessageService.circleService = (CircleService) appComponent.circleServiceProvider.get();
        // currentUserScopeManagerProvider also feeds both call services.
        blazeMessageService.currentUserScopeManager = (CurrentUserScopeManager) appComponent.currentUserScopeManagerProvider.get();
    }

    @Override
    public final void injectVoiceCallService(VoiceCallService voiceCallService) {
        BaseJobInjector appComponent = this.appComponent;
        // Fills the same eight fields, from the same sources, as the first eight assignments in
        // injectGroupCallService.
        voiceCallService.audioSwitch = (AudioSwitchManager) appComponent.audioSwitchProvider.get();
        voiceCallService.jobManager = (MixinJobManager) appComponent.jobManagerProvider.get();
        voiceCallService.currentUserScopeManager = (CurrentUserScopeManager) appComponent.currentUserScopeManagerProvider.get();
        voiceCallService.accountService = (AccountService) appComponent.accountServiceProvider.get();
        voiceCallService.callState = (CallState) appComponent.callStateProvider.get();
        voiceCallService.callDebugState = (CallDebugLiveData) appComponent.callDebugStateProvider.get();
        // conversationRepo is filled from the getter orderRepository(), not from a provider.
        voiceCallService.conversationRepo = appComponent.orderRepository();
        voiceCallService.signalProtocol = (SignalProtocol) appComponent.signalProtocolProvider.get();
    }

    @Override
    public final void injectMyJobService(MyJobService myJobService) {
        // Only the job manager is injected here.
        myJobService.jobManager = (MixinJobManager) this.appComponent.jobManagerProvider.get();
    }

    @Override
    public final void injectGroupCallService(GroupCallService groupCallService) {
        BaseJobInjector appComponent = this.appComponent;
        groupCallService.audioSwitch = (AudioSwitchManager) appComponent.audioSwitchProvider.get();
        groupCallService.jobManager = (MixinJobManager) appComponent.jobManagerProvider.get();
        groupCallService.currentUserScopeManager = (CurrentUserScopeManager) appComponent.currentUserScopeManagerProvider.get();
        groupCallService.accountService = (AccountService) appComponent.accountServiceProvider.get();
        groupCallService.callState = (CallState) appComponent.callStateProvider.get();
        groupCallService.callDebugState = (CallDebugLiveData) appComponent.callDebugStateProvider.get();
        groupCallService.conversationRepo = appComponent.orderRepository();
        groupCallService.signalProtocol = (SignalProtocol) appComponent.signalProtocolProvider.get();
        // Beyond the call fields it shares with injectVoiceCallService, the group call service
        // also gets the web socket, two participant DAOs, a sender-key DAO and conversationApi.
        groupCallService.chatWebSocket = (ChatWebSocket) appComponent.chatWebSocketProvider.get();
        // participantSessionDao comes from a getter, while participantDao comes from a provider.
        groupCallService.participantSessionDao = appComponent.participantSessionDao();
        groupCallService.participantDao = (ParticipantDao) appComponent.participantDaoProvider.get();
        // The sender-key DAO does not come from a provider. getDatabase is called on each
        // injection with the context that ApplicationContextModule_ProvideContextFactory takes
        // from appComponent.context. The DAO then passes through nqo.b before it is assigned.
        RatchetSenderKeyDao ratchetSenderKeyDao = SignalDatabase.Companion.getDatabase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.context)).ratchetSenderKeyDao();
        nqo.b(ratchetSenderKeyDao);
        groupCallService.ratchetSenderKeyDao = ratchetSenderKeyDao;
        // conversationApi uses the same conversationServiceProvider as BlazeMessageService's
        // conversationService field.
        groupCallService.conversationApi = (ConversationService) appComponent.conversationServiceProvider.get();
    }
}
