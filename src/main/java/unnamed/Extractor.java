package unnamed;

import java.io.IOException;
import java.util.List;

public interface Extractor {
  default Extractor getSelf() {
    return this;
  }

  /**
   * By default this returns the empty list.
   */
  default List getDefaultList() {
    CueGroupTag cgt = CueGroup.DEFAULT_TAG;
    return ImmutableObjectList2.EMPTY;
  }

  int read2(ExtractorInput arg1, PositionHolder arg2) throws IOException;

  boolean sniff(ExtractorInput arg1) throws IOException;

  void seek(long arg1, long arg2);

  void init(ExtractorOutput arg1);

  void release();
}
