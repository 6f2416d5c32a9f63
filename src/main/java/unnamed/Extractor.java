/*
 * Contract for a media extractor that works on Media3 ExtractorInput. A caller sniffs the input,
 * init-s with an output, calls read2 repeatedly with a PositionHolder, seeks as needed and finally
 * releases. getSelf returns this by default, and getDefaultList returns an empty immutable list.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.util.List;

public interface Extractor {
  default Extractor getSelf() {
    return this;
  }

  default List getDefaultList() {
    ImmutableList cgt = ImmutableList.of();
    return cgt;
  }

  int read2(ExtractorInput arg1, PositionHolder arg2) throws IOException;

  boolean sniff(ExtractorInput arg1) throws IOException;

  void seek(long arg1, long arg2);

  void init(ExtractorOutput arg1);

  void release();
}
