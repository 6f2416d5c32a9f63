package one.mixin.android;

/**
 * The build's constants, which the Android build generates and this Maven build has no step for:
 * a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {}
}
