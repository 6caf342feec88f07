// Stand-in for the app's backend: the home screen endpoint (app/mainmodule/api HomeCateApi) of
// the loopback server, and the module icons it links to.
package server.home;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
 * Community id 0 stands for all the user's communities.
 */
public class HomeModule implements Module {

    private static final int[] ICON_COLOURS = {0xFF3A7BFF, 0xFFFF8A3D, 0xFF2BB673, 0xFFE84C5B, 0xFF8E5CF7,
            0xFF00A8C6, 0xFFF2B705, 0xFF6D7B8D};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("home/{communityId}", this::home);
        router.openGet("static/icon/{name}", this::icon);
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
        bean.put("drillType", 0);
        bean.put("isH5", false);
        bean.put("icon", store.baseUrl + "static/icon/" + module.code + ".png");
        bean.put("url", "");
        bean.put("wxAppid", "");
        bean.put("wxUrl", "");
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
