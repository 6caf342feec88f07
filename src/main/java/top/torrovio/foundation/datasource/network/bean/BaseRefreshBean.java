/*
 * Describes one page of a paged result: its page number, whether another page follows, and the
 * page's items of type L.
 */
package top.torrovio.foundation.datasource.network.bean;

import java.io.Serializable;
import java.util.List;

public class BaseRefreshBean<L> implements Serializable {
    public int getPage() {
        return page;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<L> getList() {
        return list;
    }

    /**
     * Reads the same field as isHasNextPage, so the two always agree.
     */
    public boolean hasNext()
    {
        return hasNextPage;
    }

    public void setList(List<L> list) {
        this.list = list;
    }

    public void setPage(int page) {

        this.page = page;
    }

    public int page;
    public boolean hasNextPage;
    /**
     * Java serialization of the bean succeeds only if the list implementation and every element in
     * it are serializable.
     */
    public List<L> list;
}
