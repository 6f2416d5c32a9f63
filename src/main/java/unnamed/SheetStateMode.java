/*
 * Several unrelated behaviours share three fields: kind, set by the constructor, a byte mode, and
 * an untyped payload whose meaning depends on the method called. perform treats payload as a
 * BottomSheetBehavior and sets its state to mode. saveBitmapToFile reads payload as a compress
 * format and mode as quality. precompute builds a point table from a CurvePoint payload.
 * requestBillingOverride treats payload as a billing client and mode as an operation code.
 * hashCode and toString use payload as a name only when kind is 1, as for the three constants.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SheetStateMode implements ViewCommand, PrecomputationCallback {
	/**
	 * Built through the (Object, int, byte) constructor, so kind is 1, payload is the name and
	 * mode is 0, 1 or 2. toString gives NEVER, and hashCode is the name's hash times 31 plus mode.
	 */
	public static final SheetStateMode NEVER = new SheetStateMode("NEVER", 0, (byte) 1);
	public static final SheetStateMode ALWAYS = new SheetStateMode("ALWAYS", 1, (byte) 1);
	public static final SheetStateMode ADJACENT = new SheetStateMode("ADJACENT", 2, (byte) 1);
	public final byte kind;
	public byte mode;
	public Object payload;

	public SheetStateMode(CurvePoint selected, byte mode) {
		this.kind = 6;
		this.payload = selected;
		this.mode = mode;
	}

	public SheetStateMode() {
		this.kind = 3;
	}

	public SheetStateMode(int width, Object selected, byte mode) {
		// The byte argument sets kind, and the int is cut to a byte for mode, so 300 is stored as
		// 44.
		this.kind = mode;
		this.mode = (byte) width;
		this.payload = selected;
	}

	public SheetStateMode(Object selected, int width, byte mode) {
		this.kind = mode;
		this.payload = selected;
		this.mode = (byte) width;
	}

	@Override
	public final boolean perform(View view) {
		((BottomSheetBehavior)payload).setState(this.mode);
		return true;
	}

	public final File saveBitmapToFile(Uri uri, String file) throws IOException {
		// Each getClass call throws NullPointerException on a null argument or a null payload
		// before any file work starts.
		uri.getClass();
		file.getClass();
		Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat)this.payload;
		byte quality = this.mode;
		compressFormat.getClass();
		File f = new File(file);
		File parentFile = f.getParentFile();
		// Missing parent directories are created first.
		if (parentFile != null && !parentFile.exists()) {
			parentFile.mkdirs();
		}

		FileOutputStream out = null;

		try {
			// The stream opens before the bitmap loads, so the file is created or truncated even
			// when loading fails.
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			out = fileOutputStream;
			Bitmap bitmap = BitmapLoader.load(uri);
			bitmap.compress(compressFormat, (int) quality, fileOutputStream);
		} catch (Throwable exception) {
			// On any failure, the stream, if it was opened, is flushed and closed, and then the
			// original throwable is rethrown.
			if (out != null) {
				out.flush();
				out.close();
			}
			throw exception;
		}

		out.flush();
		out.close();
		// Returns a new File for the same path rather than f.
		return new File(file);
	}

	@Override
	public final PrecomputedInfo precompute(PrecomputedInfo message) {
		// An existing PointTableInfo is returned unchanged.
		if (message instanceof PointTableInfo) {
			return message;
		}
		PointTableInfo dedupedMessageBatch = new PointTableInfo();
		dedupedMessageBatch.points = null;
		CurvePoint startingItem = (CurvePoint)payload;
		Curve value = startingItem.curve;
		// Only whether mode is 0 matters here; any other value selects ALTERNATE_DIGITS.
		byte[][] componentInfo = 0==mode ? PrecomputeTables.DEFAULT_DIGITS : PrecomputeTables.ALTERNATE_DIGITS;
		// Half the table length, rounded up: a length of 6 gives 3 slots.
		int itemCount = componentInfo.length + 1 >>> 1;
		CurvePoint[] values = new CurvePoint[itemCount];
		values[0] = startingItem;

		// Each odd index from 3 fills slot index/2, so index 3 fills slot 1 and index 5 fills slot
		// 2. Slot 0 holds the starting point.
		for (int componentLevel = 3; componentLevel < componentInfo.length; componentLevel += 2) {
			int offset = componentLevel >>> 1;
			byte[] component = componentInfo[componentLevel];
			CurvePoint residual = (CurvePoint) value.infinity();
			CurvePoint tens = (CurvePoint) startingItem.negate();
			int componentLength = component.length - 1;

			int scale = 0;
			// Digits are read from the last element to the first. Each step counts one doubling,
			// and a nonzero digit applies the pending doublings, then adds the point or its
			// negation by sign only. For [1, 0, -1] this gives -P, then -P times 4 plus P, that is
			// -3P, so element k weighs 2^k.
			for (; componentLength >= 0; --componentLength) {
				++scale;
				byte digit = component[componentLength];
				if (digit != 0) {
					residual = (CurvePoint) residual.timesPow2(scale).add(0 < digit ? startingItem : tens);
					scale = 0;
				}
			}

			// Zero digits at the low end still need their doublings.
			if (0 < scale) {
				residual = residual.timesPow2(scale);
			}

			values[offset] = residual;
		}

		value.getClass();
		// All itemCount points are normalized together before they are stored in the table.
		value.normalizeAll(values, 0, itemCount, null);
		dedupedMessageBatch.points = values;
		return dedupedMessageBatch;
	}

	public final String requestBillingOverride(OverrideCallback callback) {
		BillingClientCore client = (BillingClientCore)payload;
		byte operation = mode;
		
		try {
			BillingOverrideService service = client.overrideService;
			// A missing service hits throw null, which raises NullPointerException and lands in
			// the catch below.
			if (service == null) {
				throw null;
			} else {

				String packageName = client.context.getPackageName();

				// Codes 2 to 6 map to LAUNCH_BILLING_FLOW, ACKNOWLEDGE_PURCHASE, CONSUME_ASYNC,
				// IS_FEATURE_SUPPORTED and START_CONNECTION. Any other code, such as 1 or 7, asks
				// for QUERY_PRODUCT_DETAILS_ASYNC.
				String operationName = operation != 2 ? (operation != 3 ? (operation != 4 ? (operation != 5 ? (operation != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION") : "IS_FEATURE_SUPPORTED") : "CONSUME_ASYNC") : "ACKNOWLEDGE_PURCHASE") : "LAUNCH_BILLING_FLOW";

				OverrideResultBinder resultBinder = new OverrideResultBinder(callback);
				BinderProxyBase proxy = (BillingOverrideServiceProxy)service;
				// The request carries the package name, the operation name and the result binder,
				// in that order.
				Parcel request = proxy.newRequestParcel();
				request.writeString(packageName);
				request.writeString(operationName);
				int marker = ParcelCompat.marker;
				request.writeStrongBinder(resultBinder);
				try {
					// Sends transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, and no reply
					// parcel, so the only way back is resultBinder. The parcel is recycled even if
					// transact throws.
					proxy.remote.transact(1, request, null, 1);
				} finally {
					request.recycle();
				}
			}

		} catch (Exception exception) {
			// Any exception, including a missing service, logs the failure and reports 0 to the
			// callback.
			client.logError(95, 28, BillingResults.OVERRIDE_FAILURE);
			BillingLogger.log("BillingClientTesting", "An error occurred while retrieving billing override.", exception);
			callback.onResult(0);

		}

		// The same label is returned whether the call succeeded or failed.
		return "billingOverrideService.getBillingOverride";
	}

	@Override
	public final int hashCode() {
		// Only kind 1 hashes by name and mode; every other kind keeps Object's identity hash.
		switch (this.kind) {
			case 1:
				return ((String)this.payload).hashCode() * 31 + this.mode;
			default:
				return super.hashCode();
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 1:
				return (String)this.payload;
			default:
				return super.toString();
		}
	}
}
