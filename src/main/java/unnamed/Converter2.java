/*
 * Converts IN to OUT and reports the resolved input and output types.
 */
package unnamed;

public interface Converter2<IN, OUT> {

    ResolvedClassType getOutputType();

    OUT convert(IN in);

    ResolvedClassType getInputType();

}
