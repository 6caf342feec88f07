/*
 * Plain holder for a photo-path result: a success flag, the list of paths and a failure text, with
 * accessors only.
 */
package top.torrovio.feature.garderix.entity;

import java.util.List;

public class ToH5PhotoListEntity {

    public boolean success;
    public List<String> pathList;
    public String fail;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public String getFail() {
        return fail;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }
}
