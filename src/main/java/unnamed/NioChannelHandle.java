package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.net.SocketTimeoutException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractSelectableChannel;

/**
 * Holds a non-blocking channel registered for reads on its own selector.
 */
public abstract class NioChannelHandle
{
  public final SelectionKey selectionKey;

  public final long timeoutMillis;

  /**
   * Switches the channel to non-blocking mode and registers it for reads on a new selector.
   * On failure the selector and the channel are closed.
   *
   * @param ch the channel to register.
   * @param timeoutMillis the timeout in milliseconds.
   * @exception IOException on I/O error.
   */
  public NioChannelHandle(AbstractSelectableChannel ch, long timeoutMillis) throws IOException
  {
    this.timeoutMillis = timeoutMillis;

    Selector selector = null;

    try {
      selector = Selector.open();
      ch.configureBlocking(false);
      selectionKey = ch.register(selector, SelectionKey.OP_READ);
    }
    catch (Throwable t) {
      if (selector != null) {
        selector.close();
      }
      ch.close();
      throw t;
    }
  }

  /**
   * Waits until the key's selector has a ready channel or the deadline has passed.
   *
   * @param selectionKey the key whose selector is used.
   * @param deadline the deadline in milliseconds since the epoch.
   * @exception SocketTimeoutException if nothing became ready before the deadline.
   * @exception IOException on I/O error.
   */
  public static void waitForSelect(SelectionKey selectionKey, long deadline) throws IOException
  {
    long timeLeft = deadline - System.currentTimeMillis();

    int count = timeLeft > 0 ? selectionKey.selector().select(timeLeft) : timeLeft == 0 ? selectionKey.selector().selectNow() : 0;

    if (count == 0) {
      throw new SocketTimeoutException();
    }
  }

  public final void close2() throws IOException
  {
    selectionKey.selector().close();
    selectionKey.channel().close();
  }

  /**
   * Prints <code>byte[]</code> data as a hex dump to standard error when verbose messages are enabled.
   *
   * @param prefix the label printed after the length
   * @param b the binary data to hexdump
   */
  public static void logBytes(String prefix, byte[] b) {

    if (DebugOptions.isEnabled("verbosemsg")) {

      PrintStream out = System.err;

      int length = b.length;

      StringBuffer outString = new StringBuffer();
      outString.append(length + "");
      outString.append(" (" + prefix + ")");
      outString.append(':');

      int lineStartIndex = outString.toString().length() + 8 & ~7;
      outString.append('\t');

      // try to fit as many hex-values as possible on a 80-column display
      final int charsPerValue = 3;

      final int maxValuesPerRow = (80-lineStartIndex)/charsPerValue;


      for (int i=0;i<length;i++) {
        if (i!=0 && i%maxValuesPerRow == 0) {
          outString.append('\n');
          for (int j=0;j<lineStartIndex/8;j++) {
            outString.append('\t');
          }
        }
        byte value = b[i];
        outString.append(DisplayUtils.HEX_DIGITS[(value & 0xFF) >> 4]);
        outString.append(DisplayUtils.HEX_DIGITS[value & 0x0F]);
        outString.append(' ');
      }
      outString.append('\n');
      out.println(outString.toString());
    }
  }
}
