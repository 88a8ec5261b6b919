package app.support

/** Token handed to the current-location request. */
class LocationCallbackFactory : android.support.v4.media.b_2() {
    /**
     * Always returns a new q_2, ignoring the listener.
     */
    override fun i(listener: t4.g_2): android.support.v4.media.b_2 = t4.q_2()
}
