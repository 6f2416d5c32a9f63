/*
 * Holds the suspended state of ConfigLoader.loadConfig between resumptions: a label and the locals
 * the call keeps across suspension points. On resume, invokeSuspend stores the result and calls
 * loadConfig again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ConfigLoadContinuation extends ContinuationBase {
    public Object result;
    int label;
    public String name;
    public List entries;
    public ConfigSource source;
    public ArrayList values;
    public ConfigTarget target;
    public String key;
    public ArrayList items;
    public Iterator iterator;
    public Function2 block;

    public ConfigLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return ConfigLoader.loadConfig(null, null, null, null, this);
    }
}
