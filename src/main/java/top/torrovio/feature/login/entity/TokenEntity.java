/*
 * Carries a token, an expiry time as an int, and extra parameters through plain fields with
 * getters and setters. The extra parameters hold a quality-inspection flag and a URL.
 */
package top.torrovio.feature.login.entity;

public class TokenEntity
{
    public String token;
    public int expiresTime;
    public ExtraParams extraParams;

    public void setExtraParams(ExtraParams extraParams)
    {
        this.extraParams = extraParams;
    }

    public ExtraParams getExtraParams()
    {
        return extraParams;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getToken()
    {
        return token;
    }

    public void setExpiresTime(int expiresTime)
    {
        this.expiresTime = expiresTime;
    }

    public int getExpiresTime()
    {
        return expiresTime;
    }

    /**
     * Nested and static, so it can be built and filled without a TokenEntity.
     */
    public static class ExtraParams
    {
        public boolean isQualityInspection;
        public String qiUrl;

        /**
         * The setter name drops the "is" prefix but writes the isQualityInspection field.
         */
        public void setQualityInspection(boolean qualityInspection)
        {
            isQualityInspection = qualityInspection;
        }

        public boolean isQualityInspection()
        {
            return isQualityInspection;
        }

        public void setQiUrl(String qiUrl)
        {
            this.qiUrl = qiUrl;
        }

        public String getQiUrl()
        {
            return qiUrl;
        }
    }

}
