package app.session.api;

import androidx.lifecycle.MutableLiveData;

/**
 * Access to configuration values and their observable holders.
 */
public interface ConfigStore {
    /**
     * 获取缓存模式
     *
     * @return 返回值 int
     */
    int getCacheMode();

    /**
     * 设置int缓存值
     */
    void setIntValue(String key, int value);

    /**
     * 获取String缓存值
     *
     * @return 返回值 String
     */
    String getStringValue();


    MutableLiveData<String> getNameLiveData();
    MutableLiveData<Integer> getCountLiveData();
}
