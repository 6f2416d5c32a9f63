/*
 * Factory that reports its class and wraps an object as a ClassWrapper.
 */
package unnamed;

public interface ClassWrapperFactory {
    Class getFactoryClass();

    ClassWrapper wrap(Object obj);
}
