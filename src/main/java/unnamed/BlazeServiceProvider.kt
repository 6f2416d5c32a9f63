/*
 * Invoking the provider returns one result chosen by a kind byte fixed at construction: 0 and 1
 * fetch system services, 2 builds a BlazeMessageProcessor from the service's collaborators, 3
 * creates a handler, and 4 starts the service.
 */
package unnamed

import android.app.ActivityManager
import android.os.PowerManager
import androidx.lifecycle.coroutineScope
import one.mixin.android.job.BlazeMessageService

class BlazeServiceProvider(
	service: BlazeMessageService,
	kind: Byte
) : () -> Any? {
	val kind: Byte
	val service: BlazeMessageService
	
	override fun invoke(): Any? {
		return when (kind.toInt()) {
			0 -> 
				service.getSystemService(PowerManager::class.java)
			
			 1 -> 
				service.getSystemService(ActivityManager::class.java)
			
			 2 -> 
				BlazeMessageProcessor(
					service.database(),
					service.conversationService,
					service.circleService,
					service.jobManager,
					service.callState,
					service.lifecycle.coroutineScope
				)
			
			 3 -> 
				BlazeMessageService.createHandler(service)
			
			 4 -> {
				service.handleStart()
				Unit
			}
			
			else -> {
				// Every kind other than 0 to 4 ends up here and stops the service; both the start
				// and stop branches return Unit.
				service.handleStop()
				Unit
			}
		}
	}
	
	init {
		this.kind = kind
		this.service = service
	}
}
