// Stand-in for the app's backend: the home screen endpoint (app/mainmodule/api HomeCateApi) of
// the loopback server, and the module icons it links to.
package server.home;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * HomeCateEntity for one community: the modules the user's roles may open (all, and those shown
 * on the home screen), the to-do counts the modules register in the store, a summary card of the
 * community (houses, residents, staff) and whether this is the session's first visit.
 * Community id 0 stands for all the user's communities. Its seed adds three modules the app opens
 * otherwise than by a route: a web page this server serves itself, a WeChat mini program, and the
 * data route (which the app opens as a web page of its own).
 */
public class HomeModule implements Module {

    private static final int[] ICON_COLOURS = {0xFF3A7BFF, 0xFFFF8A3D, 0xFF2BB673, 0xFFE84C5B, 0xFF8E5CF7,
            0xFF00A8C6, 0xFFF2B705, 0xFF6D7B8D};

    private Store store;
    /** The web pages this server serves, by file name. */
    private final Map<String, String> pages = new LinkedHashMap<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.get("home/{communityId}", this::home);
        router.openGet("static/icon/{name}", this::icon);
        router.openGet("static/page/{name}", this::page);
    }

    private void seed() {
        pages.put("guide.html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>服务指南</title></head>"
                + "<body><h1>服务指南</h1><p>物业服务中心每日 8:00-18:00 受理报修、投诉与咨询。</p></body></html>");
        Store.AppModule web = new Store.AppModule(13, "guide", "服务指南", "", true);
        web.drillType = 1;
        web.url = "static/page/guide.html";
        Store.AppModule mini = new Store.AppModule(14, "miniprogram", "生活缴费", "", true);
        mini.drillType = 2;
        mini.wxAppid = "gh_3f6a2c9d8e10";
        mini.wxUrl = "pages/bill/index?communityId=1";
        store.modules.add(web);
        store.modules.add(mini);
        store.modules.add(new Store.AppModule(15, "data", "数据分析", "/data/DataActivity", true));
    }

    private Reply home(Call call) {
        Store.User user = call.user();
        int communityId = call.pathInt("communityId");
        List<Integer> communityIds = new ArrayList<>();
        for (Store.Community community : store.communitiesOf(user)) {
            if (communityId == 0 || community.id == communityId) {
                communityIds.add(community.id);
            }
        }
        if (communityIds.isEmpty()) {
            return Reply.fail(Reply.REFUSED, "无权查看该小区");
        }

        LinkedList<Map<String, Object>> all = new LinkedList<>();
        LinkedList<Map<String, Object>> onHome = new LinkedList<>();
        for (Store.AppModule module : store.modules) {
            if (user.mayOpen(module.code)) {
                all.add(moduleBean(module));
                if (module.onHome) {
                    onHome.add(moduleBean(module));
                }
            }
        }

        LinkedList<Map<String, Object>> backlogs = new LinkedList<>();
        synchronized (store.backlogs) {
            for (Store.Backlog backlog : store.backlogs) {
                if (user.mayOpen(backlog.moduleCode)) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("type", backlog.type);
                    bean.put("label", backlog.label);
                    bean.put("androidPath", backlog.androidPath);
                    bean.put("iosPath", "");
                    bean.put("qty", backlog.qty.count(user, communityId));
                    bean.put("overdueType", backlog.overdueType);
                    bean.put("overdueLabel", backlog.overdueLabel);
                    bean.put("overdueQty", backlog.overdueQty == null ? 0 : backlog.overdueQty.count(user, communityId));
                    backlogs.add(bean);
                }
            }
        }

        LinkedList<Map<String, Object>> counts = new LinkedList<>();
        counts.add(summary(communityIds));

        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("allModuleList", all);
        entity.put("backlogList", backlogs);
        entity.put("countList", counts);
        entity.put("homeList", new LinkedList<>());
        entity.put("homeModuleList", onHome);
        entity.put("isFirst", !call.session.homeSeen);
        call.session.homeSeen = true;
        return Reply.ok(entity);
    }

    private Map<String, Object> moduleBean(Store.AppModule module) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", module.id);
        bean.put("name", module.name);
        bean.put("moduleCode", module.code);
        bean.put("androidPath", module.androidPath);
        bean.put("iosPath", "");
        bean.put("drillType", module.drillType);
        bean.put("isH5", module.drillType == 1);
        bean.put("icon", store.baseUrl + "static/icon/" + module.code + ".png");
        bean.put("url", module.url.isEmpty() ? "" : store.baseUrl + module.url);
        bean.put("wxAppid", module.wxAppid);
        bean.put("wxUrl", module.wxUrl);
        return bean;
    }

    /** HomeListVOEntity: houses, residents and staff of the communities. */
    private Map<String, Object> summary(List<Integer> communityIds) {
        int houses = 0;
        int residents = 0;
        for (Store.House house : store.houses) {
            if (communityIds.contains(house.communityId)) {
                houses++;
                residents += store.residentsOf(house.id).size();
            }
        }
        int staff = 0;
        for (Store.User u : store.users) {
            for (Integer id : communityIds) {
                if (u.communityIds.contains(id)) {
                    staff++;
                    break;
                }
            }
        }
        List<Map<String, Object>> details = new ArrayList<>();
        details.add(detail("房屋", houses, "house"));
        details.add(detail("住户", residents, "resident"));
        details.add(detail("员工", staff, "staff"));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("moduleId", 0);
        card.put("title", "小区概况");
        card.put("color", "#3A7BFF");
        card.put("androidPath", "");
        card.put("detailList", details);
        return card;
    }

    private static Map<String, Object> detail(String name, int num, String type) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("name", name);
        bean.put("num", String.valueOf(num));
        bean.put("type", type);
        bean.put("color", "#333333");
        bean.put("isJump", false);
        bean.put("jumpTitle", "");
        return bean;
    }

    private Reply page(Call call) {
        String html = pages.get(call.pathVar("name"));
        if (html == null) {
            return Reply.status(404, Reply.NOT_FOUND, "页面不存在");
        }
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain square PNG in a colour of its own for each name. */
    private Reply icon(Call call) throws IOException {
        int colour = ICON_COLOURS[Math.floorMod(call.pathVar("name").hashCode(), ICON_COLOURS.length)];
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
