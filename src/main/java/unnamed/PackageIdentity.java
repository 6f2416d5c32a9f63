/*
 * Identifies a media session caller by package, uid and pid. It validates the package name and
 * stores the data in a delegate. equals and hashCode defer entirely to that delegate, so two
 * identities match exactly when their delegates do.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;
import android.text.TextUtils;

public final class PackageIdentity {
    public final LegacyPackageInfo delegate;

    public PackageIdentity(String packageName, int uid, int pid) {
        // A null name goes to throwNullPointer and an empty one to throwIllegalArgument. Each call
        // is followed by throw null, so construction never continues past an invalid name.
        if (packageName == null) {
            Preconditions.throwNullPointer("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            Logger.throwIllegalArgument("packageName should be nonempty");
            throw null;
        }

        // From API 28 the RemoteUserPackageInfo subtype is stored; older releases get
        // LegacyPackageInfo.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = new RemoteUserPackageInfo(packageName, uid, pid);
        } else {
            delegate = new LegacyPackageInfo(packageName, uid, pid);
        }
    }

    public PackageIdentity(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        // Reads the name through RemoteUserPackageInfo and applies the same two checks. There is
        // no API-level branch because RemoteUserInfo exists only from API 28.
        String packageName = RemoteUserPackageInfo.getPackageName(remoteUserInfo);
        if (packageName == null) {
            Preconditions.throwNullPointer("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            Logger.throwIllegalArgument("packageName should be nonempty");
            throw null;
        }
        delegate = new RemoteUserPackageInfo(remoteUserInfo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageIdentity)) {
            return false;
        }
        PackageIdentity identity = (PackageIdentity) other;
        return this.delegate.equals(identity.delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}
