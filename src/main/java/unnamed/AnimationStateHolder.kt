package unnamed

/**
 * Holds an animated value together with its target value and lower and upper bounds.
 * Animations and snaps run through [mutex].
 */
public class AnimationStateHolder(
  initialValue: Any?,
  val converter: ValueConverter,
  val threshold: Any? = null,
) {

  /** State of this holder: current value, velocity and frame time. */
  val animationState = AnimationStore(converter, initialValue)

  val isRunning = MutableStateFactory.create(false)

  /** The target value of the current animation, or the value set by [snapTo]. */
  val targetValue = MutableStateFactory.create(initialValue)

  val mutex = AnimationMutex()

  val defaultLowerBound: VectorValues
  val defaultUpperBound: VectorValues
  val lowerBound: VectorValues
  val upperBound: VectorValues

  init {
    SpringConfig(3, threshold)
    val velocity = animationState.velocityVector
    val isVector1D = velocity is Vector1D
    // the unbounded defaults depend on the dimension of the vector
    defaultLowerBound =
      if (isVector1D) VectorBounds.lower1D
      else if (velocity is Vector2D) VectorBounds.lower2D
      else if (velocity is Vector3D) VectorBounds.lower3D
      else VectorBounds.lower4D
    defaultUpperBound =
      if (isVector1D) VectorBounds.upper1D
      else if (velocity is Vector2D) VectorBounds.upper2D
      else if (velocity is Vector3D) VectorBounds.upper3D
      else VectorBounds.upper4D
    // Bounds start equal to the defaults. coerceToBounds skips all work while both still match the
    // defaults.
    lowerBound = defaultLowerBound
    upperBound = defaultUpperBound
  }

  /** Returns [value] limited to [lowerBound] and [upperBound]. */
  fun coerceToBounds(value: Any?): Any? {
    val defaultLower = defaultLowerBound
    val lower = lowerBound
    val isDefaultLower = lower == defaultLower
    val upper = upperBound
    if (!isDefaultLower || upper != defaultUpperBound) {
      val converter = this.converter
      // The vector is converted back only if some component was clamped. Otherwise the original
      // value is returned.
      val vector = converter.toVector.invoke(value) as VectorValues
      val size = vector.size()
      var coerced = false
      for (index in 0 until size) {
        // Each component is clamped on its own. For example, 5 with bounds 0..3 becomes 3.
        if (vector.get(index) < lower.get(index) || vector.get(index) > upper.get(index)) {
          vector.set(index, FloatRanges.clamp(vector.get(index), lower.get(index), upper.get(index)))
          coerced = true
        }
      }
      if (coerced) {
        return converter.fromVector.invoke(vector)
      }
    }
    return value
  }

  /**
   * Resets the velocity and the frame time of [animationState] and marks this holder as not running.
   */
  fun reset() {
    val state = animationState
    state.velocityVector.reset()
    // Long.MIN_VALUE is the cleared frame time. animate reads it back as the start time.
    state.lastFrameTime = Long.MIN_VALUE
    isRunning.value = false
  }

  /** Current value of the holder */
  val currentValue: Any?
    get() = animationState.valueState.value

  /**
   * Jumps to [newValue] while holding [mutex].
   */
  suspend fun snapTo(newValue: Any?) {
    val block = SnapBlock(this, newValue, null, 0)
    mutex.mutate(block)
  }

  companion object {
    @JvmStatic
    suspend fun animate(
      holder: AnimationStateHolder,
      targetValue: Any?,
      animationSpec: AnimationSpecData,
    ): Any? {
      // The initial velocity is read before the mutex is taken.
      val initialVelocity = holder.converter.fromVector.invoke(holder.animationState.velocityVector)
      val currentValue = holder.currentValue
      val converter = holder.converter
      val animation =
        TargetAnimation(
          animationSpec,
          converter,
          currentValue,
          targetValue,
          converter.toVector.invoke(initialVelocity) as VectorValues,
        )
      // The start time is likewise read before the mutex. It is the frame time stored before this
      // call.
      val startTime = holder.animationState.lastFrameTime
      return holder.mutex.mutate(AnimationRunBlock(holder, initialVelocity, animation, startTime, null, null))
    }
  }
}
