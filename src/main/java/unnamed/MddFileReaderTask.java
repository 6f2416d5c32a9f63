/*
 * Async step for shared-file data, with its branch chosen by $arity. Case 0 reads every key from
 * the shared-files preferences and turns each into a file key. Unreadable keys are dropped, and
 * the list is chained into a follow-up callback on the component executor under the current trace
 * span. Other values read the metadata store, load its file groups, and chain a task callback for
 * the given group the same way.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class MddFileReaderTask implements AsyncFunction
{
  public final byte $arity;
  public final MddComponent component;
  
  public MddFileReaderTask(MddComponent component, byte $arity)
  {
    this.$arity = $arity;
    this.component = component;
  }
  
  @Override
  public final ListenableFuture apply(Object arg)
  {
    switch ($arity)
    {
    case 0:
      {
        Boolean flag = (Boolean) arg;
        SharedFilesStore sharedFilesStore = component.sharedFilesStore;
        ArrayList fileKeys = new ArrayList<>();
        Context context = sharedFilesStore.context;
        SharedPreferences preferences = SharedPreferencesHelper.getPreferences(
            context, "gms_icing_mdd_shared_files", sharedFilesStore.instanceId);
        // The editor is created only when a key fails to parse, so nothing is written when every
        // key parses.
        SharedPreferences.Editor editor = null;
        for (String key : preferences.getAll().keySet())
        {
          try
          {
            fileKeys.add(FileKeySerializer.deserialize(context, key));
          }
          catch (FileKeyParseException e)
          {
            MddLog.error("Failed to deserialize newFileKey:".concat(String.valueOf(key)), e);
            TextSplitter.on("|").splitToList(key).size();
            // entries that cannot be read are removed from the preferences
            if (editor == null)
            {
              editor = preferences.edit();
            }
            editor.remove(key);
          }
        }
        // All removals are batched and committed once, synchronously, after the loop has finished
        // reading the keys.
        if (editor != null)
        {
          editor.commit();
        }
        // The list is already complete, so it is wrapped in a finished future to fit the
        // transformAsync chain.
        CompletedResult fileKeysResult = Futures.immediateFuture(fileKeys);
        CombinedCallback callback = new CombinedCallback(component, flag, (byte) 14);
        int traceFlags = TraceConstants.flags;
        TraceSpan span = TracePropagator.current();
        // Wrapping the callback with the captured span carries the current trace context onto the
        // executor thread.
        return Futures.transformAsync(fileKeysResult, new CombinedCallback(span, callback, (byte) 3), component.executor);
      }
    default:
      {
        MddFileGroup fileGroup = (MddFileGroup) arg;
        // The metadata store is read before loadFileGroups runs, and the result feeds the
        // transform below.
        PendingResult groupsResult = component.loadFileGroups(component.metadataStore.read());
        MddTaskCallback callback = new MddTaskCallback(component, fileGroup, (byte) 1);
        int traceFlags = TraceConstants.flags;
        TraceSpan span = TracePropagator.current();
        return Futures.transformAsync(groupsResult, new CombinedCallback(span, callback, (byte) 3), component.executor);
      }
    }
  }
}
