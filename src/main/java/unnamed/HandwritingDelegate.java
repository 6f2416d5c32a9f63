/*
 * Passes the platform's handwriting-gesture calls to the target held by the base class. When no
 * target is set, nothing happens: performHandwritingGesture never calls intConsumer, and
 * previewHandwritingGesture returns false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

    public final class HandwritingDelegate extends HandwritingDelegateBase {
        public HandwritingDelegate(HandwritingTarget target, CallbackDispatcher callbackDispatcher) {
            super(target, callbackDispatcher);
        }

        @Override
        public final void performHandwritingGesture(
                HandwritingGesture handwritingGesture, Executor executor,
                IntConsumer intConsumer) {
            // Reading the field once keeps the null check and the call on the same reference, even
            // if the field changes in between.
            HandwritingTarget target = this.target;
            if (target != null) {
                target.performHandwritingGesture(handwritingGesture, executor, intConsumer);
            }
        }

        @Override
        public final boolean previewHandwritingGesture(
                PreviewableHandwritingGesture previewableHandwritingGesture,
                CancellationSignal cancellationSignal) {
            HandwritingTarget target = this.target;
            // False is also the answer when the target itself declines the preview.
            return target != null
                   && target.previewHandwritingGesture(previewableHandwritingGesture,
                                                       cancellationSignal);
        }
    }
