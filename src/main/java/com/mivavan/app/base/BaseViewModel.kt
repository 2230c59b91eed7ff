/*
 * Adds a helper to the base ViewModel for launching work through CoroutineLauncher in
 * viewModelScope, which is cancelled when the ViewModel is cleared. It also gives lazy access to
 * the Application as a Context.
 */
package com.mivavan.app.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.app.help.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import launcher.CoroutineLauncher

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        fun BaseViewModel.launchInViewModelScope(
            block: suspend CoroutineScope.() -> Unit
        ): CoroutineTask {
            // Passes viewModelScope, IO, DEFAULT start and Main as the execution context, and
            // returns the task so the caller can track or cancel it.
            return CoroutineLauncher.launch(
                viewModelScope,
                Dispatchers.IO,
                CoroutineStart.DEFAULT,
                Dispatchers.Main,
                block
            )
        }
    }

    /**
     * The first call resolves the Application, and later calls reuse it.
     */
    private val appContextLazy: Lazy<Context> = lazy { getApplication<Application>() }

    fun getAppContext(): Context {
        return appContextLazy.value
    }
}
