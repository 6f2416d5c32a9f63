/*
 * Single-method contract that maps a CompositionLocalMap to a result.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public interface ResultMapper
{
	public Object map(CompositionLocalMap context);
}
