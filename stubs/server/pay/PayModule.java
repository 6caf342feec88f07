// Stand-in for the app's backend: the cashier endpoints (pay/api PayApi) of the loopback server.
// Bills are kept in memory from its seed; confirm answers the order string the Alipay SDK takes.
package server.pay;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * A bill is found by its voucher code: its amount, what it is for, when it expires and the pay
 * channels it may be paid through. Channel pay type 1 is Alipay. Nothing here marks a bill paid:
 * the Alipay stand-in decides how a payment ends.
 */
public class PayModule implements Module {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A pay channel as the cashier lists it. */
    static final class Channel {
        final int id;
        final String name;
        final int payType;

        Channel(int id, String name, int payType) {
            this.id = id;
            this.name = name;
            this.payType = payType;
        }
    }

    static final class Bill {
        final String voucherCode;
        final String amount;
        final String digest;
        final long expiresAt;
        final List<Integer> channelIds;

        Bill(String voucherCode, String amount, String digest, long expiresAt, Integer... channelIds) {
            this.voucherCode = voucherCode;
            this.amount = amount;
            this.digest = digest;
            this.expiresAt = expiresAt;
            this.channelIds = Arrays.asList(channelIds);
        }
    }

    private Store store;
    private final Map<Integer, Channel> channels = new LinkedHashMap<>();
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    private int nextTrade = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.get("pay/cashier/{voucherCode}", this::cashier);
        router.post("pay/confirm", this::confirm);
    }

    private void seed() {
        channels.put(1, new Channel(1, "支付宝", 1));
        long now = System.currentTimeMillis();
        bills.put("PV20261201001", new Bill("PV20261201001", "268.50", "阳光花园1栋101 2026年12月物业费", now + 30 * DAY, 1));
        bills.put("PV20261101001", new Bill("PV20261101001", "268.50", "阳光花园1栋101 2026年11月物业费", now - DAY, 1));
    }

    /** The bill of this voucher code, or the refusal the app shows. */
    private Object open(String voucherCode) {
        Bill bill = bills.get(voucherCode);
        if (bill == null) {
            return Reply.fail(Reply.NOT_FOUND, "账单不存在");
        }
        if (bill.expiresAt <= System.currentTimeMillis()) {
            return Reply.fail(Reply.REFUSED, "账单已过期，请重新下单");
        }
        return bill;
    }

    private Reply cashier(Call call) {
        Object found = open(call.pathVar("voucherCode"));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Bill bill = (Bill) found;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : bill.channelIds) {
            Channel c = channels.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", c.id);
            m.put("imageUrl", store.baseUrl + "static/icon/pay" + c.id + ".png");
            m.put("payName", c.name);
            m.put("payType", c.payType);
            list.add(m);
        }
        Map<String, Object> cashier = new LinkedHashMap<>();
        cashier.put("totalFee", bill.amount);
        cashier.put("transDigest", bill.digest);
        cashier.put("channelList", list);
        return Reply.ok(cashier);
    }

    private Reply confirm(Call call) throws UnsupportedEncodingException {
        Object found = open(call.str("voucherCode"));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Bill bill = (Bill) found;
        JsonObject vo = call.json().has("payCommunityChannelVO") && call.json().get("payCommunityChannelVO").isJsonObject()
                ? call.json().getAsJsonObject("payCommunityChannelVO") : new JsonObject();
        int channelId = vo.has("channelId") ? vo.get("channelId").getAsInt() : 0;
        if (!bill.channelIds.contains(channelId)) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择支付方式");
        }
        // Alipay's app payment takes the order as one string of its parameters.
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", bill.voucherCode + String.format(Locale.ROOT, "%04d", nextTrade++));
        content.addProperty("total_amount", bill.amount);
        content.addProperty("subject", bill.digest);
        // Alipay's own app-pay order string also carries sign, sign_type and timestamp, and its
        // app_id is the merchant's application id; this one has no signature or timestamp and puts
        // the pay channel id in app_id.
        return Reply.ok("app_id=" + channelId + "&biz_content=" + URLEncoder.encode(content.toString(), "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
    }
}
