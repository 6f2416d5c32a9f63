package unnamed;

import java.util.List;

/**
 * The function a BaseRule checks; ParameterCountRule reads its value parameters.
 */
public abstract class ValidationContext {
    public abstract List getValueParameters();
}
