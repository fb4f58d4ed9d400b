package com.cisco.server.migration;

import java.util.concurrent.Future;

/**
 * A running migration of one access point: its thread and the handle to cancel it.
 */
class ContextTh {
    SscTh ssc;
    Future f;

    ContextTh(SscTh ssc, Future f) {
        this.ssc = ssc;
        this.f = f;
    }
}
