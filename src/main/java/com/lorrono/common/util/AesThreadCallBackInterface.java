package com.lorrono.common.util;

import java.util.Collection;

/**
 * Gathers the results that several worker threads report, so that one caller can wait for all of
 * them.
 */
public interface AesThreadCallBackInterface {

    void setId(Object id);

    Object getId();

    /** Adds the results of one worker; each call counts as one worker done. */
    void addResult(Collection partialResult);

    void addResult(Object partialResult);

    /** Blocks until every worker has reported, the wait ends or the callback is terminated. */
    void waitForResult();

    void setTerminated();

    boolean isTerminated();
}
