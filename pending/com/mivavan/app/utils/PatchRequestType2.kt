package com.mivavan.app.utils

/**
 * Type argument is Any, so no response shape is fixed here.
 */
class PatchRequestType2 : d4.a_2<Any>()
