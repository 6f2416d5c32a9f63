package one.mixin.android

import com.valtatix.android.CoreProtocol
import one.mixin.android.stub.relay.RelayServer
import org.junit.AfterClass
import org.junit.BeforeClass

/** A test class extending it has the relay stand-in started, and set as the app's relay, before its tests, and stopped after them. */
open class RelayTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startRelay() {
            RelayServer.start(0)
            System.setProperty(MixinApplication.RELAY_URL_PROPERTY, RelayServer.url())
        }

        @AfterClass
        @JvmStatic
        fun stopRelay() {
            System.clearProperty(MixinApplication.RELAY_URL_PROPERTY)
            CoreProtocol.instance.relayClient.disconnect()
            RelayServer.stopServer()
        }
    }
}
