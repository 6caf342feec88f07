// Stand-in for the app's backend: the takeover inspection endpoints (app/dalrodor/api
// InspectionApi, "hi/device/...") of the loopback server. The inspected regions are the public
// parts of a community (a small tree of its own, the same for every community); each problem saved
// on a region becomes one record kept in the store ("hiDevice") and handed on through its
// workflow: dispatch to a handler, then the handler's receipt.
package server.dalrodor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;
import server.InspectionFlow;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * A record goes 待派单 → 待整改 → 已完成. Query 1 lists all records, 2 only those still open.
 */
public class DalrodorModule implements Module {


    /** One region of the tree: value, parent (0 at the top) and name. */
    static final class Region {
        final int value;
        final int parentId;
        final String title;

        Region(int value, int parentId, String title) {
            this.value = value;
            this.parentId = parentId;
            this.title = title;
        }
    }

    static final List<Region> REGIONS = Arrays.asList(
            new Region(1, 0, "公共区域"), new Region(11, 1, "大堂"), new Region(12, 1, "电梯厅"),
            new Region(13, 1, "地下车库"),
            new Region(2, 0, "设备机房"), new Region(21, 2, "配电房"), new Region(22, 2, "水泵房"),
            new Region(23, 2, "消防控制室"),
            new Region(3, 0, "室外环境"), new Region(31, 3, "绿化"), new Region(32, 3, "道路"));

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("hi/device/page/query/{queryTypeId}", this::page);
        router.get("hi/device/region/{regionId}/community/{communityId}", this::regions);
        router.get("hi/device/region/tree", this::tree);
        router.get("hi/device/backlog/region", this::backlog);
        router.post("hi/device/save", this::save);
        router.get("hi/device/audit/form/{id}", this::auditForm);
        router.post("hi/device/audit/{id}", this::audit);
        router.get("hi/device/{id}", this::detail);
    }

    private List<Map<String, Object>> records() {
        return store.records("hiDevice");
    }

    static Region region(int value) {
        for (Region r : REGIONS) {
            if (r.value == value) {
                return r;
            }
        }
        return null;
    }

    static List<Region> children(int parentId) {
        List<Region> list = new ArrayList<>();
        for (Region r : REGIONS) {
            if (r.parentId == parentId) {
                list.add(r);
            }
        }
        return list;
    }

    static String fullName(Region r) {
        Region parent = r.parentId == 0 ? null : region(r.parentId);
        return parent == null ? r.title : fullName(parent) + "-" + r.title;
    }

    private static String idPath(Region r) {
        Region parent = r.parentId == 0 ? null : region(r.parentId);
        return parent == null ? String.valueOf(r.value) : idPath(parent) + "," + r.value;
    }

    private static int step(Map<String, Object> r) {
        Object step = r.get("step");
        return step == null ? 0 : (Integer) step;
    }

    private static int intOf(Map<String, Object> r, String key) {
        return (Integer) r.get(key);
    }

    /** True when the record's region is the given one or lies under it. */
    private static boolean inRegion(Map<String, Object> r, int regionId) {
        Region region = region(intOf(r, "regionId"));
        while (region != null) {
            if (region.value == regionId) {
                return true;
            }
            region = region.parentId == 0 ? null : region(region.parentId);
        }
        return false;
    }

    private Map<String, Object> find(int id) {
        synchronized (records()) {
            for (Map<String, Object> r : records()) {
                if (intOf(r, "id") == id) {
                    return r;
                }
            }
        }
        return null;
    }

    private Map<String, Object> row(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.get("id"));
        Store.Community community = store.community(intOf(r, "communityId"));
        m.put("communityName", community == null ? "" : community.name);
        m.put("houseName", "");
        Region region = region(intOf(r, "regionId"));
        m.put("regionName", region == null ? "" : fullName(region));
        m.put("linkman", r.get("linkman"));
        m.put("phone", r.get("phone"));
        m.put("content", r.get("content"));
        m.put("imageList", r.get("imageList"));
        m.put("status", InspectionFlow.STEPS[step(r)]);
        m.put("ctDate", r.get("ctDateStr"));
        return m;
    }

    /** Filters by communityId and regionId (a region and all below it) when sent. */
    private Reply page(Call call) {
        int query = call.pathInt("queryTypeId");
        int communityId = call.integer("communityId", 0);
        int regionId = call.integer("regionId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (records()) {
            for (int i = records().size() - 1; i >= 0; i--) {
                Map<String, Object> r = records().get(i);
                if ((query == 2 && step(r) >= 2)
                        || (communityId > 0 && intOf(r, "communityId") != communityId)
                        || (regionId > 0 && !inRegion(r, regionId))) {
                    continue;
                }
                list.add(row(r));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    /**
     * The regions under regionId (0 or -1, as the home menu sends it: the top) with their state in
     * the community: 1 nothing recorded, 2 problems open, 4 all done.
     */
    private Reply regions(Call call) {
        int communityId = call.pathInt("communityId");
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Region region : children(Math.max(0, call.pathInt("regionId")))) {
            int total = 0;
            int open = 0;
            synchronized (records()) {
                for (Map<String, Object> r : records()) {
                    if (intOf(r, "communityId") == communityId && inRegion(r, region.value)) {
                        total++;
                        open += step(r) < 2 ? 1 : 0;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("regionId", region.value);
            m.put("regionName", region.title);
            m.put("isHardbound", 0);
            m.put("isLeaf", children(region.value).isEmpty());
            m.put("isPublicArea", true);
            m.put("showAdoptBtn", false);
            m.put("status", total == 0 ? 1 : open > 0 ? 2 : 4);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** The region tree as PartEntity reads it. */
    private Reply tree(Call call) {
        return Reply.ok(partTree(0));
    }

    private List<Map<String, Object>> partTree(int parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Region region : children(parentId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", region.value);
            m.put("title", region.title);
            m.put("kindId", parentId == 0 ? region.value : parentId);
            m.put("parentId", parentId);
            m.put("idPath", idPath(region));
            m.put("fullName", fullName(region));
            List<Map<String, Object>> children = partTree(region.value);
            m.put("children", children.isEmpty() ? null : children);
            list.add(m);
        }
        return list;
    }

    /**
     * The open records of the user's communities, grouped: community → top region → the regions
     * that hold open records.
     */
    private Reply backlog(Call call) {
        List<Map<String, Object>> communities = new ArrayList<>();
        for (Store.Community community : store.communitiesOf(call.user())) {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Region top : children(0)) {
                List<Map<String, Object>> leaves = new ArrayList<>();
                for (Region region : REGIONS) {
                    if (region.parentId == 0 || !fullName(region).startsWith(top.title + "-")
                            || !hasOpen(community.id, region.value)) {
                        continue;
                    }
                    leaves.add(node(community.id, region.value, region.title, null));
                }
                if (!leaves.isEmpty()) {
                    groups.add(node(community.id, top.value, top.title, leaves));
                }
            }
            if (!groups.isEmpty()) {
                communities.add(node(community.id, 0, community.name, groups));
            }
        }
        return Reply.ok(communities);
    }

    private boolean hasOpen(int communityId, int regionId) {
        synchronized (records()) {
            for (Map<String, Object> r : records()) {
                if (intOf(r, "communityId") == communityId && intOf(r, "regionId") == regionId && step(r) < 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> node(int communityId, int regionId, String name, List<Map<String, Object>> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("communityId", communityId);
        m.put("regionId", regionId);
        m.put("regionName", name);
        m.put("regionList", children == null ? new ArrayList<>() : children);
        return m;
    }

    /** One record per problem of hiDetailList; answers the id of the last one. */
    private Reply save(Call call) {
        int communityId = call.integer("communityId", 0);
        int regionId = call.integer("regionId", 0);
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        if (region(regionId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择部位");
        }
        JsonArray details = call.array("hiDetailList");
        if (details.size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写查验内容");
        }
        List<Map<String, Object>> added = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String content = InspectionFlow.text(d, "content");
            if (content.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请描述问题");
            }
            List<String> images = new ArrayList<>();
            if (d.has("imgList") && d.get("imgList").isJsonArray()) {
                for (JsonElement image : d.getAsJsonArray("imgList")) {
                    images.add(image.getAsString());
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", store.nextId());
            r.put("communityId", communityId);
            r.put("regionId", regionId);
            r.put("isPublicArea", call.bool("isPublicArea", true));
            r.put("content", content);
            r.put("imageList", images);
            r.put("audio", InspectionFlow.text(d, "audioPath"));
            r.put("step", 0);
            r.put("ctDateStr", InspectionFlow.now());
            r.put("linkman", call.user() == null ? "" : call.user().name);
            r.put("phone", call.user() == null ? "" : call.user().mobile);
            added.add(r);
        }
        synchronized (records()) {
            records().addAll(added);
        }
        return Reply.ok(added.get(added.size() - 1).get("id"), "提交成功");
    }

    private Reply detail(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "查验记录不存在");
        }
        Map<String, Object> m = row(r);
        m.put("ctDateStr", r.get("ctDateStr"));
        m.put("procId", "hiDevice-" + r.get("id"));
        m.put("audio", r.get("audio"));
        m.put("showAuditBtn", step(r) < 2);
        m.put("showReplyBtn", false);
        m.put("processLogList", InspectionFlow.logs(r));
        return Reply.ok(m);
    }

    private Reply auditForm(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "查验记录不存在");
        }
        int step = step(r);
        if (step >= 2) {
            return Reply.fail(Reply.REFUSED, "查验已完成");
        }
        Map<String, Object> form = InspectionFlow.form(store, call, step);
        form.put("regionId", r.get("regionId"));
        form.put("hiRegionTreeVO", new ArrayList<>());
        return Reply.ok(form);
    }

    private Reply audit(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "查验记录不存在");
        }
        synchronized (records()) {
            return InspectionFlow.audit(store, call, r, step(r));
        }
    }

}
