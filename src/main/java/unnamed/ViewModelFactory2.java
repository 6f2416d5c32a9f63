/*
 * A ViewModelProvider.Factory whose kind picks what create returns. Kind 0, which DEFAULT uses,
 * passes the requested class to RectFactory.create, kind 1 builds a c0 with true, and any other
 * kind builds a DisposableHandlerHolder.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    public final byte kind;

    public static final ViewModelFactory2 DEFAULT = new ViewModelFactory2((byte) 0);

    public ViewModelFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final BaseHolder2 create(Class modelClass) {

        switch (kind) {
            case 0:
                return RectFactory.create(modelClass);
            case 1:
                return new androidx.fragment.app.c0(true);
            default:
                return new DisposableHandlerHolder();
        }
    }
}
