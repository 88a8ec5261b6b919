/*
 * Suspends until the inline-data request for inlineId finishes and returns the body as a String.
 */
package app.repository

import app.util.CallUtil

class InlineDataCoroutine(
    private val ixvoMexRepository: IxvoMexRepository,
    private val inlineId: String
) {

    suspend fun fetch(): String? {
        val responseBody = CallUtil.await(ixvoMexRepository.ixvoMexService.getInlineData(inlineId))
        // Returns null when the awaited body is null.
        return responseBody?.string()
    }
}
