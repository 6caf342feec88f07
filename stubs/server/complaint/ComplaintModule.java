// Stand-in for the app's backend: the complaint endpoints (complaint/api ComplaintApi, and the
// complaint remark and reply of app/repair/api RepairApi) of the loopback server. Complaints are
// kept in memory, filed by complaint/add, dispatched (handler, role, type, reminder flag), handled
// (remark, photos, whether it needs a repair and of which kind), then visited (a star score and a
// comment), through complaint/audit/form and complaint/audit; replies and remarks go to the current
// step of their process log.
package server.complaint;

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
import server.repair.RepairModule;

/**
 * Complaint types, the paged list (tab type 1: open, 2: handled), one complaint, filing and
 * handling.
 */
public class ComplaintModule implements Module {

    private static final String[] TYPES = {"服务态度", "环境卫生", "噪音扰民", "公共设施"};

    /** The names of the return visit's star scores, 1 to 5. */
    private static final String[] STARS = {"很差", "较差", "一般", "满意", "非常满意"};

    /** The steps of a complaint: 派单 (dispatch), 处理 (handle), 回访 (return visit). */
    private static final String[] STEPS = {"派单", "处理", "回访"};

    /** One filed complaint. */
    static final class Complaint {
        int id;
        int communityId;
        int houseId;
        int complaintTypeId;
        String linkman;
        String phone;
        String complaintDesc;
        String audioPath;
        List<String> imageList = new ArrayList<>();
        String ctDate;
        /** 0 to dispatch, 1 in hand, 2 to visit; handled from 2 on. */
        int step;
        boolean handled;
        boolean important;
        boolean isRepair;
        int repairKindId;
        String repairContent;
        int visitScore;
        String visitContent;
        String visitDate;
        /** The process log, its last step the current one. */
        final List<Map<String, Object>> logs = new ArrayList<>();
    }

    private Store store;
    private final List<Complaint> complaints = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("complaint/type", this::types);
        router.post("complaint/page/{queryTypeId}", this::page);
        router.get("complaint/{id}", this::detail);
        router.post("complaint/add", this::add);
        router.get("complaint/audit/form/{id}", this::auditForm);
        router.post("complaint/audit/{id}", this::audit);
        router.post("complaint/reply/{procId}", call -> note(call, true));
        router.post("complaint/remark/{procId}", call -> note(call, false));
    }

    private Reply types(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", i + 1);
            type.put("parentId", 0);
            type.put("name", TYPES[i]);
            type.put("title", TYPES[i]);
            type.put("value", i + 1);
            type.put("children", new ArrayList<>());
            list.add(type);
        }
        return Reply.ok(list);
    }

    private Reply add(Call call) {
        int communityId = call.integer("communityId", 0);
        int houseId = call.integer("houseId", 0);
        String desc = call.str("complaintDesc");
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        if (desc == null || desc.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入投诉内容");
        }
        Complaint c = new Complaint();
        c.id = nextId++;
        c.communityId = communityId;
        c.houseId = houseId;
        c.complaintTypeId = call.integer("complaintTypeId", 0);
        c.linkman = call.str("linkman");
        c.phone = call.str("phone");
        c.complaintDesc = desc;
        c.audioPath = call.str("audioPath");
        JsonArray images = call.array("imageList");
        for (int i = 0; i < images.size(); i++) {
            c.imageList.add(images.get(i).getAsString());
        }
        c.ctDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        c.logs.add(log(STEPS[0]));
        complaints.add(0, c);
        return Reply.ok(c.id);
    }

    private Reply page(Call call) {
        int tab = call.integer("type", 1);
        int communityId = call.integer("communityId", 0);
        int houseId = call.integer("houseId", 0);
        int typeId = call.integer("complaintTypeId", 0);
        String begin = call.str("beginDate");
        String end = call.str("endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Complaint c : complaints) {
            if (c.handled != (tab == 2)
                    || (communityId > 0 && c.communityId != communityId)
                    || (houseId > 0 && c.houseId != houseId)
                    || (typeId > 0 && c.complaintTypeId != typeId)
                    || (begin != null && c.ctDate.compareTo(begin) < 0)
                    || (end != null && c.ctDate.substring(0, 10).compareTo(end) > 0)) {
                continue;
            }
            list.add(row(c));
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply detail(Call call) {
        Complaint c = find(call.pathInt("id"));
        if (c == null) {
            return Reply.fail(Reply.NOT_FOUND, "投诉不存在");
        }
        Map<String, Object> complaint = row(c);
        complaint.put("ctDateStr", c.ctDate);
        complaint.put("commented", c.visitScore > 0);
        List<Map<String, Object>> evaluations = new ArrayList<>();
        if (c.visitScore > 0) {
            Map<String, Object> visit = new LinkedHashMap<>();
            visit.put("commentTitle", "回访");
            visit.put("commentScore", c.visitScore);
            visit.put("commentScoreName", STARS[c.visitScore - 1]);
            visit.put("commentContent", c.visitContent);
            visit.put("commentDate", c.visitDate);
            evaluations.add(visit);
        }
        complaint.put("evaluateList", evaluations);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("id", c.id);
        entity.put("procId", "complaint-" + c.id);
        entity.put("complaint", complaint);
        entity.put("audio", c.audioPath == null ? "" : c.audioPath);
        entity.put("imageList", c.imageList);
        entity.put("showAuditBtn", !c.handled);
        entity.put("showReplyBtn", !c.handled);
        entity.put("showCommentBtn", c.handled && c.visitScore == 0);
        entity.put("processLogList", c.logs);
        return Reply.ok(entity);
    }

    private Reply auditForm(Call call) {
        Complaint c = find(call.pathInt("id"));
        if (c == null) {
            return Reply.fail(Reply.NOT_FOUND, "投诉不存在");
        }
        if (c.visitScore > 0) {
            return Reply.fail(Reply.REFUSED, "投诉已回访");
        }
        // dispatch (to a handler, optionally a role, with the type and the reminder flag), then
        // handling (and whether it needs a repair), then the return visit, scored in stars
        String[] outIds = {"assign", "finish", "visit"};
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", c.step + 1);
        out.put("outId", outIds[c.step]);
        out.put("outName", STEPS[c.step]);
        out.put("targetTaskDefId", c.step < 2 ? outIds[c.step + 1] : "end");
        out.put("isForward", true);
        List<Map<String, Object>> properties = new ArrayList<>();
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> roles = new ArrayList<>();
        if (c.step == 0) {
            properties.add(property("auditUserId", true));
            properties.add(property("auditRoleId", false));
            properties.add(property("complaintTypeId", false));
            properties.add(property("important", false));
            properties.add(property("remark", false));
            for (Store.User u : store.users) {
                if ((call.user() == null || u.companyId == call.user().companyId) && u.mayOpen("complaint")) {
                    users.add(option(u.id, u.name));
                }
            }
            for (Store.Role role : store.roles.values()) {
                if (role.moduleCodes.contains("complaint")) {
                    roles.add(option(role.id, role.name));
                }
            }
        } else if (c.step == 1) {
            properties.add(property("remark", true));
            properties.add(property("imageList", false));
            properties.add(property("isRepair", false));
        } else {
            properties.add(property("reEvaluateScore", true));
            properties.add(property("reEvaluateContent", true));
        }
        out.put("visiblePropertyList", properties);
        out.put("auditUserList", users);
        out.put("auditRoleList", roles);
        out.put("auditOrgList", new ArrayList<>());
        List<Map<String, Object>> outs = new ArrayList<>();
        outs.add(out);
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("taskDefId", outIds[c.step]);
        form.put("taskOutList", outs);
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (int i = 0; i < RepairModule.KINDS.length; i++) {
            Map<String, Object> kind = option(i + 1, RepairModule.KINDS[i]);
            kind.put("selected", c.repairKindId == i + 1);
            kinds.add(kind);
        }
        form.put("repairKindList", kinds);
        List<Map<String, Object>> stars = new ArrayList<>();
        for (int i = 0; i < STARS.length; i++) {
            stars.add(option(i + 1, STARS[i]));
        }
        form.put("evaluateStars", stars);
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", i + 1);
            type.put("parentId", 0);
            type.put("name", TYPES[i]);
            type.put("title", TYPES[i]);
            type.put("value", i + 1);
            type.put("children", new ArrayList<>());
            types.add(type);
        }
        form.put("complaintTypeTree", types);
        return Reply.ok(form);
    }

    /** One choice of a picker: its id, name and value. */
    private static Map<String, Object> option(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("valueInt", id);
        return m;
    }

    /** A new current step of the process log, with its replies and remarks. */
    private static Map<String, Object> log(String taskName) {
        Map<String, Object> log = InspectionFlow.log(taskName);
        log.put("replyList", new ArrayList<Map<String, Object>>());
        log.put("remarkList", new ArrayList<Map<String, Object>>());
        return log;
    }

    /** Closes the current step: who did it, when, and what they wrote. */
    private static void close(Complaint c, Store.User user, String comment, List<String> images) {
        Map<String, Object> log = c.logs.get(c.logs.size() - 1);
        log.put("auditUserName", user == null ? "" : user.name);
        log.put("auditDateStr", InspectionFlow.now());
        log.put("comment", comment);
        log.put("imageList", images);
        log.put("isCurrent", false);
    }

    private static Map<String, Object> property(String id, boolean required) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propertyId", id);
        m.put("isRequired", required);
        return m;
    }

    /** A reply to the resident (with optional photos) or a staff remark on the complaint. */
    private Reply note(Call call, boolean reply) {
        String procId = call.pathVar("procId");
        Complaint c = procId.startsWith("complaint-") ? find(Integer.parseInt(procId.substring("complaint-".length()))) : null;
        if (c == null) {
            return Reply.fail(Reply.NOT_FOUND, "投诉不存在");
        }
        String text = reply ? call.str("msg") : call.str("content");
        if (text == null || text.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入内容");
        }
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("content", text);
        note.put("msg", text);
        note.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        note.put("name", call.user() == null ? "" : call.user().name);
        List<String> images = new ArrayList<>();
        String joined = call.str("imageList");
        if (joined != null && !joined.isEmpty()) {
            images.addAll(java.util.Arrays.asList(joined.split(",")));
        }
        note.put("imageList", images);
        synchronized (complaints) {
            ((List<Map<String, Object>>) c.logs.get(c.logs.size() - 1).get(reply ? "replyList" : "remarkList")).add(note);
        }
        return Reply.ok(null);
    }

    private Reply audit(Call call) {
        Complaint c = find(call.pathInt("id"));
        if (c == null) {
            return Reply.fail(Reply.NOT_FOUND, "投诉不存在");
        }
        if (c.visitScore > 0) {
            return Reply.fail(Reply.REFUSED, "投诉已回访");
        }
        if (c.handled) {
            int score = call.integer("reEvaluateScore", 0);
            if (score < 1 || score > STARS.length) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择回访等级");
            }
            c.visitContent = call.str("reEvaluateContent");
            c.visitDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            c.visitScore = score;
            synchronized (complaints) {
                close(c, call.user(), STARS[score - 1] + (c.visitContent == null ? "" : "：" + c.visitContent), new ArrayList<>());
            }
            return Reply.ok(null);
        }
        com.google.gson.JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new com.google.gson.JsonObject();
        String remark = InspectionFlow.text(taskOut, "remark");
        List<String> lines = new ArrayList<>();
        if (c.step == 0) {
            Store.User handler = store.user(taskOut.has("auditUserId") && !taskOut.get("auditUserId").isJsonNull()
                    ? (int) taskOut.get("auditUserId").getAsDouble() : 0);
            if (handler == null) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择处理人");
            }
            Store.Role role = store.roles.get(taskOut.has("auditRoleId") && !taskOut.get("auditRoleId").isJsonNull()
                    ? (int) taskOut.get("auditRoleId").getAsDouble() : 0);
            c.complaintTypeId = call.integer("complaintTypeId", c.complaintTypeId);
            c.important = call.bool("important", false);
            lines.add("处理人：" + handler.name + (role == null ? "" : "（" + role.name + "）"));
            if (c.complaintTypeId > 0 && c.complaintTypeId <= TYPES.length) {
                lines.add("投诉类型：" + TYPES[c.complaintTypeId - 1]);
            }
            if (c.important) {
                lines.add("需要提醒");
            }
        } else {
            if (remark.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请输入处理意见");
            }
            c.isRepair = call.bool("isRepair", false);
            if (c.isRepair) {
                int kind = call.integer("repairKindId", 0);
                if (kind < 1 || kind > RepairModule.KINDS.length) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择维修类型");
                }
                c.repairKindId = kind;
                c.repairContent = call.str("repairContent");
                lines.add("需要维修：" + RepairModule.KINDS[kind - 1] + "，" + c.repairContent);
            }
        }
        if (!remark.trim().isEmpty()) {
            lines.add(0, remark);
        }
        synchronized (complaints) {
            close(c, call.user(), String.join("\n", lines), InspectionFlow.images(taskOut));
            c.step++;
            c.handled = c.step == 2;
            c.logs.add(log(STEPS[c.step]));
        }
        return Reply.ok(null);
    }

    private Complaint find(int id) {
        for (Complaint c : complaints) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Map<String, Object> row(Complaint c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", c.id);
        Store.Community community = store.community(c.communityId);
        row.put("communityName", community == null ? "" : community.name);
        Store.House house = store.house(c.houseId);
        row.put("houseName", house == null ? "" : store.houseName(house));
        row.put("complaintType", c.complaintTypeId > 0 && c.complaintTypeId <= TYPES.length
                ? TYPES[c.complaintTypeId - 1] : "");
        row.put("linkman", c.linkman);
        row.put("phone", c.phone);
        row.put("complaintDesc", c.complaintDesc);
        row.put("imageList", c.imageList);
        row.put("ctDate", c.ctDate);
        row.put("status", c.handled ? "已处理" : "待处理");
        row.put("important", c.important);
        return row;
    }
}
