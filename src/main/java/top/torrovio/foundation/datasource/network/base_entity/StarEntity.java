package top.torrovio.foundation.datasource.network.base_entity;

/**
 * One step of the evaluation scale: the star value and the label shown for it.
 */
public class StarEntity
{
    public String name;
    /**
     * Kept as text; getValueInt parses it when a number is needed.
     */
    public String value;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * The value as a whole number of stars; 0 when it is missing or not a number.
     */
    public int getValueInt()
    {
        try
        {
            // The cast truncates toward zero, so "4.5" gives 4 and "-0.5" gives 0.
            return (int) Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e)
        {
            return 0;
        }
    }
}
