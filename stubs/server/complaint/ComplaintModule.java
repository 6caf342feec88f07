// Stand-in for the app's backend: the complaint endpoints (complaint/api ComplaintApi, and the
// complaint remark and reply of app/repair/api RepairApi) of the loopback server. Complaints are
// kept in memory, filed by complaint/add and handled, then visited (a star score and a comment),
// through complaint/audit/form and complaint/audit; replies and remarks go to the current step of
// their process log.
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
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * Complaint types, the paged list (tab type 1: open, 2: handled), one complaint, filing and
 * handling.
 */
public class ComplaintModule implements Module {

    private static final String[] TYPES = {"服务态度", "环境卫生", "噪音扰民", "公共设施"};

    /** The names of the return visit's star scores, 1 to 5. */
    private static final String[] STARS = {"很差", "较差", "一般", "满意", "非常满意"};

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
        boolean handled;
        String handleRemark;
        String handlerName = "";
        String handleDate = "";
        List<String> handleImages = new ArrayList<>();
        int visitScore;
        String visitContent;
        String visitDate;
        final List<Map<String, Object>> replyList = new ArrayList<>();
        final List<Map<String, Object>> remarkList = new ArrayList<>();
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
        List<Map<String, Object>> logs = new ArrayList<>();
        Map<String, Object> filed = new LinkedHashMap<>();
        filed.put("taskName", "投诉登记");
        filed.put("auditDateStr", c.ctDate);
        filed.put("isCurrent", !c.handled);
        filed.put("replyList", c.replyList);
        filed.put("remarkList", c.remarkList);
        logs.add(filed);
        if (c.handled) {
            Map<String, Object> handled = new LinkedHashMap<>();
            handled.put("taskName", "投诉处理");
            handled.put("auditUserName", c.handlerName);
            handled.put("auditDateStr", c.handleDate);
            handled.put("comment", c.handleRemark);
            handled.put("imageList", c.handleImages);
            handled.put("isCurrent", true);
            logs.add(handled);
        }
        entity.put("processLogList", logs);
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
        // a handled complaint's next step is its return visit, scored in stars
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", 1);
        out.put("outId", c.handled ? "visit" : "handle");
        out.put("outName", c.handled ? "回访" : "处理");
        out.put("targetTaskDefId", "end");
        out.put("isForward", true);
        List<Map<String, Object>> properties = new ArrayList<>();
        properties.add(property(c.handled ? "reEvaluateScore" : "remark", true));
        properties.add(c.handled ? property("reEvaluateContent", true) : property("imageList", false));
        out.put("visiblePropertyList", properties);
        out.put("auditUserList", new ArrayList<>());
        out.put("auditRoleList", new ArrayList<>());
        out.put("auditOrgList", new ArrayList<>());
        List<Map<String, Object>> outs = new ArrayList<>();
        outs.add(out);
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("taskDefId", "complaint");
        form.put("taskOutList", outs);
        form.put("repairKindList", new ArrayList<>());
        List<Map<String, Object>> stars = new ArrayList<>();
        for (int i = 0; i < STARS.length; i++) {
            Map<String, Object> star = new LinkedHashMap<>();
            star.put("id", i + 1);
            star.put("name", STARS[i]);
            stars.add(star);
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
            (reply ? c.replyList : c.remarkList).add(note);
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
            return Reply.ok(null);
        }
        com.google.gson.JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new com.google.gson.JsonObject();
        String remark = taskOut.has("remark") && !taskOut.get("remark").isJsonNull() ? taskOut.get("remark").getAsString() : "";
        if (remark.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入处理意见");
        }
        c.handleRemark = remark;
        if (taskOut.has("imageList") && taskOut.get("imageList").isJsonArray()) {
            for (com.google.gson.JsonElement e : taskOut.getAsJsonArray("imageList")) {
                c.handleImages.add(e.getAsString());
            }
        }
        c.handlerName = call.user() == null ? "" : call.user().name;
        c.handleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        c.handled = true;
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
        row.put("important", false);
        return row;
    }
}
