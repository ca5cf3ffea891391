/*
 * Runtime exception that carries a mutable message and an integer status code.
 */
package com.valtelio.breakthrough.network.exception

class ApiException(var msg: String?, val status: Int) : RuntimeException(msg)
