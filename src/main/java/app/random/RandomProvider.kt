/*
 * Gives AbstractRandomSource the calling thread's ThreadLocalRandom, fetched again on every
 * getRandom call.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractRandomSource

class RandomProvider : AbstractRandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
