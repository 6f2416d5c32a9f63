/*
 * Hook that receives a Context, the Glide instance and its Registry to configure them.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Registry;

public interface GlideConfigurer {

  void configureGlide(final Context context, final com.bumptech.glide.Glide glide,
      final Registry dataModel);
}
