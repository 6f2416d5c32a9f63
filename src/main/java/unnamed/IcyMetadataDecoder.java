/*
 * Turns an ICY stream metadata payload into a Metadata holding one IcyInfo. The bytes are decoded
 * as UTF-8, with ISO-8859-1 as the fallback. The text is scanned for key='value'; pairs, keeping
 * StreamTitle and StreamUrl whatever their letter case. The raw bytes always go into the IcyInfo,
 * even when no text could be decoded.
 */
package unnamed;

import androidx.media3.common.Metadata;
import com.google.common.base.Ascii;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.icy.IcyInfo;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends SimpleMetadataDecoder {
  /**
   * Flag 32 is Pattern.DOTALL, so values may span line breaks; the lazy groups end at the first ';
   * after a key. Example: "StreamTitle='A';StreamUrl='u';" yields two matches.
   */
  public static final Pattern streamMetadataPattern = Pattern.compile("(.+?)='(.*?)';", 32);
  /**
   * The decoders are kept per instance and are stateful, so each one is reset after every use
   * below.
   */
  public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
  public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

  @Override
  public final Metadata decode(MetadataInputBuffer metadataSource, ByteBuffer byteBuffer) {
    CharsetDecoder latin1Decoder = this.latin1Decoder;
    CharsetDecoder utf8Decoder = this.utf8Decoder;
    String decodeString;
    try {
      decodeString = utf8Decoder.decode(byteBuffer).toString();
    } catch (CharacterCodingException e) {
      utf8Decoder.reset();
      ((Buffer) byteBuffer).rewind();
      try {
        decodeString = latin1Decoder.decode(byteBuffer).toString();
      } catch (CharacterCodingException e2) {
        // A null string selects the bytes-only result further down.
        decodeString = null;
      } finally {
        latin1Decoder.reset();
        ((Buffer) byteBuffer).rewind();
      }
    } finally {
      // This finally runs on every path, so the buffer is back at position 0 for the byte copy
      // below.
      utf8Decoder.reset();
      ((Buffer) byteBuffer).rewind();
    }
    // Copies everything up to the limit, the same bytes the decoders saw.
    byte[] bytes = new byte[byteBuffer.limit()];
    byteBuffer.get(bytes);
    if (decodeString == null) {
      return new Metadata(new Metadata.Entry[]{new IcyInfo(bytes, null, null)});
    }
    Matcher matcher = streamMetadataPattern.matcher(decodeString);
    String title = null;
    String url = null;
    // Each search starts where the last match ended, so pairs are consumed in order; a repeated
    // key overwrites the earlier value.
    for (int i = 0; matcher.find(i); i = matcher.end()) {
      String key = matcher.group(1);
      String value = matcher.group(2);
      // Keys other than the two recognised ones are ignored.
      if (key != null) {
        String lowerAscii = Ascii.toLowerCase(key);
        if (lowerAscii.equals("streamurl")) {
          url = value;
        } else if (lowerAscii.equals("streamtitle")) {
          title = value;
        }
      }
    }
    return new Metadata(new Metadata.Entry[]{new IcyInfo(bytes, title, url)});
  }
}
