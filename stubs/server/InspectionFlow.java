// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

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

/**
 * The inspection modules' shared flow (dalrodor, groupinspection, brirorex): a record is dispatched
 * to a handler or an organisation (a company of the store), whose receipt ends it. Each record
 * keeps its process log under "logs" and its step under "step"; callers hold their records' lock
 * around {@link #audit}.
 */
public final class InspectionFlow {

    public static final String[] STEPS = {"待派单", "待整改", "已完成"};

    private InspectionFlow() {
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> logs(Map<String, Object> r) {
        return (List<Map<String, Object>>) r.computeIfAbsent("logs", key -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(log(STEPS[0]));
            return list;
        });
    }

    public static Map<String, Object> log(String taskName) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("taskName", taskName);
        l.put("auditDateStr", "");
        l.put("auditUserName", "");
        l.put("auditUserPhone", "");
        l.put("comment", "");
        l.put("imageList", new ArrayList<String>());
        l.put("isCurrent", true);
        return l;
    }

    /** The store's companies, as the organisation pickers list them. */
    public static List<Map<String, Object>> orgs(Store store) {
        List<Map<String, Object>> orgs = new ArrayList<>();
        for (Store.Company c : store.companies) {
            orgs.add(option(c.id, c.name));
        }
        return orgs;
    }

    /** The store's roles, as the role pickers list them. */
    public static List<Map<String, Object>> roles(Store store) {
        List<Map<String, Object>> roles = new ArrayList<>();
        for (Store.Role r : store.roles.values()) {
            roles.add(option(r.id, r.name));
        }
        return roles;
    }

    /** One choice of a picker: its id and name. */
    public static Map<String, Object> option(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    private static Map<String, Object> property(String id, boolean required) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propertyId", id);
        m.put("isRequired", required);
        return m;
    }

    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The form for a record's next step (0: dispatch to a handler or an organisation, 1: receipt);
     * the caller adds its region, and the dispatch offers the caller's extra properties too.
     */
    public static Map<String, Object> form(Store store, Call call, int step, String... dispatchProperties) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (step == 0) {
            out.put("id", 1);
            out.put("outId", "dispatch");
            out.put("outName", "派单");
            out.put("targetTaskDefId", "rectify");
            List<Map<String, Object>> properties = new ArrayList<>(Arrays.asList(
                    property("auditUserId", false), property("auditOrgId", false), property("remark", false)));
            for (String id : dispatchProperties) {
                properties.add(property(id, false));
            }
            out.put("visiblePropertyList", properties);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : store.users) {
                if (call.user() == null || u.companyId == call.user().companyId) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", u.id);
                    m.put("name", u.name);
                    m.put("mobile", u.mobile);
                    users.add(m);
                }
            }
            out.put("auditUserList", users);
        } else {
            out.put("id", 2);
            out.put("outId", "receipt");
            out.put("outName", "回执");
            out.put("targetTaskDefId", "end");
            out.put("visiblePropertyList", Arrays.asList(property("remark", true), property("imageList", false)));
            out.put("auditUserList", new ArrayList<>());
        }
        out.put("isForward", true);
        out.put("auditRoleList", new ArrayList<>());
        out.put("auditOrgList", step == 0 ? orgs(store) : new ArrayList<>());
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("taskDefId", step == 0 ? "dispatch" : "rectify");
        form.put("taskOutList", Arrays.asList(out));
        return form;
    }

    /** The photos the step sends under imageList. */
    public static List<String> images(JsonObject taskOut) {
        List<String> list = new ArrayList<>();
        if (taskOut.has("imageList") && taskOut.get("imageList").isJsonArray()) {
            for (JsonElement e : taskOut.getAsJsonArray("imageList")) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** Takes the step the call sends for a record at the given step, or refuses it. */
    public static Reply audit(Store store, Call call, Map<String, Object> r, int step) {
        JsonObject taskOut = call.json().has("taskOut") && call.json().get("taskOut").isJsonObject()
                ? call.json().getAsJsonObject("taskOut") : new JsonObject();
        String outId = text(taskOut, "outId");
        String remark = text(taskOut, "remark");
        List<Map<String, Object>> logs = logs(r);
        Map<String, Object> current = logs.get(logs.size() - 1);
        Map<String, Object> next;
        if (step == 0 && "dispatch".equals(outId)) {
            String userId = text(taskOut, "auditUserId");
            String orgId = text(taskOut, "auditOrgId");
            Store.User handler = userId.isEmpty() ? null : store.user((int) Double.parseDouble(userId));
            Store.Company org = orgId.isEmpty() ? null : store.company((int) Double.parseDouble(orgId));
            if (handler == null && org == null) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择处理人");
            }
            next = log(STEPS[1]);
            next.put("auditUserName", handler != null ? handler.name : org.name);
            next.put("auditUserPhone", handler != null ? handler.mobile : "");
        } else if (step == 1 && "receipt".equals(outId)) {
            if (remark.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请输入回执内容");
            }
            next = log(STEPS[2]);
            next.put("isCurrent", false);
        } else {
            return Reply.fail(Reply.REFUSED, "当前步骤不能执行该操作");
        }
        current.put("isCurrent", false);
        current.put("comment", remark);
        current.put("imageList", images(taskOut));
        current.put("auditDateStr", now());
        if (call.user() != null) {
            current.put("auditUserName", call.user().name);
            current.put("auditUserPhone", call.user().mobile);
        }
        logs.add(next);
        r.put("step", step + 1);
        return Reply.ok(r.get("id"), "提交成功");
    }
}
