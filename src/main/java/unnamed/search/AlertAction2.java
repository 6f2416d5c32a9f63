package unnamed.search;

/** Command a DataCallback receives from its search sheet (AlertAction2 names coin rows and alert actions elsewhere). */
public interface AlertAction2 {
}
