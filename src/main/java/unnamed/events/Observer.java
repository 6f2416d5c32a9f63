package unnamed.events;

/** Observer ValueHolderPair carries to a resolver (Observer names ~13 unrelated things in the tree). */
public interface Observer {
}
