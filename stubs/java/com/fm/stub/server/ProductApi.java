// Shell: issue #3 writes these endpoints.
/*
 * Part of the stand-in server (see StubServer).
 */
package com.fm.stub.server;

import com.sun.net.httpserver.HttpServer;

public class ProductApi {

    static void register(HttpServer server) {
    }
}
