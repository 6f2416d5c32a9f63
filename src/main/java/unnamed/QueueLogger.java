/*
 * Logger that turns each logging call into a LogRecord and appends it to a shared
 * LinkedBlockingQueue. Each record gets the call's level, this logger's tag and any arguments; no
 * message text is stored. Every is*Enabled check shown returns true, so callers never skip
 * building log calls.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLogger implements Logger, Serializable {
   public String loggerName;
   public LogTag tag;
   /**
    * Must be assigned before the first logging call, or enqueue throws NullPointerException.
    */
   public LinkedBlockingQueue queue;

   @Override
   public final void info() {
      // Level 3 is used by both info overloads, and level 1 by both error overloads.
      this.enqueue(3, null);
   }

   @Override
   public final boolean isTraceEnabled() {
      return true;
   }

   @Override
   public final boolean isDebugEnabled() {
      return true;
   }

   @Override
   public final boolean isInfoEnabled() {
      return true;
   }

   @Override
   public final boolean isWarnEnabled() {
      return true;
   }

   @Override
   public final void error(String message) {
      this.enqueue(1, null);
   }

   @Override
   public final void info(Object argument, String message) {
      // The single argument is wrapped in a one-element array, so a record's args is either null
      // or holds exactly one element.
      this.enqueue(3, new Object[]{argument});
   }

   @Override
   public final void error(String message, IOException exception) {
      // The exception is not passed on, so the record looks the same as one from error(String).
      this.enqueue(1, null);
   }

   @Override
   public final String getName() {
      return this.loggerName;
   }

   @Override
   public final boolean isErrorEnabled() {
      return true;
   }

   // Records only the level, tag and arguments; the message text is not kept.
   public final void enqueue(int level, Object[] args) {
      // Each call makes a new record, and records are never reused or merged.
      LogRecord record = new LogRecord();
      System.currentTimeMillis();
      record.level = level;
      record.tag = this.tag;
      Thread.currentThread().getName();
      record.args = args;
      // The record's fields are set before add, so a consumer taking it from the queue sees the
      // level, tag and args already in place.
      this.queue.add(record);
   }
}
