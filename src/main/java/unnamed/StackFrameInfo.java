/*
 * Describes a logging call site for the log site API. The class name, file name and file path are
 * fixed text, while the stored className string is reported as the method name. Equality and the
 * cached hash both use that string and the stored line.
 */
package unnamed;

import java.io.File;

public final class StackFrameInfo extends LogSite2 {
  public final String className;
  public final short lineNumber;
  public int hash = 0;

  public StackFrameInfo(String className, int lineNumber) {
    this.className = className;
    // Only the low 16 bits are kept. getLine reads them back unsigned, so 0 to 65535 round-trip:
    // 40000 is stored as -25536 and returned as 40000. Larger values wrap, so 70000 becomes 4464.
    this.lineNumber = (short) lineNumber;
  }

  @Override
  public int getLine() {
    // the line is stored in a short and read back as unsigned
    return (char) lineNumber;
  }

  @Override
  public String getClassName() {
    return "com/google/android/libraries/mdi/download/internal/logging/LogUtil".replace('/', '.');
  }

  @Override
  public String getMethodName() {
    // The constructor's className value is what callers receive as the method name.
    return className;
  }

  @Override
  public String getFileName() {
    String fileName = "LogUtil.java";
    // With no separator in the name, lastIndexOf gives -1, so substring(0) returns the whole name.
    return fileName.substring(fileName.lastIndexOf(File.separatorChar) + 1);
  }

  @Override
  public String getFilePath() {
    String filePath = "LogUtil.java";
    return filePath;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof StackFrameInfo) {
      StackFrameInfo other = (StackFrameInfo) obj;
      // Equality compares the same two values that hashCode mixes, keeping the equals and hashCode
      // contract.
      return this.className.equals(other.className) && this.lineNumber == other.lineNumber;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = hash;
    // Zero means not yet computed; a hash that really is zero is simply recomputed on each call.
    if (h == 0) {
      h = HashUtils.combine(4867, className, 31) + lineNumber;
      hash = h;
    }
    return h;
  }
}
