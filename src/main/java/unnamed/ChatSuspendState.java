/*
 * Resumable state for a suspending fetch on a chat repository. When resumed, it stores the
 * delivered result, sets the top bit of label and calls the owning repository's fetch again with
 * null arguments and itself as the continuation.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ChatSuspendState extends ContextualContinuation {
   public List pendingList;
   public int index;
   public ArrayList items;
   public int count;
   public boolean done;
   public Object result;
   public List tags;
   public Object payload;
   public ChatSession session;
   public String title;
   public String subtitle;
   public String name;
   public JobHandle job;
   public Context context;
   int label;
   public byte[] bytes;
   public Object value;
   public String url;
   public Object response;
   public List list;
   public List extras;
   /**
    * Repository whose fetch is re-entered on every resume.
    */
   public final ChatRepository owner;
   public String key;

   public ChatSuspendState(ChatRepository owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and leaves its lower bits as they were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, null, this);
   }
}
