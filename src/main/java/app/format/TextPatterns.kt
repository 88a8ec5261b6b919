package app.format

/** Patterns for the markup in post and comment text. */
object TextPatterns {
    /**
     * An image tag, as the content web view finds them; group 2 is the image's address, which a
     * plain text view shows in place of the tag.
     */
    val contentRegex = Regex("(<img[^>]*src=[\"']?([^>\"']+)[\"']?[^>]*>)")
}
