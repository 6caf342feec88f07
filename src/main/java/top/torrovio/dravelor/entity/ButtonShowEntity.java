/*
 * Holds a single showAdd flag, false by default, with a getter and setter.
 */
package top.torrovio.dravelor.entity;

public class ButtonShowEntity {

    public boolean showAdd;

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }
}
