package unnamed.args;

/** Source of the three arguments TripleArgCallback passes on (ExchangeRateInfo names a rate screen's data elsewhere). */
public interface ExchangeRateInfo {
    Object firstArgument();

    Object secondArgument();

    Object thirdArgument();
}
