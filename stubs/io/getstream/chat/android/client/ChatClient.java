// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): the client object.
package io.getstream.chat.android.client;

import android.content.Context;

import io.getstream.chat.android.client.channel.ChannelClient;
import io.getstream.chat.android.client.logger.ChatLogLevel;

public class ChatClient {
    private final String apiKey;

    private ChatClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public ChannelClient channel(String cid) {
        return new ChannelClient(cid);
    }

    public static class Builder {
        private final String apiKey;
        private ChatLogLevel logLevel;

        public Builder(String apiKey, Context context) {
            this.apiKey = apiKey;
        }

        public Builder logLevel(ChatLogLevel level) {
            logLevel = level;
            return this;
        }

        /**
         * The library also keeps the built client for ChatClient.instance(); this stub only
         * returns it.
         */
        public ChatClient build() {
            return new ChatClient(apiKey);
        }
    }
}
