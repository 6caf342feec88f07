/*
 * Holds one cashier response: the total fee and transaction digest that PayFragment displays, plus
 * the list of pay channels. Each ChannelList entry carries a channel id, icon URL, display name,
 * pay type and a local isSelect flag. PayMethodAdapter toggles that flag, and PayFragment reads it
 * to pick the channel it submits.
 */
package top.torrovio.feature.pay.entity;

import java.util.LinkedList;

public class PayMethod
{

    public String totalFee;
    public String transDigest;
    /**
     * PayFragment hands this list straight to the adapter after marking its first entry selected.
     */
    public LinkedList<ChannelList> channelList;

    public LinkedList<ChannelList> getChannelList()
    {
        return channelList;
    }

    public String getTotalFee()
    {
        return totalFee;
    }

    public String getTransDigest()
    {
        return transDigest;
    }

    public void setChannelList(LinkedList<ChannelList> channelList)
    {
        this.channelList = channelList;
    }

    public void setTotalFee(String totalFee)
    {
        this.totalFee = totalFee;
    }

    public void setTransDigest(String transDigest)
    {
        this.transDigest = transDigest;
    }

    public static class ChannelList
    {
        public int channelId;
        public String imageUrl;
        public String payName;
        /**
         * PayFragment acts on two values after confirmation: 1 runs the Alipay SDK and 2 opens a
         * success result page. It does nothing for any other value.
         */
        public int payType;
        /**
         * Local UI state only. The confirm request is built from the other four fields, so this
         * flag is never sent.
         */
        public boolean isSelect = false;

        public int getChannelId()
        {
            return channelId;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public String getPayName()
        {
            return payName;
        }

        public int getPayType()
        {
            return payType;
        }

        public boolean isSelect()
        {
            return isSelect;
        }

        public void setChannelId(int channelId)
        {
            this.channelId = channelId;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setPayName(String payName)
        {
            this.payName = payName;
        }

        public void setPayType(int payType)
        {
            this.payType = payType;
        }

        public void setSelect(boolean select)
        {
            isSelect = select;
        }
    }
}
