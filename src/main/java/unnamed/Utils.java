/*
 * Groups unrelated static helpers. awaitFuture suspends a coroutine on a ListenableFuture and
 * returns at once when the future is already done. multiply, square, squareTimes, reduce, mulSmall
 * and mulChecked work on numbers stored as seven little-endian 32-bit limbs, and reduce folds
 * 14-limb products back to seven. collectSemanticsNodes walks a semantics tree and reports the
 * nodes that have a scroll action and a positive scroll range. The remaining helpers check
 * arguments or load drawables.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class Utils {
	public static final int[] primeLimbs = {-6803, -2, -1, -1, -1, -1, -1};
	public static final int[] reductionLimbs = {46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1};
	public static final int[] negReductionLimbs = {-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2};

	public static final Object awaitFuture(ListenableFuture listenableFuture, SuspendLambdaBase suspendLambdaBase) {
		try {
			try {
				// lets the checked ExecutionException be caught below
				if (false) {
					throw (ExecutionException) null;
				}
				if (listenableFuture.isDone()) {
					return FutureResults.getUninterruptibly(listenableFuture);
				}
			} catch (ExecutionException e) {
				// The cause replaces the ExecutionException; getClass() throws
				// NullPointerException first if the cause is null.
				Throwable cause = e.getCause();
				cause.getClass();
				throw cause;
			}
			// If the future is not done yet, the listener added below resumes the continuation
			// when the future finishes, and a cancellation handler is registered with the future.
			// getResult returns COROUTINE_SUSPENDED while the continuation has not resumed.
			CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(ContinuationUtils.intercepted(suspendLambdaBase), 1);
			cancellableContinuationImpl.initCancellability();
			listenableFuture.addListener(new FutureResumeRunnable(listenableFuture, cancellableContinuationImpl), DirectExecutor.INSTANCE);
			cancellableContinuationImpl.invokeOnCancellation(new PathBuilder2((byte) 22, listenableFuture));
			Object result = cancellableContinuationImpl.getResult();
			CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static final Drawable getDrawableOrThrow(Context context, int resId) {
		Drawable loadDrawable = ViewHelpers.loadDrawable(context, resId);
		if (loadDrawable != null) {
			return loadDrawable;
		}
		// A null drawable sends a message built from resId to ErrorThrower4.fail; null is returned
		// only if that call returns.
		ErrorThrower4.fail(MessageFormatter.format(resId, "Invalid resource ID: "));
		return null;
	}

	public static void multiply(int[] x, int[] y, int[] z) {
		int[] tt = new int[14];
		Limbs224.multiply(x, y, tt);
		reduce(tt, z);
	}

	public static void reduce(int[] xx, int[] z) {
		// Folds a 14-limb value into seven limbs. Limb 7+i is added at position i times 6803 and
		// at position i+1 unscaled, with carries held in 64-bit sums. The carry above limb 6 is
		// folded the same way into limbs 0 and 1 and then rippled up to limb 3.
		long high7 = xx[7] & 4294967295L;
		long sum0 = (xx[0] & 4294967295L) + (6803 * high7);
		int low0 = z[0] = (int) sum0;
		long high8 = xx[8] & 4294967295L;
		long sum1 = (6803 * high8) + high7 + (xx[1] & 4294967295L) + (sum0 >>> 32);
		int low1 = z[1] = (int) sum1;
		long high9 = xx[9] & 4294967295L;
		long sum2 = (6803 * high9) + high8 + (xx[2] & 4294967295L) + (sum1 >>> 32);
		int low2 = z[2] = (int) sum2;
		long high10 = xx[10] & 4294967295L;
		long sum3 = (6803 * high10) + high9 + (xx[3] & 4294967295L) + (sum2 >>> 32);
		int low3 = z[3] = (int) sum3;
		long high11 = xx[11] & 4294967295L;
		long sum4 = (6803 * high11) + high10 + (xx[4] & 4294967295L) + (sum3 >>> 32);
		z[4] = (int) sum4;
		long high12 = xx[12] & 4294967295L;
		long sum5 = (6803 * high12) + high11 + (xx[5] & 4294967295L) + (sum4 >>> 32);
		z[5] = (int) sum5;
		long high13 = xx[13] & 4294967295L;
		long sum6 = (6803 * high13) + high12 + (xx[6] & 4294967295L) + (sum5 >>> 32);
		z[6] = (int) sum6;
		long overflow = (sum6 >>> 32) + high13;
		long overflowLow = overflow & 4294967295L;
		long fold0 = (6803 * overflowLow) + (low0 & 4294967295L);
		z[0] = (int) fold0;
		long overflowHigh = overflow >>> 32;
		long fold1 = (6803 * overflowHigh) + overflowLow + (low1 & 4294967295L) + (fold0 >>> 32);
		z[1] = (int) fold1;
		long fold2 = overflowHigh + (low2 & 4294967295L) + (fold1 >>> 32);
		z[2] = (int) fold2;
		long fold3 = (fold2 >>> 32) + (low3 & 4294967295L);
		z[3] = (int) fold3;
		// If a carry from limb 3 ripples past the top limb, or the result equals primeLimbs, a
		// final correction adds 6803 over all seven limbs.
		if (((fold3 >>> 32) == 0 ? 0 : LimbArithmetic.incrementAt(7, 4, z)) != 0 || (z[6] == -1 && Limbs224.equal(z, primeLimbs))) {
			LimbArithmetic.addWordTo(7, 6803, z);
		}
	}

	public static void mulSmall(int[] z, int x) {
		if (x != 0) {
			// Adds x times 6803 to limb 0 and x to limb 1, then ripples the carry upward; an x of
			// zero skips straight to the primeLimbs check.
			long word = x & 4294967295L;
			long sum0 = (z[0] & 4294967295L) + (6803 * word);
			z[0] = (int) sum0;
			long sum1 = (z[1] & 4294967295L) + word + (sum0 >>> 32);
			z[1] = (int) sum1;
			long carry = sum1 >>> 32;
			long sum2 = (z[2] & 4294967295L) + carry;
			z[2] = (int) sum2;
			if ((sum2 >>> 32 != 0 ? LimbArithmetic.incrementAt(7, 3, z) : 0) != 0) {
				LimbArithmetic.addWordTo(7, 6803, z);
				return;
			}
		}
		if (z[6] == -1 && Limbs224.equal(z, primeLimbs)) {
			LimbArithmetic.addWordTo(7, 6803, z);
		}
	}

	public static void square(int[] x, int[] z) {
		int[] tt = new int[14];
		Limbs224.square(x, tt);
		reduce(tt, z);
	}

	public static void squareTimes(int n, int[] x, int[] z) {
		int[] tt = new int[14];
		Limbs224.square(x, tt);
		// Reduces after every squaring, so an n of 3 yields x to the eighth power; an n of 0 or 1
		// still squares once.
		while (true) {
			reduce(tt, z);
			n--;
			if (n <= 0) {
				return;
			} else {
				Limbs224.square(z, tt);
			}
		}
	}

	public static void checkNonNegative(int value, String name) {
		if (value >= 0) {
			return;
		}
		// Zero passes. For example, value -1 with name count gives the message count cannot be
		// negative but was: -1.
		throw new IllegalArgumentException(new StringBuilder(name).append(" cannot be negative but was: ").append(value).toString());
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so any Throwable, checked ones included, leaves unchanged, and
		// callers can write throw rethrow(t).
		throw (T) thrown;
	}

	public static void mulChecked(int[] x, int[] y, int[] z) {
		// Adds x and y; a carry out of the top limb is corrected by adding 6803 with carry.
		if (Limbs224.add(x, y, z) != 0) {
			LimbArithmetic.addWordWithCarry(7, 6803, z);
		}
	}

	public static final void collectSemanticsNodes(SemanticsTreeNode node, int depth, ScrollableNodeCollector collector) {
		// Works as an explicit stack: children are appended and taken from the end, so the last
		// child is visited first.
		ObjectArrayBuffer objectArrayBuffer = new ObjectArrayBuffer(new SemanticsTreeNode[16]);
		objectArrayBuffer.insertList(objectArrayBuffer.size, node.getChildren(false, false));
		while (objectArrayBuffer.size != 0) {
			SemanticsTreeNode child = (SemanticsTreeNode) objectArrayBuffer.removeAt(objectArrayBuffer.size - 1);
			if (!SemanticsFilters.isExcluded(child)) {
				SemanticsConfig config = child.config;
				if (!config.props.containsKey(SemanticsKeys.invisibleToUser)) {
					NodeHolder coordinator = child.findCoordinator();
					if (coordinator == null) {
						throw NullChecks.illegalState("Expected semantics node to have a coordinator.");
					}
					IntBounds bounds = StreamUtils.toIntRect(BoundsHelper.getBounds(coordinator, true));
					// Nodes with empty bounds are skipped together with all their descendants.
					if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
						Object action = config.props.get(SemanticsActions.scrollBy);
						if (action == null) {
							action = null;
						}
						Function2 function2 = (Function2) action;
						Object rangeValue = config.props.get(SemanticsKeys.scrollAxisRange);
						ScrollRange scrollRange = (ScrollRange) (rangeValue != null ? rangeValue : null);
						// A node with a scrollBy action and a positive maximum scroll range is
						// reported one level deeper and searched recursively at that depth. Any
						// other node only adds its children to the stack at the current depth.
						if (function2 != null && scrollRange != null && ((Number) scrollRange.maxValue.invoke()).floatValue() > 0.0f) {
							int nextDepth = depth + 1;
							collector.invoke(new ScrollableNodeInfo(child, nextDepth, bounds, coordinator));
							collectSemanticsNodes(child, nextDepth, collector);
						} else {
							objectArrayBuffer.insertList(objectArrayBuffer.size, child.getChildren(false, false));
						}
					}
				}
			}
		}
	}
}
