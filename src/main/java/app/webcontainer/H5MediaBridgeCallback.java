/*
 * Reports results from the album and media flow back to the web page hosted in a
 * WebContainerActivity. Every callback fills a ToH5MediaEntity, serialises it with Gson and runs a
 * JavaScript call through the activity's AgentWeb. Image selection and rename results go to
 * sendPhotoToH5, and all others go to sendVideoToH5. Success results carry a path, and failure
 * results carry the message in the fail field.
 */
package app.webcontainer;

import com.just.agentweb.AgentWeb;

import com.google.gson.Gson;
import com.just.agentweb.JsAccessEntrace;
import com.just.agentweb.JsAccessEntraceImpl;

import app.h5.media.AlbumCallback;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.ToH5MediaEntity;
import top.torrovio.feature.webcontainer.WebContainerActivity;

public class H5MediaBridgeCallback implements AlbumCallback {

    /**
     * Read on every callback rather than cached, so an AgentWeb set up after construction is still
     * found.
     */
    public final WebContainerActivity webActivity;

    public H5MediaBridgeCallback(WebContainerActivity webContainerActivity) {
        this.webActivity = webContainerActivity;
    }

    @Override
    public void onImageSelected(AlbumImageItem imageIten) {
        // Success result whose path is the selected image's URL.
        ToH5MediaEntity toH5MediaEntity = new ToH5MediaEntity();
        toH5MediaEntity.setSuccess(true);
        toH5MediaEntity.setPath(imageIten.getUrl());
        String tempResult = new Gson().toJson(toH5MediaEntity);
        AgentWeb agentWeb = webActivity.agentWeb;
        // With no AgentWeb there is no page to notify, so the result is silently discarded.
        if (agentWeb != null) {
            // The script is handed to callJs with a null value callback, so nothing the page
            // returns comes back here.
            JsAccessEntrace jsAccess = agentWeb.getJsAccessEntrace();
            String js = f.e.a.a.a.j("javascript:sendPhotoToH5('", tempResult, "')");
            ((JsAccessEntraceImpl) jsAccess).callJs(js, null);
        }
    }

    @Override
    public void onRename(String path, String message) {
        // Only the message reaches the page, as a failure delivered to sendPhotoToH5.
        ToH5MediaEntity toH5MediaEntity = new ToH5MediaEntity();
        toH5MediaEntity.setSuccess(false);
        toH5MediaEntity.setFail(message);
        String tempResult = new Gson().toJson(toH5MediaEntity);
        AgentWeb agentWeb = webActivity.agentWeb;
        if (agentWeb != null) {
            JsAccessEntrace jsAccess = agentWeb.getJsAccessEntrace();
            String js = f.e.a.a.a.j("javascript:sendPhotoToH5('", tempResult, "')");
            ((JsAccessEntraceImpl) jsAccess).callJs(js, null);
        }
    }

    @Override
    public void onDelete(String message) {
        // Unlike rename, a delete failure is delivered to sendVideoToH5.
        ToH5MediaEntity toH5MediaEntity = new ToH5MediaEntity();
        toH5MediaEntity.setSuccess(false);
        toH5MediaEntity.setFail(message);
        String tempResult = new Gson().toJson(toH5MediaEntity);
        AgentWeb agentWeb = webActivity.agentWeb;
        if (agentWeb != null) {
            JsAccessEntrace jsAccess = agentWeb.getJsAccessEntrace();
            String js = f.e.a.a.a.j("javascript:sendPhotoToH5('", tempResult, "')");
            ((JsAccessEntraceImpl) jsAccess).callJs(js, null);
        }
    }

    @Override
    public void onDownload(String message) {
        // Same failure shape as delete: success false, the message in fail, sent to sendVideoToH5.
        ToH5MediaEntity toH5MediaEntity = new ToH5MediaEntity();
        toH5MediaEntity.setSuccess(false);
        toH5MediaEntity.setFail(message);
        String tempResult = new Gson().toJson(toH5MediaEntity);
        AgentWeb agentWeb = webActivity.agentWeb;
        if (agentWeb != null) {
            JsAccessEntrace jsAccess = agentWeb.getJsAccessEntrace();
            String js = f.e.a.a.a.j("javascript:sendVideoToH5('", tempResult, "')");
            ((JsAccessEntraceImpl) jsAccess).callJs(js, null);
        }
    }

    @Override
    public void onUpload(String message) {
        // Upload failures take the same route as download and delete failures.
        ToH5MediaEntity toH5MediaEntity = new ToH5MediaEntity();
        toH5MediaEntity.setSuccess(false);
        toH5MediaEntity.setFail(message);
        String tempResult = new Gson().toJson(toH5MediaEntity);
        AgentWeb agentWeb = webActivity.agentWeb;
        if (agentWeb != null) {
            JsAccessEntrace jsAccess = agentWeb.getJsAccessEntrace();
            String js = f.e.a.a.a.j("javascript:sendVideoToH5('", tempResult, "')");
            ((JsAccessEntraceImpl) jsAccess).callJs(js, null);
        }
    }

    @Override
    public void onRemark(String taskId) {
        // Success result that carries the task id in the path field, so the page finds an id where
        // other callbacks put a media path.
        ToH5MediaEntity toH5MediaEntity = new ToH5MediaEntity();
        toH5MediaEntity.setSuccess(true);
        toH5MediaEntity.setPath(taskId);
        String tempResult = new Gson().toJson(toH5MediaEntity);
        AgentWeb agentWeb = webActivity.agentWeb;
        if (agentWeb != null) {
            JsAccessEntrace jsAccess = agentWeb.getJsAccessEntrace();
            String js = f.e.a.a.a.j("javascript:sendVideoToH5('", tempResult, "')");
            ((JsAccessEntraceImpl) jsAccess).callJs(js, null);
        }
    }
}
