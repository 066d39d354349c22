/*
 * Stand-in server endpoints of the TMS pages and their blocks (data: stubs/data/tms.json).
 */
package com.norrenia.standin;

final class TmsRoutes {

    static void register(StandInServer server) {
        server.route("GET", "/public/pages/{id}",
                call -> StandInStore.byId(StandInServer.store().data("tms").getAsJsonArray("pages"), call.pathLong("id")));
        server.route("GET", "/public/blocks/{id}",
                call -> StandInStore.byId(StandInServer.store().data("tms").getAsJsonArray("blocks"), call.pathLong("id")));
    }
}
