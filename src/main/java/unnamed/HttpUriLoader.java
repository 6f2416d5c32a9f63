package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelDataLoader {
   public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
   public final ModelDataLoader loader;

   public HttpUriLoader(ModelDataLoader modelDataLoader) {
      this.loader = modelDataLoader;
   }

   @Override
   public final boolean handles(Object model) {
      return ALLOWED_SCHEMES.contains(((Uri) model).getScheme());
   }

   @Override
   public final LoadRequest buildLoadData(Object model, int width, int height, Options options) {
      return this.loader.buildLoadData(new UrlModel(model.toString()), width, height, options);
   }
}
