/*
 * Holds three unrelated tasks that share an id and five untyped slots, and each method casts the
 * slots to its own types. updateMaxLifecycle treats fourth as the ViewPager2 and fifth as the
 * fragment adapter, and uses id to remember the primary item. createMetrics turns a stream config,
 * an input frame, two rate limiters and an output frame into a metrics event. shareFile stages a
 * leased file from a context, a name, a storage, a data file and a group. A slot holding another
 * method's type fails its cast with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewPagerFragmentHelper implements MetricsSupplier, FileShareTask {
   public long id;
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;

   public final void updateMaxLifecycle(boolean force) {
      PagerFragmentAdapter adapter = (PagerFragmentAdapter)this.fifth;
      FragmentEventDispatcher lifecycleMonitor = adapter.eventDispatcher;
      LongSparseMap fragments = adapter.fragments;
      androidx.fragment.app.b0 fragmentManager = adapter.fragmentManager;
      // Does nothing when fragmentManager.U() is true, when the pager is not idle (scroll state
      // 0), when there are no fragments or items, or when the current position is past the item
      // count.
      if (!fragmentManager.U()) {
         if (((ViewPager2)this.fourth).getScrollState() == 0) {
            if (!fragments.isEmpty() && adapter.itemCount() != 0) {
               int currentItem = ((ViewPager2)this.fourth).getCurrentItem();
               if (currentItem < adapter.itemCount()) {
                  long itemId = adapter.itemIdAt(currentItem);
                  // Acts only when the current item's id differs from the remembered one, unless
                  // force is set.
                  if (itemId != this.id || force) {
                     androidx.fragment.app.Fragment next = (androidx.fragment.app.Fragment)fragments.get(itemId);
                     // The target fragment must exist and pass X(); id is updated before the
                     // transaction, so later calls for the same item are skipped unless forced.
                     if (next != null && next.X()) {
                        this.id = itemId;
                        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                        // Post-event callbacks per fragment, run after the transaction is committed.
                        ArrayList callbacks = new ArrayList();
                        androidx.fragment.app.Fragment current = null;

                        // Passes every fragment that passes X(), other than the primary, to
                        // transaction.o with STARTED, and calls a1 on each with whether it is the
                        // primary.
                        for(int index = 0; index < fragments.size(); ++index) {
                           long fragmentId = fragments.keyAt(index);
                           androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)fragments.valueAt(index);
                           if (fragment.X()) {
                              if (fragmentId != this.id) {
                                 transaction.o(fragment, LifecycleState.STARTED);
                                 ArrayList started = new ArrayList();
                                 Iterator listeners = ((CopyOnWriteArrayList)lifecycleMonitor.listeners).iterator();
                                 if (listeners.hasNext()) {
                                    throw IteratorErrors.unexpectedElement(listeners);
                                 }

                                 callbacks.add(started);
                              } else {
                                 current = fragment;
                              }

                              fragment.a1(fragmentId == this.id);
                           }
                        }

                        // Passes the primary fragment to transaction.o with RESUMED after all the
                        // others.
                        if (current != null) {
                           transaction.o(current, LifecycleState.RESUMED);
                           ArrayList resumed = new ArrayList();
                           Iterator listeners = ((CopyOnWriteArrayList)lifecycleMonitor.listeners).iterator();
                           if (listeners.hasNext()) {
                              throw IteratorErrors.unexpectedElement(listeners);
                           }

                           callbacks.add(resumed);
                        }

                        // Runs h() only when transaction.a is not empty; the callback lists are
                        // then dispatched in reverse order, so the primary's list comes first.
                        if (!transaction.a.isEmpty()) {
                           transaction.h();
                           Collections.reverse(callbacks);
                           Iterator pendingCallbacks = callbacks.iterator();

                           while(pendingCallbacks.hasNext()) {
                              FragmentEventDispatcher.dispatchPostEvents((List)pendingCallbacks.next());
                           }
                        }

                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final MetricsEvent createMetrics() {
      StreamConfig videoOutputStreamControl = (StreamConfig)this.first;
      long frameId = this.id;
      FrameInput inputFrame = (FrameInput)this.second;
      RateLimiter frameLimiter = (RateLimiter)this.third;
      RateLimiter decoderLimiter = (RateLimiter)this.fourth;
      VideoFrame output = (VideoFrame)this.fifth;
      MetricsBuilder info = new MetricsBuilder((byte)4);
      MetricsBuilder latency = new MetricsBuilder((byte)3);
      // Masking with Long.MAX_VALUE clears the sign bit, so the recorded id is never negative; for
      // example, -1 becomes 9223372036854775807.
      latency.second = frameId & 9223372036854775807L;
      latency.third = inputFrame;
      latency.first = StreamConfig.DEFAULT_STAGE;
      latency.fifth = latency.fourth = Boolean.TRUE;
      info.second = new LatencyInfo(latency);
      info.third = DecoderKeys.of(videoOutputStreamControl.decoder);
      info.first = frameLimiter.snapshot();
      info.fourth = decoderLimiter.snapshot();
      int format = output.format;
      int numBytes;
      // Estimates the size by format: -1 uses the bitmap's allocation size, 35 uses the first
      // plane's buffer limit times 3/2 (2,073,600 gives 3,110,400), and 16 or any unlisted format
      // gives 0.
      if (format == -1) {
         Bitmap bitmap = output.bitmap;
         CommonUtils.checkNotNull(bitmap);
         numBytes = bitmap.getAllocationByteCount();
      } else if (format != 17 && format != 842094169) {
         if (format != 35) {
            numBytes = 0;
         } else {
            Image.Plane[] planes = output.getPlanes();
            CommonUtils.checkNotNull(planes);
            numBytes = planes[0].getBuffer().limit() * 3 / 2;
         }
      } else {
         CommonUtils.checkNotNull(null);
         throw null;
      }

      DataBuilder frameData = new DataBuilder((byte)13, false);
      // Maps format codes to types: -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to
      // NV16, 17 to NV21, and anything else to UNKNOWN_FORMAT.
      frameData.first = format != -1
              ? format != 35 ? format != 842094169 ? format != 16 ? format != 17 ? ImageFormatType.UNKNOWN_FORMAT : ImageFormatType.NV21 : ImageFormatType.NV16 : ImageFormatType.YV12
              : ImageFormatType.YUV_420_888 : ImageFormatType.BITMAP;
      frameData.second = numBytes & Integer.MAX_VALUE;
      info.fifth = new OutputFrameData(frameData);
      EntryBuilder cloudVideoMetrics = new EntryBuilder();
      // Chooses the entry type from the config's thick flag.
      cloudVideoMetrics.type = videoOutputStreamControl.thick ? ThicknessType.TYPE_THICK : ThicknessType.TYPE_THIN;
      cloudVideoMetrics.metrics = new FrameMetrics(info);
      return new MetricsEvent(cloudVideoMetrics, 0);
   }

   @Override
   public final ResultFuture shareFile() throws SharingException {
      // Stays empty on success; each failure path replaces it with its own message.
      String errorMsg = "";
      String fileName = (String)this.second;
      Context context = (Context)this.first;
      long groupId = this.id;
      FileStorage tempStorage = (FileStorage)this.third;
      DataFile output = (DataFile)this.fourth;
      FileGroup fileGroup = (FileGroup)this.fifth;
      int errorCode;
      try {
         LeaseUriBuilder configuration = LeaseUris.builder(context);
         configuration.setLease(groupId, fileName);
         Uri stagedUri = configuration.build();
         // Opening the stream and closing it at once is the whole operation; a null stream also
         // counts as success.
         OutputStream outputStream = (OutputStream)tempStorage.open(stagedUri, new StreamOpener((byte)22, false));
         errorCode = 0;
         if (outputStream != null) {
            outputStream.close();
         }
      } catch (UnsupportedStorageOperationException e) {
         errorCode = 24;
         // Includes the exception message only when it is not empty; otherwise the final message
         // ends after the colon.
         if (!TextUtils.isEmpty(e.getMessage())) {
            errorMsg = e.getMessage();
         }

         LogUtil.warn("%s: Failed to share file %s, file group %s. UnsupportedFileStorageOperation was thrown with message \"%s\"", "AndroidSharingUtil", output.getFileId(), fileGroup.getGroupName(), errorMsg);
         errorMsg = "UnsupportedFileStorageOperation was thrown: ".concat(String.valueOf(errorMsg));
      } catch (MalformedLeaseUriException e) {
         errorCode = 18;
         LogUtil.error("%s: Malformed lease uri file %s, file group %s", "AndroidSharingUtil", output.getFileId(), fileGroup.getGroupName());
         errorMsg = Surfaces.concat("Malformed lease Uri for file ", output.getFileId(), ", group ", fileGroup.getGroupName());
      } catch (LeaseLimitExceededException e) {
         errorCode = 25;
         LogUtil.error("%s: Failed to share after download for file %s, file group %s due to LimitExceededException", "AndroidSharingUtil", output.getFileId(), fileGroup.getGroupName());
         errorMsg = Surfaces.concat("System limit exceeded for file ", output.getFileId(), ", group ", fileGroup.getGroupName());
      } catch (IOException e) {
         errorCode = 20;
         LogUtil.error("%s: Failed to acquire lease for file %s, file group %s", "AndroidSharingUtil", output.getFileId(), fileGroup.getGroupName());
         errorMsg = Surfaces.concat("Error while acquiring lease for file ", output.getFileId(), ", group ", fileGroup.getGroupName());
      }

      // A non-zero code is thrown as SharingException; success returns the completed result.
      if (errorCode != 0) {
         throw new SharingException(errorCode, errorMsg);
      } else {
         return ImmediateResult.COMPLETED;
      }
   }

   /**
    * Returns the RecyclerView's direct parent when it is a ViewPager2; otherwise it calls
    * Assertions.throwUnexpected with that parent and returns null if the call returns.
    */
   public static ViewPager2 findViewPager(RecyclerView recyclerView) {
      ViewParent parent = recyclerView.getParent();
      if (parent instanceof ViewPager2) {
         return (ViewPager2)parent;
      } else {
         Assertions.throwUnexpected(parent, "Expected ViewPager2 instance. Got: ");
         return null;
      }
   }
}
