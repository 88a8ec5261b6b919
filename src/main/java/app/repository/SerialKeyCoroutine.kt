/*
 * Awaits a serial-key request and returns meta.serialKey, falling back to an empty string when any
 * step is null.
 */
package app.repository

import app.util.CallUtil

class SerialKeyCoroutine(private val repository: IxvoMexRepository) {
    suspend operator fun invoke() = CallUtil.await(repository.ixvoMexService.requestSerialKey())?.meta?.serialKey ?: ""
}
