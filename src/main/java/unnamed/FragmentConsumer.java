/*
 * Forwards host window callbacks to a fragment, and kind picks the payload type. Kind 0 takes a
 * Configuration, 1 an Integer, 2 a MultiWindowModeInfo, and any other value a
 * PictureInPictureModeInfo. Each case acts only when fragment.R() returns true, and it then calls
 * k, o, p or u with false as the first argument.
 */
package unnamed;

import androidx.core.util.Consumer;

import android.content.res.Configuration;

public final class FragmentConsumer implements Consumer {
    public final byte kind;
    public final androidx.fragment.app.b0 fragment;

    public FragmentConsumer(androidx.fragment.app.b0 fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        androidx.fragment.app.b0 fragment = this.fragment;
        switch (b) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (fragment.R()) {
                    fragment.k(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // Only the value 80 is forwarded; every other integer is ignored.
                if (fragment.R() && num.intValue() == 80) {
                    fragment.o(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeInfo multiWindowInfo = (MultiWindowModeInfo) obj;
                if (fragment.R()) {
                    boolean flag = multiWindowInfo.inMode;
                    fragment.p(false);
                    return;
                }
                return;
            default:
                PictureInPictureModeInfo pipInfo = (PictureInPictureModeInfo) obj;
                if (fragment.R()) {
                    boolean flag = pipInfo.inMode;
                    fragment.u(false);
                    return;
                }
                return;
        }
    }
}
