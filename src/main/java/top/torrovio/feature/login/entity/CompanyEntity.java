package top.torrovio.feature.login.entity;

/**
 * A company offered on the login flow's company choice page.
 */
public class CompanyEntity
{
    public int id;

    public String name;

    /**
     * Only getters exist, so id and name are set through the public fields.
     */
    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
