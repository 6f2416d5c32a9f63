/*
 * Represents a success outcome whose output data is always Data.EMPTY; it is compared and hashed
 * by that data together with its exact class.
 */
package unnamed;

import androidx.work.Data;

public final class SuccessResult extends ResultBase {
   public final Data outputData;

   public SuccessResult() {
      Data empty = Data.EMPTY;
      this.outputData = empty;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SuccessResult.class == other.getClass()) {
         return this.outputData.equals(((SuccessResult)other).outputData);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return SuccessResult.class.getName().hashCode() * 31 + this.outputData.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Success {mOutputData=");
      builder.append(this.outputData);
      builder.append("}");
      return builder.toString();
   }
}
