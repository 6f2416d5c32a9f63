package unnamed;

public final class ErrorThrower5 implements Encoder2 {
  public static final ErrorThrower5 INSTANCE = new ErrorThrower5();

  static {
    PropertyMaps.freeze(PropertyMaps.singleton(FieldTag.class, new FieldTagValue(1)));
  }

  @Override
  public void accept(Object p0, Object p1) {
    // Always throws, built from the first argument; the second is ignored.
    throw EncodingErrors.forObject(p0);
  }
}
