/*
 * Saves the state of a suspended AccountApi.request call. When resumed, it stores the value and
 * calls request again with nulls and itself.
 */
package unnamed;

public final class AccountApiRequestContinuation extends v04 {
   public goj savedState;
   public b5c savedPayload;
   public boolean savedFlag;
   int label;
   public Object result;
   public final AccountApi owner;

   public AccountApiRequestContinuation(AccountApi owner, v04 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Store the resumed value and re-enter the suspended call.
      this.result = result;
      // ORing in only bit 31 leaves the lower bits of label unchanged.
      this.label = label | -2147483648;
      return this.owner.request(null, null, null, null, null, this);
   }
}
