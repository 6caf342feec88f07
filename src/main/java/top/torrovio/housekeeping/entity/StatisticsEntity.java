/*
 * Holds a grand total amount and count together with per-name rows in StatisticalListBean, where
 * each row has its own amount and count. The totals are separate fields: nothing here sums the
 * rows, so totalAmount and totalNum agree with the list only if whoever fills the object sets them
 * that way.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

public class StatisticsEntity {

    public double totalAmount;
    public int totalNum;
    public List<StatisticalListBean> statisticalList;

    public List<StatisticalListBean> getStatisticalList() {
        return statisticalList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setStatisticalList(List<StatisticalListBean> statisticalList) {
        this.statisticalList = statisticalList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public static class StatisticalListBean {

        /**
         * amount is a double, so decimal values such as 12.5 are kept, while num stays an int
         * count.
         */
        public double amount;
        public String name;
        public int num;

        public double getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
