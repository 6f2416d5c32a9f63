/*
 * Produces ScanFragment's launch values on demand, with the byte given at construction choosing
 * between an image config for the fragment's image file, the args_path string and three boolean
 * flags read from the fragment's arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier implements Function0 {
    public final byte type;
    public final ScanFragment fragment;

    public ArgumentSupplier(ScanFragment scanFragment, byte b) {
        this.type = b;
        this.fragment = scanFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ImageConfig imageConfig = new ImageConfig(false);
                imageConfig.sourceFile = this.fragment.imageFile;
                return imageConfig;
            case 1:
                String string = this.fragment.requireArguments().getString("args_path");
                // getClass() on a null path throws NullPointerException, so a missing args_path
                // fails here rather than later.
                string.getClass();
                return string;
            case 2:
                // Absent boolean keys read as false.
                return Boolean.valueOf(this.fragment.requireArguments().getBoolean("IS_VIDEO"));
            case 3:
                return Boolean.valueOf(this.fragment.requireArguments().getBoolean("args_from_gallery"));
            default:
                return Boolean.valueOf(this.fragment.requireArguments().getBoolean("args_from_scan"));
        }
    }
}
