package com.valtelio.ridemap.network

object ApiConstants {

    /** The server's address; every server URL below and in the app is built from it. */
    @JvmField var SERVER = "https://www.server.example"
    val AGREEMENT_URL get() = "$SERVER/ws/rideH5/rideAgreement.html"
    val PRIVACY_URL get() = "$SERVER/ws/rideH5/ridePrivacy.html"

    /**
     * Codes grouped as login errors; only set membership matters, not order.
     */
    val LOGIN_ERROR = setOf(102, 103, 112)
}
