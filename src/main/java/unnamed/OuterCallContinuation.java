/*
 * Coroutine continuation for TransactionBuilder.build. Its fields hold build's local values and
 * progress across suspension points. When resumed, it stores the incoming result, flags the label
 * and calls build again with itself as the last argument. build then continues from the saved
 * fields rather than from the null or zero arguments passed here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;

import java.util.List;

import kernel.Tx;

public final class OuterCallContinuation extends ContinuationBase {
  public Object result;

  public OuterCallContinuation(TransactionBuilder outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // The value delivered on resumption is stored here for build to read when it re-enters.
    this.result = obj;
    // Setting the top bit of label follows the Kotlin coroutine convention that marks a call as a
    // resumption of this continuation instead of a fresh start.
    this.label |= Integer.MIN_VALUE;
    return this.outer.build(null, null, (byte) 0, null, null, null, null, null, null, null, this);
  }

  /**
   * The builder whose build call this continuation resumes.
   */
  public final TransactionBuilder outer;
  public byte[] payload;
  public String website;
  public String name;
  public String token;
  public String subtitle;
  public String description;
  public String key;
  public String summary;
  public String title;
  public String value;
  public String extra;
  public Object first;
  public Object second;
  public List<Object> items;
  public List<Object> list1;
  public List<Object> list2;
  public SignResult request;
  public Context context;

  public byte state;
  public Boolean flagged;
  public Tx session;
  /**
   * Package-private resume point of build, with the top bit used as the resumption flag.
   */
  int label;
  public boolean finished;
}
