/*
 * A Glide ModelLoader for http and https Uri models. It turns the Uri's string form into a
 * GlideUrl and delegates loading to the wrapped loader.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

public final class HttpUriLoader implements ModelLoader {
   public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
   public final ModelLoader loader;

   public HttpUriLoader(ModelLoader modelDataLoader) {
      this.loader = modelDataLoader;
   }

   @Override
   public final boolean handles(Object model) {
      // A Uri with no scheme yields null, which the set does not contain, so it is not handled. A
      // model that is not a Uri throws ClassCastException.
      return ALLOWED_SCHEMES.contains(((Uri) model).getScheme());
   }

   @Override
   public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
      // Width, height and options pass through to the delegate unchanged.
      return this.loader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
   }
}
