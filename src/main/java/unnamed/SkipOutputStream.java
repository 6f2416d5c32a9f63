package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Drops the first toSkip bytes written, counted across calls, then passes every later byte
 * through.
 */
public class SkipOutputStream extends FilterOutputStream
{
	private long toSkip;

	/**
     * Constructs a filter output stream from the specified output stream. This filter will write all
     * data that is written to the output stream after skipping the specified amount of bytes.
     *
     * @param bytesToSkip The number of bytes to skip.
     * @param out The output stream to write to.
     */
	public SkipOutputStream(long bytesToSkip, OutputStream out)
	{
		super(out);
		toSkip = bytesToSkip;
	}

	@Override
	public final void write(byte[] data, int offset, int length)
		throws IOException
	{
		if (data == null) throw new NullPointerException();

		// The negative-sum test catches int overflow of offset plus length.
		if (offset < 0 || offset > data.length || length < 0 || length + offset > data.length || length + offset < 0)
		{
			throw new IndexOutOfBoundsException();
		}

		long l = toSkip;

		if (l > 0)
		{
			long l2 = (long) length;

			// A chunk no longer than the remaining skip is swallowed whole.
			if (l2 <= l)
			{
				this.toSkip = l - l2;
				return;
			}

			// The int casts keep their value because toSkip is below length here; toSkip 3 with
			// length 10 writes the last 7 bytes.
			out.write(data, ((int) l) + offset, length - ((int) l));
			toSkip = 0;
		}
		else
		{
			out.write(data, offset, length);
		}
	}

	@Override
	public final void write(byte[] data)
		throws IOException
	{
		write(data, 0, data.length);
	}
	
	@Override
	public final void write(int oneByte)
		throws IOException
	{
		if (toSkip > 0L)
		{
			toSkip = this.toSkip - 1L;
			return;
		}

		out.write(oneByte);
	}
}
