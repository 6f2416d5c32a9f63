package unnamed.rendering;

/** Evaluator ViewPropertyMap keeps per view class (Renderable names unrelated renderers elsewhere). */
public interface Renderable {
}
