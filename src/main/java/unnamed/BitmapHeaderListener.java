/*
 * Configures an ImageDecoder from decoding options in the header callback, before any pixels are
 * decoded. The holder supplies the options, and kind chooses whether it is read as a
 * PostProcessDecoder (kind 0) or a PartialDecoder (any other value), so a mismatched pair fails
 * with ClassCastException. Both paths compute a target size from the image's natural size and the
 * options, record in the shared sizeState whether the image is shrunk, then pick allocator, memory
 * policy and color space. Kind 0 also clears the post processor when no transformation option is
 * set, while the other path registers a partial-image listener and sets the premultiplication
 * requirement.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnHeaderDecodedListener;
import android.util.Size;

public final class BitmapHeaderListener implements OnHeaderDecodedListener {
    public final byte kind;
    public final DecoderHolder holder;
    /**
     * Shared with the caller: isSampled is written only when a resize is considered, so it keeps
     * its previous value when the natural size is non-positive or already equals the target.
     */
    public final BackupSettings sizeState;

    public BitmapHeaderListener(DecoderHolder holder, BackupSettings sizeState, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.sizeState = sizeState;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Read the source dimensions
        Size sz = info.getSize();
        int natW = sz.getWidth();
        int natH = sz.getHeight();

        switch (this.kind) {
            case 0: {
                // Compute scaled dimensions from options
                Options2 opts = ((PostProcessDecoder) this.holder).options;
                int scaledW, scaledH;
                {
                    // targetSize returns both dimensions in one long, with width in the high 32
                    // bits and height in the low 32. For example, 1000 and 750 come back as (1000L
                    // << 32) | 750, and the shift and mask below split them again.
                    long dims = SizeMath.targetSize(natW, natH, opts.size, opts.scale,
                            (SizeSpec) OptionReader.get(opts, SizeKeys.maxSize));
                    scaledW = (int)(dims >> 32);
                    scaledH = (int)(dims & 0xFFFFFFFFL);
                }

                // Only apply target size if original was valid and scaled differs
                if (natW > 0 && natH > 0 && (natW != scaledW || natH != scaledH)) {
                    Options2 opts2 = ((PostProcessDecoder) this.holder).options;
                    // The factor comes from the same options and max-size spec as the target size,
                    // and it is applied to both natural dimensions, so width and height scale by
                    // one common factor.
                    double factor = SizeMath.scaleFactor(natW, natH, scaledW, scaledH,
                            opts2.scale,
                            (SizeSpec) OptionReader.get(opts2, SizeKeys.maxSize));

                    // Down-scale: factor < 1.0
                    boolean scaleDown = factor < 1.0;
                    this.sizeState.isSampled = scaleDown;

                    // If exact precision or down-scale, request target size
                    if (scaleDown || ((PostProcessDecoder) this.holder).options.precision == Precision.EXACT) {
                        // A factor of 1.0 or more resizes only under EXACT precision, so inexact
                        // requests never upscale. Example: a 4000x3000 image with factor 0.25 gets
                        // setTargetSize(1000, 750), and isSampled becomes true.
                        decoder.setTargetSize(Rounding.roundToInt(natW * factor),
                                Rounding.roundToInt(factor * natH));
                    }
                }

                Options2 opts4 = ((PostProcessDecoder) this.holder).options;

                // Allocator
                boolean hw3 = TextInputIconHelper.isHardwareConfig(ConfigKeys.bitmapConfig(opts4));
                // Hardware allocation is chosen only when isHardwareConfig accepts the configured
                // bitmap config. Every other config decodes into software memory.
                decoder.setAllocator(hw3 ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);

                // Memory size policy
                boolean lowMem = (Boolean) OptionReader.get(opts4, ConfigKeys.lowMemory);
                // The lowMemory option is unboxed, so it must be a non-null Boolean or a
                // NullPointerException is thrown. A value of true selects the low-RAM policy.
                decoder.setMemorySizePolicy(!lowMem ? ImageDecoder.MEMORY_POLICY_DEFAULT : ImageDecoder.MEMORY_POLICY_LOW_RAM);

                // Target color space
                ColorSpace cs = (ColorSpace) OptionReader.get(opts4, ConfigKeys.colorSpace);
                // A null color space leaves the decoder's default in place.
                if (cs != null) decoder.setTargetColorSpace(cs);

                // Clear the post processor when no transformation is set
                if (OptionReader.get(opts4, GifOptionKeys.transformation) == null) {
                    // Passing null removes any post processor, so the bitmap is returned without
                    // post processing.
                    decoder.setPostProcessor(null);
                } else {
                    PlatformHelper2.throwClassCast();
                }
                break;
            }

            // Uses the same sizing steps as kind 0, reading the options through PartialDecoder
            // instead.
            default: {
                // Compute scaled dimensions from options
                Options2 opts = ((PartialDecoder) this.holder).options;
                int scaledW, scaledH;
                {
                    long dims = SizeMath.targetSize(natW, natH, opts.size, opts.scale,
                            (SizeSpec) OptionReader.get(opts, SizeKeys.maxSize));
                    scaledW = (int)(dims >> 32);
                    scaledH = (int)(dims & 0xFFFFFFFFL);
                }

                // Only apply target size if original was valid and scaled differs
                if (natW > 0 && natH > 0 && (natW != scaledW || natH != scaledH)) {
                    Options2 opts2 = ((PartialDecoder) this.holder).options;
                    double factor = SizeMath.scaleFactor(natW, natH, scaledW, scaledH,
                            opts2.scale,
                            (SizeSpec) OptionReader.get(opts2, SizeKeys.maxSize));

                    // Down-scale: factor < 1.0
                    boolean scaleDown = factor < 1.0;
                    this.sizeState.isSampled = scaleDown;

                    // If exact precision or down-scale, request target size
                    if (scaleDown || ((PartialDecoder) this.holder).options.precision == Precision.EXACT) {
                        decoder.setTargetSize(Rounding.roundToInt(natW * factor),
                                Rounding.roundToInt(factor * natH));
                    }
                }

                // Register partial image listener
                PartialDecoder partialDecoder = (PartialDecoder) this.holder;
                // ImageDecoder consults this listener when decoding meets an incomplete or
                // erroneous source. The listener is built around the same holder whose options
                // drive the rest of this setup.
                decoder.setOnPartialImageListener(new PartialImageListener(partialDecoder));

                Options2 opts4 = partialDecoder.options;

                // Allocator
                boolean hw3 = TextInputIconHelper.isHardwareConfig(ConfigKeys.bitmapConfig(opts4));
                decoder.setAllocator(hw3 ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);

                // Memory size policy
                boolean lowMem = (Boolean) OptionReader.get(opts4, ConfigKeys.lowMemory);
                decoder.setMemorySizePolicy(!lowMem ? ImageDecoder.MEMORY_POLICY_DEFAULT : ImageDecoder.MEMORY_POLICY_LOW_RAM);

                // Target color space
                ColorSpace cs = (ColorSpace) OptionReader.get(opts4, ConfigKeys.colorSpace);
                if (cs != null) decoder.setTargetColorSpace(cs);

                // Unpremultiplied requirement
                boolean premultiplied = (Boolean) OptionReader.get(opts4, ConfigKeys.premultiplied);
                // Unpremultiplied pixels are required exactly when the premultiplied option is
                // false. Like lowMemory, this Boolean must be non-null.
                decoder.setUnpremultipliedRequired(!premultiplied);
                break;
            }
        }
    }
}
