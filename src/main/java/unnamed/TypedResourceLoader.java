/*
 * Implements ImageDecoder2 for five input kinds chosen by the kind byte. Kind 0 wraps a File in
 * SimpleFileResource, 1 loads a File as RLottieParams at the requested size, 2 parses an SVG
 * stream, 3 wraps a Bitmap, and any other kind wraps a Drawable. canHandle returns true for every
 * kind once its check passes. A value of the wrong type therefore fails with ClassCastException
 * instead of being declined.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class TypedResourceLoader implements ImageDecoder2 {
    public final byte kind;

    public TypedResourceLoader(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean canHandle(Object obj, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                // These casts only check the input type, and null passes a cast; kind 1 instead
                // rejects null through getClass().
                File file = (File) obj;
                return true;
            case 1:
                obj.getClass();
                options.getClass();
                return true;
            case 2:
                InputStream stream = (InputStream) obj;
                return true;
            case 3:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            default:
                Drawable drawable = (Drawable) obj;
                return true;
        }
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        switch (this.kind) {
            case 0:
                return new SimpleFileResource((File) obj);
            case 1:
                obj.getClass();
                options.getClass();
                try {
                    // Any exception from building the params is rethrown as an IOException with
                    // the original as its cause.
                    return new ByteResource(new RLottieParams((File) obj, i, i2));
                } catch (Exception e) {
                    throw new IOException("Cannot load lottie from source", e);
                }
            case 2:
                InputStream stream = (InputStream) obj;
                try {
                    SvgDocument document = SvgDocument.parse(stream);
                    // Integer.MIN_VALUE, Glide's original-size marker, keeps the document's own
                    // dimension; for example, 200 by MIN_VALUE sets the width to 200 and leaves
                    // the height as parsed.
                    if (i != Integer.MIN_VALUE) {
                        float f = i;
                        SvgRootElement svgRootElement = document.rootElement;
                        if (svgRootElement != null) {
                            svgRootElement.attrWidth = new SvgLength(f);
                        } else {
                            // This IllegalArgumentException is not caught by the handler below, so
                            // it reaches the caller unwrapped.
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                    }
                    if (i2 != Integer.MIN_VALUE) {
                        float f = i2;
                        SvgRootElement svgRootElement = document.rootElement;
                        if (svgRootElement != null) {
                            svgRootElement.attrHeight = new SvgLength(f);
                        } else {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                    }
                    return new ByteResource(document);
                } catch (SvgParseException e) {
                    throw new IOException("Cannot load SVG from stream", e);
                }
            case 3:
                return new ByteResource((Bitmap) obj);
            default:
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields a null resource rather than an exception.
                return drawable != null ? new DrawableHolder(drawable, (byte) 1) : null;
        }
    }
}
