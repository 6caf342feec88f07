// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The data every module shares, kept in memory and seeded with a small set of its own: two
 * companies, staff with passwords and roles, communities with areas (buildings), houses and their
 * residents, the app modules each role may open, and the login sessions. Modules keep their own
 * records in their own fields and may add backlog counters for the home screen.
 */
public final class Store {

    public static final class Company {
        public final int id;
        public final String name;

        Company(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A staff role and the codes of the app modules it may open. */
    public static final class Role {
        public final int id;
        public final String name;
        public final List<String> moduleCodes;

        Role(int id, String name, String... moduleCodes) {
            this.id = id;
            this.name = name;
            this.moduleCodes = Arrays.asList(moduleCodes);
        }
    }

    /** A staff member who logs in to the app. */
    public static final class User {
        public final int id;
        public final int companyId;
        public final String account;
        public String mobile;
        public String password;
        public String name;
        public String sexStr;
        /** The avatar's url; empty until the user uploads one. */
        public String avatar = "";
        public final String remark;
        public final List<Role> roles = new ArrayList<>();
        public final List<Integer> communityIds = new ArrayList<>();

        User(int id, int companyId, String account, String mobile, String password, String name, String sexStr,
             String remark) {
            this.id = id;
            this.companyId = companyId;
            this.account = account;
            this.mobile = mobile;
            this.password = password;
            this.name = name;
            this.sexStr = sexStr;
            this.remark = remark;
        }

        public List<String> roleNames() {
            List<String> names = new ArrayList<>();
            for (Role role : roles) {
                names.add(role.name);
            }
            return names;
        }

        public boolean mayOpen(String moduleCode) {
            for (Role role : roles) {
                if (role.moduleCodes.contains(moduleCode)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Community {
        public final int id;
        public final int companyId;
        public final String name;
        /** Index letter of the name's pinyin, as the community list groups them. */
        public final String letter;
        public final String address;

        Community(int id, int companyId, String name, String letter, String address) {
            this.id = id;
            this.companyId = companyId;
            this.name = name;
            this.letter = letter;
            this.address = address;
        }
    }

    /** An area of a community: a phase, a zone or a building; parentId 0 at the top. */
    public static final class Area {
        public final int id;
        public final int communityId;
        public final int parentId;
        public final String name;

        Area(int id, int communityId, int parentId, String name) {
            this.id = id;
            this.communityId = communityId;
            this.parentId = parentId;
            this.name = name;
        }
    }

    public static final class House {
        public final int id;
        public final int communityId;
        public final int areaId;
        /** Room number, e.g. "101". */
        public final String room;

        House(int id, int communityId, int areaId, String room) {
            this.id = id;
            this.communityId = communityId;
            this.areaId = areaId;
            this.room = room;
        }
    }

    /** A person living in a house: owner (1), family (2) or tenant (3); userId links a staff user. */
    public static final class Resident {
        public static final String[] TYPE_NAMES = {"", "业主", "家属", "租客"};

        public final int id;
        public final int houseId;
        public final String name;
        public final String phone;
        public final int type;
        public final int userId;

        Resident(int id, int houseId, String name, String phone, int type, int userId) {
            this.id = id;
            this.houseId = houseId;
            this.name = name;
            this.phone = phone;
            this.type = type;
            this.userId = userId;
        }

        public String typeName() {
            return type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
        }
    }

    /** An app module as the home screen lists it; androidPath is the route the app opens. */
    public static final class AppModule {
        public final int id;
        public final String code;
        public final String name;
        public final String androidPath;
        /** Shown among the home screen's own entries, not only under "all". */
        public final boolean onHome;
        /** How the app opens it: 0 its route, 1 the web page at url, 2 the WeChat mini program wxAppid at wxUrl. */
        public int drillType;
        public String url = "";
        public String wxAppid = "";
        public String wxUrl = "";

        public AppModule(int id, String code, String name, String androidPath, boolean onHome) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.androidPath = androidPath;
            this.onHome = onHome;
        }
    }

    /** Counts something for one user in one community (0 = all of the user's communities). */
    public interface Counter {
        int count(User user, int communityId);
    }

    /** A to-do entry of the home screen, counted by the module that holds the records. */
    public static final class Backlog {
        public final String moduleCode;
        public final String type;
        public final String label;
        public final String androidPath;
        public final Counter qty;
        public final String overdueType;
        public final String overdueLabel;
        public final Counter overdueQty;

        public Backlog(String moduleCode, String type, String label, String androidPath, Counter qty,
                       String overdueType, String overdueLabel, Counter overdueQty) {
            this.moduleCode = moduleCode;
            this.type = type;
            this.label = label;
            this.androidPath = androidPath;
            this.qty = qty;
            this.overdueType = overdueType;
            this.overdueLabel = overdueLabel;
            this.overdueQty = overdueQty;
        }
    }

    /** A login: the token the app sends back, valid until expiresAt (epoch millis). */
    public static final class Session {
        public final String token;
        public final User user;
        public final long expiresAt;
        /** Whether the home screen has been loaded in this session. */
        public boolean homeSeen;

        Session(String token, User user, long expiresAt) {
            this.token = token;
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    /** An uploaded file, served back under its url. */
    public static final class StoredFile {
        public final int id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        public final String url;

        StoredFile(int id, String name, String contentType, byte[] bytes, String url) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.url = url;
        }
    }

    /** Lifetime of a token, in seconds. */
    public static final int TOKEN_SECONDS = 7 * 24 * 3600;

    /** The base URL the server answers under ("http://127.0.0.1:PORT/api/"), for links it hands out. */
    public String baseUrl;

    public final List<Company> companies = new ArrayList<>();
    public final Map<Integer, Role> roles = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();
    public final List<Community> communities = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final List<House> houses = new ArrayList<>();
    public final List<Resident> residents = new ArrayList<>();
    public final List<AppModule> modules = new ArrayList<>();
    public final List<Backlog> backlogs = Collections.synchronizedList(new ArrayList<>());
    /** Records modules keep for one another, by name (e.g. "hiOwner" for saved owner inspections). */
    private final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public Store() {
        seed();
    }

    /** A fresh id for a record a module creates (above every seeded id). */
    public int nextId() {
        return ids.incrementAndGet();
    }

    /** The named record list, created empty on first use; it is synchronized. */
    public synchronized List<Map<String, Object>> records(String name) {
        return records.computeIfAbsent(name, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ---- files ----

    /** Keeps a file and gives the url it is served under ("static/file/ID/NAME"). */
    public synchronized StoredFile storeFile(String name, String contentType, byte[] bytes) {
        int id = nextId();
        String safeName = name == null || name.isEmpty() ? String.valueOf(id) : name.replaceAll("[^A-Za-z0-9._-]", "_");
        StoredFile file = new StoredFile(id, safeName, contentType == null ? "application/octet-stream" : contentType,
                bytes, baseUrl + "static/file/" + id + "/" + safeName);
        files.put(file.url, file);
        return file;
    }

    /** The file served under this url, or null (unknown or deleted). */
    public synchronized StoredFile file(String url) {
        return files.get(url);
    }

    /** Removes the file of this url; false when there was none. */
    public synchronized boolean deleteFile(String url) {
        return files.remove(url) != null;
    }

    // ---- sessions ----

    public synchronized Session openSession(User user) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), user,
                System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        sessions.put(session.token, session);
        return session;
    }

    /** The live session of a token, or null when unknown or expired. */
    public synchronized Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session != null && session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return session;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    // ---- look-ups ----

    public Company company(int id) {
        for (Company c : companies) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The user whose account or mobile is given. */
    public User userByLogin(String login) {
        for (User u : users) {
            if (u.account.equals(login) || u.mobile.equals(login)) {
                return u;
            }
        }
        return null;
    }

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public Community community(int id) {
        for (Community c : communities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The communities a user works in. */
    public List<Community> communitiesOf(User user) {
        List<Community> list = new ArrayList<>();
        for (Community c : communities) {
            if (c.companyId == user.companyId && user.communityIds.contains(c.id)) {
                list.add(c);
            }
        }
        return list;
    }

    public Area area(int id) {
        for (Area a : areas) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public List<Area> childAreas(int communityId, int parentId) {
        List<Area> list = new ArrayList<>();
        for (Area a : areas) {
            if (a.communityId == communityId && a.parentId == parentId) {
                list.add(a);
            }
        }
        return list;
    }

    /** Ids from the top area down to this one, joined by commas: "1,2". */
    public String idPath(Area area) {
        Area parent = area.parentId == 0 ? null : area(area.parentId);
        return parent == null ? String.valueOf(area.id) : idPath(parent) + "," + area.id;
    }

    /** Names from the top area down to this one: "一期1栋". */
    public String fullName(Area area) {
        Area parent = area.parentId == 0 ? null : area(area.parentId);
        return parent == null ? area.name : fullName(parent) + area.name;
    }

    public House house(int id) {
        for (House h : houses) {
            if (h.id == id) {
                return h;
            }
        }
        return null;
    }

    /** The house within its community: "一期1栋101". */
    public String houseName(House house) {
        return fullName(area(house.areaId)) + house.room;
    }

    /** The house with its community: "阳光花园 一期1栋101". */
    public String houseLabel(House house) {
        return community(house.communityId).name + " " + houseName(house);
    }

    public Resident resident(int id) {
        for (Resident r : residents) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public List<Resident> residentsOf(int houseId) {
        List<Resident> list = new ArrayList<>();
        for (Resident r : residents) {
            if (r.houseId == houseId) {
                list.add(r);
            }
        }
        return list;
    }

    // ---- seed ----

    private void seed() {
        companies.add(new Company(1, "安居物业服务有限公司"));
        companies.add(new Company(2, "晨光物业管理有限公司"));

        addRole(new Role(1, "管理员", "repair", "complaint", "equipment", "rental", "brirorex", "housekeeping",
                "dalrodor", "dravelor", "groupinspection", "troubleshoot", "message", "notice", "guide", "miniprogram", "data"));
        addRole(new Role(2, "维修工", "repair", "equipment", "troubleshoot", "message", "notice"));
        addRole(new Role(3, "客服", "complaint", "repair", "rental", "housekeeping", "message", "notice"));
        addRole(new Role(4, "巡检员", "brirorex", "dalrodor", "dravelor", "groupinspection", "message", "notice"));

        addUser(new User(1, 1, "admin", "13800000001", "admin123", "李明", "男", "物业经理"), new int[]{1}, 1, 2);
        addUser(new User(2, 1, "zhangwei", "13800000002", "123456", "张伟", "男", "维修班长"), new int[]{2}, 1);
        addUser(new User(3, 1, "wangfang", "13800000003", "123456", "王芳", "女", "客服专员"), new int[]{3}, 1, 2);
        addUser(new User(4, 2, "liuyang", "13800000004", "123456", "刘洋", "男", "巡检主管"), new int[]{4}, 3);

        communities.add(new Community(1, 1, "阳光花园", "Y", "幸福路88号"));
        communities.add(new Community(2, 1, "翠湖苑", "C", "湖滨大道16号"));
        communities.add(new Community(3, 2, "金色家园", "J", "建设路1号"));

        areas.add(new Area(1, 1, 0, "一期"));
        areas.add(new Area(2, 1, 1, "1栋"));
        areas.add(new Area(3, 1, 1, "2栋"));
        areas.add(new Area(4, 1, 0, "二期"));
        areas.add(new Area(5, 1, 4, "5栋"));
        areas.add(new Area(6, 2, 0, "A区"));
        areas.add(new Area(7, 2, 6, "1号楼"));
        areas.add(new Area(8, 3, 0, "东区"));
        areas.add(new Area(9, 3, 8, "3栋"));

        // Four rooms in every building (an area without sub-areas).
        int houseId = 1;
        for (Area area : new ArrayList<>(areas)) {
            if (!childAreas(area.communityId, area.id).isEmpty()) {
                continue;
            }
            for (String room : new String[]{"101", "102", "201", "202"}) {
                houses.add(new House(houseId++, area.communityId, area.id, room));
            }
        }

        residents.add(new Resident(1, 1, "陈静", "13900000001", 1, 0));
        residents.add(new Resident(2, 1, "陈小雨", "13900000002", 2, 0));
        residents.add(new Resident(3, 2, "赵强", "13900000003", 1, 0));
        residents.add(new Resident(4, 5, "孙丽", "13900000004", 3, 0));
        residents.add(new Resident(5, 11, "李明", "13800000001", 1, 1));
        residents.add(new Resident(6, 14, "张伟", "13800000002", 3, 2));
        residents.add(new Resident(7, 17, "周敏", "13900000005", 1, 0));

        modules.add(new AppModule(1, "repair", "报事报修", "/repairservice/RepairServiceActivity", true));
        modules.add(new AppModule(2, "complaint", "客服管理", "/complaintservice/ComplaintServiceActivity", true));
        modules.add(new AppModule(3, "equipment", "设备管理", "/equipment/EquipmentActivity", true));
        modules.add(new AppModule(4, "rental", "租售管理", "/rentalandsalescenter/DorbeVikCenterMainActivity", true));
        modules.add(new AppModule(5, "brirorex", "物业巡检", "/brirorex/BriroRexActivity", true));
        modules.add(new AppModule(6, "housekeeping", "居家管理", "/housekeeping/HouseKeepingMainActivity", true));
        modules.add(new AppModule(7, "dalrodor", "承接查验", "/dalrodor/DalroDorActivity", true));
        modules.add(new AppModule(8, "dravelor", "质量问题", "/dravelor/DraveLorActivity", false));
        modules.add(new AppModule(9, "groupinspection", "工程验房", "/groupinspection/GroupInspectionActivity", false));
        modules.add(new AppModule(10, "troubleshoot", "疑难杂症", "/troubleshoot/TroubleshootFragment", false));
        modules.add(new AppModule(11, "message", "即时消息", "/message/MessageMainActivity", false));
        modules.add(new AppModule(12, "notice", "消息中心", "/message/NoticeFragment", false));
    }

    private void addRole(Role role) {
        roles.put(role.id, role);
    }

    private void addUser(User user, int[] roleIds, int... communityIds) {
        for (int roleId : roleIds) {
            user.roles.add(roles.get(roleId));
        }
        for (int communityId : communityIds) {
            user.communityIds.add(communityId);
        }
        users.add(user);
    }
}
