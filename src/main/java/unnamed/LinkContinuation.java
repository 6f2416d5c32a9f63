/*
 * Saved state for a suspended ChatRepository.requestLink call. It keeps the repository, a label
 * and fields for saved locals, and on resume it stores the result and calls requestLink again with
 * itself.
 */
package unnamed;

public final class LinkContinuation extends ContextualContinuation {
   public Object result;
   int label;
   public final ChatRepository repository;
   public String firstText;
   public AccountApi accountApi;
   public String secondText;
   public String thirdText;
   public String fourthText;
   public String fifthText;

   public LinkContinuation(ChatRepository repository, ContextualContinuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering requestLink with null arguments, so the
      // call's state comes from this object rather than from those arguments.
      this.label |= Integer.MIN_VALUE;
      return this.repository.requestLink(null, null, null, null, null, null, this);
   }
}
