package unnamed;

/**
 * Direction of a rotation, either counterclockwise or clockwise.
 */
public enum RotationDirection
{
    CounterClockwise, 
    Clockwise;
}
