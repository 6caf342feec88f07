// Stand-in for the app's backend: the app version endpoint (app/version/api VersionApi) of the
// loopback server.
package server.version;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * VersionEntity of the latest release per client type (1 = Android). The seeded release is the
 * one the manifest names (1.0), so the app sees no newer version.
 */
public class VersionModule implements Module {

    /** Latest release per client type. */
    private final Map<Integer, Map<String, Object>> releases = new LinkedHashMap<>();

    @Override
    public void register(Router router, Store store) {
        releases.put(1, release("1.0", false, "首个版本"));
        router.openGet("base/app/version", this::version);
    }

    private Reply version(Call call) {
        Map<String, Object> release = releases.get(call.queryInt("clientType", 1));
        if (release == null) {
            return Reply.fail(Reply.NOT_FOUND, "暂无版本信息");
        }
        return Reply.ok(release);
    }

    private static Map<String, Object> release(String version, boolean force, String content) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("version", version);
        entity.put("force", force);
        entity.put("content", content);
        entity.put("url", "");
        return entity;
    }
}
