package app.ui;

import java.util.Arrays;

/**
 * Turns a message into Morse timing: dot 1 unit, dash 3, gap inside a letter 1, after a letter 3,
 * after a word 7.
 */
public final class MorseCode {
    public static final long UNIT_MS = 200;

    private static final String[] LETTERS = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."
    };
    private static final String[] DIGITS = {
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."
    };

    /**
     * The durations in ms of one pass: signals (lit) at even indexes, each followed by its gap
     * (dark) at the next odd index, so a pass ends dark. A space makes the gap before it a word
     * gap; characters without a code are skipped.
     */
    public static long[] toDurations(String message) {
        long[] durations = new long[message.length() * 12];
        int n = 0;
        for (char c : message.toUpperCase().toCharArray()) {
            String code = c >= 'A' && c <= 'Z' ? LETTERS[c - 'A'] : c >= '0' && c <= '9' ? DIGITS[c - '0'] : null;
            if (c == ' ' && n > 0) {
                durations[n - 1] = 7 * UNIT_MS;
            }
            if (code == null) {
                continue;
            }
            for (char signal : code.toCharArray()) {
                durations[n++] = (signal == '-' ? 3 : 1) * UNIT_MS;
                durations[n++] = UNIT_MS;
            }
            durations[n - 1] = 3 * UNIT_MS;
        }
        return Arrays.copyOf(durations, n);
    }
}
