/*
 * Immutable value object holding a report's thread list, exception, app exit info, profiling
 * manager info, signal and binaries, with value-based equals, hashCode and toString over those six
 * fields. The first four fields may be null and are compared and hashed null-safe. Signal and
 * binaries are dereferenced directly, so equals and hashCode expect both to be non-null.
 */
package unnamed;

import java.util.List;

public final class ExecutionReport
      extends ReportBase {
  public final List threads;
  public final ExceptionInfo exception;
  public final AppExitInfo appExitInfo;
  public final ProfilingManagerInfo profilingManagerInfo;
  public final SignalInfo signal;
  public final List binaries;

  public ExecutionReport(
    final List threads,
    final ExceptionInfo exception,
    final AppExitInfo appExitInfo,
    final ProfilingManagerInfo profilingManagerInfo,
    final SignalInfo signal,
    final List binaries
  ) {

    this.threads = threads;
    this.exception = exception;
    this.appExitInfo = appExitInfo;
    this.profilingManagerInfo = profilingManagerInfo;
    this.signal = signal;
    this.binaries = binaries;
  }

  @Override
  public boolean equals(final Object object) {
    boolean equal = true;

    if (object != this) {
      equal = false;

      if (object instanceof ReportBase) {
        final ReportBase other = (ReportBase) object;
        final List otherThreads;

        // Each labelled block is a null-safe equality test: both fields null, or this field equal
        // to the other's, breaks out to the next field; anything else returns false.
        label86: {
          if (this.threads == null) {
            otherThreads = ((ExecutionReport) other).threads;
            if (otherThreads == null) {
              break label86;
            }
          } else if (this.threads.equals(((ExecutionReport) other).threads)) {
            break label86;
          }

          return false;
        }

        final ExceptionInfo otherException;
        label79: {
          if (exception == null) {
            otherException = ((ExecutionReport) other).exception;
            if (otherException == null) {
              break label79;
            }
          } else if (exception.equals(((ExecutionReport) other).exception)) {
            break label79;
          }

          return false;
        }

        final AppExitInfo otherAppExitInfo;
        label72: {
          if (appExitInfo == null) {
            otherAppExitInfo = ((ExecutionReport) other).appExitInfo;
            if (otherAppExitInfo == null) {
              break label72;
            }
          } else if (appExitInfo.equals(((ExecutionReport) other).appExitInfo)) {
            break label72;
          }

          return false;
        }

        final ProfilingManagerInfo otherProfilingManagerInfo;
        label65: {
          if (profilingManagerInfo == null) {
            otherProfilingManagerInfo = ((ExecutionReport) other).profilingManagerInfo;
            if (otherProfilingManagerInfo == null) {
              break label65;
            }
          } else if (profilingManagerInfo.equals(((ExecutionReport) other).profilingManagerInfo)) {
            break label65;
          }

          return false;
        }

        // Signal and binaries are compared with equals directly, so a null signal or binaries list
        // here throws NullPointerException.
        if (!signal.equals(((ExecutionReport) other).signal) || !binaries.equals(((ExecutionReport) other).binaries)) {
          return false;
        }
        equal = true;
      }
    }

    return equal;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the same order as equals, using the multiplier 1000003, with a null
    // field contributing 0. For instance, with threads null the hash starts as (0 ^ 1000003) *
    // 1000003, and each later field is XORed in before the next multiplication.
    int code;

    if (threads == null) {
      code = 0;
    } else {
      code = threads.hashCode();
    }

    int hash = code ^ 1000003;
    hash *= 1000003;

    if (exception == null) {
      code = 0;
    } else {
      code = exception.hashCode();
    }

    hash ^= code;
    hash *= 1000003;

    if (appExitInfo == null) {
      code = 0;
    } else {
      code = appExitInfo.hashCode();
    }

    hash ^= code;
    hash *= 1000003;

    if (profilingManagerInfo == null) {
      code = 0;
    } else {
      code = profilingManagerInfo.hashCode();
    }

    return ((hash ^ code) * 1000003 ^ signal.hashCode()) * 1000003 ^ binaries.hashCode();
  }

  @Override
  public String toString() {
    // Prints the fields as Execution{threads=..., ...}, handing the builder, the binaries list and
    // the closing brace to CommonHelpers for the last part.
    StringBuilder builder = new StringBuilder();
    builder.append("Execution{threads=");
    builder.append(threads);
    builder.append(", exception=");
    builder.append(exception);
    builder.append(", appExitInfo=");
    builder.append(appExitInfo);
    builder.append(", profilingManagerInfo=");
    builder.append(profilingManagerInfo);
    builder.append(", signal=");
    builder.append(signal);
    builder.append(", binaries=");
    return CommonHelpers
      .appendListAndSuffix("}", builder, binaries);
  }
}
