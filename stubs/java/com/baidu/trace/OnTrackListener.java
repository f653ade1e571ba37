// Stand-in for the Baidu trace SDK's OnTrackListener: answers of track queries as the server's JSON text.
package com.baidu.trace;

public abstract class OnTrackListener {
    public void onQueryHistoryTrackCallback(String json) {
    }

    public abstract void onRequestFailedCallback(String message);
}
