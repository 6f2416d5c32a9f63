/*
 * Names a metric; builds two RulerExpression values from the label, the second from the label plus
 * " maximum", and prints the label.
 */
package unnamed;

public final class MetricLabel implements Metric {
  public final String label;
  public final RulerExpression counter;
  public final RulerExpression maxCounter;

  public MetricLabel(String label) {
    this.label = label;

    counter = new RulerExpression(label);
    maxCounter = new RulerExpression(label.concat(" maximum"));
  }

  @Override
  public final String toString() {
    return label;
  }
}
