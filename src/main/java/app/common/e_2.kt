package app.common

import androidx.lifecycle.MutableLiveData

/** Shrunk name of the holder a one-time layout listener reports a measured height to. */
typealias e_2 = MutableLiveData<Int>
