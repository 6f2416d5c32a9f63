/*
 * A tree node, built with kind byte 3 and an id, that holds a timestamp and two child lists:
 * TaggedRef leaves and nested TreeContainers. The finders scan the matching list and return the
 * first child whose id equals the code, or null if none does. toString describes the id and then
 * prints both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeContainer extends ScrollInterpolator
{
   //region Fields
	public final long timestamp;

	public final ArrayList<TaggedRef> leaves;

	public final ArrayList<TreeContainer> containers;
   //endregion

   //region Constructor
	public TreeContainer(final int id, final long timestamp)
	{
		super((byte) 3, id);

      this.timestamp = timestamp;

      this.leaves = new ArrayList<>();
      this.containers = new ArrayList<>();
	}
   //endregion

   //region Public API
	public final TreeContainer findContainer(final int codeId)
	{
      final ArrayList<TreeContainer> containers = this.containers;

      // The size is read once, so the list must not change during the scan; with duplicate ids,
      // the earliest entry wins.
      for (int i = 0, c = containers.size(); i < c; i++) 
         if (containers.get(i).id == codeId) 
            return containers.get(i);

      return null;
	}

   public final TaggedRef findLeaf(final int codeId)
   {
      final ArrayList<TaggedRef> leafs = this.leaves;

      for (int i = 0, c = leafs.size(); i < c; i++)
      {
         if (leafs.get(i).id == codeId) return leafs.get(i);
      }
      return null;
   }

	@Override
	public final String toString()
	{
		return ScrollInterpolator.describe(this.id) +
         " leaves: " + Arrays.toString(this.leaves.toArray()) +
         " containers: " + Arrays.toString(this.containers.toArray());
	}
   //endregion
}
