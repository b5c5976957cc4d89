// Stand-in for the dzm base library's HTTP settings.
package com.dzm.liblibrary.http.server;

public class HttpServer {
    /** Connect, read and write timeouts in seconds. */
    public static class TimeBuild {
        public final int connect;
        public final int read;
        public final int write;

        public TimeBuild(int connect, int read, int write) {
            this.connect = connect;
            this.read = read;
            this.write = write;
        }
    }
}
