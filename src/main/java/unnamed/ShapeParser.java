/*
 * Reads keyframes from one JSON object in a stream and links neighbouring ones. parseShapes
 * collects a single value, a one-keyframe array or an array of keyframes. linkShapes then gives
 * each keyframe the next one's start frame and, where its own is missing, the next one's start
 * value, and it may drop an incomplete last keyframe.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ShapeParser {
    public static final MultiTypeHolder EMPTY_NAME;

    static {
        EMPTY_NAME = MultiTypeHolder.of("");
    }

    public static ArrayList parseShapes(JsonStreamReader reader, AnimationComposition composition, float scale, KeyframeValueParser valueParser, boolean multiDimensional) {
        AnimationKeyframe keyframe;
        ArrayList keyframes = new ArrayList();
        // A value of token kind 6 is not parsed at all: a warning is added and an empty list is
        // returned.
        if(reader.peek() == 6) {
            composition.addWarning("Lottie doesn\'t support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while(reader.hasNext()) {
            if(reader.selectName(ShapeParser.EMPTY_NAME) != 0) {
                reader.skipValue();
            }
            else if(reader.peek() == 1) {
                reader.beginArray();
                // When the array's first token is of kind 7, the whole array is read as one
                // keyframe with the flag false. Otherwise each element is its own keyframe, read
                // with the flag true.
                if(reader.peek() == 7) {
                    keyframe = KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional);
                    keyframes.add(keyframe);
                }
                else {
                    while(reader.hasNext()) {
                        keyframe = KeyframeParser.parse(reader, composition, scale, valueParser, true, multiDimensional);
                        keyframes.add(keyframe);
                    }
                }
                reader.endArray();
            }
            else {
                keyframe = KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional);
                keyframes.add(keyframe);
            }
        }
        reader.endObject();
        ShapeParser.linkShapes(keyframes);
        return keyframes;
    }

    public static void linkShapes(ArrayList keyframes) {
        AnimationKeyframe next;
        for(int i = 0; i < keyframes.size() - 1; ++i) {
            AnimationKeyframe current = (AnimationKeyframe)keyframes.get(i);
            next = (AnimationKeyframe)keyframes.get(i + 1);
            current.endFrame = next.startFrame;
            if(current.endValue == null) {
                Object startValue = next.startValue;
                if(startValue != null) {
                    current.endValue = startValue;
                    if(current instanceof PathAnimationKeyframe) {
                        ((PathAnimationKeyframe)current).createPath();
                    }
                }
            }
        }
        // This requires a non-empty list. For start frames 0, 10 and 20, the first two keyframes
        // get end frames 10 and 20. The last is removed if it lacks a start or end value while
        // others precede it.
        next = (AnimationKeyframe)keyframes.get(keyframes.size() - 1);
        if((next.startValue == null || next.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(next);
        }
    }
}
