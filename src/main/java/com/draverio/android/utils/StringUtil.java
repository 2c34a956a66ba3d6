package com.draverio.android.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class StringUtil {

    private static final String TAG = StringUtil.class.getCanonicalName();

    /**
     * Returns whether the given string is null or whether its stripped
     * value is empty
     *
     * @param s The string value to be interrogated
     * @return Whether the string is null or empty when stripped of whitespace
     */
    public static boolean isNullOrEmpty(String s) {
        // trim() removes leading and trailing characters up to U+0020, so a string of only spaces
        // counts as empty. The null check runs first, so trim is never called on null.
        return s == null || s.trim().length() == 0;
    }

    /**
     * Loops over the varargs and returns true if all elements
     * are NOT null or empty
     *
     * @param args The arguments
     * @return Whether all arguments have values
     */
    public static boolean allHaveValues(String... args) {
        // With no arguments the loop never runs and the result is true.
        for (String a : args) {
            if (isNullOrEmpty(a)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a string representation of the specified input stream.
     * This method uses a BufferedReader and a StringBuffer.
     *
     * @param in The input stream to be converted to a string
     * @return The string representation of the input stream
     */
    public static String fromInputStream(InputStream in) {
        InputStreamReader inputStreamReader = new InputStreamReader(in);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        return fromBufferedReader(reader);
    }

    /**
     * Loops over the lines of a buffered reader and appends them
     * to the string buffer, separated by newlines.
     *
     * @param reader The BufferedReader instance wrapping the
     *               input containing the characters to be read
     * @return The string buffer containing the lines of the reader
     */
    public static String fromBufferedReader(BufferedReader reader) {
        String line;
        final StringBuffer sb = new StringBuffer();
        try {
            // Reads one line ahead so that a newline is added only between lines. The result has
            // no trailing newline: "a\nb\n" yields "a\nb".
            line = reader.readLine();
            while (line != null) {
                sb.append(line);
                line = reader.readLine();
                if (line != null) {
                    sb.append("\n");
                }
            }
        } catch (IOException e) {
            // On a read error, the lines already read are kept and returned.
            Log.e(TAG, "Could not read in a line from the BufferedReader.");
        }
        return sb.toString();
    }

    /**
     * Reads a classpath resource into one list element per line, without line terminators. The
     * leading "/" resolves the name from the classpath root rather than from this class's package.
     * On failure the list is returned empty or partly filled.
     */
    public static LinkedList<String> fromFile(String filename) {
        LinkedList<String> strings = new LinkedList<>();
        try {
            String line;

            InputStream fis = StringUtil.class.getResourceAsStream("/" + filename);
            if (fis == null) {
                throw new FileNotFoundException(filename);
            }

            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            while ((line = br.readLine()) != null) {
                strings.add(line);
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Could not find the file:" + filename);
            Log.e(TAG, "Classpath:" + getAllFilesOnClasspath());
        } catch (IOException e) {
            Log.e(TAG, "Could not read in the file:" + filename);
        }
        return strings;
    }

    public static String getClasspath() {
        // Returns null when the property is not set.
        return System.getProperties().getProperty("java.class.path", null);
    }

    public static String getAllFilesOnClasspath() {
        StringBuffer sb = new StringBuffer();
        // Entries are split on ":", the path separator on Unix-like systems such as Android.
        String[] classpaths = getClasspath().split(":");
        for (String classpath : classpaths) {
            File cpFile = new File(classpath);
            // A directory contributes only its direct children, not nested contents. A plain file
            // contributes itself.
            if (cpFile.isDirectory()) {
                File[] files = cpFile.listFiles();
                for (File file : files) {
                    sb.append(file.getAbsolutePath()).append("\n");
                }
            } else if (cpFile.isFile()) {
                sb.append(cpFile).append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Each inner array is read as a key/value pair. Entries with fewer than two elements are
     * skipped, extra elements are ignored, and a repeated key keeps the last value.
     */
    public static Map<String, String> arrayToMap(String[][] source) {
        Map<String, String> map = new HashMap<String, String>();
        for (String[] entry : source) {
            if (entry.length > 1) {
                map.put(entry[0], entry[1]);
            }
        }
        return map;
    }

    /**
     * Returns the first string found in the array that starts with the
     * given String prefix. If nothing is found, returns an empty string
     *
     * @param source       The array to search
     * @param startsWithMe The prefix
     * @return The first string found
     */
    public static String startsWith(String[] source, String startsWithMe) {
        // Matching ignores case because both sides are lowercased, so "ab" matches "ABC". An empty
        // prefix matches the first element.
        String prefix = startsWithMe.toLowerCase();
        for (String s : source) {
            if (s.toLowerCase().startsWith(prefix)) {
                return s;
            }
        }
        Log.e(TAG, "Could not find any element that starts with " + startsWithMe);
        return "";
    }

    /**
     * Returns the index of the first string found in the array that starts with the
     * given String prefix. If nothing is found, returns -1
     *
     * @param source       The array to search
     * @param startsWithMe The prefix
     * @return The index of the first string found
     */
    public static int indexThatStartsWith(String[] source, String startsWithMe) {
        // Uses the same case-insensitive match as startsWith, but returns the position, or -1 when
        // nothing matches.
        String prefix = startsWithMe.toLowerCase();
        for (int index = 0; index < source.length; index++) {
            String s = source[index];
            if (s.toLowerCase().startsWith(prefix)) {
                return index;
            }
        }
        Log.e(TAG, "Could not find any element that starts with " + startsWithMe);
        return -1;
    }

    public static String toTitleCase(String text) {
        // Splits on single spaces. Each word gets an upper-case first letter and a lower-case
        // rest: "hELLO wORLD" becomes "Hello World". An empty first token gives an empty result.
        String[] tokens = text.split(" ");
        StringBuilder str = new StringBuilder();
        if (tokens[0].length() > 0) {
            str.append(String.valueOf(Character.toUpperCase(tokens[0].charAt(0))) + tokens[0].subSequence(1, tokens[0].length()).toString().toLowerCase());
            for (int i = 1; i < tokens.length; i++) {
                str.append(" ");
                if (tokens[i].length() > 0) {
                    str.append(String.valueOf(Character.toUpperCase(tokens[i].charAt(0))) + tokens[i].subSequence(1, tokens[i].length()).toString().toLowerCase());
                }
            }
        }
        return str.toString();
    }

    public static boolean hasAlphasOnly(String text) {
        // True whenever no digit appears, so punctuation and spaces still pass: "a-b c" returns
        // true.
        return !text.matches(".*\\d.*");
    }

    public static boolean hasDigitsOnly(String text) {
        // The * allows zero digits, so "" returns true.
        return text.matches("^[0-9]*$");
    }

    public static String replaceLastDotWithSlash(String name) {
        String s = name;
        if (s != null && s.contains(".")) {
            // Only the last dot is replaced: "a.b.c" becomes "a.b/c". Null or dot-free names come
            // back unchanged.
            int index = s.lastIndexOf(".");
            s = s.substring(0, index) + "/" + s.substring(index + 1);
        }
        return s;
    }

}
