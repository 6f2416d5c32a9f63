package unnamed;

// Stand-in base for Bugsnag's StateEvent, whose constructors Java cannot call.
public abstract class u9i {
}
