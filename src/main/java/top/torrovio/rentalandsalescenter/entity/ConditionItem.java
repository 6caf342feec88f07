package top.torrovio.rentalandsalescenter.entity;

import java.io.Serializable;

import org.jaaksi.pickerview.dataset.OptionDataSet;

/**
 * One option of a filter or picker: its id (the value sent to the server), its name and whether it
 * is chosen. Pickers show the name and select by the id.
 */
public class ConditionItem implements Serializable, OptionDataSet {

    public int id;
    public String name;
    /**
     * Neither constructor sets this, so a new item starts unchosen.
     */
    public boolean select;

    public ConditionItem() {
    }

    public ConditionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        // The id as text is the picker's value, e.g. id 3 gives "3"; pickers match the chosen
        // option by this string.
        return String.valueOf(id);
    }
}
