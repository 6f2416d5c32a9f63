/*
 * Mutable holder for one VisualMediaType, which starts as null.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType;

public final class ConfigHolder4 {
    public VisualMediaType spec;
}
