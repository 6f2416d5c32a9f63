package unnamed;

/** Marks the generated view-binding holders of this tree (each keeps its root in a field). */
public interface ViewBinding {
}
