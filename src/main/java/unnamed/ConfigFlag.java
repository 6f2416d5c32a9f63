package unnamed;

/** A remote or metadata configuration flag, known by its name. */
public abstract class ConfigFlag {
    public abstract String getFlagName();
}
