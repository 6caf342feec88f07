// Stand-in for the app's backend: the repair endpoints (repair/api RepairApi, app/repair/api RepairApi)
// of the loopback server. Repairs are kept in memory: reported by POST repair, dispatched and
// finished through repair/audit, evaluated by repair/comment, with replies and remarks added to
// the current step of their process log; also the names of the evaluation scores
// (base/evaluate/score/list) the evaluation page shows.
package server.repair;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * A repair goes through three steps: 派单 (dispatch: pick the staff or the organisation (company)
 * who handles it, the kind and type, whether it is important and its planned date, kept on the
 * repair), 处理 (the staff finishes it with a remark and photos, how it is paid and the roles or
 * staff answerable for the problem), 回访 (the evaluation). What a step sends beyond its remark is
 * written under it in the process log. The page type of repair/page/{queryTypeId}: 1 all, 2 waiting for dispatch, 3 in
 * hand, 4 waiting for evaluation, 5 done.
 */
public class RepairModule implements Module {

    /** Repair kinds, ids 1 to 3 (the complaint module files a needed repair under them too). */
    public static final String[] KINDS = {"公共报修", "室内报修", "紧急报修"};
    /** Repair types (parts): id, parent id, name. */
    static final Object[][] TYPES = {
            {1, 0, "水电"}, {2, 1, "水管漏水"}, {3, 1, "电路故障"},
            {4, 0, "门窗"}, {5, 4, "门锁损坏"}, {6, 4, "窗户破损"},
    };
    static final String[] STEPS = {"派单", "处理", "回访"};
    static final String[] STATUS = {"待受理", "已派工", "待评价", "已评价"};
    static final String[] SCORES = {"", "非常不满意", "不满意", "一般", "满意", "非常满意"};
    static final String[] PAY_TYPES = {"免费", "有偿"};

    /** One step of a repair's process log. */
    static final class Log {
        final int id;
        final String taskName;
        int auditUserId;
        String auditUserName = "";
        String auditUserPhone = "";
        String auditDateStr = "";
        String comment = "";
        List<String> imageList = new ArrayList<>();
        final List<Map<String, Object>> replyList = new ArrayList<>();
        final List<Map<String, Object>> remarkList = new ArrayList<>();
        boolean current = true;

        Log(int id, String taskName) {
            this.id = id;
            this.taskName = taskName;
        }
    }

    /** One reported repair. */
    static final class Repair {
        int id;
        String procId;
        int communityId;
        int houseId;
        int communityUserId;
        int repairKindId;
        int repairTypeId;
        String linkman;
        String phone;
        String repairDesc;
        String audioPath;
        List<String> imageList = new ArrayList<>();
        String ctDate;
        /** 0 待受理 (to dispatch), 1 已派工 (in hand), 2 待评价, 3 已评价. */
        int step;
        int handlerId;
        int orgId;
        boolean important;
        String planDate = "";
        int payType;
        String payAmount = "";
        final List<String> dutyRoles = new ArrayList<>();
        final List<String> dutyUsers = new ArrayList<>();
        int commentScore;
        String commentContent;
        String commentDate;
        final List<Log> logs = new ArrayList<>();
    }

    private Store store;
    private final List<Repair> repairs = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("repair/init/data", this::init);
        router.post("repair", this::add);
        router.post("repair/page/{queryTypeId}", this::page);
        router.get("repair/audit/form/{id}", this::auditForm);
        router.post("repair/audit/{id}", this::audit);
        router.post("repair/reply/{procId}", call -> note(call, true));
        router.post("repair/remark/{procId}", call -> note(call, false));
        router.post("repair/comment/{id}", this::comment);
        router.get("repair/keep/{id}", this::keep);
        router.get("repair/{id}", this::detail);
        router.post("saas/company/user/search/user", this::searchUsers);
        router.get("base/evaluate/score/list", this::scores);
    }

    /** The names of the evaluation scores 1 to 5. */
    private Reply scores(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i < SCORES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", SCORES[i]);
            m.put("value", String.valueOf(i));
            list.add(m);
        }
        return Reply.ok(list);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private Reply init(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> communities = new ArrayList<>();
        for (Store.Community c : store.communitiesOf(call.user())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            communities.add(m);
        }
        data.put("communityList", communities);
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("name", KINDS[i]);
            kinds.add(m);
        }
        data.put("repairKindList", kinds);
        data.put("repairTypeTree", typeTree(0, ""));
        return Reply.ok(data);
    }

    /** The repair types under one parent, as PartEntity reads them. */
    private List<Map<String, Object>> typeTree(int parentId, String parentName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : TYPES) {
            if ((int) t[1] != parentId) {
                continue;
            }
            String fullName = parentName + t[2];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t[0]);
            m.put("parentId", parentId);
            m.put("name", t[2]);
            m.put("title", t[2]);
            m.put("value", t[0]);
            m.put("kindId", 1);
            m.put("fullName", fullName);
            m.put("idPath", parentId == 0 ? String.valueOf(t[0]) : parentId + "," + t[0]);
            m.put("children", typeTree((int) t[0], fullName));
            list.add(m);
        }
        return list;
    }

    private static String typeName(int id) {
        for (Object[] t : TYPES) {
            if ((int) t[0] == id) {
                return (String) t[2];
            }
        }
        return "";
    }

    private Reply add(Call call) {
        int communityId = call.integer("communityId", 0);
        int houseId = call.integer("houseId", 0);
        String desc = call.str("repairDesc");
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        if (store.house(houseId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择房屋");
        }
        if (desc == null || desc.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入报修内容");
        }
        Repair r = new Repair();
        synchronized (repairs) {
            r.id = store.nextId();
            r.procId = "proc-" + r.id;
            r.communityId = communityId;
            r.houseId = houseId;
            r.communityUserId = call.integer("communityUserId", 0);
            r.repairKindId = call.integer("repairKindId", 0);
            r.repairTypeId = call.integer("repairTypeId", 0);
            r.linkman = call.str("linkman");
            r.phone = call.str("phone");
            r.repairDesc = desc;
            r.audioPath = call.str("audioPath");
            JsonArray images = call.array("imageList");
            for (int i = 0; i < images.size(); i++) {
                r.imageList.add(images.get(i).getAsString());
            }
            r.ctDate = now();
            Log log = new Log(store.nextId(), STEPS[0]);
            r.logs.add(log);
            repairs.add(0, r);
        }
        return Reply.ok(r.id, "报修成功");
    }

    private Reply page(Call call) {
        int type = Integer.parseInt(call.pathVar("queryTypeId"));
        int communityId = call.integer("communityId", 0);
        int houseId = call.integer("houseId", 0);
        int kindId = call.integer("repairKindId", 0);
        String idPath = call.str("idPath");
        String begin = call.str("beginDate");
        String end = call.str("endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (repairs) {
            for (Repair r : repairs) {
                Store.House house = store.house(r.houseId);
                if ((type > 1 && r.step != type - 2)
                        || (communityId > 0 && r.communityId != communityId)
                        || (houseId > 0 && r.houseId != houseId)
                        || (kindId > 0 && r.repairKindId != kindId)
                        || (idPath != null && !idPath.isEmpty() && house != null
                        && !("," + store.idPath(store.area(house.areaId)) + ",").contains("," + idPath + ","))
                        || (begin != null && !begin.isEmpty() && r.ctDate.substring(0, 10).compareTo(begin) < 0)
                        || (end != null && !end.isEmpty() && r.ctDate.substring(0, 10).compareTo(end) > 0)) {
                    continue;
                }
                list.add(row(r));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Map<String, Object> row(Repair r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        Store.Community community = store.community(r.communityId);
        row.put("communityName", community == null ? "" : community.name);
        Store.House house = store.house(r.houseId);
        row.put("houseName", house == null ? "" : store.houseName(house));
        row.put("linkman", r.linkman);
        row.put("phone", r.phone);
        row.put("repairDesc", r.repairDesc);
        row.put("repairKindName", r.repairKindId > 0 && r.repairKindId <= KINDS.length ? KINDS[r.repairKindId - 1] : "");
        row.put("repairTypeName", typeName(r.repairTypeId));
        row.put("status", STATUS[r.step]);
        row.put("imageList", r.imageList);
        row.put("important", r.important);
        row.put("ctDate", r.ctDate);
        return row;
    }

    private Repair find(int id) {
        synchronized (repairs) {
            for (Repair r : repairs) {
                if (r.id == id) {
                    return r;
                }
            }
        }
        return null;
    }

    private Repair findProc(String procId) {
        synchronized (repairs) {
            for (Repair r : repairs) {
                if (r.procId.equals(procId)) {
                    return r;
                }
            }
        }
        return null;
    }

    private Reply detail(Call call) {
        Repair r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        Map<String, Object> d = row(r);
        d.remove("ctDate");
        d.put("ctDateStr", r.ctDate);
        d.put("procId", r.procId);
        d.put("code", "BX" + r.id);
        d.put("audio", r.audioPath == null ? "" : r.audioPath);
        d.put("statusName", STATUS[r.step]);
        boolean handler = call.user() != null && (call.user().id == r.handlerId || call.user().companyId == r.orgId);
        d.put("showAuditBtn", r.step == 0 || (r.step == 1 && handler));
        d.put("showReplyBtn", r.step < 2);
        d.put("showCommentBtn", r.step == 2);
        d.put("showKeepBtn", false);
        d.put("isShowKeep", false);
        d.put("commented", r.step == 3);
        d.put("commentScore", r.commentScore);
        d.put("commentContent", r.commentContent == null ? "" : r.commentContent);
        d.put("commentDate", r.commentDate == null ? "" : r.commentDate);
        d.put("commentScoreName", SCORES[Math.max(0, Math.min(5, r.commentScore))]);
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Log log : r.logs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", log.id);
            m.put("taskName", log.taskName);
            m.put("auditUserId", log.auditUserId);
            m.put("auditUserName", log.auditUserName);
            m.put("auditUserPhone", log.auditUserPhone);
            m.put("auditDateStr", log.auditDateStr);
            m.put("comment", log.comment);
            m.put("imageList", log.imageList);
            m.put("replyList", log.replyList);
            m.put("remarkList", log.remarkList);
            m.put("isCurrent", log.current);
            logs.add(m);
        }
        d.put("processLogList", logs);
        return Reply.ok(d);
    }

    private static Map<String, Object> property(String id, boolean required) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propertyId", id);
        m.put("isRequired", required);
        return m;
    }

    private Reply auditForm(Call call) {
        Repair r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        if (r.step > 1) {
            return Reply.fail(Reply.REFUSED, "报修已处理");
        }
        Map<String, Object> form = new LinkedHashMap<>();
        List<Map<String, Object>> outs = new ArrayList<>();
        Map<String, Object> out = new LinkedHashMap<>();
        if (r.step == 0) {
            form.put("taskDefId", "dispatch");
            out.put("id", 1);
            out.put("outId", "assign");
            out.put("outName", "派单");
            out.put("targetTaskDefId", "handle");
            out.put("isForward", true);
            out.put("visiblePropertyList", Arrays.asList(property("auditUserId", false), property("auditOrgId", false),
                    property("repairKindId", false), property("important", false), property("repairTypeId", false),
                    property("problemPlanDate", true), property("remark", false)));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : store.users) {
                if (call.user() == null || u.companyId == call.user().companyId) {
                    users.add(user(u));
                }
            }
            out.put("auditUserList", users);
            out.put("auditOrgList", InspectionFlow.orgs(store));
        } else {
            form.put("taskDefId", "handle");
            out.put("id", 2);
            out.put("outId", "finish");
            out.put("outName", "完成");
            out.put("targetTaskDefId", "visit");
            out.put("isForward", true);
            out.put("visiblePropertyList", Arrays.asList(property("payType", false), property("payAmount", false),
                    property("problemDutyRole", false), property("problemDutyUser", false), property("remark", true),
                    property("imageList", false)));
            out.put("auditUserList", new ArrayList<>());
            out.put("auditOrgList", new ArrayList<>());
            out.put("roleList", InspectionFlow.roles(store));
        }
        out.put("auditRoleList", new ArrayList<>());
        outs.add(out);
        form.put("taskOutList", outs);
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            Map<String, Object> kind = new LinkedHashMap<>();
            kind.put("id", i + 1);
            kind.put("name", KINDS[i]);
            kind.put("valueInt", i + 1);
            kind.put("selected", r.repairKindId == i + 1);
            kinds.add(kind);
        }
        form.put("repairKindList", kinds);
        List<Map<String, Object>> payTypes = new ArrayList<>();
        for (int i = 0; i < PAY_TYPES.length; i++) {
            Map<String, Object> payType = new LinkedHashMap<>();
            payType.put("id", i + 1);
            payType.put("name", PAY_TYPES[i]);
            payType.put("valueInt", i + 1);
            payTypes.add(payType);
        }
        form.put("repairPayTypeList", payTypes);
        form.put("repairTypeTree", typeTree(0, ""));
        form.put("repairKindId", r.repairKindId);
        form.put("repairTypeId", r.repairTypeId);
        form.put("remind", r.important);
        return Reply.ok(form);
    }

    private static Map<String, Object> user(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("mobile", u.mobile);
        return m;
    }

    private Reply audit(Call call) {
        Repair r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        com.google.gson.JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new com.google.gson.JsonObject();
        String outId = taskOut.has("outId") && !taskOut.get("outId").isJsonNull() ? taskOut.get("outId").getAsString() : "";
        String remark = taskOut.has("remark") && !taskOut.get("remark").isJsonNull() ? taskOut.get("remark").getAsString() : "";
        synchronized (repairs) {
            Log log = r.logs.get(r.logs.size() - 1);
            if (r.step == 0 && "assign".equals(outId)) {
                int userId = taskOut.has("auditUserId") && !taskOut.get("auditUserId").isJsonNull()
                        ? (int) taskOut.get("auditUserId").getAsDouble() : 0;
                Store.User handler = store.user(userId);
                Store.Company org = handler == null && taskOut.has("auditOrgId") && !taskOut.get("auditOrgId").isJsonNull()
                        ? store.company((int) taskOut.get("auditOrgId").getAsDouble()) : null;
                if (handler == null && org == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择处理人");
                }
                r.handlerId = handler == null ? 0 : handler.id;
                r.orgId = org == null ? 0 : org.id;
                r.repairKindId = call.integer("repairKindId", r.repairKindId);
                r.repairTypeId = call.integer("repairTypeId", r.repairTypeId);
                r.important = call.bool("important", false);
                r.planDate = call.str("problemPlanDate") == null ? "" : call.str("problemPlanDate");
                close(log, call.user(), lines(remark, org == null ? "" : "处理组织：" + org.name, r.important ? "重要" : "",
                        r.planDate.isEmpty() ? "" : "计划完成日期：" + r.planDate), taskOut);
                Log next = new Log(store.nextId(), STEPS[1]);
                if (handler != null) {
                    next.auditUserId = handler.id;
                    next.auditUserName = handler.name;
                    next.auditUserPhone = handler.mobile;
                } else {
                    next.auditUserName = org.name;
                }
                r.logs.add(next);
                r.step = 1;
            } else if (r.step == 1 && "finish".equals(outId)) {
                if (remark.trim().isEmpty()) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入处理说明");
                }
                r.payType = call.integer("payType", 0);
                r.payAmount = call.str("payAmount") == null ? "" : call.str("payAmount");
                for (com.google.gson.JsonElement e : call.array("problemDutyRole")) {
                    Store.Role role = store.roles.get((int) e.getAsDouble());
                    if (role != null) {
                        r.dutyRoles.add(role.name);
                    }
                }
                for (com.google.gson.JsonElement e : call.array("problemDutyUser")) {
                    Store.User user = store.user((int) e.getAsDouble());
                    if (user != null) {
                        r.dutyUsers.add(user.name);
                    }
                }
                String pay = r.payType < 1 || r.payType > PAY_TYPES.length ? ""
                        : "支付方式：" + PAY_TYPES[r.payType - 1] + (r.payAmount.isEmpty() ? "" : " " + r.payAmount + "元");
                close(log, call.user(), lines(remark, pay, r.dutyRoles.isEmpty() ? "" : "责任角色：" + String.join("、", r.dutyRoles),
                        r.dutyUsers.isEmpty() ? "" : "责任人：" + String.join("、", r.dutyUsers)), taskOut);
                r.logs.add(new Log(store.nextId(), STEPS[2]));
                r.step = 2;
            } else {
                return Reply.fail(Reply.REFUSED, "当前步骤不能执行该操作");
            }
        }
        return Reply.ok(null);
    }

    /** The non-empty parts, a line each. */
    private static String lines(String... parts) {
        List<String> list = new ArrayList<>();
        for (String part : parts) {
            if (!part.isEmpty()) {
                list.add(part);
            }
        }
        return String.join("\n", list);
    }

    private void close(Log log, Store.User user, String remark, com.google.gson.JsonObject taskOut) {
        log.current = false;
        if (user != null) {
            log.auditUserId = user.id;
            log.auditUserName = user.name;
            log.auditUserPhone = user.mobile;
        }
        log.auditDateStr = now();
        log.comment = remark;
        log.imageList.addAll(InspectionFlow.images(taskOut));
    }

    /** A reply (reminder to the resident, with optional photos) or a remark on the current step. */
    private Reply note(Call call, boolean reply) {
        Repair r = findProc(call.pathVar("procId"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        String text = reply ? call.str("msg") : call.str("content");
        if (text == null || text.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入内容");
        }
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("content", text);
        note.put("msg", text);
        note.put("date", now());
        note.put("name", call.user() == null ? "" : call.user().name);
        List<String> images = new ArrayList<>();
        String joined = call.str("imageList");
        if (joined != null && !joined.isEmpty()) {
            images.addAll(Arrays.asList(joined.split(",")));
        }
        note.put("imageList", images);
        synchronized (repairs) {
            Log log = r.logs.get(r.logs.size() - 1);
            (reply ? log.replyList : log.remarkList).add(note);
        }
        return Reply.ok(null);
    }

    private Reply comment(Call call) {
        Repair r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        int score = call.integer("commentScore", 0);
        String content = call.str("commentContent");
        if (r.step != 2) {
            return Reply.fail(Reply.REFUSED, "报修不能评价");
        }
        if (score < 1 || score > 5) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择评分");
        }
        synchronized (repairs) {
            r.commentScore = score;
            r.commentContent = content;
            r.commentDate = now();
            Log log = r.logs.get(r.logs.size() - 1);
            close(log, call.user(), content, new com.google.gson.JsonObject());
            r.step = 3;
        }
        return Reply.ok(null);
    }

    private Reply keep(Call call) {
        Repair r = find(call.pathInt("id"));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        Map<String, Object> keep = new LinkedHashMap<>();
        keep.put("ctDate", r.ctDate);
        keep.put("typeList", new ArrayList<>());
        return Reply.ok(keep);
    }

    private Reply searchUsers(Call call) {
        String name = call.str("realName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if ((call.user() == null || u.companyId == call.user().companyId)
                    && (name == null || name.isEmpty() || u.name.contains(name) || u.mobile.contains(name))) {
                list.add(user(u));
            }
        }
        return Reply.ok(list);
    }
}
