package unnamed;

import unnamed.perf.CounterDefinition;

/** A {@link CounterDefinition} for the sampling rate of fragment traces. */
public final class FragmentSamplingRateFlag extends CounterDefinition {

  public static FragmentSamplingRateFlag instance;

  /**
   * Both strings are fixed constants, returned unchanged on every call.
   */
  @Override
  public final String getTitle() {
    return "com.google.firebase.perf.FragmentSamplingRate";
  }

  @Override
  public final String getSubtitle() {
    return "fragment_sampling_percentage";
  }
}
