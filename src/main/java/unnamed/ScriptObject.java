/*
 * Property-keyed script object, with a static helper that calls a method by name.
 */
package unnamed;

import java.util.ArrayList;

public interface ScriptObject {
    static ScriptValue callFunction(ScriptObject object, FunctionRef functionRef, CallContext callContext, ArrayList args) {
        String functionName = functionRef.name;
        // An existing property always wins, so an object with its own property named
        // hasOwnProperty never reaches the built-in case below.
        if (!object.hasProperty(functionName)) {
            if ("hasOwnProperty".equals(functionName)) {
                // Exactly one argument is required; it is resolved through the call's scope and
                // turned into a key before the lookup.
                ArgumentChecks.checkArgCount("hasOwnProperty", args, 1);
                ScriptValue propertyIndex = (ScriptValue) args.get(0);
                if (object.hasProperty(((Scope) callContext.scope).resolve(callContext, propertyIndex).toKey())) {
                    return ScriptValue.TRUE;
                }
                return ScriptValue.FALSE;
            }
            // Unknown names, and properties that are not functions, are logged and return null
            // instead of throwing.
            Logger3.error(Layouts.concat("Object has no function ", functionName));
            return null;
        }
        ScriptValue func = object.getProperty(functionName);
        if (!(func instanceof ScriptFunction)) {
            Logger3.error(StringUtils.concat(functionName, " is not a function"));
            return null;
        }
        return ((ScriptFunction) func).call(callContext, args);
    }

    ScriptValue getProperty(String key);

    void setProperty(String key, ScriptValue value);

    boolean hasProperty(String key);
}
