/*
 * Implements Density by reading density and fontScale from the source's current Density on each
 * call, so it follows changes to that source, and source must be set before either getter runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Density that forwards to the density of its source.
 */
public final class FloatSourceDelegate implements Density {

  @Override
  public final float density() {
    DensitySource densitySource = source;
    return densitySource.getDensity().density();
  }

  /**
   * Stores onBuild on a new builder and keeps that builder in the builder field.
   */
  public final DensityBuilder createBuilder(Function1 onBuild) {
    var builder = new DensityBuilder();
    builder.onBuild = onBuild;
    this.builder = builder;
    return builder;
  }

  @Override
  public final float fontScale() {
    DensitySource densitySource = source;
    return densitySource.getDensity().fontScale();
  }
	public DensityBuilder builder;
	public DensitySource source;
}
