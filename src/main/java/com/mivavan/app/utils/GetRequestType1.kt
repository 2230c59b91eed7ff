package com.mivavan.app.utils

/**
 * Gson type token for Any, leaving the parsed response shape untyped.
 */
class GetRequestType1 : com.google.gson.reflect.TypeToken<Any>()
