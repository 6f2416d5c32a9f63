package unnamed;

/** A plan for making a connection; ConnectResult names the plan tried and the next one. */
public interface ConnectPlan {
}
