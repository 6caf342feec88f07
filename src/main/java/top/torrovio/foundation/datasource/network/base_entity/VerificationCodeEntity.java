/*
 * Holds a verification code and its expiry value, both plain ints, with a toString that prints
 * both.
 */
package top.torrovio.foundation.datasource.network.base_entity;

public class VerificationCodeEntity
{
    public int code;
    public int expiresTime;

    public int getCode()
    {
        return code;
    }

    public int getExpiresTime()
    {
        return expiresTime;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setExpiresTime(int expiresTime)
    {
        this.expiresTime = expiresTime;
    }

    @Override
    public String toString()
    {
        // For example, code 4821 and expiresTime 300 give "VerificationCodeEntity{code=4821,
        // expiresTime=300}".
        return "VerificationCodeEntity{" +
            "code=" + code +
            ", expiresTime=" + expiresTime +
            '}';
    }
}
