/*
 * Blank-text checks in which null and whitespace-only text both count as empty. For example,
 * normalize("  ab ") returns "ab" and normalize("   ") returns null.
 */
package unnamed;

public final class TextChecks {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isNullOrEmpty(text);
    }

    /**
     * Trims the text; blank text becomes null.
     */
    public static String normalize(String text) {
        return isNullOrEmpty(text) ? null : text.trim();
    }
}
