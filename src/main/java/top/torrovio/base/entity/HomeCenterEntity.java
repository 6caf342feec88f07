package top.torrovio.base.entity;

/**
 * One entry of a module's home menu: its colour, icon, the query type it opens and its name.
 */
public class HomeCenterEntity {

    public int color;
    public int drawable;
    public int type;
    public String name;

    /**
     * The arguments are color, drawable, type, name. Three are ints, so swapped values still
     * compile.
     */
    public HomeCenterEntity(int color, int drawable, int type, String name) {
        this.color = color;
        this.drawable = drawable;
        this.type = type;
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
