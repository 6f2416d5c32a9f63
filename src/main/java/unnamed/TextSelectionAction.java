/*
 * A Function1 whose id byte selects one of three behaviours on a text selection manager. Id 0
 * wraps the manager in a Holder3, id 1 forwards pointer input, and any other id computes the
 * selection's bounding rectangle. That rectangle is built in root coordinates from the two handle
 * positions and the cursor tops. It is then transformed into the coordinates passed as the
 * argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionAction implements Function1 {
    public final byte id;
    public final TextFieldSelectionManager state;

    public TextSelectionAction(TextFieldSelectionManager state, byte b) {
        this.id = b;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        byte id = this.id;
        TextFieldSelectionManager state = this.state;
        switch (id) {
            case 0:
                return new Holder3((byte) 4, state);
            case 1:
                state.onPointerInput();
                return Unit.INSTANCE;
            default: {
                // The argument must be the target coordinates; any other type throws
                // ClassCastException.
                MixableBuffer coordinates = (MixableBuffer) o;
                PlaybackController fieldState = state.textFieldState;
                RoundRect rect;
                if (fieldState != null) {
                    // While initialized is true, the field state is treated as absent and the
                    // bounds collapse to RoundRect.ZERO.
                    if (fieldState.initialized) {
                        fieldState = null;
                    }
                    if (fieldState != null) {
                        DensityConverter converter = state.converter;
                        long selection = state.currentValue().selection;
                        // static read keeps the class initialized before use
                        int stable = TextRange.$stable;
                        // The selection packs start in the high 32 bits and end in the low 32. For
                        // example, 0x0000000300000007 gives start 3 and end 7, each then mapped
                        // through the converter.
                        int startOffset = converter.map((int) (selection >> 32));
                        int endOffset = state.converter.map((int) (state.currentValue().selection & 0xffffffffL));
                        PlaybackController state2 = state.textFieldState;
                        long endPosition = 0L;
                        MixableBuffer startCoordinates;
                        long startPosition;
                        if (state2 != null && (startCoordinates = state2.getCoordinates()) != null) {
                            // The start handle position becomes root coordinates; without
                            // coordinates it stays 0, which is x 0 and y 0 once unpacked.
                            startPosition = startCoordinates.toRoot(state.handlePosition(true));
                        } else {
                            startPosition = 0L;
                        }
                        PlaybackController state3 = state.textFieldState;
                        if (state3 != null) {
                            MixableBuffer endCoordinates = state3.getCoordinates();
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.toRoot(state.handlePosition(false));
                            }
                        }
                        PlaybackController state4 = state.textFieldState;
                        float endTop = 0.0F;
                        MixableBuffer topCoordinates;
                        float startTop;
                        if (state4 != null && (topCoordinates = state4.getCoordinates()) != null) {
                            TextLayoutSnapshot measurement = fieldState.getMeasurement();
                            // The cursor-rect top goes into the low 32 bits with x bits zero.
                            // After the root transform, only the low 32 bits are read back as the
                            // root y.
                            startTop = Float.intBitsToFloat((int) (topCoordinates.toRoot(Float.floatToRawIntBits(measurement != null
                                    ? measurement.layout.getCursorRect(startOffset).top : 0.0F) & 0xffffffffL) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        PlaybackController state5 = state.textFieldState;
                        if (state5 != null) {
                            MixableBuffer endTopCoordinates = state5.getCoordinates();
                            if (endTopCoordinates != null) {
                                TextLayoutSnapshot measurement = fieldState.getMeasurement();
                                if (measurement != null) {
                                    endTop = measurement.layout.getCursorRect(endOffset).top;
                                }
                                // A missing measurement still converts a local top of 0, so endTop
                                // becomes the root y of the field's origin.
                                endTop = Float.intBitsToFloat((int) (endTopCoordinates.toRoot(Float.floatToRawIntBits(endTop) & 0xffffffffL)
                                        & 0xffffffffL));
                            }
                        }
                        // x is unpacked from the high 32 bits; taking min and max keeps left not
                        // above right even for a reversed selection.
                        int startX = (int) (startPosition >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (endPosition >> 32);
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        // maxY is the lower of the two handle y values, read from each position's
                        // low 32 bits.
                        float maxY = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                        // The bottom sits 25 density-scaled units below the lower handle; with
                        // density 2 and maxY 100 it is 150.
                        float bottom = ((androidx.compose.ui.unit.Density) fieldState.host.density).getDensity() * 25.0F + maxY;
                        rect = new RoundRect(left, top, right, bottom);
                    } else {
                        rect = RoundRect.ZERO;
                    }
                } else {
                    rect = RoundRect.ZERO;
                }
                PlaybackController state6 = state.textFieldState;
                if (state6 != null) {
                    MixableBuffer layoutCoordinates = state6.getCoordinates();
                    if (layoutCoordinates != null) {
                        // Without layout coordinates the method returns null, even if a rectangle
                        // was computed.
                        return LayoutGeometry.transformBounds(rect, layoutCoordinates, coordinates);
                    }
                }
                return null;
            }
        }
    }
}
