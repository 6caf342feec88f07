// Stand-in for the app's backend: the feature endpoints no other module serves, on the loopback
// server: the photo album (garderix/api AlbumApi) and the owner-inspection reply of the remind page
// (app/repair/api RepairApi hi/owner/reply). Album photos are kept in memory per user, one album a
// day.
package server.feature;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * The album: photos added (their urls from base/file/upload), listed by day, the newest day and
 * the newest photo first, and deleted by ids joined with commas. The owner-inspection reply keeps
 * its message under the "hiOwnerReply" records of the store.
 */
public class FeatureModule implements Module {

    /** One album photo. */
    static final class Photo {
        int imageId;
        int userId;
        String url;
        int type;
        String date;
    }

    private Store store;
    private final List<Photo> photos = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("qi/app/album", this::addPhotos);
        router.post("qi/app/album/list", this::listAlbums);
        router.delete("qi/app/album/{ids}", this::deletePhotos);
        router.post("hi/owner/reply/{procId}", this::replyOwner);
    }

    private Reply addPhotos(Call call) {
        JsonArray items = call.array("attachmentList");
        if (items.size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择照片");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<Map<String, Object>> added = new ArrayList<>();
        synchronized (photos) {
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (!item.has("url") || item.get("url").isJsonNull()) {
                    return Reply.fail(Reply.BAD_REQUEST, "照片地址为空");
                }
                Photo photo = new Photo();
                photo.imageId = store.nextId();
                photo.userId = call.user().id;
                photo.url = item.get("url").getAsString();
                photo.type = item.has("type") ? item.get("type").getAsInt() : 1;
                photo.date = item.has("date") && !item.get("date").isJsonNull() ? item.get("date").getAsString() : today;
                photos.add(photo);
                added.add(item(photo));
            }
        }
        return Reply.ok(added, "上传成功");
    }

    private Reply listAlbums(Call call) {
        TreeMap<String, List<Map<String, Object>>> byDay = new TreeMap<>((a, b) -> b.compareTo(a));
        synchronized (photos) {
            for (int i = photos.size() - 1; i >= 0; i--) {
                Photo photo = photos.get(i);
                if (photo.userId == call.user().id) {
                    byDay.computeIfAbsent(photo.date, day -> new ArrayList<>()).add(item(photo));
                }
            }
        }
        List<Map<String, Object>> albums = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : byDay.entrySet()) {
            Map<String, Object> album = new LinkedHashMap<>();
            album.put("ctDateStr", day.getKey());
            album.put("attachmentList", day.getValue());
            albums.add(album);
        }
        return Reply.ok(albums);
    }

    private Reply deletePhotos(Call call) {
        List<Integer> ids = new ArrayList<>();
        try {
            for (String id : call.pathVar("ids").split(",")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        } catch (NumberFormatException e) {
            return Reply.fail(Reply.BAD_REQUEST, "照片编号有误");
        }
        int removed = 0;
        synchronized (photos) {
            for (int i = photos.size() - 1; i >= 0; i--) {
                Photo photo = photos.get(i);
                if (photo.userId == call.user().id && ids.contains(photo.imageId)) {
                    photos.remove(i);
                    removed++;
                }
            }
        }
        if (removed == 0) {
            return Reply.fail(Reply.NOT_FOUND, "照片不存在");
        }
        return Reply.ok(null, "删除成功");
    }

    private static Map<String, Object> item(Photo photo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("imageId", photo.imageId);
        m.put("url", photo.url);
        m.put("type", photo.type);
        m.put("date", photo.date);
        return m;
    }

    private Reply replyOwner(Call call) {
        String msg = call.str("msg");
        if (msg == null || msg.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入内容");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("procId", call.pathVar("procId"));
        reply.put("msg", msg);
        reply.put("imageList", call.str("imageList"));
        reply.put("name", call.user().name);
        store.records("hiOwnerReply").add(reply);
        return Reply.ok(null);
    }
}
