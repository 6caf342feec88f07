// Stand-in for the app's backend: the settings endpoints (setting/offduty/api OffdutyApi and the
// user info of app/network/api ApiService) of the loopback server. Profile changes are kept on the
// store's users; off-duty periods are kept here, set by off/duty/save and ended by
// off/duty/cancel.
package server.setting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import server.login.LoginModule;

/**
 * The profile (read and change name, mobile, sex, avatar), off-duty periods of the company's staff
 * (overview, one person's records, save, cancel), the buildings and houses of a community and a
 * house's QR code.
 */
public class SettingModule implements Module {

    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
    static final String[] TYPE_NAMES = {"在岗", "请假", "休班"};

    /** One off-duty period of a staff user: type 1 leave, 2 rest day. */
    static final class OffDuty {
        int id;
        int userId;
        int type;
        String beginTime;
        String endTime;
        boolean cancelled;
    }

    private Store store;
    private final List<OffDuty> offDuties = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("saas/company/user/info", this::userInfo);
        router.put("saas/company/user", this::updateUser);
        router.post("saas/company/user/off/duty/page", this::offDutyPage);
        router.post("saas/company/user/off/duty/save", this::saveOffDuty);
        router.get("saas/company/user/off/duty/cancel/{id}", this::cancelOffDuty);
        router.post("saas/company/user/off/duty/{id}", this::offDutyRecords);
        router.post("hi/owner/community/{communityId}", this::buildings);
        router.post("hi/owner/area/{areaId}", this::houses);
        router.get("community/house/qrcode/{houseId}", this::houseQrCode);
    }

    private Reply userInfo(Call call) {
        return Reply.ok(LoginModule.userInfo(call.user(), null));
    }

    /** Empty strings and a sex of -1 (or absent) leave that field as it is. */
    private synchronized Reply updateUser(Call call) {
        Store.User user = call.user();
        String name = call.str("realName");
        String mobile = call.str("mobile");
        String avatar = call.str("avatar");
        int sex = call.integer("sex", -1);
        if (mobile != null && !mobile.isEmpty()) {
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail(Reply.BAD_REQUEST, "手机号格式不正确");
            }
            Store.User other = store.userByLogin(mobile);
            if (other != null && other != user) {
                return Reply.fail(Reply.BAD_REQUEST, "该手机号已被使用");
            }
            user.mobile = mobile;
        }
        if (name != null && !name.trim().isEmpty()) {
            user.name = name.trim();
        }
        if (avatar != null && !avatar.isEmpty()) {
            user.avatar = avatar;
        }
        if (sex == 1 || sex == 2) {
            user.sexStr = sex == 1 ? "男" : "女";
        }
        return Reply.ok(LoginModule.userInfo(user, null), "修改成功");
    }

    /** OffdutyEntity rows: every user of the caller's company with the period now current or next. */
    private synchronized Reply offDutyPage(Call call) {
        Store.User me = call.user();
        String now = now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User user : store.users) {
            if (user.companyId != me.companyId) {
                continue;
            }
            OffDuty shown = null;
            for (OffDuty d : offDuties) {
                if (d.userId == user.id && !d.cancelled && d.endTime.compareTo(now) >= 0
                        && (shown == null || d.beginTime.compareTo(shown.beginTime) < 0)) {
                    shown = d;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.id);
            row.put("userName", user.name);
            row.put("phone", user.mobile);
            row.put("type", shown == null ? 0 : shown.type);
            row.put("message", shown == null ? TYPE_NAMES[0] : describe(shown));
            list.add(row);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    /** OffdutyHistoryEntity rows of one user, the latest first; a period not yet over may be cancelled. */
    private synchronized Reply offDutyRecords(Call call) {
        int userId = call.pathInt("id");
        String now = now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = offDuties.size() - 1; i >= 0; i--) {
            OffDuty d = offDuties.get(i);
            if (d.userId != userId) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("recordId", d.id);
            row.put("userId", d.userId);
            row.put("type", d.type);
            row.put("typeName", TYPE_NAMES[d.type]);
            row.put("message", describe(d) + (d.cancelled ? "（已取消）" : ""));
            row.put("showCancelBtn", !d.cancelled && d.endTime.compareTo(now) >= 0);
            list.add(row);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private synchronized Reply saveOffDuty(Call call) {
        Store.User user = store.user(call.integer("userId", 0));
        int type = call.integer("type", 0);
        String begin = call.str("beginTime");
        String end = call.str("endTime");
        if (user == null || user.companyId != call.user().companyId) {
            return Reply.fail(Reply.BAD_REQUEST, "人员不存在");
        }
        if (type != 1 && type != 2) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择离岗类型");
        }
        if (!isTime(begin) || !isTime(end)) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择离岗时间");
        }
        if (end.compareTo(begin) <= 0) {
            return Reply.fail(Reply.BAD_REQUEST, "结束时间须晚于开始时间");
        }
        OffDuty d = new OffDuty();
        d.id = store.nextId();
        d.userId = user.id;
        d.type = type;
        d.beginTime = begin;
        d.endTime = end;
        offDuties.add(d);
        return Reply.ok(d.id, "设置成功");
    }

    private synchronized Reply cancelOffDuty(Call call) {
        int id = call.pathInt("id");
        for (OffDuty d : offDuties) {
            if (d.id == id) {
                if (d.cancelled) {
                    return Reply.fail(Reply.BAD_REQUEST, "该离岗已取消");
                }
                d.cancelled = true;
                return Reply.ok(d.id, "取消成功");
            }
        }
        return Reply.fail(Reply.BAD_REQUEST, "离岗记录不存在");
    }

    /** BuildingEntity rows: the community's areas that hold houses, by their full name. */
    private Reply buildings(Call call) {
        int communityId = call.pathInt("communityId");
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "小区不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Area area : store.areas) {
            if (area.communityId == communityId && hasHouses(area.id)) {
                list.add(building(area.id, store.fullName(area)));
            }
        }
        return Reply.ok(list);
    }

    /** BuildingEntity rows: the houses of one area, by their room. */
    private Reply houses(Call call) {
        int areaId = call.pathInt("areaId");
        if (store.area(areaId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "楼栋不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.House house : store.houses) {
            if (house.areaId == areaId) {
                list.add(building(house.id, house.room));
            }
        }
        return Reply.ok(list);
    }

    /** QREntity: the code's content names the house; codeTxt is the owner's name. */
    private Reply houseQrCode(Call call) {
        Store.House house = store.house(call.pathInt("houseId"));
        if (house == null) {
            return Reply.fail(Reply.BAD_REQUEST, "房屋不存在");
        }
        String owner = "";
        for (Store.Resident r : store.residentsOf(house.id)) {
            if (r.type == 1) {
                owner = r.name;
                break;
            }
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("qrcode", "house:" + house.id);
        entity.put("codeTxt", owner);
        entity.put("name", store.houseLabel(house));
        return Reply.ok(entity);
    }

    private boolean hasHouses(int areaId) {
        for (Store.House house : store.houses) {
            if (house.areaId == areaId) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> building(int id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("areaName", name);
        return row;
    }

    private static String describe(OffDuty d) {
        return TYPE_NAMES[d.type] + "：" + d.beginTime + " 至 " + d.endTime;
    }

    private static boolean isTime(String text) {
        if (text == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(text);
            return text.length() == TIME_FORMAT.length();
        } catch (ParseException e) {
            return false;
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new java.util.Date());
    }
}
