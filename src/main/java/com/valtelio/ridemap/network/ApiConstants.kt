package com.valtelio.ridemap.network

object ApiConstants {

    /**
     * The server's address; every server URL below and in the app is built from it. A run may set it, or the
     * system property "ridemap.server" (the tests point it at this machine).
     */
    @JvmField var SERVER = System.getProperty("ridemap.server") ?: "https://www.server.example"
    val AGREEMENT_URL get() = "$SERVER/ws/rideH5/rideAgreement.html"
    val PRIVACY_URL get() = "$SERVER/ws/rideH5/ridePrivacy.html"

    /**
     * Codes grouped as login errors; only set membership matters, not order.
     */
    val LOGIN_ERROR = setOf(102, 103, 112)
}
