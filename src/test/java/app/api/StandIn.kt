package app.api

import stub.server.StubServer

/**
 * The backend stand-in, one per test JVM on a free loopback port: ApiProvider builds the app's
 * client once, on the base URL set here, so every test that reaches the network uses this one.
 */
object StandIn {
    val server: StubServer by lazy {
        StubServer(StubServer.defaultSeed()).start(0).also {
            System.setProperty("seller.api.url", it.baseUrl() + "/")
        }
    }
}
