// Stand-in for the app's backend: the equipment endpoints (equipment/api EquipmentApi) of the
// loopback server. Device types, devices, their check and maintenance items and plans come from a
// small seed; inspection and maintenance records, repairs and their audits are kept in memory as
// they are submitted. The offline package of a community is a zip of its tables, one JSON array a
// line, stored as a file of the server.
package server.equipment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.Call;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * The ledger (types, devices), scanning a device, inspection and maintenance records (live and
 * made offline), plans and their history, repairs with their audit, and the offline packages.
 */
public class EquipmentModule implements Module {

    /** Record and plan types: 1 inspection, 2 maintenance. */
    static final int INSPECTION = 1;

    /** A device type; parentId 0 is the first ledger level. */
    static final class DeviceType {
        int id;
        int parentId;
        String name;
        String image = "";

        DeviceType(int id, int parentId, String name) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }
    }

    /** One check (type 1) or maintenance (type 2) item of a device type. */
    static final class Item {
        int itemId;
        int deviceTypeId;
        int type;
        String itemName;

        Item(int itemId, int deviceTypeId, int type, String itemName) {
            this.itemId = itemId;
            this.deviceTypeId = deviceTypeId;
            this.type = type;
            this.itemName = itemName;
        }
    }

    /** One device of the ledger. */
    static final class Device {
        int deviceId;
        String qrCode;
        String code;
        String name;
        int deviceTypeId;
        int communityId;
        String location;
        String installDate;
        String manufacturer;
        String unitType;
        String deviceParams;
        String inspectionGuide;
        String maintainGuide;
        String image = "";
    }

    /** A done inspection or maintenance of a device. */
    static final class Record {
        int id;
        int deviceId;
        int type;
        int dealType;
        String dealTime;
        int userId;
        String userName;
        String dealResult;
        String exceptionDescription;
        String temperature;
        String voltage;
        String electricity;
        String waterPressure;
        boolean offline;
        String submitTime;
        int repairId;
        final List<Map<String, Object>> items = new ArrayList<>();
        final List<String> images = new ArrayList<>();

        int status() {
            return dealType == 1 ? 1 : 2;
        }

        String statusName() {
            return dealType == 1 ? "正常" : dealType == 2 ? "异常已处理" : "异常已报修";
        }
    }

    /** A reported device fault: handled by the reporter (dealType 2) or by a repair person (3). */
    static final class Repair {
        int id;
        int deviceId;
        int reporterId;
        int repairUserId;
        int dealType;
        String exceptionDescription;
        String dealResult;
        String ctDate;
        boolean finished;
        String handleRemark = "";
        String handlerName = "";
        String handleDate = "";
        final List<String> images = new ArrayList<>();
    }

    private Store store;
    private final List<DeviceType> types = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Repair> repairs = new ArrayList<>();
    private final Map<Integer, String> packages = new LinkedHashMap<>();
    private int nextRecordId = 1;
    private int nextRepairId = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.post("device/type/first/page", this::firstTypes);
        router.post("device/type/second/page", this::secondTypes);
        router.post("device/page", this::devicePage);
        router.get("device/{id}", this::device);
        router.get("device/scan/{type}/{deviceCode}", this::scan);
        router.post("device/scan/image/submit", this::submitRecord);
        router.post("device/plan/list", this::planList);
        router.post("device/plan/detail/history", this::planHistory);
        router.post("device/plan/detail/record", this::deviceRecords);
        router.get("device/plan/detail/{id}", this::recordDetail);
        router.post("device/plan/detail/home/list/{queryTypeId}", this::upcoming);
        router.post("device/off/line", this::offlinePackages);
        router.post("device/offline/record/tipinfo", call -> Reply.ok("离线巡检记录上传后，需要报修的设备可在此查看维修进度"));
        router.post("device/offline/record", this::uploadedRecords);
        router.post("device/submit/repair", this::submitRepair);
        router.get("device/repair/person/{communityId}", this::repairPeople);
        router.post("device/repair/record/list", this::repairList);
        router.get("device/repair/record/audit/form/{id}", this::auditForm);
        router.post("device/repair/record/audit/{id}", this::audit);
        router.get("device/repair/record/{id}", this::repairDetail);
    }

    private void seed() {
        types.add(new DeviceType(1, 0, "给排水设备"));
        types.add(new DeviceType(2, 0, "电气设备"));
        types.add(new DeviceType(3, 0, "消防设备"));
        types.add(new DeviceType(11, 1, "生活水泵"));
        types.add(new DeviceType(12, 1, "水箱"));
        types.add(new DeviceType(21, 2, "配电柜"));
        types.add(new DeviceType(31, 3, "消火栓"));
        int itemId = 1;
        for (DeviceType t : types) {
            if (t.parentId == 0) {
                continue;
            }
            items.add(new Item(itemId++, t.id, 1, "外观无破损"));
            items.add(new Item(itemId++, t.id, 1, "运行无异响"));
            items.add(new Item(itemId++, t.id, 2, "清洁除尘"));
            items.add(new Item(itemId++, t.id, 2, "紧固接线"));
        }
        int communityId = store.communities.isEmpty() ? 1 : store.communities.get(0).id;
        addDevice(1, "SB-0001", "1号生活水泵", 11, communityId, "地下室水泵房", "上海水泵厂", "QW50-20");
        addDevice(2, "SB-0002", "2号生活水泵", 11, communityId, "地下室水泵房", "上海水泵厂", "QW50-20");
        addDevice(3, "SB-0003", "屋顶水箱", 12, communityId, "1栋屋顶", "华东水箱", "SX-20");
        addDevice(4, "SB-0004", "1号配电柜", 21, communityId, "配电房", "正泰电气", "GGD-1");
        addDevice(5, "SB-0005", "1栋消火栓", 31, communityId, "1栋一层大堂", "天广消防", "SN65");
    }

    private void addDevice(int id, String qrCode, String name, int typeId, int communityId, String location,
            String manufacturer, String unitType) {
        Device d = new Device();
        d.deviceId = id;
        d.qrCode = qrCode;
        d.code = qrCode;
        d.name = name;
        d.deviceTypeId = typeId;
        d.communityId = communityId;
        d.location = location;
        d.installDate = "2020-05-01";
        d.manufacturer = manufacturer;
        d.unitType = unitType;
        d.deviceParams = "<p>额定功率：5.5kW</p>";
        d.inspectionGuide = "<p>检查外观与运行声音</p>";
        d.maintainGuide = "<p>清洁除尘，紧固接线</p>";
        devices.add(d);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static boolean matches(String name, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || (name != null && name.contains(keyword.trim()));
    }

    private Reply firstTypes(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        String name = call.str("name");
        for (DeviceType t : types) {
            if (t.parentId == 0 && matches(t.name, name)) {
                list.add(typeRow(t));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1), call.integer("size", Pages.SIZE)));
    }

    private Reply secondTypes(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        int parentId = call.integer("parentId", -1);
        String name = call.str("name");
        for (DeviceType t : types) {
            if (t.parentId == parentId && t.parentId != 0 && matches(t.name, name)) {
                list.add(typeRow(t));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private static Map<String, Object> typeRow(DeviceType t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", t.id);
        row.put("name", t.name);
        row.put("image", t.image);
        row.put("parentId", t.parentId);
        return row;
    }

    /** Devices of a second level type; community 0 is every community. */
    private Reply devicePage(Call call) {
        int typeId = call.integer("deviceTypeId", -1);
        int communityId = call.integer("communityId", 0);
        String name = call.str("name");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.deviceTypeId == typeId && (communityId == 0 || d.communityId == communityId) && matches(d.name, name)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", d.deviceId);
                row.put("name", d.name);
                row.put("location", d.location);
                row.put("qrCode", d.qrCode);
                row.put("image", d.image);
                list.add(row);
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Device device(int id) {
        for (Device d : devices) {
            if (d.deviceId == id) {
                return d;
            }
        }
        return null;
    }

    private Device deviceByCode(String code) {
        for (Device d : devices) {
            if (d.qrCode.equals(code) || d.code.equals(code)) {
                return d;
            }
        }
        return null;
    }

    private Map<String, Object> deviceInfo(Device d) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("deviceId", d.deviceId);
        info.put("qrCode", d.qrCode);
        info.put("code", d.code);
        info.put("name", d.name);
        info.put("deviceTypeId", d.deviceTypeId);
        info.put("installDate", d.installDate);
        info.put("location", d.location);
        info.put("deviceParams", d.deviceParams);
        info.put("maintainGuide", d.maintainGuide);
        info.put("inspectionGuide", d.inspectionGuide);
        info.put("image", d.image);
        info.put("deviceNameCode", d.name + " " + d.code);
        info.put("communityId", d.communityId);
        info.put("manufacturer", d.manufacturer);
        info.put("unitType", d.unitType);
        return info;
    }

    private Reply device(Call call) {
        Device d = device(call.pathInt("id"));
        if (d == null) {
            return Reply.fail(Reply.NOT_FOUND, "设备不存在");
        }
        return Reply.ok(deviceInfo(d));
    }

    private List<Map<String, Object>> itemRows(int deviceTypeId, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : items) {
            if (item.deviceTypeId == deviceTypeId && item.type == type) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("itemId", item.itemId);
                row.put("itemName", item.itemName);
                row.put("itemStatus", true);
                row.put("itemStatusName", "正常");
                row.put("deviceTypeId", item.deviceTypeId);
                list.add(row);
            }
        }
        return list;
    }

    private Record lastRecord(int deviceId, int type) {
        synchronized (records) {
            for (Record r : records) {
                if (r.deviceId == deviceId && r.type == type) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A scanned device with its items for the type and its last and next plan runs. */
    private Reply scan(Call call) {
        int type = call.pathInt("type");
        Device d = deviceByCode(call.pathVar("deviceCode"));
        if (d == null) {
            return Reply.fail(Reply.NOT_FOUND, "设备不存在");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("deviceId", d.deviceId);
        entity.put("deviceNameCode", d.name + " " + d.code);
        entity.put("deviceParams", d.deviceParams);
        entity.put("location", d.location);
        entity.put("code", d.code);
        entity.put("deviceCheckItemList", itemRows(d.deviceTypeId, type));
        Record last = lastRecord(d.deviceId, type);
        entity.put("isHaveLastPlan", last != null);
        if (last != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("dealTime", last.dealTime);
            info.put("statusName", last.statusName());
            info.put("userName", last.userName);
            entity.put("lastPlanInfo", info);
        }
        entity.put("haveNextPlan", true);
        Map<String, Object> next = new LinkedHashMap<>();
        next.put("planTimeAndSpeed", now("yyyy.MM.dd") + " 日计划");
        next.put("userName", call.user() == null ? "" : call.user().name);
        entity.put("nextPlanInfo", next);
        return Reply.ok(entity);
    }

    /**
     * An inspection or maintenance: the "param" part holds the record as JSON, the "files" parts
     * its photos. dealType 3 (reported) files a repair for the device as well.
     */
    private Reply submitRecord(Call call) {
        JsonObject param = null;
        List<String> images = new ArrayList<>();
        for (Call.Part part : call.parts()) {
            if ("param".equals(part.name)) {
                JsonElement parsed = JsonParser.parseString(part.text());
                param = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } else if ("files".equals(part.name) && part.bytes.length > 0) {
                images.add(store.storeFile(part.fileName == null ? "image.jpg" : part.fileName,
                        part.contentType == null ? "image/jpeg" : part.contentType, part.bytes).url);
            }
        }
        if (param == null) {
            return Reply.fail(Reply.BAD_REQUEST, "缺少巡检内容");
        }
        Device d = device(intOf(param, "deviceId"));
        if (d == null) {
            return Reply.fail(Reply.NOT_FOUND, "设备不存在");
        }
        if (images.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "需要上传图片");
        }
        Record r = new Record();
        r.deviceId = d.deviceId;
        r.type = intOf(param, "type") == 2 ? 2 : INSPECTION;
        r.dealType = Math.max(1, intOf(param, "dealType"));
        r.dealTime = strOf(param, "dealTime", now("yyyy-MM-dd HH:mm:ss"));
        r.userId = call.user() == null ? 0 : call.user().id;
        r.userName = call.user() == null ? "" : call.user().name;
        r.dealResult = strOf(param, "dealResult", "");
        r.exceptionDescription = strOf(param, "exceptionDescription", "");
        r.temperature = strOf(param, "temperature", "");
        r.voltage = strOf(param, "voltage", "");
        r.electricity = strOf(param, "electricity", "");
        r.waterPressure = strOf(param, "waterPressure", "");
        r.offline = intOf(param, "isOffLine") == 1;
        r.submitTime = now("yyyy-MM-dd HH:mm:ss");
        r.images.addAll(images);
        if (param.has("infoItemList") && param.get("infoItemList").isJsonArray()) {
            for (JsonElement e : param.getAsJsonArray("infoItemList")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("itemId", intOf(o, "itemId"));
                item.put("itemName", strOf(o, "itemName", ""));
                boolean ok = o.has("itemStatus") && !o.get("itemStatus").isJsonNull() && o.get("itemStatus").getAsBoolean();
                item.put("itemStatus", ok);
                item.put("itemStatusName", ok ? "正常" : "异常");
                r.items.add(item);
            }
        }
        if (r.dealType == 3) {
            Repair repair = newRepair(d.deviceId, r.userId, intOf(param, "repairUserId"), 3, r.exceptionDescription, "");
            repair.images.addAll(images);
            r.repairId = repair.id;
        }
        synchronized (records) {
            r.id = nextRecordId++;
            records.add(0, r);
        }
        return Reply.ok(r.id, "提交成功");
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return 0;
        }
        return (int) e.getAsDouble();
    }

    private static String strOf(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private List<Record> recordsOf(int type) {
        List<Record> list = new ArrayList<>();
        synchronized (records) {
            for (Record r : records) {
                if (r.type == type) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    private boolean inCommunity(Device d, int communityId) {
        return d != null && (communityId == 0 || d.communityId == communityId);
    }

    /**
     * Each device has a day, a month and a year plan of both types; a run is done when the device
     * has a record of the type inside the run's dates.
     */
    private Reply planList(Call call) {
        int type = call.integer("type", INSPECTION);
        int planType = call.integer("planType", 1);
        int communityId = call.integer("communityId", 0);
        String keyword = call.str("keyword");
        String[] range = runRange(planType, call.str("startDate"), call.str("endDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device d : devices) {
            if (!inCommunity(d, communityId) || !(matches(d.name, keyword) || matches(d.code, keyword))) {
                continue;
            }
            List<Map<String, Object>> runs = new ArrayList<>();
            int done = 0;
            Record last = null;
            for (Record r : recordsOf(type)) {
                if (r.deviceId == d.deviceId && r.dealTime.substring(0, 10).compareTo(range[0]) >= 0
                        && r.dealTime.substring(0, 10).compareTo(range[1]) <= 0) {
                    last = r;
                    break;
                }
            }
            Map<String, Object> run = new LinkedHashMap<>();
            run.put("rangeDate", range[0] + "至" + range[1]);
            run.put("userName", last == null ? "" : last.userName);
            run.put("status", last == null ? 0 : 1);
            run.put("statusName", last == null ? (type == INSPECTION ? "待巡检" : "待保养") : "已完成");
            runs.add(run);
            if (last != null) {
                done++;
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", d.deviceId * 10 + planType);
            plan.put("deviceName", d.name);
            plan.put("deviceCode", d.code);
            plan.put("planDate", range[0] + "至" + range[1]);
            plan.put("completedNum", done);
            plan.put("totalNum", runs.size());
            plan.put("expand", false);
            plan.put("list", runs);
            list.add(plan);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    /** The dates of the current run: the given range for day plans, else this month or year. */
    private static String[] runRange(int planType, String start, String end) {
        String today = now("yyyy-MM-dd");
        if (planType == 2) {
            return new String[]{today.substring(0, 8) + "01", today.substring(0, 8) + "31"};
        }
        if (planType == 3) {
            return new String[]{today.substring(0, 5) + "01-01", today.substring(0, 5) + "12-31"};
        }
        return new String[]{start == null ? today : start, end == null ? today : end};
    }

    private Reply planHistory(Call call) {
        int type = call.integer("type", INSPECTION);
        int communityId = call.integer("communityId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : recordsOf(type)) {
            Device d = device(r.deviceId);
            if (!inCommunity(d, communityId)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", r.id);
            row.put("deviceName", d.name + " " + d.code);
            row.put("location", d.location);
            row.put("dealTime", r.dealTime);
            row.put("status", r.status());
            list.add(row);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply deviceRecords(Call call) {
        int deviceId = call.integer("deviceId", 0);
        int type = call.integer("type", INSPECTION);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : recordsOf(type)) {
            if (r.deviceId == deviceId) {
                list.add(recordRow(r));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private static Map<String, Object> recordRow(Record r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("dealTime", r.dealTime);
        row.put("userName", r.userName);
        row.put("statusName", r.statusName());
        row.put("status", r.status());
        return row;
    }

    private Record record(int id) {
        synchronized (records) {
            for (Record r : records) {
                if (r.id == id) {
                    return r;
                }
            }
        }
        return null;
    }

    private Reply recordDetail(Call call) {
        Record r = record(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "记录不存在");
        }
        Map<String, Object> detail = recordRow(r);
        detail.put("dealResult", r.dealResult);
        detail.put("exceptionDescription", r.exceptionDescription);
        detail.put("temperature", r.temperature);
        detail.put("voltage", r.voltage);
        detail.put("electricity", r.electricity);
        detail.put("waterPressure", r.waterPressure);
        detail.put("list", r.items);
        detail.put("attachList", attachments(r.images));
        return Reply.ok(detail);
    }

    private static List<Map<String, Object>> attachments(List<String> urls) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("attachId", i + 1);
            a.put("url", urls.get(i));
            list.add(a);
        }
        return list;
    }

    /** Day-plan runs of today not done yet, of the type the path names (1 or 2). */
    private Reply upcoming(Call call) {
        int type;
        try {
            type = Integer.parseInt(call.pathVar("queryTypeId"));
        } catch (NumberFormatException e) {
            type = INSPECTION;
        }
        String today = now("yyyy-MM-dd");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device d : devices) {
            Record last = lastRecord(d.deviceId, type);
            if (last != null && last.dealTime.startsWith(today)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deviceId", d.deviceId);
            row.put("type", type);
            row.put("deviceName", d.name);
            row.put("code", d.code);
            row.put("location", d.location);
            row.put("startDate", today.replace('-', '.'));
            row.put("endDate", today.replace('-', '.'));
            row.put("statusName", type == INSPECTION ? "待巡检" : "待保养");
            row.put("overdue", false);
            list.add(row);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1), call.integer("size", Pages.SIZE)));
    }

    /** The offline packages of the caller's communities. */
    private Reply offlinePackages(Call call) {
        Store.User user = call.user();
        List<Store.Community> communities = user == null ? store.communities : store.communitiesOf(user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Community c : communities) {
            Map<String, Object> table = new LinkedHashMap<>();
            table.put("id", c.id);
            table.put("communityId", c.id);
            table.put("communityName", c.name);
            table.put("url", packageUrl(c.id));
            table.put("status", 0);
            table.put("isNeedUpdate", false);
            list.add(table);
        }
        return Reply.ok(list);
    }

    private synchronized String packageUrl(int communityId) {
        String url = packages.get(communityId);
        if (url == null) {
            url = store.storeFile("device_" + communityId + ".zip", "application/zip", offlineZip(communityId)).url;
            packages.put(communityId, url);
        }
        return url;
    }

    /** The community's devices, the device types and both item lists, one JSON array a line. */
    private byte[] offlineZip(int communityId) {
        Gson gson = new Gson();
        List<Map<String, Object>> deviceRows = new ArrayList<>();
        for (Device d : devices) {
            if (d.communityId == communityId) {
                deviceRows.add(deviceInfo(d));
            }
        }
        List<Map<String, Object>> typeRows = new ArrayList<>();
        for (DeviceType t : types) {
            typeRows.add(typeRow(t));
        }
        JsonArray inspection = new JsonArray();
        JsonArray maintain = new JsonArray();
        for (DeviceType t : types) {
            for (Map<String, Object> row : itemRows(t.id, 1)) {
                inspection.add(gson.toJsonTree(row));
            }
            for (Map<String, Object> row : itemRows(t.id, 2)) {
                maintain.add(gson.toJsonTree(row));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, "package/device.json", gson.toJson(deviceRows));
            entry(zip, "package/devicetype.json", gson.toJson(typeRows));
            entry(zip, "package/inspection.json", inspection.toString());
            entry(zip, "package/maintain.json", maintain.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, String line) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(line.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** Records made offline and uploaded, submitted between the dates. */
    private Reply uploadedRecords(Call call) {
        String start = call.str("startDate");
        String end = call.str("endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (records) {
            for (Record r : records) {
                String day = r.submitTime.substring(0, 10);
                if (!r.offline || (start != null && day.compareTo(start) < 0) || (end != null && day.compareTo(end) > 0)) {
                    continue;
                }
                Device d = device(r.deviceId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.id);
                row.put("isNeedDeal", r.repairId > 0);
                row.put("repairId", r.repairId);
                row.put("planDetailId", r.id);
                row.put("submitTime", r.submitTime);
                row.put("typeName", r.type == INSPECTION ? "巡检" : "保养");
                row.put("dealTime", r.dealTime);
                row.put("type", r.type);
                row.put("deviceNameCode", d == null ? "" : d.name + " " + d.code);
                row.put("location", d == null ? "" : d.location);
                row.put("code", d == null ? "" : d.code);
                row.put("uploadStatus", 0);
                list.add(row);
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Repair newRepair(int deviceId, int reporterId, int repairUserId, int dealType, String description,
            String dealResult) {
        Repair repair = new Repair();
        repair.deviceId = deviceId;
        repair.reporterId = reporterId;
        repair.repairUserId = repairUserId > 0 ? repairUserId : reporterId;
        repair.dealType = dealType;
        repair.exceptionDescription = description;
        repair.dealResult = dealResult;
        repair.ctDate = now("yyyy-MM-dd HH:mm");
        if (dealType == 2) {
            repair.finished = true;
            repair.handleRemark = dealResult;
            repair.handleDate = repair.ctDate;
            Store.User reporter = store.user(reporterId);
            repair.handlerName = reporter == null ? "" : reporter.name;
        }
        synchronized (repairs) {
            repair.id = nextRepairId++;
            repairs.add(0, repair);
        }
        return repair;
    }

    /** A fault reported from the device page; imgList holds the uploaded photo addresses. */
    private Reply submitRepair(Call call) {
        Device d = device(call.integer("deviceId", 0));
        if (d == null) {
            return Reply.fail(Reply.NOT_FOUND, "设备不存在");
        }
        String description = call.str("exceptionDescription");
        if (description == null || description.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入异常描述");
        }
        int dealType = call.integer("dealType", 3);
        int repairUserId = call.integer("repairUserId", -1);
        if (dealType == 3 && store.user(repairUserId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择维修人员");
        }
        String dealResult = call.str("dealResult");
        Repair repair = newRepair(d.deviceId, call.user() == null ? 0 : call.user().id, repairUserId, dealType,
                description, dealResult == null ? "" : dealResult);
        for (JsonElement e : call.array("imgList")) {
            repair.images.add(e.getAsString());
        }
        return Reply.ok(repair.id, "提交成功");
    }

    private int openRepairsOf(int userId) {
        int n = 0;
        synchronized (repairs) {
            for (Repair r : repairs) {
                if (!r.finished && r.repairUserId == userId) {
                    n++;
                }
            }
        }
        return n;
    }

    private Reply repairPeople(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.mayOpen("equipment")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", u.id);
                row.put("userName", u.name);
                row.put("needDealNum", openRepairsOf(u.id));
                list.add(row);
            }
        }
        return Reply.ok(list);
    }

    /**
     * from 1: repairs the caller is to handle (open or, with finished, done); from 2: the
     * caller's reports; a deviceId lists that device's repairs.
     */
    private Reply repairList(Call call) {
        int deviceId = call.integer("deviceId", 0);
        int from = call.integer("from", 1);
        int communityId = call.integer("communityId", 0);
        boolean finished = call.bool("finished", false);
        String keyword = call.str("keyword");
        int userId = call.user() == null ? 0 : call.user().id;
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (repairs) {
            for (Repair r : repairs) {
                Device d = device(r.deviceId);
                boolean keep;
                if (deviceId > 0) {
                    keep = r.deviceId == deviceId;
                } else if (from == 2) {
                    keep = r.reporterId == userId && inCommunity(d, communityId);
                } else {
                    keep = r.repairUserId == userId && r.finished == finished && inCommunity(d, communityId)
                            && (matches(d.name, keyword) || matches(d.code, keyword));
                }
                if (keep) {
                    list.add(repairRow(r, d));
                }
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Map<String, Object> repairRow(Repair r, Device d) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("code", d == null ? "" : d.name + " " + d.code);
        row.put("location", d == null ? "" : d.location);
        row.put("procTaskName", r.finished ? "已完成" : "待维修");
        row.put("ctDateStr", r.ctDate);
        row.put("exceptionDescription", r.exceptionDescription);
        row.put("attachList", attachments(r.images));
        return row;
    }

    private Repair repair(int id) {
        synchronized (repairs) {
            for (Repair r : repairs) {
                if (r.id == id) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A device is out of warranty three years after it was installed. */
    private static boolean overDays(Device d) {
        try {
            Calendar end = Calendar.getInstance();
            end.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(d.installDate));
            end.add(Calendar.YEAR, 3);
            return end.getTime().before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private Reply repairDetail(Call call) {
        Repair r = repair(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "维修记录不存在");
        }
        Device d = device(r.deviceId);
        Map<String, Object> record = repairRow(r, d);
        record.put("name", d == null ? "" : d.name);
        record.put("isOverDays", d != null && overDays(d));
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("id", r.id);
        entity.put("deviceRepairRecordVO", record);
        int userId = call.user() == null ? 0 : call.user().id;
        entity.put("showAuditBtn", !r.finished && r.repairUserId == userId);
        List<Map<String, Object>> logs = new ArrayList<>();
        Map<String, Object> filed = new LinkedHashMap<>();
        Store.User reporter = store.user(r.reporterId);
        filed.put("taskName", "设备报修");
        filed.put("auditUserName", reporter == null ? "" : reporter.name);
        filed.put("auditDateStr", r.ctDate);
        filed.put("comment", r.exceptionDescription);
        filed.put("imageList", r.images);
        filed.put("isCurrent", !r.finished);
        logs.add(filed);
        if (r.finished) {
            Map<String, Object> handled = new LinkedHashMap<>();
            handled.put("taskName", "维修完成");
            handled.put("auditUserName", r.handlerName);
            handled.put("auditDateStr", r.handleDate);
            handled.put("comment", r.handleRemark);
            handled.put("isCurrent", true);
            logs.add(handled);
        }
        entity.put("processLogList", logs);
        return Reply.ok(entity);
    }

    private Reply auditForm(Call call) {
        Repair r = repair(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "维修记录不存在");
        }
        if (r.finished) {
            return Reply.fail(Reply.REFUSED, "维修已完成");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", 1);
        out.put("outId", "finish");
        out.put("outName", "完成维修");
        out.put("targetTaskDefId", "end");
        out.put("isForward", true);
        List<Map<String, Object>> properties = new ArrayList<>();
        properties.add(property("remark", true));
        properties.add(property("imageList", false));
        out.put("visiblePropertyList", properties);
        out.put("auditUserList", new ArrayList<>());
        out.put("auditRoleList", new ArrayList<>());
        out.put("auditOrgList", new ArrayList<>());
        List<Map<String, Object>> outs = new ArrayList<>();
        outs.add(out);
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("taskDefId", "device-repair");
        form.put("taskOutList", outs);
        return Reply.ok(form);
    }

    private static Map<String, Object> property(String id, boolean required) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propertyId", id);
        m.put("isRequired", required);
        return m;
    }

    private Reply audit(Call call) {
        Repair r = repair(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "维修记录不存在");
        }
        if (r.finished) {
            return Reply.fail(Reply.REFUSED, "维修已完成");
        }
        JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new JsonObject();
        String remark = strOf(taskOut, "remark", "");
        if (remark.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入处理意见");
        }
        r.handleRemark = remark;
        r.handlerName = call.user() == null ? "" : call.user().name;
        r.handleDate = now("yyyy-MM-dd HH:mm");
        r.finished = true;
        return Reply.ok(null, "提交成功");
    }
}
