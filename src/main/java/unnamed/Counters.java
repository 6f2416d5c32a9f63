/*
 * Mutable holder of a count and two flags; the no-argument constructor starts with zero and false.
 */
package unnamed;

public final class Counters
{

	public boolean flagB;

	public boolean flagC;

	public int count;

	public Counters()
	{
		count = 0;
		flagB = false;
		this.flagC = false;
	}

	/**
	 * Argument order is count, flagC, flagB.
	 */
	public Counters(int count, boolean flagC, boolean flagB)
	{
		this.count = count;
		this.flagC = flagC;
		this.flagB = flagB;
	}

}
