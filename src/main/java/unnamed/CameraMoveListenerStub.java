/*
 * Binder stub for one of two Google Maps listener interfaces, camera move or camera move canceled,
 * with the interface chosen by the constructor. Transaction code 1 is acknowledged with an empty
 * no-exception reply in either mode, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import one.mixin.android.ui.conversation.location.LocationActivity;

public final class CameraMoveListenerStub extends ParcelableStubBase {
    public final byte mode;

    /**
     * mapController and multiRoleHolder are not stored; this overload selects the camera-move
     * descriptor and mode 0.
     */
    public CameraMoveListenerStub(MapController mapController, MultiRoleHolder multiRoleHolder) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", (byte) 6);
        this.mode = 0;
    }

    /**
     * The extra byte only tells this overload apart; it selects the canceled-listener descriptor
     * and mode 1.
     */
    public CameraMoveListenerStub(MapController mapController, MultiRoleHolder multiRoleHolder, byte b) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener", (byte) 6);
        this.mode = (byte) 1;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (mode) {
            case 1: {
                if (i != 1) {
                    return false;
                }

                int i1 = LocationActivity.$stable;

                // The reply carries just the no-exception header, and true marks code 1 as
                // handled.
                parcel2.writeNoException();
                return true;
            }
            default: {
                if (i != 1) {
                    return false;
                }

                int i1 = LocationActivity.$stable;

                parcel2.writeNoException();
                return true;
            }
        }
    }
}
