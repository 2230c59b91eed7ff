/*
 * Both calls go to the native layer each time, with no caching on this side.
 */
package experiments

import com.mivavan.timeguardlib._Jni

/**
 * Experiments switched on by the native layer, and its guarded clock. The native value of an
 * experiment carries the group in its high 32 bits and the seed in its low 32 bits; 0 means the
 * experiment is off (group 0).
 */
object ExperimentManager {

    class Experiment(val group: Int, val seed: Int)

    @JvmStatic
    fun getExperiment(name: String): Experiment {
        val value = _Jni.d(name)
        /**
         * ushr takes the top half without sign extension and toInt keeps the bottom half:
         * 0x0000000300000007 gives group 3 and seed 7.
         */
        return Experiment((value ushr 32).toInt(), value.toInt())
    }

    /** The guarded wall clock in milliseconds; 0 or less when it is not available. */
    @JvmStatic
    fun currentTime(): Long = _Jni.c()
}
