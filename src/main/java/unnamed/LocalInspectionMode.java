package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

/** Compose UI's LocalInspectionMode (true inside a layout preview), as the field compiled callers read. */
public final class LocalInspectionMode {
    public static final ProvidableCompositionLocal key = InspectionModeKt.getLocalInspectionMode();

    private LocalInspectionMode() {
    }
}
