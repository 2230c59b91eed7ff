package kotlinx.coroutines

/** The dispatcher the decompiled callers name n0_2.b: Dispatchers.IO (no kotlinx-coroutines release has this class). */
@Suppress("ClassName")
object n0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
