/*
 * Holds a group-call service and a conversation id and acts as a one-argument callback whose
 * behaviour depends on a fixed kind byte. Kind 0 takes a WebRTC session description, serializes it
 * into a KRAKEN_PUBLISH message and sends it through the service. If a reply comes back, its
 * payload is decoded into a KeyProvider and handed to onPublished. Kind 1 forwards a
 * CallStateEvent to processCallState. Kind 2 and every other value forward a List to processList.
 * Each branch casts its argument, so the caller must pass the type that matches the kind.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import one.mixin.android.webrtc.GroupCallService;
import one.mixin.android.websocket.BlazeMessageData;
import one.mixin.android.websocket.BlazeMessageParam;

import org.webrtc.SessionDescription;

public final  class GroupCallAction implements Function1 {
    public final GroupCallService service;

    public final String conversationId;

    /**
     * The kind is fixed at construction and only read by invoke. A value other than 0 or 1 takes
     * the list path.
     */
    public final byte kind;

    @Override
    public final Object invoke( final Object o) {
        switch (this.kind) {
            default: {
                return GroupCallService.processList(this.service, this.conversationId, (List) o);
            }
            case 0: {
                final SessionDescription sessionDescription = (SessionDescription) o;
                final GroupCallService service = this.service;
                final String conversationId = this.conversationId;
                // The getClass call is a null check, so a null description throws a
                // NullPointerException before anything is built or sent.
                sessionDescription.getClass();
                // The SDP text and the canonical type name go into an SdpPayload. That payload is
                // serialized to JSON and Base58-encoded. Either field being null throws here, and
                // nothing is sent.
                final String encode = Base58Codec.encode(service.getSerializer().toJson(new SdpPayload(Objects.requireNonNull(sessionDescription.description), Objects.requireNonNull(sessionDescription.type.canonicalForm()))));
                // Each publish carries a fresh random UUID as its message id. The encoded payload
                // fills a single slot of the parameter object.
                final BlazeMessageData data = service.sendMessage(MessageBuilder8.build(new BlazeMessageParam(conversationId, null, UUID.randomUUID().toString(), "KRAKEN_PUBLISH", null, null, null, null, null, null, null, null, null, null, encode, null, null, null, null, null, null, 2080754, null)));
                // With no reply there is nothing to decode, so onPublished is not called and the
                // branch still returns Unit.
                if (data == null) {
                    return Unit.INSTANCE;
                }
                // This reverses the outgoing encoding: the reply data is Base58-decoded, read as
                // UTF-8 text, then parsed as JSON into a KeyProvider.
                final String json = new String(Base58Codec.decode(data.getData()), Charsets.UTF_8);
                final KeyProvider keyProvider = (KeyProvider) service.getSerializer().fromJson(json, KeyProvider.class);
                keyProvider.getClass();
                service.onPublished(keyProvider, conversationId);
                return Unit.INSTANCE;
            }
            case 1: {
                return GroupCallService.processCallState(this.conversationId, this.service, (CallStateEvent) o);
            }
            case 2: {
                return GroupCallService.processList(this.service, this.conversationId, (List) o);
            }
        }
    }
    

    
    public GroupCallAction(final GroupCallService service, final String conversationId, final byte kind) {
        this.kind = kind;
        this.service = service;
        this.conversationId = conversationId;
    }

    /**
     * This constructor fixes the kind at 1, so the instance always routes its argument to
     * processCallState.
     */
    public GroupCallAction(final GroupCallService service, final String conversationId) {
        this.kind = 1;
        this.conversationId = conversationId;
        this.service = service;
    }
}
