package com.valtelio.ridemap.network

object ApiConstants {

    /**
     * Codes grouped as login errors; only set membership matters, not order.
     */
    val LOGIN_ERROR = setOf(102, 103, 112)
}
