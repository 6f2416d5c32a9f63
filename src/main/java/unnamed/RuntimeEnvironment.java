/*
 * Runs when the class loads. If androidRuntimeState is -1, it is set from the java.runtime.name
 * property: 1 for "Android Runtime", 0 otherwise, including when the property is absent. At 1 an
 * AndroidRuntimeHook is built, and the state ends at -1.
 */
package unnamed;

abstract class RuntimeEnvironment {
    public static final int RUNTIME_OTHER;
    private static int androidRuntimeState;

    static {
        int n;
        RUNTIME_OTHER = 0;
        if(RuntimeEnvironment.androidRuntimeState == -1) {
            String s = System.getProperty("java.runtime.name");
            if(((s != null) && (s.equals("Android Runtime")))) {
                n = 1;
            }
            else {
                n = 0;
            }
            RuntimeEnvironment.androidRuntimeState = n;
        }
        if(RuntimeEnvironment.androidRuntimeState == 1) {
            new AndroidRuntimeHook();
        }
        RuntimeEnvironment.androidRuntimeState = -1;
    }
}
