// Stand-in for the app's backend: the "my houses" endpoint (houses/api MyHousesApi) of the
// loopback server.
package server.houses;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * MyHouses list: the houses where the logged-in user lives, as owner (type 1), family (2) or
 * tenant (3); type 0 lists them all.
 */
public class HousesModule implements Module {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("community/user/house/list/my/{type}", this::myHouses);
    }

    private Reply myHouses(Call call) {
        int type = call.pathInt("type");
        Store.User user = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Resident resident : store.residents) {
            if (resident.userId != user.id || (type != 0 && resident.type != type)) {
                continue;
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("houseId", resident.houseId);
            entity.put("phone", resident.phone);
            entity.put("propertyMsg", store.houseLabel(store.house(resident.houseId)));
            entity.put("realName", resident.name);
            entity.put("type", resident.type);
            entity.put("typeName", resident.typeName());
            entity.put("userId", user.id);
            list.add(entity);
        }
        return Reply.ok(list);
    }
}
