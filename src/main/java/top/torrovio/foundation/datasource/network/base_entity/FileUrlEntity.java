/*
 * Carries a list of file URL strings in a LinkedList, with plain accessors.
 */
package top.torrovio.foundation.datasource.network.base_entity;

import java.util.LinkedList;

public class FileUrlEntity
{
    public LinkedList<String> url;

    public LinkedList<String> getUrl()
    {
        return url;
    }

    public void setUrl(LinkedList<String> url)
    {
        this.url = url;
    }
}
