/*
 * Runs a list of SessionValidator checks in order on one camera session configuration and returns
 * the first result with a nonzero code, or a code-0 result if all pass or the list is empty.
 */
package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeSessionValidator implements SessionValidator {
    public final ArrayList validators;

    public CompositeSessionValidator(ArrayList arrayList) {
        this.validators = arrayList;
    }

    @Override
    public final ValidationResult validate(SessionConfiguration sessionConfiguration) {
        Iterator it = this.validators.iterator();
        while (it.hasNext()) {
            ValidationResult result = ((SessionValidator) it.next()).validate(sessionConfiguration);
            if (result.code != 0) {
                return result;
            }
        }
        return new ValidationResult(0);
    }
}
