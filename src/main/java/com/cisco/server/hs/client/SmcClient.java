package com.cisco.server.hs.client;

import com.lorrono.client.MseClient;

/**
 * A connected, logged-in and version-compatible session with a mobility services engine, as
 * cached by SmcClientHelper by engine IP address.
 */
public class SmcClient {

    private final MseClient mseClient;

    public SmcClient(MseClient mseClient) {
        this.mseClient = mseClient;
    }

    public MseClient getMseClient() {
        return mseClient;
    }
}
