/*
 * Measurer that returns an int result for the given options.
 */
package unnamed;

import unnamed.layout.Measurer;

public interface IntrinsicMeasurer extends Measurer {
   int measure(Options options);
}
