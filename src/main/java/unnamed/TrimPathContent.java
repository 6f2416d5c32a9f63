/*
 * Describes a trim-path shape by its start, end and offset sources, its index and an enabled flag.
 * createContent turns it into a TrimPathContentNode for a layer. The name parameter is not stored.
 */
package unnamed;

public final class TrimPathContent implements ContentFactory {
  public final ChannelListSource end;

  public final ChannelListSource offset;

  public final int index;

  public final ChannelListSource start;

  public final boolean enabled;

  public TrimPathContent(String name, int index, ChannelListSource start, ChannelListSource end,
      ChannelListSource offset, boolean isEnabled) {
    this.index = index;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.enabled = isEnabled;
  }

  @Override
  public Content createContent(StateDrawable lottieDrawable, DrawContext bridge,
      BaseLayer baseLayer) {
    // The drawable and context arguments are ignored; the node is built from the layer and this
    // description.
    return new TrimPathContentNode(baseLayer, this);
  }

  @Override
  public String toString() {
    // String.valueOf makes a null source print as "null" rather than throwing.
    String startText = String.valueOf(this.start);
    String endText = String.valueOf(this.end);
    String offsetText = String.valueOf(this.offset);
    return "Trim Path: {start: " + startText + ", end: " + endText + ", offset: " + offsetText + "}";
  }
}
