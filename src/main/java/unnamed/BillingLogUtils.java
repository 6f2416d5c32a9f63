/*
 * Builds short error strings and logging payload messages for billing events. Each builder fills a
 * message builder field by field from a ResultInfo, a session id and a broadcast action. Each also
 * catches failures, logs a warning under the "BillingLogger" tag and returns null, so callers must
 * accept null.
 */
package unnamed;

public abstract class BillingLogUtils {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    int unused = BillingConstants.CONFIG_VALUE;
  }

  /**
   * Returns null for a null exception and for any Throwable raised while formatting.
   */
  public static String truncatedErrorInfo(Exception ex) {
    if (ex == null) {
      return null;
    } else {
      // Log exception class name and message (truncated to 40 characters).
      try {
        String simpleName = ex.getClass().getSimpleName();
        String message = ex.getMessage();
        // A null message leaves only the class name and a colon, e.g. "IllegalStateException:";
        // with message "x" it becomes "IllegalStateException:x".
        String errorInfo = simpleName + ":" + (message == null ? "" : message);
        int unused = BillingLog.FLAG;
        // A 55-character string keeps its first 40 characters; shorter strings come back
        // unchanged.
        if (errorInfo.length() > 40) {
          errorInfo = errorInfo.substring(0, 40);
        }
        return errorInfo;
      } catch (Throwable t) {
        BillingLog.warn("BillingLogger", "Unable to get truncated exception info", t);
        return null;
      }
    }
  }

  /**
   * The status code and message are always set. The sub code, session id, error text and broadcast
   * action are set only when present.
   */
  public
  static EventPayload createEventPayload(
      int sessionId,
      int API_VERSION,
      ResultInfo responseCode,
      String errorInfo,
      BillingBroadcastAction kind) {
    try {
      MessageMetadataBuilder metadata = MessageMetadata.newBuilder();
      int code = responseCode.code;
      // Every direct write to metadata.instance is preceded by copyOnWrite on the same builder,
      // and each new setter should keep that pairing.
      metadata.copyOnWrite();
      MessageMetadata.setCode((MessageMetadata) metadata.instance, code);
      String message = responseCode.message;
      metadata.copyOnWrite();
      MessageMetadata.setMessage((MessageMetadata) metadata.instance, message);
      int subCode = responseCode.subCode;
      // Zero counts as absent for the sub code and the session id, so a value of 0 is never
      // written.
      if (subCode != 0) {
        metadata.copyOnWrite();
        MessageMetadata.setSubCode((MessageMetadata) metadata.instance, subCode);
      }
      if (sessionId != 0) {
        metadata.copyOnWrite();
        MessageMetadata.setSessionId((MessageMetadata) metadata.instance, sessionId);
      }
      if (errorInfo != null) {
        metadata.copyOnWrite();
        MessageMetadata.setErrorInfo((MessageMetadata) metadata.instance, errorInfo);
      }
      EventPayloadBuilder eventPayload = EventPayload.newBuilder();
      eventPayload.setMetadata(metadata);
      eventPayload.copyOnWrite();
      EventPayload.setApiVersion((EventPayload) eventPayload.instance, API_VERSION);

      // BROADCAST_ACTION_UNSPECIFIED is left unset rather than written; a null kind throws here
      // and ends in the catch, which returns null.
      if (!kind.equals(BillingBroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
        eventPayload.copyOnWrite();
        EventPayload.setBroadcastAction((EventPayload) eventPayload.instance, kind);
      }
      return (EventPayload) eventPayload.build();
    } catch (Throwable t) {
      BillingLog.warn("BillingLogger", "Unable to create logging payload", t);
      return null;
    }
  }

  /**
   * Same pattern for a smaller message, but only Exception is caught here, so Errors propagate to
   * the caller.
   */
  public
  static ProtoPayloadMessage createCodePayload(
      int sessionId, BillingBroadcastAction kind) {
    try {
      ForwardingHelper protoPayloadMessage =
          ProtoPayloadMessage.newBuilder();
      protoPayloadMessage.copyOnWrite();
      ProtoPayloadMessage.setMajor((ProtoPayloadMessage) protoPayloadMessage.instance, sessionId);
      if (!kind.equals(BillingBroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
        protoPayloadMessage.copyOnWrite();
        ProtoPayloadMessage.setKind((ProtoPayloadMessage) protoPayloadMessage.instance, kind);
      }
      return (ProtoPayloadMessage) protoPayloadMessage.build();
    } catch (Exception e) {
      BillingLog.warn("BillingLogger", "Unable to create logging payload", e);
      return null;
    }
  }
}
