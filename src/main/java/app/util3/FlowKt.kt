package app.util3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Passes a value on only when more than windowDuration ms have elapsed since the last value passed.
public fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> =
    flow {
        // Starting at 0 lets the first value always pass.
        var lastTime: Long = 0
        collect {
            val currentTime = System.currentTimeMillis()
            // A strict comparison means a value exactly windowDuration ms later is dropped.
            if (currentTime - lastTime > windowDuration) {
                lastTime = currentTime
                emit(it)
            }
        }
    }
