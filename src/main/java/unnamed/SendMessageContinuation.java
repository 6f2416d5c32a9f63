/*
 * Coroutine state object for ChatRepository.sendMessage: its fields keep that call's intermediate
 * values between suspensions, and label records where execution resumes.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kernel.Tx;

public final class SendMessageContinuation extends ContextualContinuation {
   public Context context;
   public byte[] payload;
   public String messageId;
   public Object intermediate;
   public byte[] encodedTx;
   public List items;
   public String digest;
   public Tx tx;
   public Tx signedTx;
   public UtxoWallet wallet;
   public ArrayList outputs;
   public boolean forceSend;
   public boolean cancelled;
   public int index;
   public boolean completed;
   public Object result;
   public String userId;
   public String token;
   public String startDateStr;
   public String nowDateStr;
   public String mimeType;
   public String extension;
   public String path;
   public String text;
   int label;
   public String caption;
   public String endDateStr;
   public KernelOutput firstOutput;
   public String memo;
   public String traceId;
   public String assetId;
   public KernelOutput secondOutput;
   public final ChatRepository repository;

   public SendMessageContinuation(final ChatRepository repository, final ContextualContinuation uCont) {
      super(uCont);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Setting the sign bit of label tells sendMessage, when it is re-entered with this
      // continuation, to resume from the state held in these fields rather than start over; result
      // carries the value the suspended step produced.
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendMessage(null, null, null, null, null, null, null, null, null, null, false, false, this);
   }
}
