// Stand-in for the app's backend: the group house inspection endpoints (src/app/inspection/api
// InspectionApi, "hi/group/...") of the loopback server. An inspection is saved against one
// house with its problems (one per part, "hiGroup" records in the store) and handed on through its
// workflow: dispatch to a handler, then the handler's receipt. Once every inspection of a house
// is done the house can be accepted (adopt). The history also lists the owners' inspections of a
// house ("hiOwner" records, which the community module keeps).
package server.groupinspection;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Call;
import server.InspectionFlow;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * An inspection goes 待派单 → 待整改 → 已完成. Query 1 lists all inspections, 2 only those still
 * open. A house is 1 not inspected, 2 open problems, 3 done but not accepted, 4 accepted.
 */
public class GroupInspectionModule implements Module {

    /** The part names of the part tree the community module serves (hi/region/tree). */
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
    private final Set<Integer> accepted = Collections.synchronizedSet(new HashSet<>());

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("hi/group/page/query/{queryTypeId}", this::page);
        router.post("hi/group/view/history/type/{type}", this::history);
        router.get("hi/group/audit/form/{id}", this::auditForm);
        router.post("hi/group/audit/{id}", this::audit);
        router.get("hi/group/community/{communityId}", this::buildings);
        router.get("hi/group/area/{areaId}/type/{type}", this::houses);
        router.get("hi/group/backlog/house/{communityId}", this::backlog);
        router.get("hi/group/adopt/{id}/{isPublicArea}", this::adopt);
        router.post("hi/group/save", this::save);
        router.get("hi/group/{id}", this::detail);
    }

    private List<Map<String, Object>> records() {
        return store.records("hiGroup");
    }

    private static int intOf(Map<String, Object> r, String key) {
        Object value = r.get(key);
        return value == null ? 0 : (Integer) value;
    }

    private static int step(Map<String, Object> r) {
        return intOf(r, "step");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> r, String key) {
        Object list = r.get(key);
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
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

    /** 1 not inspected, 2 problems open, 3 done but not accepted, 4 accepted. */
    private int houseStatus(int houseId) {
        if (accepted.contains(houseId)) {
            return 4;
        }
        int total = 0;
        int open = 0;
        synchronized (records()) {
            for (Map<String, Object> r : records()) {
                if (intOf(r, "houseId") == houseId) {
                    total++;
                    open += step(r) < 2 ? 1 : 0;
                }
            }
        }
        return total == 0 ? 1 : open > 0 ? 2 : 3;
    }

    private Map<String, Object> houseEntity(Store.House house) {
        int status = houseStatus(house.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", house.id);
        m.put("areaName", house.room);
        m.put("isHardbound", 0);
        m.put("isPublicArea", false);
        m.put("showAdoptBtn", status == 3);
        m.put("status", status);
        return m;
    }

    /** The buildings (areas holding houses) of a community, with the state of their houses. */
    private Reply buildings(Call call) {
        int communityId = call.pathInt("communityId");
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Area area : store.areas) {
            List<Store.House> houses = housesOf(area.id);
            if (area.communityId != communityId || houses.isEmpty()) {
                continue;
            }
            int status = 4;
            for (Store.House house : houses) {
                status = Math.min(status, houseStatus(house.id));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", area.id);
            m.put("areaName", store.fullName(area));
            m.put("isHardbound", 0);
            m.put("isPublicArea", false);
            m.put("showAdoptBtn", false);
            m.put("status", status);
            list.add(m);
        }
        return Reply.ok(list);
    }

    private List<Store.House> housesOf(int areaId) {
        List<Store.House> list = new ArrayList<>();
        for (Store.House house : store.houses) {
            if (house.areaId == areaId) {
                list.add(house);
            }
        }
        return list;
    }

    /** The houses of a building; type 0 all, else only the houses in that state. */
    private Reply houses(Call call) {
        int type = call.pathInt("type");
        if (store.area(call.pathInt("areaId")) == null) {
            return Reply.fail(Reply.NOT_FOUND, "楼栋不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.House house : housesOf(call.pathInt("areaId"))) {
            Map<String, Object> m = houseEntity(house);
            if (type == 0 || (Integer) m.get("status") == type) {
                list.add(m);
            }
        }
        return Reply.ok(list);
    }

    /** Per building of the community, the houses with open problems. */
    private Reply backlog(Call call) {
        int communityId = call.pathInt("communityId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Area area : store.areas) {
            if (communityId > 0 && area.communityId != communityId) {
                continue;
            }
            List<Map<String, Object>> houses = new ArrayList<>();
            for (Store.House house : housesOf(area.id)) {
                if (houseStatus(house.id) == 2) {
                    houses.add(houseEntity(house));
                }
            }
            if (!houses.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                Store.Community community = store.community(area.communityId);
                m.put("areaName", community.name + store.fullName(area));
                m.put("houseList", houses);
                list.add(m);
            }
        }
        return Reply.ok(list);
    }

    /** Accepts a house whose inspections are all done. */
    private Reply adopt(Call call) {
        Store.House house = store.house(call.pathInt("id"));
        if (house == null) {
            return Reply.fail(Reply.NOT_FOUND, "房屋不存在");
        }
        if (houseStatus(house.id) != 3) {
            return Reply.fail(Reply.REFUSED, "该房屋还有未完成的验房问题");
        }
        accepted.add(house.id);
        return Reply.ok(house.id, "验房通过");
    }

    private Reply save(Call call) {
        Store.House house = store.house(call.integer("houseId", 0));
        if (house == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择房屋");
        }
        JsonArray details = call.array("hiDetailList");
        if (details.size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写验房内容");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String content = InspectionFlow.text(d, "content");
            int regionId = d.has("regionId") ? d.get("regionId").getAsInt() : 0;
            if (!PARTS.containsKey(regionId)) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择部位");
            }
            if (content.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请描述问题");
            }
            List<String> images = new ArrayList<>();
            if (d.has("imgList") && d.get("imgList").isJsonArray()) {
                for (JsonElement image : d.getAsJsonArray("imgList")) {
                    images.add(image.getAsString());
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("regionId", regionId);
            item.put("content", content);
            item.put("imgList", images);
            item.put("audioPath", InspectionFlow.text(d, "audioPath"));
            items.add(item);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        int id = store.nextId();
        r.put("id", id);
        r.put("houseId", house.id);
        r.put("communityId", house.communityId);
        r.put("isPublicArea", call.bool("isPublicArea", false));
        r.put("hiDetailList", items);
        r.put("step", 0);
        r.put("ctDateStr", InspectionFlow.now());
        r.put("linkman", call.user() == null ? "" : call.user().name);
        r.put("phone", call.user() == null ? "" : call.user().mobile);
        synchronized (records()) {
            records().add(r);
        }
        accepted.remove(house.id);
        return Reply.ok(id, "提交成功");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> row(Map<String, Object> r, String detailKey) {
        StringBuilder names = new StringBuilder();
        StringBuilder text = new StringBuilder();
        List<String> images = new ArrayList<>();
        String audio = "";
        for (Map<String, Object> d : details(r, detailKey)) {
            String name = PARTS.get((Integer) d.get("regionId"));
            if (name != null) {
                names.append(names.length() == 0 ? "" : "、").append(name);
            }
            text.append(text.length() == 0 ? "" : "\n").append(name == null ? "" : name + "：").append(d.get("content"));
            images.addAll((List<String>) d.get("imgList"));
            Object path = d.get("audioPath");
            if (audio.isEmpty() && path != null) {
                audio = path.toString();
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.get("id"));
        Store.Community community = store.community(intOf(r, "communityId"));
        m.put("communityName", community == null ? "" : community.name);
        Store.House house = store.house(intOf(r, "houseId"));
        m.put("houseName", house == null ? "" : store.houseName(house));
        m.put("regionName", names.toString());
        m.put("linkman", r.get("linkman"));
        m.put("phone", r.get("phone"));
        m.put("content", text.toString());
        m.put("imageList", images);
        m.put("audio", audio);
        m.put("status", InspectionFlow.STEPS[Math.min(step(r), 2)]);
        m.put("ctDate", r.get("ctDateStr"));
        return m;
    }

    /** Filters by communityId and houseId when sent. */
    private Reply page(Call call) {
        int query = call.pathInt("queryTypeId");
        int communityId = call.integer("communityId", 0);
        int houseId = call.integer("houseId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (records()) {
            for (int i = records().size() - 1; i >= 0; i--) {
                Map<String, Object> r = records().get(i);
                if ((query == 2 && step(r) >= 2)
                        || (communityId > 0 && intOf(r, "communityId") != communityId)
                        || (houseId > 0 && intOf(r, "houseId") != houseId)) {
                    continue;
                }
                list.add(row(r, "hiDetailList"));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    /** Type 3: the group inspections of a house; type 4: the owners' inspections of it. */
    private Reply history(Call call) {
        int type = call.pathInt("type");
        int houseId = call.integer("houseId", 0);
        boolean owner = type == 4;
        List<Map<String, Object>> source = store.records(owner ? "hiOwner" : "hiGroup");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (source) {
            for (int i = source.size() - 1; i >= 0; i--) {
                Map<String, Object> r = source.get(i);
                if (intOf(r, "houseId") == houseId) {
                    list.add(row(r, owner ? "hiOwnerDetailList" : "hiDetailList"));
                }
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply detail(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "验房记录不存在");
        }
        Map<String, Object> m = row(r, "hiDetailList");
        m.put("ctDateStr", r.get("ctDateStr"));
        m.put("procId", "hiGroup-" + r.get("id"));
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
        Map<String, Object> form = InspectionFlow.form(store, call, step);
        form.put("hiRegionTreeVO", new ArrayList<>());
        return Reply.ok(form);
    }

    private Reply audit(Call call) {
        Map<String, Object> r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "验房记录不存在");
        }
        synchronized (records()) {
            return InspectionFlow.audit(store, call, r, step(r));
        }
    }

}
