// Stand-in for the app's backend: the housekeeping endpoints (src/app/housekeeping/api
// HousekeepingApi) of the loopback server. Orders and each company's cleaners are seeded here and
// kept in memory; handling (dispatch with arrival time and cleaners, accept, finish with the amount)
// moves them on, and a finished order takes one evaluation.
package server.housekeeping;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Call;
import server.InspectionFlow;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * Home flags, the paged order list (type 1: orders to handle, type 2: all, with search filters),
 * one order, its handling form and handling, evaluation, search filters and statistics.
 */
public class HousekeepingModule implements Module {

    static final String MODULE = "housekeeping";
    static final String[] SERVICE_TYPES = {"", "日常保洁", "家电清洗", "开荒保洁", "月嫂保姆"};
    static final double[] PRICES = {0, 120, 180, 400, 6800};
    /** Status codes (the tag style reads 60 as awaiting evaluation, 70 and 80 as done) and names. */
    static final int WAITING = 10;
    static final int IN_SERVICE = 20;
    static final int TO_EVALUATE = 60;
    static final int DONE = 80;
    static final int[] STATUSES = {WAITING, IN_SERVICE, TO_EVALUATE, DONE};
    static final String[] STATUS_NAMES = {"待派单", "服务中", "待回访", "已完成"};
    static final String[] SCORE_NAMES = {"", "非常不满意", "不满意", "一般", "满意", "非常满意"};
    /** Cleaners: id, company id, real name. */
    static final Object[][] CLEANERS = {{1, 1, "王秀兰"}, {2, 1, "赵桂英"}, {3, 1, "周师傅"}, {4, 2, "吴玉珍"}};

    /** Task-outs of the handling form: dispatch and accept while waiting, finish in service. */
    static final int OUT_DISPATCH = 1;
    static final int OUT_ACCEPT = 2;
    static final int OUT_FINISH = 3;

    /** One housekeeping order. */
    static final class Order {
        int id;
        String code;
        int communityId;
        int houseId;
        int serviceType;
        String contactName;
        String contactPhone;
        String applyTime;
        String ctDate;
        int status;
        int handlerId;
        double amount;
        boolean payOnline;
        String arrivalTime;
        final List<String> cleaners = new ArrayList<>();
        boolean commented;
        int commentScore;
        String commentContent;
        final List<Map<String, Object>> logs = new ArrayList<>();
    }

    private Store store;
    private final List<Order> orders = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.post("hk/apply/app/admin/index", this::index);
        router.post("hk/apply/app/admin/page", this::page);
        router.post("hk/apply/app/admin/query", this::filters);
        router.post("hk/apply/app/admin/statistical", this::statistics);
        router.post("hk/apply/app/admin/audit", this::audit);
        router.post("hk/apply/app/admin/comment", this::comment);
        router.get("hk/apply/app/admin/audit/form/{id}", this::auditForm);
        router.get("hk/apply/app/admin/{id}", this::detail);
    }

    private void seed() {
        Object[][] rows = {
            {1, 1, 1, "陈静", "13900000001", "2026-12-10 09:00", "2026-12-08 10:12", 1, true},
            {1, 3, 2, "赵强", "13900000003", "2026-12-11 14:00", "2026-12-09 16:40", 2, false},
            {1, 5, 4, "孙丽", "13900000004", "2026-12-05 08:30", "2026-12-01 09:05", 1, true},
            {2, 14, 3, "张伟", "13800000002", "2026-11-28 10:00", "2026-11-20 11:30", 3, false},
        };
        for (Object[] row : rows) {
            Order o = new Order();
            o.id = orders.size() + 1;
            o.code = "HK2026" + String.format(Locale.ROOT, "%04d", o.id);
            o.communityId = (Integer) row[0];
            o.houseId = (Integer) row[1];
            o.serviceType = (Integer) row[2];
            o.contactName = (String) row[3];
            o.contactPhone = (String) row[4];
            o.applyTime = (String) row[5];
            o.ctDate = (String) row[6];
            o.status = WAITING;
            o.amount = PRICES[o.serviceType];
            o.payOnline = (Boolean) row[8];
            log(o, "提交订单", o.contactName, "");
            orders.add(o);
            if ((Integer) row[7] == 3) {
                o.status = TO_EVALUATE;
                log(o, "服务完成", "管理员", "");
            }
        }
    }

    private Reply index(Call call) {
        boolean may = call.user().mayOpen(MODULE);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("showWorkOrder", may);
        entity.put("showQueryAndStatistics", may);
        return Reply.ok(entity);
    }

    /** KeepingListItem rows of the caller's communities, the newest first. */
    private synchronized Reply page(Call call) {
        int type = call.integer("type", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!visible(call, o) || (type == 1 && o.status != WAITING && o.status != IN_SERVICE) || !matches(call, o)) {
                continue;
            }
            list.add(row(o));
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    /** The search filters the list and statistics pages send (all optional). */
    private boolean matches(Call call, Order o) {
        int communityId = call.integer("communityId", 0);
        int serviceType = call.integer("serviceType", 0);
        int status = call.integer("status", 0);
        String code = call.str("code");
        String name = call.str("name");
        String begin = call.str("beginDate");
        String end = call.str("endDate");
        JsonArray statusList = call.array("statusList");
        boolean statusOk = statusList.size() == 0;
        for (int i = 0; i < statusList.size(); i++) {
            statusOk |= statusList.get(i).getAsInt() == o.status;
        }
        return (communityId <= 0 || o.communityId == communityId)
                && (serviceType <= 0 || o.serviceType == serviceType)
                && (status <= 0 || o.status == status)
                && statusOk
                && (code == null || o.code.contains(code.trim()))
                && (name == null || o.contactName.contains(name.trim()))
                && (begin == null || begin.isEmpty() || o.ctDate.substring(0, 10).compareTo(begin) >= 0)
                && (end == null || end.isEmpty() || o.ctDate.substring(0, 10).compareTo(end) <= 0);
    }

    private Reply filters(Call call) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 1; i < SERVICE_TYPES.length; i++) {
            types.add(InspectionFlow.option(i, SERVICE_TYPES[i]));
        }
        List<Map<String, Object>> statuses = new ArrayList<>();
        for (int i = 0; i < STATUSES.length; i++) {
            statuses.add(InspectionFlow.option(STATUSES[i], STATUS_NAMES[i]));
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("serviceTypeList", types);
        entity.put("statusList", statuses);
        return Reply.ok(entity);
    }

    /** StatisticsEntity: finished orders per service type, with totals, under the search filters. */
    private synchronized Reply statistics(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        int totalNum = 0;
        double totalAmount = 0;
        for (int t = 1; t < SERVICE_TYPES.length; t++) {
            int num = 0;
            double amount = 0;
            for (Order o : orders) {
                if (o.serviceType == t && o.status >= TO_EVALUATE && visible(call, o) && matches(call, o)) {
                    num++;
                    amount += o.amount;
                }
            }
            if (num > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", SERVICE_TYPES[t]);
                row.put("num", num);
                row.put("amount", amount);
                list.add(row);
                totalNum += num;
                totalAmount += amount;
            }
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("totalNum", totalNum);
        entity.put("totalAmount", totalAmount);
        entity.put("statisticalList", list);
        return Reply.ok(entity);
    }

    private synchronized Reply detail(Call call) {
        Order o = find(call, call.pathInt("id"));
        if (o == null) {
            return Reply.fail(Reply.BAD_REQUEST, "工单不存在");
        }
        Map<String, Object> entity = row(o);
        entity.put("showAuditBtn", o.status == WAITING || o.status == IN_SERVICE);
        entity.put("showCommentBtn", o.status == TO_EVALUATE);
        entity.put("commented", o.commented);
        entity.put("commentScore", o.commentScore);
        entity.put("commentScoreName", SCORE_NAMES[o.commentScore]);
        entity.put("commentContent", o.commentContent);
        entity.put("commentTypeName", o.commented ? "回访评价" : null);
        entity.put("processLogList", new ArrayList<>(o.logs));
        return Reply.ok(entity);
    }

    /**
     * ProcessEntity: the task-outs open for the order's status, with the staff who may take it, the
     * company's cleaners, the amount and how it is paid.
     */
    private synchronized Reply auditForm(Call call) {
        Order o = find(call, call.pathInt("id"));
        if (o == null) {
            return Reply.fail(Reply.BAD_REQUEST, "工单不存在");
        }
        List<Map<String, Object>> outs = new ArrayList<>();
        if (o.status == WAITING) {
            List<Map<String, Object>> staff = new ArrayList<>();
            for (Store.User u : store.users) {
                if (u.companyId == call.user().companyId && u.mayOpen(MODULE)) {
                    Map<String, Object> person = InspectionFlow.option(u.id, u.name);
                    person.put("mobile", u.mobile);
                    staff.add(person);
                }
            }
            outs.add(taskOut(OUT_DISPATCH, "dispatch", "派单", staff, "auditUserId", "arrivalTime", "cleanerList", "remark"));
            outs.add(taskOut(OUT_ACCEPT, "accept", "接单", new ArrayList<>(), "remark"));
        } else if (o.status == IN_SERVICE) {
            outs.add(taskOut(OUT_FINISH, "finish", "完成", new ArrayList<>(), "isPayOnline", "totalAmount", "remark"));
        }
        List<Map<String, Object>> cleaners = new ArrayList<>();
        for (Object[] c : CLEANERS) {
            if ((Integer) c[1] == call.user().companyId) {
                Map<String, Object> cleaner = new LinkedHashMap<>();
                cleaner.put("id", c[0]);
                cleaner.put("realName", c[2]);
                cleaners.add(cleaner);
            }
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("taskDefId", "hk_" + o.status);
        entity.put("taskOutList", outs);
        entity.put("sysCleanerList", cleaners);
        entity.put("totalAmount", o.amount);
        entity.put("payOnline", o.payOnline);
        return Reply.ok(entity);
    }

    /**
     * Applies the chosen task-out ("taskOut": id, auditUserId, remark) to order "applyId", with the
     * dispatch's "arrivalTime" and "cleanerList" (cleaner ids) and the finish's "totalAmount" and
     * "isPayOnline".
     */
    private synchronized Reply audit(Call call) {
        Order o = find(call, call.integer("applyId", 0));
        if (o == null) {
            return Reply.fail(Reply.BAD_REQUEST, "工单不存在");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        com.google.gson.JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new com.google.gson.JsonObject();
        int outId = taskOut.has("id") ? taskOut.get("id").getAsInt() : 0;
        String remark = taskOut.has("remark") && !taskOut.get("remark").isJsonNull() ? taskOut.get("remark").getAsString() : "";
        String me = call.user().name;
        if (outId == OUT_DISPATCH && o.status == WAITING) {
            Store.User handler = taskOut.has("auditUserId") && !taskOut.get("auditUserId").isJsonNull()
                    ? store.user(taskOut.get("auditUserId").getAsInt()) : null;
            if (handler == null || handler.companyId != call.user().companyId) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择处理人");
            }
            String arrivalTime = call.str("arrivalTime");
            if (arrivalTime == null || arrivalTime.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择到场时间");
            }
            List<String> cleaners = new ArrayList<>();
            JsonArray ids = call.array("cleanerList");
            for (int i = 0; i < ids.size(); i++) {
                for (Object[] c : CLEANERS) {
                    if ((Integer) c[0] == ids.get(i).getAsInt() && (Integer) c[1] == call.user().companyId) {
                        cleaners.add((String) c[2]);
                    }
                }
            }
            if (cleaners.isEmpty() || cleaners.size() != ids.size()) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择保洁员");
            }
            o.status = IN_SERVICE;
            o.handlerId = handler.id;
            o.arrivalTime = arrivalTime.trim();
            o.cleaners.clear();
            o.cleaners.addAll(cleaners);
            log(o, "派单给" + handler.name, me, "到场时间：" + o.arrivalTime + "；保洁员：" + String.join("、", o.cleaners)
                    + (remark.isEmpty() ? "" : "；" + remark));
        } else if (outId == OUT_ACCEPT && o.status == WAITING) {
            o.status = IN_SERVICE;
            o.handlerId = call.user().id;
            log(o, "接单", me, remark);
        } else if (outId == OUT_FINISH && o.status == IN_SERVICE) {
            String total = call.str("totalAmount");
            double amount = total == null || !total.trim().matches("\\d+(\\.\\d+)?") ? 0 : Double.parseDouble(total.trim());
            if (amount <= 0) {
                return Reply.fail(Reply.BAD_REQUEST, "请输入总金额");
            }
            o.status = TO_EVALUATE;
            o.amount = amount;
            o.payOnline = call.bool("isPayOnline", o.payOnline);
            log(o, "服务完成", me, (o.payOnline ? "线上支付 " : "线下支付 ") + String.format(Locale.ROOT, "%.2f", o.amount) + "元"
                    + (remark.isEmpty() ? "" : "；" + remark));
        } else {
            return Reply.fail(Reply.BAD_REQUEST, "工单状态已变更，请刷新");
        }
        out.put("id", o.id);
        return Reply.ok(out, "处理成功");
    }

    private synchronized Reply comment(Call call) {
        Order o = find(call, call.integer("applyId", 0));
        int score = call.integer("score", 0);
        String content = call.str("evaluateContent");
        if (o == null) {
            return Reply.fail(Reply.BAD_REQUEST, "工单不存在");
        }
        if (o.status != TO_EVALUATE) {
            return Reply.fail(Reply.BAD_REQUEST, "该工单不能回访");
        }
        if (score < 1 || score > 5) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择评分");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入回访内容");
        }
        o.commented = true;
        o.status = DONE;
        o.commentScore = score;
        o.commentContent = content.trim();
        log(o, "回访评价", call.user().name, o.commentContent);
        return Reply.ok(null, "评价成功");
    }

    private boolean visible(Call call, Order o) {
        Store.Community c = store.community(o.communityId);
        return c != null && c.companyId == call.user().companyId && call.user().communityIds.contains(c.id);
    }

    private Order find(Call call, int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return visible(call, o) ? o : null;
            }
        }
        return null;
    }

    private Map<String, Object> row(Order o) {
        Store.House house = store.house(o.houseId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.id);
        row.put("code", o.code);
        row.put("communityName", store.community(o.communityId).name);
        row.put("houseName", house == null ? "" : store.houseName(house));
        row.put("houseArea", "");
        row.put("contactName", o.contactName);
        row.put("contactPhone", o.contactPhone);
        row.put("serviceTypeName", SERVICE_TYPES[o.serviceType]);
        row.put("applyTimeStr", o.applyTime);
        row.put("ctDateStr", o.ctDate);
        row.put("status", o.status);
        row.put("statusName", STATUS_NAMES[java.util.Arrays.binarySearch(STATUSES, o.status)]);
        return row;
    }

    private static Map<String, Object> taskOut(int id, String outId, String outName, List<Map<String, Object>> users,
                                               String... properties) {
        List<Map<String, Object>> visible = new ArrayList<>();
        for (String property : properties) {
            Map<String, Object> field = new LinkedHashMap<>();
            field.put("isRequired", !"remark".equals(property));
            field.put("propertyId", property);
            visible.add(field);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("outId", outId);
        out.put("outName", outName);
        out.put("targetTaskDefId", outId);
        out.put("isForward", true);
        out.put("visiblePropertyList", visible);
        out.put("auditUserList", users);
        return out;
    }

    private static void log(Order o, String taskName, String userName, String comment) {
        for (Map<String, Object> earlier : o.logs) {
            earlier.put("isCurrent", false);
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", o.logs.size() + 1);
        log.put("taskName", taskName);
        log.put("auditDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        log.put("auditUserName", userName);
        log.put("comment", comment);
        log.put("isCurrent", true);
        o.logs.add(log);
    }
}
