package top.torrovio.feature.pay.entity;

import java.util.Map;

/**
 * The map an Alipay payment call answers with, read by its keys "resultStatus" and "result".
 */
public class PayResult
{
    public String resultStatus;

    public String result;

    public PayResult(Map<String, String> rawResult)
    {
        // A null map leaves both fields null instead of throwing, and a missing key gives null as
        // well.
        if (rawResult != null)
        {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus()
    {
        return resultStatus;
    }

    public String getResult()
    {
        return result;
    }
}
