/*
 * Runnable that carries one of several unrelated deferred tasks, chosen by kind. Constructors
 * store a target, a payload and an int code, and run casts target and payload to the types the
 * chosen case expects, so a kind paired with the wrong argument types fails with
 * ClassCastException. Kinds 0 and 1 bind camera use cases to a lifecycle, 3 and 4 deliver activity
 * results, 5 notifies a listener set, 6 forwards a session result, and any other kind hands an
 * audio buffer to the recorder.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Size;
import android.view.Display;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import one.mixin.android.media.OpusAudioRecorder;

public final class CameraTaskRunnable implements Runnable {
   /**
    * Selects the branch in run: the first two constructors fix it at 0 and 2, and the last two
    * take it from the caller.
    */
   public final byte kind;
   public final Object target;
   public final Object payload;
   /**
    * Meaning depends on kind: a bind-request number, a value written under two config keys, a
    * request code, a value where -1 means none, or the value passed on to the recorder.
    */
   public final int code;

   public CameraTaskRunnable(int code, CameraPreviewHelper target, tfc payload) {
      this.kind = 0;
      this.code = code;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The um2 argument is not stored; case 2 builds its um2 from the payload instead.
    */
   public CameraTaskRunnable(vm2 target, um2 ignored, a6g payload, int code) {
      this.kind = 2;
      this.target = target;
      this.payload = payload;
      this.code = code;
   }

   public CameraTaskRunnable(Object target, Object payload, int code, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.code = code;
   }

   public CameraTaskRunnable(Object target, int code, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            CameraPreviewHelper helper = (CameraPreviewHelper) this.target;
            PreviewView previewView = helper.previewView;
            tfc analysisFactory = (tfc) this.payload;
            int activeRequest = helper.activeRequest;
            PreviewDisplayListener listener = helper.displayListener;
            // only the latest bind request is executed
            if (this.code == activeRequest) {
               try {
                  k5f preview = new hj8((byte) 2).c();
                  LinkedHashSet filters = new LinkedHashSet<>();
                  uq2 selector = new uq2(filters, null, null);
                  preview.K(previewView.getSurfaceProvider());
                  helper.preview = preview;
                  hj8 analysisBuilder = new hj8((byte) 0);
                  wqc config = analysisBuilder.e;
                  config.t(pj8.v, 1);
                  config.t(pj8.e, 0);
                  kj8 analysis = analysisFactory.j(analysisBuilder);
                  helper.imageAnalysis = analysis;
                  Display display = previewView.getDisplay();
                  // Falls back to rotation 0 when the preview view is not attached to a display.
                  int rotation;
                  if (display != null) {
                     rotation = display.getRotation();
                  } else {
                     rotation = 0;
                  }

                  k5f currentPreview = helper.preview;
                  if (currentPreview != null && currentPreview.D(rotation)) {
                     currentPreview.J();
                  }

                  kj8 currentAnalysis = helper.imageAnalysis;
                  if (currentAnalysis != null && currentAnalysis.D(rotation)) {
                     currentAnalysis.L();
                  }

                  Object systemService = helper.context.getSystemService("display");
                  systemService.getClass();
                  DisplayManager manager = (DisplayManager) systemService;
                  // Unregistering first means a repeated bind leaves this listener registered
                  // once, now on a main-looper handler.
                  manager.unregisterDisplayListener(listener);
                  manager.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
                  // Each bind creates a fresh single-thread executor for the analyzer callback,
                  // which is given the helper.
                  analysis.K(Executors.newSingleThreadExecutor(), new MergedCallback((byte) 12, helper));
                  // When a camera is already held, the provider's C runs before the new bind.
                  if (helper.camera != null) {
                     uz2 providerFuture = helper.cameraProviderFuture;
                     providerFuture.getClass();
                     ((i9f) providerFuture.get()).a.C();
                  }

                  uz2 providerFuture = helper.cameraProviderFuture;
                  providerFuture.getClass();
                  // The bound camera replaces helper.camera only if every step above succeeded.
                  helper.camera = ((i9f) providerFuture.get()).a(helper.lifecycleOwner, selector, preview, analysis);
               } catch (Exception e) {
                  // Any failure is reported and swallowed; preview and imageAnalysis may already
                  // point at the new use cases even though binding did not finish.
                  CrashReporter.report(e);
               }
            }

            return;
         }
         case 1: {
            CameraFragment fragment = (CameraFragment) this.target;
            fragment.cameraProvider = (i9f) ((uz2) this.payload).get();
            ArrayList useCases = new ArrayList<>();
            hj8 builder = new hj8((byte) 2);
            // Target resolution is the full display size in pixels, and code is written under both
            // the M and N keys and passed to addUseCases.
            Size size = new Size(fragment.getDisplayMetrics().widthPixels, fragment.getDisplayMetrics().heightPixels);
            c51 resolutionKey = yl8.P;
            wqc config = builder.e;
            config.t(resolutionKey, size);
            config.t(yl8.M, this.code);
            config.t(yl8.N, this.code);
            useCases.add(fragment.preview = builder.c());
            useCases.add(fragment.getCaptureUseCase());
            fragment.addUseCases(this.code, useCases);
            i9f provider = fragment.cameraProvider;
            // Runs C on the provider before binding, when a provider is present.
            if (provider != null) {
               provider.a.C();
            }

            try {
               m7a camera = null;
               i9f currentProvider = fragment.cameraProvider;
               if (currentProvider != null) {
                  uq2 selector = fragment.cameraSelector;
                  selector.getClass();
                  lqk[] cases = (lqk[]) useCases.toArray(new lqk[0]);
                  // Binds the preview and capture use cases in list order; with no provider,
                  // camera stays null.
                  camera = currentProvider.a(fragment, selector, Arrays.copyOf(cases, cases.length));
               }

               fragment.camera = camera;
               k5f preview = fragment.preview;
               // The surface provider is attached only after binding returns without an exception.
               if (preview != null) {
                  preview.K(fragment.getPreviewView().getSurfaceProvider());
               }
            } catch (Exception e) {
               // A bind failure is reported with a message, passed to bbj.a.w, and leaves
               // fragment.camera unchanged.
               CrashReporter.reportWithMessage("camerax-camera bindToLifecycle failure", e);
               bbj.a.w(e);
            }

            return;
         }
         // Builds a um2 from the payload and passes it with code to the target's d.
         case 2:
            ((vm2) this.target).d(um2.c((a6g) this.payload), this.code);
            return;
         case 3: {
            ad registry = (il3) this.target;
            Object resultData = ((nwa) this.payload).d;
            // code is a request code mapped to a registered key; a code with no key is dropped.
            String key = (String) registry.a.get(this.code);
            if (key != null) {
               xc callbackHolder = (xc) registry.e.get(key);
               // With no live callback, the result is stored in f under the key and the key is
               // removed from g.
               if ((callbackHolder != null ? callbackHolder.a : null) == null) {
                  registry.g.remove(key);
                  registry.f.put(key, resultData);
               } else {
                  pc callback = callbackHolder.a;
                  // With a callback, the result is delivered only if the key was still in d;
                  // removing it makes a second delivery for the same key do nothing until it is
                  // added again.
                  if (registry.d.remove(key)) {
                     callback.a(resultData);
                  }
               }
            }

            return;
         }
         case 4: {
            ad registry = (il3) this.target;
            IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
            // Reports the failed IntentSender as result code 0, which is Activity.RESULT_CANCELED,
            // with an intent whose action and extra carry the exception.
            registry.a(this.code, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
            return;
         }
         case 5: {
            CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) this.target;
            iha event = (iha) this.payload;

            // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during the
            // loop do not affect this pass.
            for (kha holder : (CopyOnWriteArraySet<kha>) listeners) {
               // Holders with d set are skipped; for the rest, code -1 means nothing is recorded
               // in b, and c is set before the event runs.
               if (!holder.d) {
                  if (this.code != -1) {
                     holder.b.a(this.code);
                  }

                  holder.c = true;
                  event.invoke(holder.a);
               }
            }

            return;
         }
         case 6: {
            igb controller = (igb) this.target;
            Future future = (zga) this.payload;
            reh sessionResult;
            try {
               // Future.get blocks the running thread until the session operation completes.
               sessionResult = (reh) future.get();
               dqo.p(sessionResult, "SessionResult must not be null");
            } catch (CancellationException e) {
               uwo.r("MCImplBase", "Session operation cancelled", e);
               // Cancellation maps to reh(1) and any other failure to reh(-1), so the code below
               // always has a result to send.
               sessionResult = new reh(1);
            } catch (ExecutionException | InterruptedException e) {
               uwo.r("MCImplBase", "Session operation failed", e);
               sessionResult = new reh(-1);
            }

            ng8 session = controller.C;
            if (session != null) {
               try {
                  // Nothing is sent when the controller has no session; a RemoteException is
                  // logged and dropped.
                  session.X(controller.c, this.code, sessionResult.b());
               } catch (RemoteException e) {
                  uwo.q("MCImplBase", "Error in sending");
               }
            }

            return;
         }
         default:
            // Any kind not matched above goes to the recorder, with the payload as its sample
            // buffer and code passed through.
            OpusAudioRecorder.processRecordedBuffer((OpusAudioRecorder) this.target, (short[]) this.payload, this.code);
      }
   }
}
