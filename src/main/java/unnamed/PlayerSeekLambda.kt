/*
 * Kind 0 runs a ValueUpdateCoroutine inside a child coroutine scope. Any other kind snaps the
 * player to the target state at once: it cancels running work, resets the start time and fraction,
 * updates the tracker and controller, and restarts the animation only when the target matches
 * neither the current state nor the tracked target.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

public suspend fun PlayerSeekLambda(kind: Byte, holder: Any?, target: Any?, transition: Any?): Unit {
    when (kind.toInt()) {
        0 -> {
            val player = holder as StateHolder6
            val playbackState = target
            val controller = transition as AnimationTransition
            
            coroutineScope(ValueUpdateCoroutine(player, playbackState, controller))
        }
        else -> {
            val player = holder as StateHolder6
            val playbackState = target
            val controller = transition as AnimationTransition
            
            player.cancelRunning()
            
            val streamingTracker = player.targetState
            
            player.startTime = Long.MIN_VALUE
            player.setFraction(0.0f)
            
            // The code is chosen before the tracker is overwritten below. A target equal to the
            // current state gives -4, one equal to the tracked target gives -5, and any other
            // target gives -3.
            val finalCommandCode = when {
                playbackState == player.currentState.getValue() -> -4.0f
                
                playbackState == streamingTracker.getValue() -> -5.0f
                
                else -> -3.0f
            }
            
            controller.setTargetValue(playbackState)
            
            controller.setRootTime(0L)
            
            streamingTracker.setValue(playbackState)
            
            player.setFraction(0.0f)
            player.updateTarget(playbackState)
            
            controller.setPlaybackState(finalCommandCode)
            
            if (finalCommandCode == -3.0f) {
                player.runAnimation()
            }
            
            controller.finish()
        }
    }
}
