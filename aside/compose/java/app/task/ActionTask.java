/*
 * Runs one unit of background work chosen by kind: 0 invokes the payload as a callback, and 1
 * makes a cleanup pass over a connection pool. Any other kind calls C.y on a connection payload
 * and reports an IOException back to that connection. Kind 0 and the other kinds return -1. Kind 1
 * returns 0 after an eviction attempt, or otherwise a wait in nanoseconds derived from the pool's
 * keep-alive.
 */
package app.task;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import m9.j_2;
import m9.k_2;
import p9.n_2;

public final class ActionTask extends Task {
    public final Object payload;
    public final int kind;

    public ActionTask(String name, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.payload = payload;
    }

    // Primary constructor (kind = 1)
    public ActionTask(k_2 realConnectionPool, String name) {
        super(name, true);
        this.kind = 1;
        this.payload = realConnectionPool;
    }

    @Override
    public long runOnce() {
        switch (kind) {
            case 0:
                ((f8.a_2) payload).a();
                return -1L;
            case 1:
                k_2 connectionPool = (k_2) payload;
                // One nowNs snapshot serves every idle measurement, which lets the later check
                // compare connection.q plus the measured duration against it exactly.
                long nowNs = System.nanoTime();
                j_2 longestIdleConnection = null;
                // Starting at Long.MIN_VALUE makes the first idle connection the longest seen.
                long longestIdleDurationNs = Long.MIN_VALUE;
                int inUseConnectionCount = 0;
                int idleConnectionCount = 0;
                // Count in-use and idle connections, remembering the longest idle connection.
                for (j_2 connection : (ConcurrentLinkedQueue<j_2>) connectionPool.d) {
                    g8.k_2.d(connection, "connection");
                    synchronized (connection) {
                        // A positive result from connectionPool.b counts the connection as in use;
                        // zero or less counts it as idle, with its idle time measured from
                        // connection.q.
                        if (connectionPool.b(connection, nowNs) > 0) {
                            inUseConnectionCount++;
                        } else {
                            idleConnectionCount++;
                            long idleDurationNs = nowNs - connection.q;
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs;
                                longestIdleConnection = connection;
                            }
                        }
                    }
                }
                long keepAliveDurationNs = connectionPool.a;
                // Eviction happens when the longest idle time reaches keep-alive or more than five
                // connections are idle, so with six idle connections the longest-idle one goes
                // even while under keep-alive.
                if (longestIdleDurationNs >= keepAliveDurationNs || idleConnectionCount > 5) {
                    // We've found a connection to evict. Remove it from the list, then close it below
                    // (outside of the lock) to avoid slow socket operations while holding the lock.
                    g8.k_2.b(longestIdleConnection);
                    synchronized (longestIdleConnection) {
                        if (!longestIdleConnection.p_3.isEmpty()) {
                            // Give up; streams are still assigned to the connection.
                            return 0L;
                        }
                        if (longestIdleConnection.q + longestIdleDurationNs != nowNs) {
                            // Give up; the connection's idle time changed since it was measured.
                            return 0L;
                        }
                        longestIdleConnection.j = true;
                        connectionPool.d.remove(longestIdleConnection);
                    }

                    Socket socket = longestIdleConnection.d;
                    g8.k_2.b(socket);
                    j9.b_2.e(socket);
                    if (connectionPool.d.isEmpty()) {
                        connectionPool.b.a();
                    }

                    return 0L;
                } else if (idleConnectionCount > 0) {
                    // A connection will be ready to evict soon.
                    return keepAliveDurationNs - longestIdleDurationNs;
                } else {
                    // With idle connections the wait is what remains of keep-alive, e.g. 300 s
                    // keep-alive and 120 s longest idle give 180 s; with only busy connections it
                    // is the full keep-alive, and with none it is -1.
                    return inUseConnectionCount > 0 ? keepAliveDurationNs : -1L;
                }
            default:
                n_2 connection = (n_2) payload;
                try {
                    connection.C.y(2, 0, false);
                } catch (IOException e) {
                    connection.b(2, 2, e);
                }

                return -1L;
        }
    }
}
