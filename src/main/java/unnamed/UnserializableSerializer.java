package unnamed;

public final class UnserializableSerializer
    extends m6i<Object> {
  protected final String name;

  public UnserializableSerializer(ResolvedClassType cls, String msg) {
    super(Object.class);
    name = msg;
  }

  @Override
  public final void f(Object bean, ef9 jgen, m5h provider) {
    // Reports the problem; the provider call is expected to throw.
    provider.j(name);
    throw null;
  }
}
