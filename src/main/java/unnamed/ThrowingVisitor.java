package unnamed;

/** An object encoder of the bundled encoders copy, registered and called like {@link Encoder2}. */
public interface ThrowingVisitor extends Encoder2 {
}
