package unnamed;

public abstract class Constants {

  public static final q16 EMPTY_VALUES =
      q16.e0(
          "", "", "", "", "");
}
