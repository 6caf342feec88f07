// Stand-in for the Qiniu upload SDK (relocated under cn.zensaro.support.qiniu): told how an
// upload ended; on success the answer holds the key and the file's hash.
package cn.zensaro.support.qiniu.android.storage;

import cn.zensaro.support.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
