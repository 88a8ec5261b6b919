package app.network

import java.io.IOException

/**
 * Thrown by the default HTTP client when the access token is gone and cannot be refreshed;
 * NetworkCallback answers it with the SESSION_EXPIRE broadcast.
 */
class SessionExpiredException : IOException("session expired")
