package org.elrovex.core.api;

import java.util.Date;

import org.elrovex.core.log.IFullLogSerializer;
import org.elrovex.core.log.StreamLogSerializer;

/**
 * Interface for publishers of log messages.
 */
@Deprecated
public interface ILogger {
    /**
     * Logs a particular message. Has a "UID", which is not important in any concrete way, but
     * does need to be a string
     *
     * @param message The message
     * @param uid     The Unique identifier for the Message
     */
    @Deprecated
    void log(String message, String uid, Date now);

    /**
     * Clears the logs which have already been logged into this instance of the logger.
     */
    @Deprecated
    void clearLogs();

    /**
     * Gets the total number of log messages which this logger holds.
     *
     * @return The number of messages held by this logger.
     */
    @Deprecated
    int logSize();

    /**
     * Serializes the existing logs into the output stream specified
     *
     * @param os The stream to write the serialized logs into
     */
    @Deprecated
    void serializeLogs(StreamLogSerializer os);

    /**
     * Serializes a subset of the logs, as specified by sentIndex.
     */
    @Deprecated
    void serializeLogs(StreamLogSerializer os, int sentIndex);

    /**
     * Return a serialized form of the logs held by this logging object, using the storage factor
     * for the structure of the model.
     */
    @Deprecated
    <T> T serializeLogs(IFullLogSerializer<T> p);

    /**
     * Cause this logging object to retain the current logging history and immediately purge all the logs
     * from this run out to storage.
     */
    @Deprecated
    void panic();

    /**
     * Stop processing logs, in preparation for application exit
     */
    @Deprecated
    void halt();
}
