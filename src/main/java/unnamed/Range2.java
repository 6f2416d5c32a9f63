/*
 * Contract for a float range with start and end bounds, an emptiness check, containsStart and
 * containsEnd tests, and a jt9 iterator.
 */
package unnamed;

public interface Range2
{
    boolean containsStart(float value);
    
    jt9 getIterator();
    
    boolean containsEnd(float value);
    
    float getStart();
    
    boolean isEmpty();
    
    float getEnd();
}
