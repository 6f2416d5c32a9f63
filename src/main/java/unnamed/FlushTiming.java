/*
 * Two choices for when a flush happens: right away, or once an iteration finishes.
 */
package unnamed;

public enum FlushTiming {
  Immediately,
  OnIterationFinish;
}
