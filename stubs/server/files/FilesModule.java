// Stand-in for the app's backend: the shared file upload endpoint (app/network/api ApiService) of
// the loopback server, and the files it serves back.
package server.files;

import java.util.LinkedList;
import java.util.Map;
import java.util.LinkedHashMap;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * Upload: every "files" part of the multipart body is kept in the store; the answer is a
 * FileUrlEntity listing their urls in order. The urls answer with the file until it is deleted
 * (Store.deleteFile).
 */
public class FilesModule implements Module {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("base/file/upload", this::upload);
        router.openGet("static/file/{id}/{name}", this::download);
    }

    private Reply upload(Call call) {
        LinkedList<String> urls = new LinkedList<>();
        for (Call.Part part : call.parts()) {
            if ("files".equals(part.name)) {
                urls.add(store.storeFile(part.fileName, part.contentType, part.bytes).url);
            }
        }
        if (urls.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择要上传的文件");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("url", urls);
        return Reply.ok(entity, "上传成功");
    }

    private Reply download(Call call) {
        Store.StoredFile file = store.file(store.baseUrl + call.path);
        if (file == null) {
            return Reply.status(404, Reply.NOT_FOUND, "文件不存在");
        }
        return Reply.bytes(file.contentType, file.bytes);
    }
}
