// Shell: issue #6 writes these endpoints.
/*
 * Part of the stand-in server (see StubServer).
 */
package com.fm.stub.server;

import com.sun.net.httpserver.HttpServer;

public class MeApi {

    static void register(HttpServer server) {
    }
}
