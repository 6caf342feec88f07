// Stand-in for the app's backend: the quality endpoints (dravelor/api QualityApi) of the loopback
// server. Work assignments (qm/task) and the problems filed under them (qm/record) are kept in
// memory; a problem is rectified, then accepted or sent back, through qm/record/audit.
package server.dravelor;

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
import server.InspectionFlow;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * Assignments of three types (1 monthly with a month, 2 on a topic, 3 for a community); each has
 * problems, filed against a check standard of a business line. A problem goes 待整改 → 待验收 →
 * 已完成 (or back to 待整改 when the check is rejected; while 待整改 it may be handed to another
 * handler or role, or over to another organisation); its filer may void it while it waits.
 */
public class DravelorModule implements Module {

    private static final String[] TYPE_NAMES = {"", "月度检查", "专项检查", "小区检查"};
    private static final String[] STATUS_NAMES = {"", "未开始", "进行中", "已结束"};
    private static final String[] TOPICS = {"消防安全", "环境卫生", "设备设施"};
    private static final String[] LINES = {"保洁条线", "安保条线", "工程条线"};
    /** Check standards: {id, parent id (0 at the top), line, name}. */
    private static final Object[][] STANDARDS = {
            {1, 0, 1, "环境卫生"}, {11, 1, 1, "楼道垃圾未清理"}, {12, 1, 1, "绿化带有杂物"},
            {2, 0, 2, "安全管理"}, {21, 2, 2, "消防通道堵塞"}, {22, 2, 2, "监控设备损坏"},
            {3, 0, 3, "设备设施"}, {31, 3, 3, "电梯故障未报修"},
    };
    private static final String[] STEPS = {"待整改", "待验收", "已完成", "已作废"};

    static final class Task {
        int id;
        String taskName;
        int type;
        String month;
        int topicId;
        int communityId;
        int ctUserId;
        String date;
        boolean ended;
    }

    static final class Log {
        String taskName;
        String auditDateStr = "";
        String auditUserName = "";
        String auditUserPhone = "";
        String comment = "";
        List<String> imageList = new ArrayList<>();
        String videoUrl;
        boolean current = true;
    }

    static final class Problem {
        int id;
        int taskId;
        int communityId;
        int standardId;
        String content;
        int ctUserId;
        String ctDate;
        String videoUrl;
        List<String> picUrls = new ArrayList<>();
        float score = -1;
        String punisher;
        String punishAmount;
        boolean outSource;
        String position;
        int step;
        final List<Log> logs = new ArrayList<>();
    }

    private Store store;
    private final List<Task> tasks = new ArrayList<>();
    private final List<Problem> problems = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("qm/task/search/task", this::taskSearchBase);
        router.get("qm/task/show/add", call -> Reply.ok(show(true)));
        router.post("qm/task/list", this::taskList);
        router.get("qm/task/insertOrUpdate/{taskId}", this::taskForm);
        router.post("qm/task", this::saveTask);
        router.get("qm/task/end/{id}", this::endTask);
        router.get("qm/task/delete/{id}", this::deleteTask);
        router.get("qm/record/showAdd/{taskId}", this::recordShowAdd);
        router.get("qm/record/record/cancel/{id}", this::cancelRecord);
        router.post("qm/record/list/{queryTypeId}", this::recordList);
        router.post("qm/record/insert/record", this::insertRecord);
        router.get("qm/record/insert/base/{taskId}", this::recordBase);
        router.get("qm/record/detail/{id}", this::recordDetail);
        router.get("qm/record/audit/form/{id}", this::auditForm);
        router.post("qm/record/audit/{id}", this::audit);
        router.get("qm/record/record/search/basedata", this::recordSearchBase);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> show(boolean showAdd) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("showAdd", showAdd);
        return m;
    }

    // ---- assignments ----

    private List<Map<String, Object>> typeList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i < TYPE_NAMES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", i);
            m.put("typeName", TYPE_NAMES[i]);
            list.add(m);
        }
        return list;
    }

    private Reply taskSearchBase(Call call) {
        List<Map<String, Object>> statuses = new ArrayList<>();
        for (int i = 1; i < STATUS_NAMES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", i);
            m.put("statusName", STATUS_NAMES[i]);
            statuses.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskStatus", statuses);
        data.put("taskType", typeList());
        return Reply.ok(data);
    }

    /** 1 with no problems yet, 2 once problems are filed, 3 when ended. */
    private int status(Task t) {
        if (t.ended) {
            return 3;
        }
        return problemsOf(t.id).isEmpty() ? 1 : 2;
    }

    private List<Problem> problemsOf(int taskId) {
        List<Problem> list = new ArrayList<>();
        for (Problem p : problems) {
            if (p.taskId == taskId && p.step != 3) {
                list.add(p);
            }
        }
        return list;
    }

    private Map<String, Object> taskRow(Task t) {
        List<Problem> list = problemsOf(t.id);
        int done = 0;
        for (Problem p : list) {
            if (p.step == 2) {
                done++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("taskName", t.taskName);
        m.put("type", t.type);
        m.put("typeName", TYPE_NAMES[t.type]);
        int status = status(t);
        m.put("status", status);
        m.put("statusName", STATUS_NAMES[status]);
        m.put("problemNum", String.valueOf(list.size()));
        m.put("compRate", list.isEmpty() ? "0%" : (done * 100 / list.size()) + "%");
        m.put("date", t.date);
        m.put("canEdit", !t.ended);
        return m;
    }

    private Reply taskList(Call call) {
        String name = call.str("taskName");
        int status = call.integer("status", -1);
        int type = call.integer("type", -1);
        String start = call.str("startDate");
        String end = call.str("endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (tasks) {
            for (Task t : tasks) {
                if ((name != null && !t.taskName.contains(name))
                        || (status != -1 && status(t) != status)
                        || (type != -1 && t.type != type)
                        || (start != null && t.date.compareTo(start) < 0)
                        || (end != null && t.date.compareTo(end) > 0)) {
                    continue;
                }
                list.add(taskRow(t));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private Reply taskForm(Call call) {
        int id = call.pathInt("taskId");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskTypeList", typeList());
        List<Map<String, Object>> topics = new ArrayList<>();
        for (int i = 0; i < TOPICS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("topicId", i + 1);
            m.put("topicName", TOPICS[i]);
            topics.add(m);
        }
        data.put("topicList", topics);
        if (id == 0) {
            data.put("showSave", true);
            data.put("showDelete", false);
            data.put("showEnd", false);
            return Reply.ok(data);
        }
        Task t = task(id);
        if (t == null) {
            return Reply.fail(Reply.NOT_FOUND, "工作安排不存在");
        }
        data.put("taskName", t.taskName);
        data.put("type", t.type);
        data.put("month", t.month);
        data.put("topicId", t.topicId);
        data.put("communityId", t.communityId);
        Store.Community community = store.community(t.communityId);
        data.put("communityName", community == null ? "" : community.name);
        data.put("showSave", !t.ended);
        data.put("showEnd", !t.ended);
        data.put("showDelete", status(t) == 1);
        return Reply.ok(data);
    }

    private Reply saveTask(Call call) {
        String name = call.str("taskName");
        int type = call.integer("type", 0);
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入工作安排名称");
        }
        if (type < 1 || type >= TYPE_NAMES.length) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择类型");
        }
        String month = call.str("month");
        int topicId = call.integer("topicId", 0);
        int communityId = call.integer("communityId", 0);
        if (type == 1 && (month == null || month.isEmpty())) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择月份");
        }
        if (type == 2 && (topicId < 1 || topicId > TOPICS.length)) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择专题");
        }
        if (type == 3 && store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        synchronized (tasks) {
            int id = call.integer("id", 0);
            Task t;
            if (id == 0) {
                t = new Task();
                t.id = nextId++;
                t.date = now("yyyy-MM-dd");
                t.ctUserId = call.user() == null ? 0 : call.user().id;
                tasks.add(0, t);
            } else {
                t = task(id);
                if (t == null) {
                    return Reply.fail(Reply.NOT_FOUND, "工作安排不存在");
                }
                if (t.ended) {
                    return Reply.fail(Reply.REFUSED, "工作安排已结束");
                }
            }
            t.taskName = name.trim();
            t.type = type;
            t.month = type == 1 ? month : null;
            t.topicId = type == 2 ? topicId : 0;
            t.communityId = type == 3 ? communityId : 0;
        }
        return Reply.ok(null, "保存成功");
    }

    private Reply endTask(Call call) {
        Task t = task(call.pathInt("id"));
        if (t == null) {
            return Reply.fail(Reply.NOT_FOUND, "工作安排不存在");
        }
        if (t.ended) {
            return Reply.fail(Reply.REFUSED, "工作安排已结束");
        }
        t.ended = true;
        return Reply.ok(null, "已结束");
    }

    private Reply deleteTask(Call call) {
        Task t = task(call.pathInt("id"));
        if (t == null) {
            return Reply.fail(Reply.NOT_FOUND, "工作安排不存在");
        }
        if (!problemsOf(t.id).isEmpty()) {
            return Reply.fail(Reply.REFUSED, "已有问题的工作安排不能删除");
        }
        synchronized (tasks) {
            tasks.remove(t);
        }
        return Reply.ok(null, "删除成功");
    }

    // ---- problems ----

    private Reply recordShowAdd(Call call) {
        Task t = task(call.pathInt("taskId"));
        return Reply.ok(show(t != null && !t.ended));
    }

    private static Object[] standard(int id) {
        for (Object[] s : STANDARDS) {
            if ((int) s[0] == id) {
                return s;
            }
        }
        return null;
    }

    private Reply recordBase(Call call) {
        Task t = task(call.pathInt("taskId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskType", t == null ? 0 : t.type);
        data.put("communityId", t == null ? 0 : t.communityId);
        Store.Community community = t == null ? null : store.community(t.communityId);
        data.put("communityName", community == null ? "" : community.name);
        data.put("showScore", t != null && t.type == 1);
        data.put("reduceStep", "0.5");
        List<Map<String, Object>> tree = new ArrayList<>();
        for (Object[] top : STANDARDS) {
            if ((int) top[1] != 0) {
                continue;
            }
            List<Map<String, Object>> children = new ArrayList<>();
            for (Object[] s : STANDARDS) {
                if ((int) s[1] == (int) top[0]) {
                    Map<String, Object> child = new LinkedHashMap<>();
                    child.put("id", s[0]);
                    child.put("name", s[3]);
                    child.put("children", new ArrayList<>());
                    children.add(child);
                }
            }
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("id", top[0]);
            node.put("name", top[3]);
            node.put("children", children);
            tree.add(node);
        }
        data.put("topicStandards", tree);
        return Reply.ok(data);
    }

    private Reply recordSearchBase(Call call) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (int i = 0; i < LINES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("lineName", LINES[i]);
            lines.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lineList", lines);
        return Reply.ok(data);
    }

    private Reply insertRecord(Call call) {
        Task t = task(call.integer("taskId", 0));
        if (t == null) {
            return Reply.fail(Reply.NOT_FOUND, "工作安排不存在");
        }
        if (t.ended) {
            return Reply.fail(Reply.REFUSED, "工作安排已结束");
        }
        int communityId = call.integer("communityId", 0);
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请先选择小区");
        }
        Object[] standard = standard(call.integer("standardId", 0));
        if (standard == null || (int) standard[1] == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择检查标准");
        }
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入问题描述");
        }
        Problem p = new Problem();
        p.taskId = t.id;
        p.communityId = communityId;
        p.standardId = (int) standard[0];
        p.content = content;
        p.ctUserId = call.user() == null ? 0 : call.user().id;
        p.ctDate = now("yyyy-MM-dd HH:mm");
        p.videoUrl = call.str("videoURL");
        JsonArray images = call.array("imgsURL");
        for (JsonElement e : images) {
            p.picUrls.add(e.getAsString());
        }
        String score = call.str("score");
        p.score = score == null ? -1 : Float.parseFloat(score);
        p.punisher = call.str("punisher");
        p.punishAmount = call.str("punishAmount");
        p.outSource = call.bool("outSource", false);
        p.position = call.str("position");
        Log log = new Log();
        log.taskName = STEPS[0];
        p.logs.add(log);
        synchronized (problems) {
            p.id = nextId++;
            problems.add(0, p);
        }
        return Reply.ok(p.id, "提交成功");
    }

    private Problem problem(int id) {
        for (Problem p : problems) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Map<String, Object> problemRow(Problem p) {
        Object[] standard = standard(p.standardId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        Store.Community community = store.community(p.communityId);
        m.put("communityName", community == null ? "" : community.name);
        m.put("content", p.content);
        m.put("ctDate", p.ctDate);
        m.put("lineName", LINES[(int) standard[2] - 1]);
        Store.User filer = store.user(p.ctUserId);
        m.put("linkman", filer == null ? "" : filer.name);
        m.put("phone", filer == null ? "" : filer.mobile);
        m.put("picUrls", p.picUrls);
        m.put("procTaskName", STEPS[p.step]);
        m.put("standardName", standard[3]);
        m.put("videoUrl", p.videoUrl);
        return m;
    }

    /** Query 1: all problems (of the task when taskId is given), 2: still open, 3: finished. */
    private Reply recordList(Call call) {
        int query = call.pathInt("queryTypeId");
        int taskId = call.integer("taskId", 0);
        int lineId = call.integer("lineId", 0);
        int communityId = call.integer("communityId", 0);
        String start = call.str("startDate");
        String end = call.str("endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (problems) {
            for (Problem p : problems) {
                if (p.step == 3
                        || (taskId > 0 && p.taskId != taskId)
                        || (query == 2 && p.step >= 2)
                        || (query == 3 && p.step != 2)
                        || (lineId > 0 && (int) standard(p.standardId)[2] != lineId)
                        || (communityId > 0 && p.communityId != communityId)
                        || (start != null && p.ctDate.compareTo(start) < 0)
                        || (end != null && p.ctDate.substring(0, 10).compareTo(end) > 0)) {
                    continue;
                }
                list.add(problemRow(p));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply recordDetail(Call call) {
        Problem p = problem(call.pathInt("id"));
        if (p == null) {
            return Reply.fail(Reply.NOT_FOUND, "问题不存在");
        }
        Map<String, Object> m = problemRow(p);
        m.put("ctUserId", p.ctUserId);
        m.put("position", p.position);
        m.put("punisher", p.punisher);
        m.put("punishAmount", p.punishAmount);
        m.put("outSource", p.outSource);
        m.put("showScore", p.score >= 0);
        m.put("score", Math.max(p.score, 0));
        m.put("procStatusId", p.step);
        m.put("showHandleBtn", p.step < 2);
        m.put("canCancel", p.step == 0 && call.user() != null && call.user().id == p.ctUserId);
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Log log : p.logs) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("taskName", log.taskName);
            l.put("auditDateStr", log.auditDateStr);
            l.put("auditUserName", log.auditUserName);
            l.put("auditUserPhone", log.auditUserPhone);
            l.put("comment", log.comment);
            l.put("imageList", log.imageList);
            l.put("videoUrl", log.videoUrl);
            l.put("isCurrent", log.current);
            logs.add(l);
        }
        m.put("processLogList", logs);
        return Reply.ok(m);
    }

    private Reply cancelRecord(Call call) {
        Problem p = problem(call.pathInt("id"));
        if (p == null) {
            return Reply.fail(Reply.NOT_FOUND, "问题不存在");
        }
        if (p.step != 0) {
            return Reply.fail(Reply.REFUSED, "问题已处理，不能作废");
        }
        p.step = 3;
        return Reply.ok(null, "作废成功");
    }

    private static Map<String, Object> property(String id, boolean required) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propertyId", id);
        m.put("isRequired", required);
        return m;
    }

    private static Map<String, Object> out(int id, String outId, String outName, String target,
                                           boolean forward, List<Map<String, Object>> properties) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("outId", outId);
        m.put("outName", outName);
        m.put("targetTaskDefId", target);
        m.put("isForward", forward);
        m.put("visiblePropertyList", properties);
        m.put("auditUserList", new ArrayList<>());
        m.put("auditRoleList", new ArrayList<>());
        m.put("auditOrgList", new ArrayList<>());
        return m;
    }

    /**
     * Step 0 (待整改): rectified, handed to another handler or role, or handed over to another
     * organisation; step 1 (待验收): accepted, or rejected back to step 0.
     */
    private Reply auditForm(Call call) {
        Problem p = problem(call.pathInt("id"));
        if (p == null) {
            return Reply.fail(Reply.NOT_FOUND, "问题不存在");
        }
        if (p.step >= 2) {
            return Reply.fail(Reply.REFUSED, "问题已处理");
        }
        Map<String, Object> form = new LinkedHashMap<>();
        List<Map<String, Object>> outs = new ArrayList<>();
        if (p.step == 0) {
            form.put("taskDefId", "rectify");
            outs.add(out(1, "rectify", "整改完成", "check", true,
                    Arrays.asList(property("remark", true), property("videoUrl", false), property("imageList", false))));
            Map<String, Object> transfer = out(4, "transfer", "转派", "rectify", false,
                    Arrays.asList(property("auditUserId", false), property("auditRoleId", false), property("remark", false)));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : store.users) {
                if (call.user() == null || u.companyId == call.user().companyId) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("id", u.id);
                    user.put("name", u.name);
                    user.put("mobile", u.mobile);
                    users.add(user);
                }
            }
            transfer.put("auditUserList", users);
            transfer.put("auditRoleList", InspectionFlow.roles(store));
            outs.add(transfer);
            Map<String, Object> handOver = out(5, "handOver", "移交", "rectify", false,
                    Arrays.asList(property("auditOrgId", true), property("remark", false)));
            handOver.put("auditOrgList", InspectionFlow.orgs(store));
            outs.add(handOver);
        } else {
            form.put("taskDefId", "check");
            outs.add(out(2, "pass", "验收通过", "end", true, Arrays.asList(property("remark", false))));
            outs.add(out(3, "reject", "驳回", "rectify", false,
                    Arrays.asList(property("remark", true), property("imageList", false))));
        }
        form.put("taskOutList", outs);
        return Reply.ok(form);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Reply audit(Call call) {
        Problem p = problem(call.pathInt("id"));
        if (p == null) {
            return Reply.fail(Reply.NOT_FOUND, "问题不存在");
        }
        JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new JsonObject();
        String outId = text(taskOut, "outId");
        String remark = text(taskOut, "remark");
        synchronized (problems) {
            int next;
            Store.User handler = null;
            String handlerName = null;
            if (p.step == 0 && "transfer".equals(outId)) {
                String userId = text(taskOut, "auditUserId");
                String roleId = text(taskOut, "auditRoleId");
                handler = userId.isEmpty() ? null : store.user((int) Double.parseDouble(userId));
                Store.Role role = roleId.isEmpty() ? null : store.roles.get((int) Double.parseDouble(roleId));
                if ((handler == null) == (role == null)) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择处理人或处理角色");
                }
                handlerName = role == null ? null : role.name;
                next = 0;
            } else if (p.step == 0 && "handOver".equals(outId)) {
                String orgId = text(taskOut, "auditOrgId");
                Store.Company org = orgId.isEmpty() ? null : store.company((int) Double.parseDouble(orgId));
                if (org == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择组织");
                }
                handlerName = org.name;
                next = 0;
            } else if (p.step == 0 && "rectify".equals(outId)) {
                if (remark.trim().isEmpty()) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入整改说明");
                }
                next = 1;
            } else if (p.step == 1 && "pass".equals(outId)) {
                next = 2;
            } else if (p.step == 1 && "reject".equals(outId)) {
                if (remark.trim().isEmpty()) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入驳回原因");
                }
                next = 0;
            } else {
                return Reply.fail(Reply.REFUSED, "当前步骤不能执行该操作");
            }
            Log log = p.logs.get(p.logs.size() - 1);
            log.current = false;
            log.comment = remark;
            log.imageList = InspectionFlow.images(taskOut);
            log.videoUrl = text(taskOut, "videoUrl");
            log.auditDateStr = now("yyyy-MM-dd HH:mm");
            if (call.user() != null) {
                log.auditUserName = call.user().name;
                log.auditUserPhone = call.user().mobile;
            }
            p.step = next;
            Log nextLog = new Log();
            nextLog.taskName = STEPS[next];
            nextLog.current = next < 2;
            if (handler != null) {
                nextLog.auditUserName = handler.name;
                nextLog.auditUserPhone = handler.mobile;
            } else if (handlerName != null) {
                nextLog.auditUserName = handlerName;
            }
            p.logs.add(nextLog);
        }
        return Reply.ok(null, "提交成功");
    }
}
