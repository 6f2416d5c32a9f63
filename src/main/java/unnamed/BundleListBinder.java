/*
 * Sends a list of Bundles across Binder in chunks that fit the IPC size limit. The sender wraps
 * the list in BundleListBinder. On the other side, readBundles keeps transacting with the index it
 * has reached, and onTransact replies with as many status-1/bundle pairs as fit, then one closing
 * status. The reader repeats until that closing status is 0 and collects the bundles in order.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public final class BundleListBinder extends Binder {
  private static final int FIRST_CALL_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION;
  private static final int STATUS_CONTINUE = 1;
  private static final int STATUS_FINISHED = 0;
  private static final int STATUS_FAILED = 2;

  public final CueGroup bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = CueGroup.copyOf(bundles);
  }

  public static CueGroup readBundles(IBinder binder) {
    // In the same process the binder is this object itself, so its group is returned directly
    // without building any parcels.
    if (binder instanceof BundleListBinder) {
      return ((BundleListBinder) binder).bundles;
    }

    int startIndex = 0;
    int status = STATUS_CONTINUE;
    ObjectArrayWriter builder = CueGroup.builder();
    while (status != STATUS_FINISHED) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInt(startIndex);
        try {
          binder.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
        // Every bundle is preceded by status 1. The first other value ends the reply; if it isn't
        // 0, the outer loop asks again starting after the last bundle read.
        while ((status = reply.readInt()) == STATUS_CONTINUE) {
          Bundle bundle = reply.readBundle();
          Objects.requireNonNull(bundle);
          builder.add(bundle);
          startIndex++;
        }
      } finally {
        reply.recycle();
        data.recycle();
      }
    }

    return builder.buildArray();
  }

  @Override
  public final boolean onTransact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags)
      throws RemoteException {
    if (code != FIRST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    // Without a reply parcel there is nowhere to write the bundles, so the call reports that it
    // wasn't handled.
    if (reply == null) {
      return false;
    }
    CueGroup bundles = this.bundles;
    int size = bundles.size();
    int index = data.readInt();
    for (; index < size; index++) {
      // The size is checked before each bundle, so the last one written may push the reply past
      // the limit; the rest wait for the next request.
      if (reply.dataSize() >= BinderLimits.maxIpcSize) {
        break;
      }
      reply.writeInt(STATUS_CONTINUE);
      reply.writeBundle((Bundle) bundles.get(index));
    }
    boolean continuing = index < size;
    // Example: with 5 bundles and room for 3, the first reply is 1,b0,1,b1,1,b2,2. The reader then
    // sends 3 and gets 1,b3,1,b4,0.
    reply.writeInt(continuing ? STATUS_FAILED : STATUS_FINISHED);
    return true;
  }
}
