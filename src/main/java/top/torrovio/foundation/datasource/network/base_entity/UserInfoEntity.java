/*
 * Holds a signed-in user's profile as returned over the network: token, user and company ids,
 * name, mobile, remark, avatar, a sex label, role names and an int expiry value. It has no logic.
 * Every field is public and also has a getter and setter pair, so both paths read and write the
 * same storage.
 */
package top.torrovio.foundation.datasource.network.base_entity;

import java.util.List;

public class UserInfoEntity
{
    /**
     * The accessor pair is isQualityInspection/setQualityInspection, so JavaBeans introspection
     * sees a property named qualityInspection, while the field itself keeps the "is" prefix.
     */
    public boolean isQualityInspection;

    public boolean isQualityInspection()
    {
        return isQualityInspection;
    }

    public void setQualityInspection(boolean qualityInspection)
    {
        isQualityInspection = qualityInspection;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public int getExpiresTime()
    {
        return expiresTime;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getName()
    {
        return name;
    }

    public String getQiUrl()
    {
        return qiUrl;
    }

    public String getRemark()
    {
        return remark;
    }

    public List<String> getRoleList()
    {
        return roleList;
    }

    public String getSexStr()
    {
        return sexStr;
    }

    public String getToken()
    {
        return token;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setCompanyId(int companyId)
    {
        this.companyId = companyId;
    }

    public void setExpiresTime(int expiresTime)
    {
        this.expiresTime = expiresTime;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setQiUrl(String qiUrl)
    {
        this.qiUrl = qiUrl;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setRoleList(List<String> roleList)
    {
        // Stores the caller's list itself, so later changes to that list show through getRoleList.
        this.roleList = roleList;
    }

    public void setSexStr(String sexStr)
    {
        this.sexStr = sexStr;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public String token;
    public int userId;
    public int companyId;
    public String name;
    public String mobile;
    public String remark;
    public String qiUrl;
    public String avatar;
    public String sexStr;
    public List<String> roleList;
    /**
     * Only stored and returned; nothing here converts it or compares it with a clock.
     */
    public int expiresTime;
}
