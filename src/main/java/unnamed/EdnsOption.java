/*
 * Filled once at class load: option numbers up to 0xFFFF are accepted, the prefix is CODE, and
 * only codes 3 and 8 get names.
 */
package unnamed;

/**
 * Registry of EDNS option codes.
 */
public abstract class EdnsOption {
  public static final IntStringMap CODES = new IntStringMap("EDNS Option Codes", 2);
  static {
    EdnsOption.CODES.maxValue = 0xFFFF;
    EdnsOption.CODES.setPrefix("CODE");
    EdnsOption.CODES.register(3, "NSID");
    EdnsOption.CODES.register(8, "CLIENT_SUBNET");
  }
}
