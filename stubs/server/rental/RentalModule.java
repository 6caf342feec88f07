// Stand-in for the app's backend: the rentals and sales endpoints (app/dorbevik/api RentalSalesApi)
// of the loopback server. Listings (intents) are kept in memory: published through house/lease and
// house/sale, listed and filtered, opened, and closed through house/intent/cancel (deal, cancel,
// fail, invalid).
package server.rental;

import com.google.gson.JsonArray;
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
 * Intent type 1 is a sale, 2 a lease. Status 10: saved without a responsible person; 20: saved
 * with one, not published; 30: published (listed and followed); 40: deal; 50: cancelled; 60:
 * failed; 70: invalid.
 */
public class RentalModule implements Module {

    static final int SALE = 1;
    static final int LEASE = 2;

    private static final String[] DISTRICTS = {"历下区", "市中区", "槐荫区"};
    private static final String[][] STREETS = {{"泉城路", "燕山"}, {"七里山", "二七"}, {"振兴街", "道德街"}};
    /** The areas of each street, by district and street. */
    private static final String[][][] AREAS = {{{"芙蓉社区", "县西巷社区"}, {"山大路社区", "燕子山社区"}},
            {{"郎茂山社区", "阳光新路社区"}, {"英雄山社区", "四里山社区"}}, {{"西市场社区", "经二路社区"}, {"纬六路社区", "道德北街社区"}}};
    private static final String[] PRICE_NAMES_SALE = {"不限", "100万以下", "100-200万", "200万以上"};
    private static final int[][] PRICE_RANGES_SALE = {{0, 0}, {0, 100}, {100, 200}, {200, Integer.MAX_VALUE}};
    private static final String[] PRICE_NAMES_LEASE = {"不限", "2000元以下", "2000-4000元", "4000元以上"};
    private static final int[][] PRICE_RANGES_LEASE = {{0, 0}, {0, 2000}, {2000, 4000}, {4000, Integer.MAX_VALUE}};
    private static final String[] DECORATE = {"毛坯", "简装", "精装"};
    private static final String[] ORIENTATION = {"东", "南", "西", "北", "南北"};
    private static final String[] LEASE_TYPES = {"合租", "整租"};
    private static final String[] SEX_LIMIT = {"不限", "限男", "限女"};
    private static final String[] PAY_TYPES = {"押一付一", "押一付三", "半年付", "年付"};
    private static final String[] SUPPORT = {"冰箱", "洗衣机", "空调", "热水器", "宽带", "电视"};
    private static final String[] BUILDING_TYPES = {"板楼", "塔楼", "板塔结合"};
    private static final String[] YEAR_TYPES = {"满两年", "满五年", "不满两年"};
    private static final String[] CANCEL_TYPES = {"信息虚假", "重复登记", "客户放弃"};
    private static final Map<Integer, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        STATUS_NAMES.put(10, "待分配");
        STATUS_NAMES.put(20, "待发布");
        STATUS_NAMES.put(30, "已发布");
        STATUS_NAMES.put(40, "已成交");
        STATUS_NAMES.put(50, "已取消");
        STATUS_NAMES.put(60, "已失败");
        STATUS_NAMES.put(70, "已作废");
    }

    /** One listing: the fields as the form sent them, plus what the server keeps. */
    static final class Intent {
        int id;
        int type;
        int status;
        int communityId;
        int creatorId;
        int realtorId;
        String code;
        String ctDate;
        String finishTime;
        String failReason;
        int failType;
        String agentAmount;
        JsonObject form = new JsonObject();

        String str(String key) {
            JsonElement e = form.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int integer(String key) {
            JsonElement e = form.get(key);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                return 0;
            }
            try {
                return (int) e.getAsDouble();
            } catch (NumberFormatException ex) {
                return 0;
            }
        }

        double number(String key) {
            JsonElement e = form.get(key);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                return 0;
            }
            try {
                return e.getAsDouble();
            } catch (NumberFormatException ex) {
                return 0;
            }
        }

        boolean isTop() {
            JsonElement e = form.get("isTop");
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        /** The price the filters compare: 万元 for a sale, 元 a month for a lease. */
        double price() {
            return type == SALE ? number("totalPrice") : number("rentAmount");
        }
    }

    private Store store;
    private final List<Intent> intents = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.post("house/lease", call -> save(call, LEASE));
        router.post("house/sale", call -> save(call, SALE));
        router.get("house/intent/param/type/{type}", this::paramType);
        router.post("house/intent/param/type/{type}", this::managerParams);
        router.get("house/intent/area/{areaId}", this::areas);
        router.get("house/intent/{type}/{id}", this::houseDetail);
        router.post("house/intent/realtor/list", this::realtors);
        router.post("house/intent/mine/list", this::mine);
        router.post("house/intent/history/list", this::history);
        router.post("house/lease/detail/{intentId}", call -> form(call, LEASE));
        router.post("house/sale/detail/{intentId}", call -> form(call, SALE));
        router.post("house/intent/list", this::list);
        router.post("house/intent/cancel", this::cancel);
        router.post("house/intent/cancel/type", call -> Reply.ok(items(CANCEL_TYPES)));
        router.post("house/intent/role", this::role);
        router.post("house/intent/top", this::top);
        router.post("house/intent/house/list", this::houses);
    }

    // ---- publishing ----

    private Reply save(Call call, int type) {
        if (call.user() == null) {
            return Reply.fail(Reply.UNAUTHORIZED, "请先登录");
        }
        JsonObject body = call.json();
        if (call.str("title") == null || call.str("title").trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入房源标题");
        }
        String phone = call.str("customPhone");
        if (phone == null || phone.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入联系电话");
        }
        int id = call.integer("id", 0);
        Intent intent;
        if (id > 0) {
            intent = find(id);
            if (intent == null || intent.type != type) {
                return Reply.fail(Reply.NOT_FOUND, "意向不存在");
            }
            if (intent.status >= 40) {
                return Reply.fail(Reply.REFUSED, "意向已结束，不能修改");
            }
        } else {
            intent = new Intent();
            intent.id = nextId++;
            intent.type = type;
            intent.status = 10;
            intent.creatorId = call.user().id;
            intent.code = (type == SALE ? "CS" : "CZ") + String.format(Locale.ROOT, "%06d", intent.id);
            intent.ctDate = now();
            intents.add(0, intent);
        }
        intent.form = body;
        intent.communityId = call.integer("communityId", intent.communityId);
        intent.realtorId = call.integer("realtorId", intent.realtorId);
        if (call.bool("isPublish", false)) {
            if (intent.realtorId <= 0) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择负责人");
            }
            intent.status = 30;
        } else if (intent.status < 30) {
            intent.status = intent.realtorId > 0 ? 20 : 10;
        }
        return Reply.ok(intent.id, call.bool("isPublish", false) ? "发布成功" : "保存成功");
    }

    // ---- conditions ----

    private Reply paramType(Call call) {
        int type = call.pathInt("type");
        Map<String, Object> all = new LinkedHashMap<>();
        List<Map<String, Object>> areaList = new ArrayList<>();
        areaList.add(item(0, "不限"));
        for (int i = 0; i < DISTRICTS.length; i++) {
            areaList.add(item(i + 1, DISTRICTS[i]));
        }
        all.put("areaList", areaList);
        List<Map<String, Object>> chamber = new ArrayList<>();
        chamber.add(item(0, "不限"));
        for (int i = 1; i <= 4; i++) {
            chamber.add(item(i, i + "室"));
        }
        chamber.add(item(5, "5室及以上"));
        all.put("chamberNumList", chamber);
        all.put("priceList", itemsFromZero(type == SALE ? PRICE_NAMES_SALE : PRICE_NAMES_LEASE));
        List<Map<String, Object>> customize = new ArrayList<>();
        customize.add(group("decorateType", "装修", DECORATE));
        customize.add(group("orientation", "朝向", ORIENTATION));
        if (type == LEASE) {
            customize.add(group("leaseType", "方式", LEASE_TYPES));
        }
        all.put("customizeList", customize);
        return Reply.ok(all);
    }

    private Reply managerParams(Call call) {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("typeList", Arrays.asList(item(0, "全部"), item(SALE, "出售"), item(LEASE, "出租")));
        List<Map<String, Object>> status = new ArrayList<>();
        status.add(item(0, "全部状态"));
        for (Map.Entry<Integer, String> e : STATUS_NAMES.entrySet()) {
            status.add(item(e.getKey(), e.getValue()));
        }
        all.put("statusList", status);
        all.put("sortList", Arrays.asList(item(0, "默认排序"), item(1, "最早登记"), item(2, "最新登记")));
        return Reply.ok(all);
    }

    /**
     * One level of the region below areaId: 0 the districts (ids 1..), a district its streets
     * (district * 100 + n), a street its areas (street * 100 + n); an area has none.
     */
    private Reply areas(Call call) {
        int areaId = call.pathInt("areaId");
        List<Map<String, Object>> list = new ArrayList<>();
        if (areaId <= 0) {
            for (int i = 0; i < DISTRICTS.length; i++) {
                list.add(item(i + 1, DISTRICTS[i]));
            }
        } else if (areaId <= DISTRICTS.length) {
            String[] streets = STREETS[areaId - 1];
            for (int i = 0; i < streets.length; i++) {
                list.add(item(areaId * 100 + i + 1, streets[i]));
            }
        } else if (areaId < 100 * 100 && !areaName(areaId).isEmpty()) {
            String[] areas = AREAS[areaId / 100 - 1][areaId % 100 - 1];
            for (int i = 0; i < areas.length; i++) {
                list.add(item(areaId * 100 + i + 1, areas[i]));
            }
        }
        return Reply.ok(list);
    }

    /** The names of the region's levels joined, as the region picker shows them; empty for an unknown id. */
    private static String areaName(int areaId) {
        if (areaId > 0 && areaId <= DISTRICTS.length) {
            return DISTRICTS[areaId - 1];
        }
        int parent = areaId / 100;
        int n = areaId % 100;
        String parentName = parent > 0 ? areaName(parent) : "";
        if (parentName.isEmpty() || n <= 0 || parent >= 100 * 100) {
            return "";
        }
        if (parent <= DISTRICTS.length) {
            return n <= STREETS[parent - 1].length ? parentName + STREETS[parent - 1][n - 1] : "";
        }
        String[] areas = AREAS[parent / 100 - 1][parent % 100 - 1];
        return n <= areas.length ? parentName + areas[n - 1] : "";
    }

    /** Whether the listing's region lies in the region sent, whichever level that one is. */
    private static boolean inRegion(int areaId, int region) {
        while (areaId > region) {
            areaId /= 100;
        }
        return areaId == region;
    }

    // ---- lists ----

    /** One path for two lists: the manager's intent list (body has listType) and the listings. */
    private Reply list(Call call) {
        if (call.json().has("listType")) {
            return managerList(call);
        }
        int type = call.integer("type", SALE);
        int communityId = call.integer("communityId", 0);
        int areaId = call.integer("areaId", 0);
        int price = call.integer("price", 0);
        String keywords = call.str("keywords");
        List<Integer> chambers = new ArrayList<>();
        for (JsonElement e : call.array("chamberNum")) {
            chambers.add(e.getAsInt());
        }
        JsonObject custom = call.json().has("customMap") && call.json().get("customMap").isJsonObject()
                ? call.json().getAsJsonObject("customMap") : new JsonObject();
        int[][] ranges = type == SALE ? PRICE_RANGES_SALE : PRICE_RANGES_LEASE;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Intent i : intents) {
            if (i.type != type || !listed(i)
                    || (communityId > 0 && i.communityId != communityId)
                    || (areaId > 0 && !inRegion(i.integer("areaId"), areaId))
                    || (price > 0 && price < ranges.length
                        && (i.price() < ranges[price][0] || i.price() >= ranges[price][1]))
                    || (!chambers.isEmpty() && !chambers.contains(Math.min(5, i.integer("chamberNum"))))
                    || !matches(i, keywords)
                    || !customMatches(i, custom)) {
                continue;
            }
            rows.add(house(i));
        }
        return Reply.ok(Pages.page(rows, call.integer("page", 1)));
    }

    private static boolean customMatches(Intent i, JsonObject custom) {
        for (Map.Entry<String, JsonElement> e : custom.entrySet()) {
            int wanted = e.getValue().getAsInt();
            if (wanted > 0 && i.integer(e.getKey()) != wanted) {
                return false;
            }
        }
        return true;
    }

    private Reply managerList(Call call) {
        int listType = call.integer("listType", 1);
        int type = call.integer("type", 0);
        int status = call.integer("status", 0);
        int sort = call.integer("dateSort", 0);
        String keyword = call.str("keyword");
        boolean assigned = call.bool("isAssign", false);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Intent i : intents) {
            if ((type > 0 && i.type != type)
                    || (listType == 1 && i.status != 40)
                    || (listType == 3 && (i.realtorId > 0) != assigned)
                    || (listType != 3 && status > 0 && i.status != status)
                    || !matches(i, keyword)) {
                continue;
            }
            rows.add(managerRow(i));
        }
        if (sort == 1) {
            java.util.Collections.reverse(rows);
        }
        return Reply.ok(Pages.page(rows, call.integer("page", 1)));
    }

    private Reply top(Call call) {
        int type = call.integer("type", SALE);
        int communityId = call.integer("communityId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Intent i : intents) {
            if (i.type == type && listed(i) && i.isTop() && (communityId <= 0 || i.communityId == communityId)) {
                rows.add(house(i));
            }
        }
        return Reply.ok(Pages.page(rows, call.integer("page", 1)));
    }

    private Reply houses(Call call) {
        int type = call.integer("type", SALE);
        String keywords = call.str("keywords");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Intent i : intents) {
            if (i.type == type && listed(i) && matches(i, keywords)) {
                rows.add(house(i));
            }
        }
        return Reply.ok(Pages.page(rows, call.integer("page", 1)));
    }

    private Reply mine(Call call) {
        if (call.user() == null) {
            return Reply.fail(Reply.UNAUTHORIZED, "请先登录");
        }
        int me = call.user().id;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Intent i : intents) {
            if (i.creatorId == me || i.realtorId == me) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", i.id);
                row.put("type", i.type);
                row.put("title", i.str("title"));
                row.put("typeName", typeName(i));
                row.put("statusName", STATUS_NAMES.get(i.status));
                row.put("ctDate", i.ctDate);
                rows.add(row);
            }
        }
        return Reply.ok(Pages.page(rows, call.integer("page", 1)));
    }

    private Reply history(Call call) {
        String phone = call.str("phone");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Intent i : intents) {
            if (phone != null && !phone.isEmpty() && phone.equals(i.str("customPhone"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", i.id);
                row.put("code", i.code);
                row.put("typeName", typeName(i));
                row.put("statusName", STATUS_NAMES.get(i.status));
                row.put("title", i.str("title"));
                row.put("ctDate", i.ctDate);
                rows.add(row);
            }
        }
        return Reply.ok(Pages.page(rows, call.integer("page", 1)));
    }

    // ---- one intent ----

    private Reply houseDetail(Call call) {
        Intent i = find(call.pathInt("id"));
        if (i == null || i.type != call.pathInt("type")) {
            return Reply.fail(Reply.NOT_FOUND, "房源不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", i.id);
        d.put("title", i.str("title"));
        d.put("publishTime", i.ctDate);
        d.put("apartmentType", apartment(i));
        d.put("houseArea", i.str("houseArea") + "㎡");
        d.put("price", priceText(i));
        d.put("description", i.str("description"));
        d.put("lat", i.number("lat"));
        d.put("lon", i.number("lon"));
        List<Map<String, Object>> images = new ArrayList<>();
        for (String path : images(i)) {
            images.add(image(images.size() + 1, path));
        }
        d.put("imageVOList", images);
        List<Map<String, Object>> content = new ArrayList<>();
        content.add(pair("楼盘", i.str("communityName")));
        content.add(pair("区域", areaName(i.integer("areaId"))));
        content.add(pair("楼层", i.str("floor") + "/" + i.str("floorTotal") + "层"));
        content.add(pair("朝向", name(ORIENTATION, i.integer("orientation"))));
        content.add(pair("装修", name(DECORATE, i.integer("decorateType"))));
        if (i.type == LEASE) {
            content.add(pair("付款", name(PAY_TYPES, i.integer("payType"))));
        }
        d.put("contentList", content);
        List<Map<String, Object>> support = new ArrayList<>();
        if (i.type == LEASE) {
            List<String> have = Arrays.asList(i.str("support").split(","));
            for (int k = 0; k < SUPPORT.length; k++) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("name", SUPPORT[k]);
                s.put("icon", "");
                s.put("isSupport", have.contains(String.valueOf(k + 1)));
                support.add(s);
            }
        }
        d.put("supportList", support);
        Store.User realtor = store.user(i.realtorId > 0 ? i.realtorId : i.creatorId);
        d.put("realName", realtor == null ? i.str("customName") : realtor.name);
        d.put("mobile", realtor == null ? i.str("customPhone") : realtor.mobile);
        return Reply.ok(d);
    }

    /** The edit form of a lease or sale: the option lists, and the intent when the id names one. */
    private Reply form(Call call, int type) {
        int id = call.pathInt("intentId");
        Intent i = id > 0 ? find(id) : null;
        if (id > 0 && (i == null || i.type != type)) {
            return Reply.fail(Reply.NOT_FOUND, "意向不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("decorateTypeList", items(DECORATE));
        bean.put("orientationList", items(ORIENTATION));
        if (type == LEASE) {
            bean.put("leaseTypeList", items(LEASE_TYPES));
            bean.put("payTypeList", items(PAY_TYPES));
            bean.put("sexLimitList", items(SEX_LIMIT));
            bean.put("supportList", items(SUPPORT));
        } else {
            bean.put("buildingType", items(BUILDING_TYPES));
            bean.put("yearTypeList", items(YEAR_TYPES));
            bean.put("parkingTypeList", items(new String[]{"无车位", "有车位"}));
            bean.put("storageTypeList", items(new String[]{"无储藏室", "有储藏室"}));
            bean.put("taxTypeList", items(new String[]{"满五唯一", "满两年", "不满两年"}));
        }
        bean.put("isEdit", i == null || i.status < 40);
        bean.put("isChangeRealtor", i == null || i.status < 40);
        if (i != null) {
            Map<String, Object> vo = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : i.form.entrySet()) {
                if (!"imageList".equals(e.getKey())) {
                    vo.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null);
                }
            }
            vo.put("id", i.id);
            vo.put("intentId", i.id);
            vo.put("status", i.status);
            vo.put("statusName", STATUS_NAMES.get(i.status));
            vo.put("code", i.code);
            vo.put("ctDate", i.ctDate);
            vo.put("finishTime", i.finishTime);
            vo.put("failReason", i.failReason);
            vo.put("agentAmount", i.agentAmount);
            vo.put("areaName", areaName(i.integer("areaId")));
            vo.put("isTop", i.isTop());
            List<Map<String, Object>> images = new ArrayList<>();
            for (String path : images(i)) {
                images.add(image(images.size() + 1, path));
            }
            vo.put("imageList", images);
            bean.put(type == LEASE ? "houseLeaseDetailVO" : "houseSaleDetailVO", vo);
            Store.User realtor = store.user(i.realtorId);
            if (realtor != null) {
                bean.put("realtor", realtor(realtor, false));
            }
        }
        return Reply.ok(bean);
    }

    /** Closes an intent: 40 deal, 50 cancelled, 60 failed, 70 invalid (with a type). */
    private Reply cancel(Call call) {
        Intent i = find(call.integer("intentId", 0));
        if (i == null) {
            return Reply.fail(Reply.NOT_FOUND, "意向不存在");
        }
        int status = call.integer("status", 0);
        if (!STATUS_NAMES.containsKey(status) || status < 40) {
            return Reply.fail(Reply.BAD_REQUEST, "状态不正确");
        }
        if (i.status >= 40) {
            return Reply.fail(Reply.REFUSED, "意向已结束");
        }
        if (status == 40) {
            String agent = call.str("agentAmount");
            if (agent == null || agent.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请输入佣金");
            }
            i.agentAmount = agent.trim();
            String deposit = call.str("depositAmount");
            if (deposit != null && !deposit.isEmpty()) {
                i.form.addProperty("depositAmount", deposit);
            }
        } else {
            String reason = call.str("failReason");
            if (reason == null || reason.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请输入原因");
            }
            if (status == 70 && call.integer("failType", 0) <= 0) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择废止类型");
            }
            i.failReason = reason;
            i.failType = call.integer("failType", 0);
        }
        i.status = status;
        i.finishTime = now();
        return Reply.ok(i.id, status == 40 ? "成交成功" : "提交成功");
    }

    private Reply realtors(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.mayOpen("rental")) {
                list.add(realtor(u, false));
            }
        }
        return Reply.ok(list);
    }

    private Reply role(Call call) {
        if (call.user() == null) {
            return Reply.fail(Reply.UNAUTHORIZED, "请先登录");
        }
        Map<String, Object> role = new LinkedHashMap<>();
        boolean manager = false;
        for (Store.Role r : call.user().roles) {
            manager |= r.id == 1;
        }
        role.put("isManager", manager);
        role.put("isRealtor", call.user().mayOpen("rental"));
        return Reply.ok(role);
    }

    // ---- rows ----

    private static boolean listed(Intent i) {
        return i.status == 30;
    }

    private static boolean matches(Intent i, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim();
        return i.str("title").contains(k) || i.str("communityName").contains(k)
                || i.str("customName").contains(k) || i.str("customPhone").contains(k)
                || (i.code != null && i.code.contains(k));
    }

    private Map<String, Object> house(Intent i) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", i.id);
        row.put("type", i.type);
        row.put("title", i.str("title"));
        row.put("thumbnail", i.str("thumbnail"));
        row.put("apartmentType", apartment(i));
        row.put("houseArea", i.str("houseArea") + "㎡");
        row.put("price", priceText(i));
        row.put("communityName", i.str("communityName"));
        List<String> tags = new ArrayList<>();
        tags.add(name(DECORATE, i.integer("decorateType")));
        tags.add(name(ORIENTATION, i.integer("orientation")));
        if (i.type == LEASE) {
            tags.add(name(LEASE_TYPES, i.integer("leaseType")));
        }
        tags.removeIf(String::isEmpty);
        row.put("tagList", tags);
        return row;
    }

    private Map<String, Object> managerRow(Intent i) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("intentId", i.id);
        row.put("code", i.code);
        row.put("typeName", typeName(i));
        row.put("status", i.status);
        row.put("statusName", STATUS_NAMES.get(i.status));
        row.put("customName", i.str("customName"));
        row.put("customPhone", i.str("customPhone"));
        row.put("ctDate", i.ctDate);
        row.put("finishTime", i.finishTime);
        return row;
    }

    private static String typeName(Intent i) {
        return i.type == LEASE ? "出租" : "出售";
    }

    private static String apartment(Intent i) {
        return i.integer("chamberNum") + "室" + i.integer("hallNum") + "厅" + i.integer("bathroomNum") + "卫";
    }

    private static String priceText(Intent i) {
        String price = i.type == SALE ? i.str("totalPrice") : i.str("rentAmount");
        return price + (i.type == SALE ? "万" : "元/月");
    }

    private static List<String> images(Intent i) {
        List<String> list = new ArrayList<>();
        JsonElement e = i.form.get("imageList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement p : (JsonArray) e) {
                list.add(p.getAsString());
            }
        }
        return list;
    }

    private static String name(String[] names, int id) {
        return id > 0 && id <= names.length ? names[id - 1] : "";
    }

    private Intent find(int id) {
        for (Intent i : intents) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    private static Map<String, Object> item(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    /** Options with ids 1, 2, 3 …. */
    private static List<Map<String, Object>> items(String[] names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int k = 0; k < names.length; k++) {
            list.add(item(k + 1, names[k]));
        }
        return list;
    }

    /** Options with ids 0, 1, 2 … (0 is "不限"). */
    private static List<Map<String, Object>> itemsFromZero(String[] names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int k = 0; k < names.length; k++) {
            list.add(item(k, names[k]));
        }
        return list;
    }

    private static Map<String, Object> group(String code, String name, String[] names) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("code", code);
        g.put("name", name);
        List<Map<String, Object>> params = new ArrayList<>();
        params.add(item(0, "不限"));
        params.addAll(items(names));
        g.put("paramList", params);
        return g;
    }

    private static Map<String, Object> pair(String name, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", value);
        return m;
    }

    private static Map<String, Object> image(int id, String path) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("path", path);
        m.put("thumbnail", path);
        return m;
    }

    /** A staff member as the person pickers list them; without an uploaded avatar, a plain served icon. */
    private Map<String, Object> realtor(Store.User u, boolean select) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("realName", u.name);
        m.put("avatar", u.avatar.isEmpty() ? store.baseUrl + "static/icon/staff_" + u.id + ".png" : u.avatar);
        m.put("mobile", u.mobile);
        m.put("select", select);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    // ---- seed: two published sales and three published leases in 阳光花园 ----

    private void seed() {
        seedIntent(SALE, "阳光花园南北通透三居", 1, "三室两厅 精装", 3, 2, 2, 3, 5, "128", "260", true);
        seedIntent(SALE, "阳光花园一期两居急售", 2, "采光好", 2, 1, 1, 1, 2, "86", "135", false);
        seedIntent(LEASE, "阳光花园整租两居", 1, "拎包入住", 2, 1, 1, 3, 2, "90", "3500", true);
        seedIntent(LEASE, "阳光花园合租次卧", 3, "限女生", 1, 1, 1, 2, 1, "20", "1200", false);
        JsonObject other = seedIntent(LEASE, "阳光花园整租一居", 2, "近地铁", 1, 1, 1, 3, 2, "55", "5200", false).form;
        other.addProperty("customName", "周敏");
        other.addProperty("customPhone", "13900000005");
    }

    private Intent seedIntent(int type, String title, int areaId, String description, int chamber, int hall,
                            int bath, int decorate, int orientation, String area, String price, boolean top) {
        Intent i = new Intent();
        i.id = nextId++;
        i.type = type;
        i.status = 30;
        i.communityId = 1;
        i.creatorId = 1;
        i.realtorId = 3;
        i.code = (type == SALE ? "CS" : "CZ") + String.format(Locale.ROOT, "%06d", i.id);
        i.ctDate = "2026-12-01 09:00";
        JsonObject f = i.form;
        f.addProperty("title", title);
        f.addProperty("communityName", "阳光花园");
        f.addProperty("communityId", 1);
        f.addProperty("areaId", areaId);
        f.addProperty("description", description);
        f.addProperty("chamberNum", chamber);
        f.addProperty("hallNum", hall);
        f.addProperty("bathroomNum", bath);
        f.addProperty("decorateType", decorate);
        f.addProperty("orientation", orientation);
        f.addProperty("houseArea", area);
        f.addProperty("floor", "5");
        f.addProperty("floorTotal", "18");
        f.addProperty(type == SALE ? "totalPrice" : "rentAmount", price);
        f.addProperty("isTop", top);
        f.addProperty("customName", "陈静");
        f.addProperty("customPhone", "13900000001");
        f.addProperty("lat", 36.6512);
        f.addProperty("lon", 117.1201);
        if (type == LEASE) {
            f.addProperty("leaseType", 2);
            f.addProperty("payType", 2);
            f.addProperty("support", "1,2,3");
        }
        intents.add(i);
        return i;
    }
}
