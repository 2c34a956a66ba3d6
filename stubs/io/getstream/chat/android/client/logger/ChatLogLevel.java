// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): log levels.
package io.getstream.chat.android.client.logger;

/**
 * The library also has DEBUG, WARN and ERROR.
 */
public enum ChatLogLevel {
    ALL, NOTHING
}
