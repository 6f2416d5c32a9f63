/*
 * Stores thirteen MarkerInterface providers handed in at construction and keeps them in private
 * final fields; nothing here reads or invokes them. The constructor is private, so only code
 * inside this class can create an instance, and each argument lands in the field of the same name.
 */
package unnamed;

public final class CallViewModelFactory {
    /**
     * Every provider field is final and set once; none is replaced after construction.
     */
    private final MarkerInterface audioSwitchProvider;
    private final MarkerInterface jobManagerProvider;
    private final MarkerInterface currentUserScopeManagerProvider;
    private final MarkerInterface accountServiceProvider;
    private final MarkerInterface callStateProvider;
    private final MarkerInterface callDebugStateProvider;
    private final MarkerInterface conversationRepoProvider;
    private final MarkerInterface signalProtocolProvider;
    private final MarkerInterface chatWebSocketProvider;
    private final MarkerInterface participantSessionDaoProvider;
    private final MarkerInterface participantDaoProvider;
    private final MarkerInterface ratchetSenderKeyDaoProvider;
    private final MarkerInterface conversationApiProvider;

    /**
     * All parameters share one type, so callers must pass them in exactly this order; swapping
     * two, such as the participant and participant-session DAO providers, still compiles but wires
     * the wrong provider into each field. No argument is checked for null.
     */
    private CallViewModelFactory(
            MarkerInterface audioSwitchProvider,
            MarkerInterface jobManagerProvider,
            MarkerInterface currentUserScopeManagerProvider,
            MarkerInterface accountServiceProvider,
            MarkerInterface callStateProvider,
            MarkerInterface callDebugStateProvider,
            MarkerInterface conversationRepoProvider,
            MarkerInterface signalProtocolProvider,
            MarkerInterface chatWebSocketProvider,
            MarkerInterface participantSessionDaoProvider,
            MarkerInterface participantDaoProvider,
            MarkerInterface ratchetSenderKeyDaoProvider,
            MarkerInterface conversationApiProvider
    ) {
        this.audioSwitchProvider = audioSwitchProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.currentUserScopeManagerProvider = currentUserScopeManagerProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.callStateProvider = callStateProvider;
        this.callDebugStateProvider = callDebugStateProvider;
        this.conversationRepoProvider = conversationRepoProvider;
        this.signalProtocolProvider = signalProtocolProvider;
        this.chatWebSocketProvider = chatWebSocketProvider;
        this.participantSessionDaoProvider = participantSessionDaoProvider;
        this.participantDaoProvider = participantDaoProvider;
        this.ratchetSenderKeyDaoProvider = ratchetSenderKeyDaoProvider;
        this.conversationApiProvider = conversationApiProvider;
    }
}
