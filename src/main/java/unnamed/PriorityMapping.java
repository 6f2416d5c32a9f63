package unnamed;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
  
  public static final SparseArray valueToPriority;
  
  public static final HashMap priorityToValue;
  
  static {
    valueToPriority = new SparseArray<>();
    priorityToValue = new HashMap<>();
    // Values must stay unique because the reverse table keeps one priority per value: DEFAULT is
    // 0, VERY_LOW is 1, HIGHEST is 2.
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);
    for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
      int value = (Integer) priorityToValue.get(priority);
      valueToPriority.append(value, priority);
    }
  }
  
  public static int getPriorityValue(Priority priority) {
    Integer result = (Integer) priorityToValue.get(priority);
    if (result != null) {
      return result.intValue();
    }
    // An unmapped priority raises a state error, and the 0 only follows it.
    CallbackDispatcher2.throwStateError(priority, "PriorityMapping is missing known Priority value ");
    return 0;
  }
  
  public static Priority getPriority(int priorityValue) {
    Priority value = (Priority) valueToPriority.get(priorityValue);
    if (value != null) {
      return value;
    }
    // An unknown value is logged and yields null, so callers must handle null.
    Logger3.error(HashCombiner.describeValue(priorityValue, "Unknown Priority for value "));
    return null;
  }
}
