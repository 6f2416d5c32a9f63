/*
 * Runs one of several actions on a single long key, chosen by the byte value. The actions are
 * building an anchored geometry, resuming a suspended continuation, applying a fixed size, drawing
 * a quad, calling stored-query helpers inside a transaction, or, for any other value, querying
 * work specs from SQL. Each case casts the input straight to the type it expects, so a mismatched
 * input throws ClassCastException. Any throwable from a case leaves invoke unchanged through
 * rethrowUnchecked rather than being wrapped.
 */
package unnamed;

import com.valtatix.android.sdk.storage.data.dao.JsonRpcHistoryQueries;
import com.valtatix.android.sdk.storage.data.dao.VerifyContextQueries;
import com.valtatix.sign.storage.data.dao.temp.TempNamespaceDaoQueries;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class QueryFunction implements Function1 {
   public final byte value;
   /**
    * The single long passed to every case: into a DepthAdapter, a resumed block, an action, the
    * drawQuad call, the query helpers, or as the SQL lower bound on last_enqueue_time.
    */
   public final long key;

   public QueryFunction(long key, byte value) {
      this.value = value;
      this.key = key;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         switch(this.value) {
         case 0: {
            FloatSourceDelegate delegate = (FloatSourceDelegate)input;
            // The packed size keeps the width as float bits in its high 32 bits; shifting and
            // reinterpreting recovers it, so a width of 200 gives halfWidth 100.
            float halfWidth = Float.intBitsToFloat((int)(delegate.source.getSize() >> 32)) / 2.0F;
            Anchor anchor = AnchorUtils.createAnchor(delegate, halfWidth);
            DepthAdapter adapter = new DepthAdapter(this.key, 5);
            // The anchor and adapter built from halfWidth are wrapped in a CallbackFunction and
            // handed to the delegate's builder, whose result is returned.
            return delegate.createBuilder(new CallbackFunction(halfWidth, anchor, adapter, (byte)0));
         }
         case 1: {
            ResumeHolder holder = (ResumeHolder)input;
            Function1 block = holder.block;
            // Nothing runs unless both block and continuation are set; otherwise only Unit is
            // returned.
            if (block != null) {
               CancellableContinuation continuation = holder.continuation;
               if (continuation != null) {
                  Object result;
                  try {
                     ResultCompanion companion = CallResult.Companion;
                     // The key is boxed to a Long for the Function1 call, and a normal return
                     // becomes the value the continuation resumes with.
                     result = block.invoke(this.key);
                  } catch (Throwable failure) {
                     ResultCompanion companion = CallResult.Companion;
                     // A thrown failure is captured as CallFailure and resumes the continuation
                     // instead of escaping, so the suspended caller receives it.
                     result = new CallFailure(failure);
                  }

                  continuation.resumeWith(result);
               }
            }

            return Unit.INSTANCE;
         }
         case 2:
            ((ActionNode)input).apply(SizeMode.FIXED, this.key);
            return null;
         case 3: {
            PaintScope scope = (PaintScope)input;
            // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits
            long start = (long)Float.floatToRawIntBits(scope.getLayoutDirection() == LayoutDir.Rtl ? 0.0F
                  : Float.intBitsToFloat((int)(scope.getSize() >> 32)) - 1.0F) << 32;
            // The low half takes the height's float bits, masked so the int cannot sign-extend
            // into the high half, which comes from the fixed constant.
            long end = 0x3f80000000000000L | Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize()
                  & 0xffffffffL))) & 0xffffffffL;
            // Draws between the two packed points with the key, leaving the remaining options to
            // the default-argument helper.
            PaintScope.drawQuad$default(scope, this.key, start, end, 0.0F, null, 120);
            return Unit.INSTANCE;
         }
         case 4:
            // Cases 4 to 7 each pass the key and the transaction scope to a query helper and
            // return its result directly.
            return JsonRpcHistoryQueries.n(this.key, (TransactionScope)input);
         case 5:
            return TempNamespaceDaoQueries.k(this.key, (TransactionScope)input);
         case 6:
            return TempNamespaceDaoQueries.i(this.key, (TransactionScope)input);
         case 7:
            return VerifyContextQueries.c(this.key, (TransactionScope)input);
         default: {
            RoomConnection connection = (RoomConnection)input;
            // Selects work specs whose last enqueue time is at or after the key and whose state is
            // one of three stored codes, newest first.
            androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
            ArrayList specs;
            try {
               // The single placeholder is bound to the key, so a key of 1000 keeps rows whose
               // last_enqueue_time is 1000 or later.
               statement.bindLong(1, this.key);
               // Column indexes are resolved once by name before the loop, so each row read uses
               // fixed positions.
               int idIndex = ColumnIndexes.indexOf(statement, "id");
               int stateIndex = ColumnIndexes.indexOf(statement, "state");
               int workerClassNameIndex = ColumnIndexes.indexOf(statement, "worker_class_name");
               int inputMergerClassNameIndex = ColumnIndexes.indexOf(statement, "input_merger_class_name");
               int inputIndex = ColumnIndexes.indexOf(statement, "input");
               int outputIndex = ColumnIndexes.indexOf(statement, "output");
               int initialDelayIndex = ColumnIndexes.indexOf(statement, "initial_delay");
               int intervalDurationIndex = ColumnIndexes.indexOf(statement, "interval_duration");
               int flexDurationIndex = ColumnIndexes.indexOf(statement, "flex_duration");
               int runAttemptCountIndex = ColumnIndexes.indexOf(statement, "run_attempt_count");
               int backoffPolicyIndex = ColumnIndexes.indexOf(statement, "backoff_policy");
               int backoffDelayDurationIndex = ColumnIndexes.indexOf(statement, "backoff_delay_duration");
               int lastEnqueueTimeIndex = ColumnIndexes.indexOf(statement, "last_enqueue_time");
               int minimumRetentionDurationIndex = ColumnIndexes.indexOf(statement, "minimum_retention_duration");
               int scheduleRequestedAtIndex = ColumnIndexes.indexOf(statement, "schedule_requested_at");
               int runInForegroundIndex = ColumnIndexes.indexOf(statement, "run_in_foreground");
               int outOfQuotaPolicyIndex = ColumnIndexes.indexOf(statement, "out_of_quota_policy");
               int periodCountIndex = ColumnIndexes.indexOf(statement, "period_count");
               int generationIndex = ColumnIndexes.indexOf(statement, "generation");
               int nextScheduleTimeOverrideIndex = ColumnIndexes.indexOf(statement, "next_schedule_time_override");
               int nextScheduleTimeOverrideGenerationIndex = ColumnIndexes.indexOf(statement, "next_schedule_time_override_generation");
               int stopReasonIndex = ColumnIndexes.indexOf(statement, "stop_reason");
               int traceTagIndex = ColumnIndexes.indexOf(statement, "trace_tag");
               int backoffOnSystemInterruptionsIndex = ColumnIndexes.indexOf(statement, "backoff_on_system_interruptions");
               int requiredNetworkTypeIndex = ColumnIndexes.indexOf(statement, "required_network_type");
               int requiredNetworkRequestIndex = ColumnIndexes.indexOf(statement, "required_network_request");
               int requiresChargingIndex = ColumnIndexes.indexOf(statement, "requires_charging");
               int requiresDeviceIdleIndex = ColumnIndexes.indexOf(statement, "requires_device_idle");
               int requiresBatteryNotLowIndex = ColumnIndexes.indexOf(statement, "requires_battery_not_low");
               int requiresStorageNotLowIndex = ColumnIndexes.indexOf(statement, "requires_storage_not_low");
               int triggerContentUpdateDelayIndex = ColumnIndexes.indexOf(statement, "trigger_content_update_delay");
               int triggerMaxContentDelayIndex = ColumnIndexes.indexOf(statement, "trigger_max_content_delay");
               int contentUriTriggersIndex = ColumnIndexes.indexOf(statement, "content_uri_triggers");
               // Stays empty when no rows match, so an empty list is returned rather than null.
               specs = new ArrayList();

               while(statement.moveToNext()) {
                  String id = statement.getString(idIndex);
                  // Integer codes in state, backoff_policy, out_of_quota_policy and
                  // required_network_type are turned into their types by SharedHelpers2.
                  WorkState state = SharedHelpers2.toWorkState((int)statement.getLong(stateIndex));
                  String workerClassName = statement.getString(workerClassNameIndex);
                  String inputMergerClassName = statement.getString(inputMergerClassNameIndex);
                  byte[] inputBlob = statement.getBlob(inputIndex);
                  WorkData emptyData = WorkData.EMPTY;
                  // The input and output blobs are each decoded into WorkData by DataUtils.
                  WorkData inputData = DataUtils.fromByteArray(inputBlob);
                  WorkData outputData = DataUtils.fromByteArray(statement.getBlob(outputIndex));
                  long initialDelay = statement.getLong(initialDelayIndex);
                  long intervalDuration = statement.getLong(intervalDurationIndex);
                  long flexDuration = statement.getLong(flexDurationIndex);
                  int runAttemptCount = (int)statement.getLong(runAttemptCountIndex);
                  BackoffMode backoffPolicy = SharedHelpers2.toBackoffMode((int)statement.getLong(backoffPolicyIndex));
                  long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                  long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                  long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                  long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                  // Flag columns stored as integers become booleans by testing for nonzero, so 0
                  // is false and 1 or 2 is true.
                  boolean runInForeground = (int)statement.getLong(runInForegroundIndex) != 0;
                  QuotaPolicy outOfQuotaPolicy = SharedHelpers2.toQuotaPolicy((int)statement.getLong(outOfQuotaPolicyIndex));
                  int periodCount = (int)statement.getLong(periodCountIndex);
                  int generation = (int)statement.getLong(generationIndex);
                  long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                  int nextScheduleTimeOverrideGeneration = (int)statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                  int stopReason = (int)statement.getLong(stopReasonIndex);
                  // trace_tag and backoff_on_system_interruptions are the only columns checked
                  // with isNull, so a stored null stays null instead of being read as a string or
                  // as 0.
                  String traceTag = statement.isNull(traceTagIndex) ? null : statement.getString(traceTagIndex);
                  Number backoffOnInterruptionsValue;
                  if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                     backoffOnInterruptionsValue = null;
                  } else {
                     backoffOnInterruptionsValue = (int)statement.getLong(backoffOnSystemInterruptionsIndex);
                  }

                  // The nullable integer becomes a nullable Boolean: null stays null, 0 gives
                  // false and any other value gives true.
                  Boolean backoffOnSystemInterruptions = backoffOnInterruptionsValue != null
                        ? Boolean.valueOf(backoffOnInterruptionsValue.intValue() != 0) : null;
                  NetworkKind requiredNetworkType = SharedHelpers2.toNetworkKind((int)statement.getLong(requiredNetworkTypeIndex));
                  NetworkRequirement requiredNetworkRequest = SharedHelpers2.toNetworkRequirement(statement.getBlob(requiredNetworkRequestIndex));
                  boolean requiresCharging = (int)statement.getLong(requiresChargingIndex) != 0;
                  boolean requiresDeviceIdle = (int)statement.getLong(requiresDeviceIdleIndex) != 0;
                  boolean requiresBatteryNotLow = (int)statement.getLong(requiresBatteryNotLowIndex) != 0;
                  boolean requiresStorageNotLow = (int)statement.getLong(requiresStorageNotLowIndex) != 0;
                  long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                  long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                  LinkedHashSet contentUriTriggers = SharedHelpers2.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex));
                  // Network, device-state and content-trigger columns are grouped into one
                  // WorkConstraints, which goes into the record alongside the remaining fields.
                  WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                        requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                        triggerMaxContentDelay, contentUriTriggers);
                  specs.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, inputData, outputData,
                        initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                        backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                        runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                        nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
               }
            } finally {
               // Closing in finally releases the statement even when reading a row or decoding a
               // blob throws.
               statement.close();
            }

            return specs;
         }
         }
      } catch (Throwable thrown) {
         // Checked and unchecked throwables alike leave invoke as the same object, never wrapped
         // in another exception.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original object is thrown with its type intact; the
      // declared RuntimeException return is never produced and only lets callers write the call as
      // a throw.
      throw (T)thrown;
   }
}
