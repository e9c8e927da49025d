/*
 * Turns script text into one node tree by recursive descent over a single cursor, mPos, which each
 * reader method moves past what it consumes. parse reads exactly one value with parseValue, which
 * looks at the next character and hands off to parseCall, parseString or a bare token. parseCall
 * calls parseValue for each argument, so calls nest to any depth. Syntax errors are
 * BloksLispyException values in the malformed category, made by malformed with the cursor's offset
 * and no Lispy frames, because nothing is being evaluated yet.
 */
package com.dalnera.common.lispy.lang;

import com.dalnera.common.lispy.mins.SimpleDtoa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Parses script text: a call "(name arg ...)" becomes a LispyCall that keeps the offset of its "(";
 * literals become Integer (Long beyond the int range), Double, String, Boolean or null.
 */
public final class LispyParser {
    private final String mText;
    /**
     * Index of the next unread character; it only moves forward, except when a bad token is
     * reported.
     */
    private int mPos;

    private LispyParser(String text) {
        mText = text;
    }

    /**
     * Text scripts have no bytecode form, so tryToUseBytecode changes nothing here.
     */
    @Nullable
    public static Object parse(String text, boolean tryToUseBytecode) {
        LispyParser parser = new LispyParser(text);
        Object node = parser.parseValue();
        parser.skipWhitespace();
        // Trailing white space is allowed, but a second expression such as "1 2" is rejected here.
        if (parser.mPos < text.length()) {
            throw parser.malformed("unexpected text after the expression");
        }
        return node;
    }

    @Nullable
    private Object parseValue() {
        skipWhitespace();
        if (mPos >= mText.length()) {
            throw malformed("unexpected end of script");
        }
        if (mText.charAt(mPos) == '(') {
            return parseCall();
        }
        if (mText.charAt(mPos) == '"') {
            return parseString();
        }
        int start = mPos;
        String token = readToken();
        switch (token) {
            case "true":
                return true;
            case "false":
                return false;
            case "null":
                return null;
        }
        // Only plain integers take this path: "12" gives Integer 12, while "3000000000" gives a
        // Long because it changes when cast to int.
        if (token.matches("-?\\d+")) {
            try {
                long value = Long.parseLong(token);
                return value == (int) value ? (Object) (int) value : (Object) value;
            } catch (NumberFormatException ignored) {
                // Beyond 64 bits: read as a decimal below.
            }
        }
        // Other tokens go to SimpleDtoa, so "1.5", "1e3" and "Infinity" become doubles. An empty
        // token, as before a stray ")", is set to NaN here because SimpleDtoa would read it as 0.
        double value = token.isEmpty() ? Double.NaN : SimpleDtoa.stringToDouble(token);
        if (Double.isNaN(value)) {
            // Moves the cursor back so the reported offset is the token's start; for an empty
            // token the message shows the character found there.
            mPos = start;
            throw malformed("unexpected '" + (token.isEmpty() ? mText.charAt(mPos) : token) + "'");
        }
        return value;
    }

    private LispyCall parseCall() {
        // Keeps the position of "(" and steps past it; white space may come before the name, as in
        // "( add 1 2)".
        int offset = mPos++;
        skipWhitespace();
        String name = readToken();
        // Fails for "()" or "((". Any run of characters up to white space, a paren or a quote
        // counts as a name, so "(1 2)" gets the name "1".
        if (name.isEmpty()) {
            throw malformed("expected a function name");
        }
        List<Object> arguments = new ArrayList<>();
        while (true) {
            skipWhitespace();
            if (mPos >= mText.length()) {
                throw malformed("unclosed call to " + name);
            }
            if (mText.charAt(mPos) == ')') {
                mPos++;
                return new LispyCall(name, arguments, offset);
            }
            arguments.add(parseValue());
        }
    }

    private String parseString() {
        StringBuilder result = new StringBuilder();
        mPos++;
        while (mPos < mText.length()) {
            char c = mText.charAt(mPos++);
            if (c == '"') {
                return result.toString();
            }
            // A backslash that is the last character is kept as is, and the loop then ends with
            // the unclosed-string error.
            if (c != '\\' || mPos >= mText.length()) {
                result.append(c);
                continue;
            }
            char escaped = mText.charAt(mPos++);
            switch (escaped) {
                case 'n':
                    result.append('\n');
                    break;
                case 't':
                    result.append('\t');
                    break;
                case 'r':
                    result.append('\r');
                    break;
                case 'b':
                    result.append('\b');
                    break;
                case 'f':
                    result.append('\f');
                    break;
                case 'u':
                    // Needs exactly four hex digits, which are read as one UTF-16 code unit.
                    if (mPos + 4 > mText.length() || !mText.substring(mPos, mPos + 4).matches("[0-9a-fA-F]{4}")) {
                        throw malformed("bad \\u escape");
                    }
                    result.append((char) Integer.parseInt(mText.substring(mPos, mPos + 4), 16));
                    mPos += 4;
                    break;
                default:
                    // \" \\ \/ and any other escaped character stand for themselves.
                    result.append(escaped);
            }
        }
        throw malformed("unclosed string");
    }

    private String readToken() {
        int start = mPos;
        while (mPos < mText.length()) {
            char c = mText.charAt(mPos);
            // Quotes and parens end a token without white space, so "(f a)" gives the name "f" and
            // the token "a".
            if (Character.isWhitespace(c) || c == '(' || c == ')' || c == '"') {
                break;
            }
            mPos++;
        }
        return mText.substring(start, mPos);
    }

    private void skipWhitespace() {
        while (mPos < mText.length() && Character.isWhitespace(mText.charAt(mPos))) {
            mPos++;
        }
    }

    /**
     * Returns the exception instead of throwing it, so callers write "throw malformed(...)" and
     * the compiler sees that the path ends there.
     */
    private BloksLispyException malformed(String message) {
        return new BloksLispyException(
            LispyExtensions.MALFORMATTED_LISPY, "Malformed script: " + message + " at offset " + mPos, Collections.emptyList(), null);
    }
}
