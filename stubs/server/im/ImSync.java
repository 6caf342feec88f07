// Part of the in-memory IM server stand-in (stubs/server/im): sync and event commands.
package server.im;

import cn.zensaro.biz.jobs.group.Packet;

final class ImSync {
    private ImSync() {
    }

    /** The answer to the request, or null when the command is not one of these. */
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        return null;
    }
}
