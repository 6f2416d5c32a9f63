package unnamed;

public enum DownloadStatus implements NumberedEnum
{
	UNSPECIFIED(0),

	DOWNLOADED(1),

	PENDING(2),

	PENDING_CUSTOM_VALIDATION(3);

	/** The raw value. */
	public final byte code;

	private DownloadStatus(int code)
	{
		this.code = (byte) code;
	}

	/** Returns the raw value as a decimal string. */
	@Override
	public String toString()
	{
		// Returns the numeric code, not the name, so valueOf cannot parse this output.
		return Integer.toString(code);
	}

	/** Returns the underlying int value. */
	@Override
	public int getCode()
	{
		return code;
	}
}
