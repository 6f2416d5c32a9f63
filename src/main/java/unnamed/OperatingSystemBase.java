package unnamed;

/** The operating system part of a crash report; OperatingSystem holds the values. */
public abstract class OperatingSystemBase {
}
