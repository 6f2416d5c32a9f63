/*
 * Holds a single shared ViewFactoryKey constant, built once when the class loads.
 */
package unnamed;

public abstract class NotifierConstants {

  public static final ViewFactoryKey invalidModuleNotifier = new ViewFactoryKey(
      "InvalidModuleNotifier", ((byte) 4));
}
