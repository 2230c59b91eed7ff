package com.mivavan.app.utils

import androidx.lifecycle.MutableLiveData

/** LiveData that only keeps the latest value: posts made before delivery are replaced, not queued. */
class ConflateLiveData<T> : MutableLiveData<T>()
