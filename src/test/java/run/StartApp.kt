package run

import host.AppHost
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/**
 * Starts the app as a phone would (README: the start command): the server stand-ins on 127.0.0.1,
 * then the launcher activity. `-Dtaps=id1,id2` taps those views in turn; `-Dwait=ms` sets how long
 * each step runs. Prints what the screen shows after each step.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val server = BackendStandIn()

    @Before fun startServer() = server.start()
    @After fun stopServer() = server.shutdown()

    @Test fun start() {
        val wait = System.getProperty("wait", "3000").toLong()
        val host = AppHost().launch().run(wait)
        println(host.screen())
        for (id in System.getProperty("taps", "").split(',').filter { it.isNotBlank() }) {
            println("tap: $id")
            println(host.tap(id).run(wait).screen())
        }
    }
}
