/*
 * Configuration contract that exposes an algorithm name and a setter that returns the config, so
 * calls can be chained.
 */
package unnamed;

public interface AlgorithmConfig extends BaseConfig {
   String getAlgorithm();

   AlgorithmConfig setAlgorithm(String algorithm);
}
