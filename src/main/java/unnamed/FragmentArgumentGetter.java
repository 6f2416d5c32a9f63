/*
 * A lazy supplier that reads one value from a host fragment, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentGetter implements Function0 {

  public final byte kind;
  public final ArgumentHost fragment;

  public FragmentArgumentGetter(ArgumentHost argumentHost, byte kind) {
    this.kind = kind;
    this.fragment = argumentHost;
  }

  @Override
  public final Object invoke() {
    ArgumentHost argumentHost = this.fragment;
    // Kind 0 wraps the host's mediaConfig in a new ConfigHolder12. Kind 1 reads a path, and kinds
    // 2 and 3 read flags. Any other kind, negative ones included, falls through to args_from_scan.
    switch (kind) {
      case 0:
        ConfigHolder12 configurationHolder = new ConfigHolder12(false);
        configurationHolder.value = argumentHost.mediaConfig;
        return configurationHolder;
      case 1:
        String path = argumentHost.requireArguments().getString("args_path");
        // A missing path throws NullPointerException here instead of returning null.
        path.getClass();
        return path;
      case 2:
        return argumentHost.requireArguments().getBoolean("IS_VIDEO");
      case 3:
        return argumentHost.requireArguments().getBoolean("args_from_gallery");
      default:
        return argumentHost.requireArguments().getBoolean("args_from_scan");
    }
  }
}
