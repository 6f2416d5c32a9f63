package unnamed;

import android.content.Context;

public interface GlideConfigurer {

  void configureGlide(final Context context, final com.bumptech.glide.a glide,
      final ComponentRegistry dataModel);
}
