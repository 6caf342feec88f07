// Stand-in for the app's backend: the owner inspection endpoints (brirorex/owner/api OwnerApi) of
// the loopback server. The inspections are the "hiOwner" records that hi/owner/save (the
// community module) keeps in the store; this module lists them, shows one and hands it on
// through its workflow. The buildings (hi/owner/community, hi/owner/area) are the setting
// module's; community/unique answers the home screen's one community.
package server.brirorex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Call;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * An inspection goes 待派单 (dispatch to a handler) → 待整改 (the handler answers with a receipt)
 * → 已完成. Query 1 lists all inspections, 2 only those still open.
 */
public class BrirorexModule implements Module {

    private static final String[] STEPS = {"待派单", "待整改", "已完成"};
    /** The part names of the region tree the community module serves (hi/region/tree). */
    private static final Map<Integer, String> PARTS = new LinkedHashMap<>();

    static {
        Object[][] parts = {{1, "客厅"}, {11, "客厅墙面"}, {12, "客厅地面"}, {13, "客厅门窗"}, {2, "卧室"},
                {21, "卧室墙面"}, {22, "卧室木地板"}, {3, "厨房"}, {31, "厨房橱柜"}, {32, "厨房给排水"},
                {4, "卫生间"}, {41, "卫生间防水"}, {42, "卫生间洁具"}};
        for (Object[] p : parts) {
            PARTS.put((Integer) p[0], (String) p[1]);
        }
    }

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("hi/owner/page/query/{queryTypeId}", this::page);
        router.get("hi/owner/{id}", this::detail);
        router.get("hi/owner/audit/form/{id}", this::auditForm);
        router.post("hi/owner/audit/{id}", this::audit);
        router.get("community/unique", this::uniqueCommunity);
    }

    /** The community of a user who works in just one; none (400) for a user of several. */
    private Reply uniqueCommunity(Call call) {
        List<Store.Community> communities = store.communitiesOf(call.user());
        if (communities.size() != 1) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", communities.get(0).id);
        m.put("name", communities.get(0).name);
        return Reply.ok(m);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private List<Map<String, Object>> records() {
        return store.records("hiOwner");
    }

    private static int step(Map<String, Object> r) {
        Object step = r.get("step");
        return step == null ? 0 : (Integer) step;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> r) {
        Object list = r.get("hiOwnerDetailList");
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> logs(Map<String, Object> r) {
        return (List<Map<String, Object>>) r.computeIfAbsent("logs", key -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(log(STEPS[0]));
            return list;
        });
    }

    private static Map<String, Object> log(String taskName) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("taskName", taskName);
        l.put("auditDateStr", "");
        l.put("auditUserName", "");
        l.put("auditUserPhone", "");
        l.put("comment", "");
        l.put("isCurrent", true);
        return l;
    }

    private Map<String, Object> find(int id) {
        synchronized (records()) {
            for (Map<String, Object> r : records()) {
                if (((Integer) r.get("id")) == id) {
                    return r;
                }
            }
        }
        return null;
    }

    private String regionNames(Map<String, Object> r) {
        StringBuilder names = new StringBuilder();
        for (Map<String, Object> d : details(r)) {
            String name = PARTS.get((Integer) d.get("regionId"));
            if (name != null) {
                names.append(names.length() == 0 ? "" : "、").append(name);
            }
        }
        return names.toString();
    }

    private String contents(Map<String, Object> r) {
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> d : details(r)) {
            String name = PARTS.get((Integer) d.get("regionId"));
            text.append(text.length() == 0 ? "" : "\n").append(name == null ? "" : name + "：").append(d.get("content"));
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> images(Map<String, Object> r) {
        List<String> images = new ArrayList<>();
        for (Map<String, Object> d : details(r)) {
            images.addAll((List<String>) d.get("imgList"));
        }
        return images;
    }

    private Map<String, Object> row(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.get("id"));
        Store.Community community = store.community((Integer) r.get("communityId"));
        m.put("communityName", community == null ? "" : community.name);
        Store.House house = store.house((Integer) r.get("houseId"));
        m.put("houseName", house == null ? "" : store.houseName(house));
        m.put("regionName", regionNames(r));
        m.put("linkman", r.get("linkman"));
        m.put("phone", r.get("phone"));
        m.put("content", contents(r));
        m.put("imageList", images(r));
        m.put("status", STEPS[step(r)]);
        m.put("ctDate", r.get("ctDateStr"));
        return m;
    }

    /** Filters by communityId, idPath (the area's "1,2" path), houseId and regionId when sent. */
    private Reply page(Call call) {
        int query = call.pathInt("queryTypeId");
        int communityId = call.integer("communityId", 0);
        String idPath = call.str("idPath");
        int houseId = call.integer("houseId", 0);
        int regionId = call.integer("regionId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (records()) {
            for (int i = records().size() - 1; i >= 0; i--) {
                Map<String, Object> r = records().get(i);
                Store.House house = store.house((Integer) r.get("houseId"));
                if ((query == 2 && step(r) >= 2)
                        || (communityId > 0 && (Integer) r.get("communityId") != communityId)
                        || (houseId > 0 && house.id != houseId)
                        || (idPath != null && !idPath.isEmpty()
                            && !(store.idPath(store.area(house.areaId)) + ",").startsWith(idPath + ","))
                        || (regionId > 0 && !hasRegion(r, regionId))) {
                    continue;
                }
                list.add(row(r));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private static boolean hasRegion(Map<String, Object> r, int regionId) {
        for (Map<String, Object> d : details(r)) {
            if (((Integer) d.get("regionId")) == regionId) {
                return true;
            }
        }
        return false;
    }

    private Reply detail(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "验房记录不存在");
        }
        Map<String, Object> m = row(r);
        m.put("ctDateStr", r.get("ctDateStr"));
        m.put("procId", "hiOwner-" + r.get("id"));
        m.put("isHardbound", 0);
        m.put("showAuditBtn", step(r) < 2);
        m.put("showReplyBtn", false);
        m.put("processLogList", logs(r));
        return Reply.ok(m);
    }

    private static Map<String, Object> property(String id, boolean required) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propertyId", id);
        m.put("isRequired", required);
        return m;
    }

    private Reply auditForm(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "验房记录不存在");
        }
        int step = step(r);
        if (step >= 2) {
            return Reply.fail(Reply.REFUSED, "验房已完成");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (step == 0) {
            out.put("id", 1);
            out.put("outId", "dispatch");
            out.put("outName", "派单");
            out.put("targetTaskDefId", "rectify");
            out.put("visiblePropertyList", Arrays.asList(property("auditUserId", true), property("remark", false)));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : store.users) {
                if (call.user() == null || u.companyId == call.user().companyId) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", u.id);
                    m.put("name", u.name);
                    m.put("mobile", u.mobile);
                    users.add(m);
                }
            }
            out.put("auditUserList", users);
        } else {
            out.put("id", 2);
            out.put("outId", "receipt");
            out.put("outName", "回执");
            out.put("targetTaskDefId", "end");
            out.put("visiblePropertyList", Arrays.asList(property("remark", true), property("imageList", false)));
            out.put("auditUserList", new ArrayList<>());
        }
        out.put("isForward", true);
        out.put("auditRoleList", new ArrayList<>());
        out.put("auditOrgList", new ArrayList<>());
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("taskDefId", step == 0 ? "dispatch" : "rectify");
        form.put("taskOutList", Arrays.asList(out));
        List<Map<String, Object>> details = details(r);
        form.put("regionId", details.isEmpty() ? 0 : details.get(0).get("regionId"));
        form.put("hiRegionTreeVO", new ArrayList<>());
        return Reply.ok(form);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Reply audit(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "验房记录不存在");
        }
        JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new JsonObject();
        String outId = text(taskOut, "outId");
        String remark = text(taskOut, "remark");
        synchronized (records()) {
            int step = step(r);
            List<Map<String, Object>> logs = logs(r);
            Map<String, Object> current = logs.get(logs.size() - 1);
            Map<String, Object> next;
            if (step == 0 && "dispatch".equals(outId)) {
                String userId = text(taskOut, "auditUserId");
                Store.User handler = userId.isEmpty() ? null : store.user((int) Double.parseDouble(userId));
                if (handler == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择处理人");
                }
                next = log(STEPS[1]);
                next.put("auditUserName", handler.name);
                next.put("auditUserPhone", handler.mobile);
            } else if (step == 1 && "receipt".equals(outId)) {
                if (remark.trim().isEmpty()) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入回执内容");
                }
                next = log(STEPS[2]);
                next.put("isCurrent", false);
            } else {
                return Reply.fail(Reply.REFUSED, "当前步骤不能执行该操作");
            }
            current.put("isCurrent", false);
            current.put("comment", remark);
            current.put("auditDateStr", now());
            if (call.user() != null) {
                current.put("auditUserName", call.user().name);
                current.put("auditUserPhone", call.user().mobile);
            }
            logs.add(next);
            r.put("step", step + 1);
        }
        return Reply.ok(r.get("id"), "提交成功");
    }
}
