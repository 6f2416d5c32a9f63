/*
 * Resumes a suspended TokenRepository.load: invokeSuspend saves the result, sets the top bit of
 * label to mark a resumption, and re-enters load with itself.
 */
package unnamed;

public final class OwnerContinuation2 extends ContextualContinuation {
   public Object result;
   int label;
   public final TokenRepository repository;

   public OwnerContinuation2(TokenRepository tokenRepository, ContextualContinuation completion) {
      super(completion);
      this.repository = tokenRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= (int) 2147483648L;
      return this.repository.load(this);
   }
}
