package unnamed

/**
 * How a shape is painted: the base of the stroke style (StrokeStyle); paints take it through
 * setDrawStyle.
 */
abstract class Shader2
