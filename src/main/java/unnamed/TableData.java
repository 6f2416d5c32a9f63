/*
 * Wrapper around a row list whose string form is Table{rows=...}, using the list's own toString.
 */
package unnamed;

import java.util.ArrayList;

public final class TableData {
   public final ArrayList rows;

   public TableData(ArrayList rows) {
      this.rows = rows;
   }

   public final String toString() {
      return "Table{rows=" + this.rows + '}';
   }
}
