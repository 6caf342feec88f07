// Stand-in for the app's backend: the owner inspection endpoints (brirorex/owner/api OwnerApi) of
// the loopback server. The inspections are the "hiOwner" records that hi/owner/save (the
// community module) keeps in the store; this module lists them, shows one and hands it on
// through its workflow. The buildings (hi/owner/community, hi/owner/area) are the setting
// module's; community/unique answers the home screen's one community.
package server.brirorex;


import java.util.ArrayList;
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
 * An inspection goes 待派单 (dispatch to a handler) → 待整改 (the handler answers with a receipt)
 * → 已完成. Query 1 lists all inspections, 2 only those still open.
 */
public class BrirorexModule implements Module {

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
        m.put("status", InspectionFlow.STEPS[step(r)]);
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
        m.put("processLogList", InspectionFlow.logs(r));
        return Reply.ok(m);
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
        Map<String, Object> form = InspectionFlow.form(store, call, step, "regionId");
        List<Map<String, Object>> details = details(r);
        form.put("regionId", details.isEmpty() ? 0 : details.get(0).get("regionId"));
        form.put("hiRegionTreeVO", regionTree());
        return Reply.ok(form);
    }

    /** The parts as the form's region tree: each room with its parts under it. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> regionTree() {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map.Entry<Integer, String> part : PARTS.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", part.getKey());
            m.put("title", part.getValue());
            m.put("fullName", part.getValue());
            if (part.getKey() < 10) {
                m.put("children", new ArrayList<>());
                rooms.add(m);
            } else {
                ((List<Object>) rooms.get(rooms.size() - 1).get("children")).add(m);
            }
        }
        return rooms;
    }

    private Reply audit(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "验房记录不存在");
        }
        synchronized (records()) {
            int step = step(r);
            Reply reply = InspectionFlow.audit(store, call, r, step);
            // the dispatch keeps the region the app sends (the part of the first problem)
            String regionId = InspectionFlow.text(call.json(), "regionId");
            if (step == 0 && step(r) == 1 && !regionId.isEmpty() && !details(r).isEmpty()
                    && PARTS.containsKey((int) Double.parseDouble(regionId))) {
                details(r).get(0).put("regionId", (int) Double.parseDouble(regionId));
            }
            return reply;
        }
    }

}
