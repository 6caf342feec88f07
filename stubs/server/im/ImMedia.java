// Part of the in-memory IM server stand-in (stubs/server/im): media and user info commands.
package server.im;

import cn.zensaro.biz.jobs.group.Packet;

final class ImMedia {
    private ImMedia() {
    }

    /** The answer to the request, or null when the command is not one of these. */
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        return null;
    }
}
