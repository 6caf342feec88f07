/*
 * Describes one statistics card: a title, a colour string, the owning moduleId, an androidPath,
 * and a list of DetailListBean rows that each pair a name with a value. It serves as the element
 * type of HomeCateEntity.countList. All members are public fields with plain accessors, and
 * nothing here is checked or derived.
 */
package top.torrovio.mainmodule.entity;

import java.util.List;

public class HomeListVOEntity {

    public String androidPath;
    public String color;
    /**
     * Nothing here creates this list, so it stays null until it is set.
     */
    public List<DetailListBean> detailList;
    public int moduleId;
    public String title;

    public String getAndroidPath() {
        return androidPath;
    }

    public String getColor() {
        return color;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidPath(String androidPath) {
        this.androidPath = androidPath;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DetailListBean {

        public String color;
        /**
         * isJump goes with jumpTitle. Its accessors are isJump() and setJump(boolean), which gives
         * a bean property named jump.
         */
        public boolean isJump;
        public String jumpTitle;
        public String name;
        /**
         * The value is kept as a String, so this class never parses it, formats it or checks its
         * range.
         */
        public String num;
        public String type;

        public String getColor() {
            return color;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public boolean isJump() {
            return isJump;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setJump(boolean jump) {
            isJump = jump;
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
