// Stand-in for the app's backend: the community endpoints (community/api CommunityApi) of the
// loopback server.
package server.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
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
 * Communities (grouped by index letter), their area trees, the houses under an area, the residents
 * of a house, owner inspections saved against a house ("hiOwner" records), the part (region) tree
 * inspections pick from, reply templates, and the troubleshooting entries ("疑难杂症") with their
 * track records.
 */
public class CommunityModule implements Module {

    /** A part of a house an inspection can name; hardbound parts only exist in fitted-out houses. */
    private static final class Part {
        final int value;
        final int parentId;
        final String title;
        final boolean hardboundOnly;

        Part(int value, int parentId, String title, boolean hardboundOnly) {
            this.value = value;
            this.parentId = parentId;
            this.title = title;
            this.hardboundOnly = hardboundOnly;
        }
    }

    private static final class Troubleshoot {
        final int id;
        final int houseId;
        final String description;
        final Date created;
        final Date planned;
        Date finished;
        final List<String[]> tracks = new ArrayList<>();

        Troubleshoot(int id, int houseId, String description, Date created, Date planned) {
            this.id = id;
            this.houseId = houseId;
            this.description = description;
            this.created = created;
            this.planned = planned;
        }
    }

    private static final long DAY = 24L * 3600 * 1000;

    private Store store;
    private final List<Part> parts = new ArrayList<>();
    private final Map<Integer, List<String>> templates = new LinkedHashMap<>();
    private final List<Troubleshoot> troubleshoots = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.get("community/area/{communityId}", this::areas);
        router.post("community/area/house", this::housesByArea);
        router.post("hi/owner/save", this::saveOwner);
        router.get("community/house/user/{houseId}", this::residents);
        router.get("repair/difficult/{id}", this::troubleshootDetails);
        router.post("repair/difficult/list", this::troubleshoots);
        router.get("community/sort/list", this::communities);
        router.get("hi/region/tree/{type}/{isHardbound}", this::regionTree);
        router.get("saas/company/replay/template/list/{businessType}", this::replyTemplates);
        store.backlogs.add(new Store.Backlog("troubleshoot", "troubleshoot", "疑难杂症待处理",
                "/troubleshoot/TroubleshootFragment", (user, communityId) -> countOpen(user, communityId, false),
                "troubleshootOverdue", "已超期", (user, communityId) -> countOpen(user, communityId, true)));
    }

    /** Unfinished entries in the community (0: all the user's); only those past their plan date when overdue. */
    private int countOpen(Store.User user, int communityId, boolean overdue) {
        List<Integer> allowed = new ArrayList<>();
        for (Store.Community community : store.communitiesOf(user)) {
            allowed.add(community.id);
        }
        int count = 0;
        long now = System.currentTimeMillis();
        for (Troubleshoot t : troubleshoots) {
            int houseCommunity = store.house(t.houseId).communityId;
            if ((communityId == 0 ? allowed.contains(houseCommunity) : houseCommunity == communityId)
                    && t.finished == null && (!overdue || t.planned.getTime() < now)) {
                count++;
            }
        }
        return count;
    }

    private void seed() {
        parts.addAll(Arrays.asList(
                new Part(1, 0, "客厅", false), new Part(11, 1, "墙面", false), new Part(12, 1, "地面", false),
                new Part(13, 1, "门窗", false),
                new Part(2, 0, "卧室", false), new Part(21, 2, "墙面", false), new Part(22, 2, "木地板", true),
                new Part(3, 0, "厨房", false), new Part(31, 3, "橱柜", true), new Part(32, 3, "给排水", false),
                new Part(4, 0, "卫生间", false), new Part(41, 4, "防水", false), new Part(42, 4, "洁具", true)));

        templates.put(1, Arrays.asList("您好，已安排维修人员尽快上门处理。", "维修已完成，请您确认，感谢您的支持。"));
        templates.put(2, Arrays.asList("您好，您反映的问题我们已收到，正在核实处理。", "问题已处理完毕，感谢您的理解与支持。"));

        long now = System.currentTimeMillis();
        Troubleshoot leak = new Troubleshoot(1, 1, "卫生间顶部反复渗水，楼上防水层需排查", new Date(now - 10 * DAY),
                new Date(now - 2 * DAY));
        leak.tracks.add(new String[]{"已上门查看，初步判断为楼上卫生间防水层破损", date(now - 9 * DAY)});
        leak.tracks.add(new String[]{"已联系楼上业主，约定周末进户维修", date(now - 5 * DAY)});
        troubleshoots.add(leak);
        Troubleshoot door = new Troubleshoot(2, 6, "单元门禁时好时坏，刷卡无反应", new Date(now - 20 * DAY),
                new Date(now - 12 * DAY));
        door.tracks.add(new String[]{"更换读卡模块后恢复正常", date(now - 13 * DAY)});
        door.finished = new Date(now - 13 * DAY);
        troubleshoots.add(door);
        Troubleshoot noise = new Troubleshoot(3, 14, "二次供水泵房夜间噪音大", new Date(now - 3 * DAY),
                new Date(now + 7 * DAY));
        troubleshoots.add(noise);
    }

    // ---- communities and areas ----

    /** CommunityEntity list: the user's communities grouped under their index letters, A to Z. */
    private Reply communities(Call call) {
        List<Store.Community> mine = new ArrayList<>(store.communitiesOf(call.user()));
        mine.sort(Comparator.comparing((Store.Community c) -> c.letter).thenComparingInt(c -> c.id));
        LinkedList<Map<String, Object>> groups = new LinkedList<>();
        Map<String, Object> group = null;
        for (Store.Community community : mine) {
            if (group == null || !community.letter.equals(group.get("letter"))) {
                group = new LinkedHashMap<>();
                group.put("letter", community.letter);
                group.put("list", new LinkedList<Map<String, Object>>());
                groups.add(group);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", community.id);
            bean.put("name", community.name);
            bean.put("address", community.address);
            listOf(group).add(bean);
        }
        return Reply.ok(groups);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> listOf(Map<String, Object> group) {
        return (List<Map<String, Object>>) group.get("list");
    }

    /** AreaEntity tree of a community. */
    private Reply areas(Call call) {
        return Reply.ok(areaTree(call.pathInt("communityId"), 0));
    }

    private List<Map<String, Object>> areaTree(int communityId, int parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Area area : store.childAreas(communityId, parentId)) {
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("id", area.id);
            entity.put("name", area.name);
            entity.put("fullName", store.fullName(area));
            entity.put("idPath", store.idPath(area));
            entity.put("parentId", area.parentId);
            List<Map<String, Object>> children = areaTree(communityId, area.id);
            entity.put("children", children.isEmpty() ? null : children);
            list.add(entity);
        }
        return list;
    }

    /** HouseEntity list: the houses of a community under the area whose id path is sent (all when none). */
    private Reply housesByArea(Call call) {
        int communityId = call.integer("communityId", 0);
        String path = call.str("communityAreaIdPath");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.House house : store.houses) {
            if (house.communityId != communityId) {
                continue;
            }
            String housePath = store.idPath(store.area(house.areaId));
            if (path == null || path.isEmpty() || housePath.equals(path) || housePath.startsWith(path + ",")) {
                Map<String, Object> entity = new LinkedHashMap<>();
                entity.put("id", house.id);
                entity.put("name", store.houseName(house));
                list.add(entity);
            }
        }
        return Reply.ok(list);
    }

    /** HouseEntity list of a house's residents: id is the resident's (community user) id. */
    private Reply residents(Call call) {
        int houseId = call.pathInt("houseId");
        if (store.house(houseId) == null) {
            return Reply.fail(Reply.NOT_FOUND, "房屋不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Resident resident : store.residentsOf(houseId)) {
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("id", resident.id);
            entity.put("name", resident.name);
            entity.put("phone", resident.phone);
            entity.put("type", resident.type);
            entity.put("typeName", resident.typeName());
            entity.put("houseId", houseId);
            list.add(entity);
        }
        return Reply.ok(list);
    }

    /** Saves an owner inspection of a house: one detail per part with its description and images. */
    private Reply saveOwner(Call call) {
        Store.House house = store.house(call.integer("houseId", 0));
        if (house == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择房屋");
        }
        int residentId = call.integer("communityUserId", 0);
        if (residentId != 0 && (store.resident(residentId) == null || store.resident(residentId).houseId != house.id)) {
            return Reply.fail(Reply.BAD_REQUEST, "住户不属于该房屋");
        }
        JsonArray details = call.array("hiOwnerDetailList");
        if (details.size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写验房信息");
        }
        List<Map<String, Object>> detailList = new ArrayList<>();
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("regionId", detail.get("regionId").getAsInt());
            item.put("content", detail.get("content").getAsString());
            List<String> images = new ArrayList<>();
            if (detail.has("imgList") && detail.get("imgList").isJsonArray()) {
                for (JsonElement image : detail.getAsJsonArray("imgList")) {
                    images.add(image.getAsString());
                }
            }
            item.put("imgList", images);
            detailList.add(item);
        }
        int id = store.nextId();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", id);
        record.put("houseId", house.id);
        record.put("communityId", house.communityId);
        record.put("communityUserId", residentId);
        record.put("linkman", call.str("linkman"));
        record.put("phone", call.str("phone"));
        record.put("hiOwnerDetailList", detailList);
        record.put("userId", call.user().id);
        record.put("ctDateStr", date(System.currentTimeMillis()));
        store.records("hiOwner").add(record);
        return Reply.ok(id, "提交成功");
    }

    // ---- parts and templates ----

    /** PartEntity tree; parts of fitted-out houses only when isHardbound is 1. */
    private Reply regionTree(Call call) {
        boolean hardbound = call.pathInt("isHardbound") == 1;
        return Reply.ok(partTree(0, hardbound, "", ""));
    }

    private List<Map<String, Object>> partTree(int parentId, boolean hardbound, String parentPath, String parentName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Part part : parts) {
            if (part.parentId != parentId || (part.hardboundOnly && !hardbound)) {
                continue;
            }
            String idPath = parentPath.isEmpty() ? String.valueOf(part.value) : parentPath + "," + part.value;
            String fullName = parentName + part.title;
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("value", part.value);
            entity.put("title", part.title);
            entity.put("kindId", parentId == 0 ? part.value : parentId);
            entity.put("parentId", parentId);
            entity.put("idPath", idPath);
            entity.put("fullName", fullName);
            List<Map<String, Object>> children = partTree(part.value, hardbound, idPath, fullName);
            entity.put("children", children.isEmpty() ? null : children);
            list.add(entity);
        }
        return list;
    }

    private Reply replyTemplates(Call call) {
        List<String> list = templates.get(call.pathInt("businessType"));
        return Reply.ok(list == null ? Collections.emptyList() : list);
    }

    // ---- troubleshooting ----

    /** One page of TroubleshootEntity, newest first, of a community (0: all the user's) and state. */
    private Reply troubleshoots(Call call) {
        int communityId = call.integer("communityId", 0);
        boolean finished = call.bool("finish", false);
        List<Integer> allowed = new ArrayList<>();
        for (Store.Community community : store.communitiesOf(call.user())) {
            allowed.add(community.id);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        List<Troubleshoot> sorted = new ArrayList<>(troubleshoots);
        sorted.sort((a, b) -> b.created.compareTo(a.created));
        for (Troubleshoot t : sorted) {
            int houseCommunity = store.house(t.houseId).communityId;
            if ((communityId == 0 ? !allowed.contains(houseCommunity) : houseCommunity != communityId)
                    || (t.finished != null) != finished) {
                continue;
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("id", t.id);
            entity.put("ctDateStr", date(t.created.getTime()));
            entity.put("description", t.description);
            entity.put("finishDateStr", t.finished == null ? "" : date(t.finished.getTime()));
            entity.put("propertyMsg", store.houseLabel(store.house(t.houseId)));
            list.add(entity);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply troubleshootDetails(Call call) {
        int id = call.pathInt("id");
        for (Troubleshoot t : troubleshoots) {
            if (t.id != id) {
                continue;
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("id", t.id);
            entity.put("ctDateStr", date(t.created.getTime()));
            entity.put("description", t.description);
            entity.put("finish", t.finished != null);
            entity.put("finishDateStr", t.finished == null ? "" : date(t.finished.getTime()));
            entity.put("finishStr", t.finished == null ? "未完成" : "已完成");
            entity.put("planDateStr", date(t.planned.getTime()));
            entity.put("propertyMsg", store.houseLabel(store.house(t.houseId)));
            List<Map<String, Object>> tracks = new ArrayList<>();
            int trackId = 1;
            for (String[] track : t.tracks) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("trackRecordId", t.id * 100 + trackId++);
                record.put("content", track[0]);
                record.put("trackRecordCtDateStr", track[1]);
                tracks.add(record);
            }
            entity.put("trackRecordList", tracks);
            return Reply.ok(entity);
        }
        return Reply.fail(Reply.NOT_FOUND, "记录不存在");
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
