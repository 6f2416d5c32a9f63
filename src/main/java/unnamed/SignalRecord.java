/*
 * Immutable record of a process signal with pid, uid, signal number, fatal flag, code and flags.
 */
package unnamed;

public final class SignalRecord
{
	public final int pid;
	public final int uid;
	public final short signalNumber;
	public final boolean fatal;
	public final int code;
	public final int flags;
	
	public SignalRecord(int pid, long timestamp, int uid, int signalNumber, boolean fatal, int code, int flags)
	{
		this.pid = pid;
		this.uid = uid;
		// Narrows to short, keeping the low 16 bits, so 70000 becomes 4464.
		this.signalNumber = (short)signalNumber;
		this.fatal = fatal;
		this.code = code;
		this.flags = flags;
	}

}
