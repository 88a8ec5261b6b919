package standin.server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in back end (not the real service): sign-in codes and the tokens it has
 * issued. A code carries the PKCE challenge it was made for; a bearer token is good until it
 * expires or is revoked. Lifetimes come from the seed's "settings".
 */
public final class Tokens {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Code {
        final String userNo, challenge, method;
        final long expiresAt;

        Code(String userNo, String challenge, String method, long expiresAt) {
            this.userNo = userNo;
            this.challenge = challenge;
            this.method = method;
            this.expiresAt = expiresAt;
        }
    }

    private final Store store;
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> accessUser = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, String> refreshUser = new HashMap<>();

    Tokens(Store store) {
        this.store = store;
    }

    private long lifetime(String name, long otherwise) {
        String s = Json.str(store.record("settings"), name);
        return s == null ? otherwise : Long.parseLong(s);
    }

    private static String random() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The S256 challenge of a verifier: unpadded base64url of its SHA-256. */
    public static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-time code for the user, bound to the PKCE challenge. */
    public String code(String userNo, String challenge, String method) {
        String code = random();
        long now = System.currentTimeMillis();
        codes.put(code, new Code(userNo, challenge, method == null ? "S256" : method, now + lifetime("code_lifetime", 600) * 1000));
        return code;
    }

    /** Tokens for a code and its verifier; IllegalArgumentException says why not. */
    public JsonObject exchange(String code, String verifier) {
        Code c = code == null ? null : codes.remove(code);
        if (c == null || c.expiresAt < System.currentTimeMillis()) throw new IllegalArgumentException("unknown or used code");
        if (verifier == null) throw new IllegalArgumentException("code_verifier missing");
        String expected = "plain".equals(c.method) ? verifier : s256(verifier);
        if (!expected.equals(c.challenge)) throw new IllegalArgumentException("code_verifier does not match the code_challenge");
        return issue(c.userNo);
    }

    /** New tokens for a refresh token, which is used up; IllegalArgumentException when unknown. */
    public JsonObject refresh(String refreshToken) {
        String userNo = refreshToken == null ? null : refreshUser.remove(refreshToken);
        if (userNo == null) throw new IllegalArgumentException("unknown or revoked refresh token");
        return issue(userNo);
    }

    /** Issues an access and a refresh token: {access_token, expires_in, refresh_token, scope}. */
    public JsonObject issue(String userNo) {
        String access = random(), refresh = random();
        long expiresIn = lifetime("access_token_lifetime", 3600);
        accessUser.put(access, userNo);
        accessExpiry.put(access, System.currentTimeMillis() + expiresIn * 1000);
        refreshUser.put(refresh, userNo);
        return Json.obj("access_token", access, "expires_in", expiresIn, "refresh_token", refresh, "scope", "office");
    }

    /** Forgets an access or refresh token; true when it was known. */
    public boolean revoke(String token) {
        accessExpiry.remove(token);
        return accessUser.remove(token) != null | refreshUser.remove(token) != null;
    }

    /** The user a live access token belongs to, or null. */
    public JsonObject userOf(String accessToken) {
        if (accessToken == null) return null;
        Long expiry = accessExpiry.get(accessToken);
        if (expiry == null || expiry < System.currentTimeMillis()) return null;
        return store.user(accessUser.get(accessToken));
    }
}
