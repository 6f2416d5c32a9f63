/*
 * Wraps a downstream subscriber and runs side-effect hooks around each signal. onNext hands each
 * value to a consumer before forwarding it. The terminal signals run an error or completion step
 * and then an after-terminate step. The inherited done flag lets only the first terminal signal
 * reach downstream, and later errors go to the RxJava global handler. In fused mode, poll()
 * applies the same hooks to values pulled from the shared queue and rethrows failures to the
 * caller instead of signalling downstream.
 */
package unnamed;

public final class DoOnEachSubscriber extends AbstractSubscriber {
    public final ValueConsumer onNextConsumer;
    public final ComposeKeys onErrorConsumer;
    public final MapOptions onCompleteAction;
    public final MapOptions onAfterTerminateAction;

    public DoOnEachSubscriber(Subscriber downstream, ValueConsumer onNextConsumer, ComposeKeys onErrorConsumer, MapOptions onCompleteAction, MapOptions onAfterTerminateAction) {
        super(downstream);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public final int requestFusion(int mode) {
        // The requested mode is ignored, and a fixed mode value is passed to the base helper,
        // whose answer is returned.
        return transitiveBoundaryFusion(7);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable completeError) {
            ErrorHelper.throwIfFatal(completeError);
            // A failing completion step becomes a stream error: upstream is cancelled and the
            // failure goes through onError.
            this.upstream.cancel();
            this.onError(completeError);
            return;
        }

        // done is set only after the completion step succeeds; otherwise the onError call above
        // would see done and send the failure to the global handler instead of downstream.
        this.done = true;
        this.downstream.onComplete();

        // Downstream has already terminated, so a failure in the after-terminate step can only go
        // to the global handler.
        try {
            this.onAfterTerminateAction.getClass();
        } catch (Throwable terminateError) {
            ErrorHelper.throwIfFatal(terminateError);
            io.reactivex.plugins.RxJavaPlugins.onError(terminateError);
        }

    }

    @Override
    public final void onError(Throwable throwable) {
        Subscriber actual = this.downstream;
        // A second terminal signal is not forwarded, so downstream sees at most one terminal
        // event.
        if (done) {
            io.reactivex.plugins.RxJavaPlugins.onError(throwable);
            return;
        }
        this.done = true;

        delivery:
        {
            try {
                this.onErrorConsumer.getClass();
            } catch (Throwable consumerError) {
                ErrorHelper.throwIfFatal(consumerError);
                // If the error hook itself fails, downstream receives both throwables together in
                // one CompositeException.
                actual.onError(new CompositeException(throwable, consumerError));
                break delivery;
            }

            actual.onError(throwable);
        }

        // The after-terminate step runs whether or not the error hook failed.
        try {
            this.onAfterTerminateAction.getClass();
        } catch (Throwable terminateError) {
            ErrorHelper.throwIfFatal(terminateError);
            io.reactivex.plugins.RxJavaPlugins.onError(terminateError);
        }

    }

    @Override
    public final void onNext(Object value) {
        if (done) {
            return;
        }
        try {
            this.onNextConsumer.accept(value);
        } catch (Throwable consumerError) {
            ErrorHelper.throwIfFatal(consumerError);
            // A consumer failure stops the stream: upstream is cancelled, the value is not
            // forwarded, and the failure becomes the terminal error.
            this.upstream.cancel();
            this.onError(consumerError);
            return;
        }

        this.downstream.onNext(value);
    }

    /**
     * Pulls the next value from the fused queue and runs the hooks inline; exceptions go to the
     * caller rather than to downstream.
     */
    @Override
    public final Object poll() {
        Object result;

        try {
            ComposeKeys onErrorConsumer = this.onErrorConsumer;
            MapOptions onAfterTerminateAction = this.onAfterTerminateAction;
            Object value;
            try {
                value = queue.poll();
            } catch (Throwable pollError) {
                ErrorHelper.throwIfFatal(pollError);
                try {
                    onErrorConsumer.getClass();
                } catch (Throwable consumerError) {
                    // When the error hook fails after a poll failure, both are thrown together;
                    // otherwise the original poll failure is rethrown.
                    throw new CompositeException(pollError, consumerError);
                }
                HttpHeaders sentinel = ErrorSentinels.INSTANCE;
                if (pollError instanceof Exception) {
                    throw (Exception)pollError;
                }

                throw pollError;
            }

            result = value;
            // A null value means the queue is empty, so no hooks run for it.
            if (value != null) {
                try {
                    this.onNextConsumer.accept(value);
                } catch (Throwable acceptError) {
                    try {
                        ErrorHelper.throwIfFatal(acceptError);
                        try {
                            onErrorConsumer.getClass();
                        } catch (Throwable consumerError) {
                            throw new CompositeException(acceptError, consumerError);
                        }
                        HttpHeaders sentinel = ErrorSentinels.INSTANCE;
                        if (acceptError instanceof Exception) {
                            throw (Exception)acceptError;
                        }

                        throw acceptError;
                    } finally {
                        // The after-terminate step runs in finally, so it still runs when the
                        // accept failure is rethrown.
                        onAfterTerminateAction.getClass();
                    }
                }

                onAfterTerminateAction.getClass();
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave poll() even though poll() declares none.
            throw rethrow(thrown);
        }
        return result;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
