/*
 * Request callback that stores a building list in the owning fragment's cache under the key
 * captured when the request started. It then shows the cache entry for the fragment's current
 * level.
 */
package top.torrovio.setting.subfragment;

import java.util.List;

import app.network.request.RequestHelper;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.entity.BuildingEntity;

public class BuildingListCallback implements RequestHelper.FailureCallback<List<BuildingEntity>> {

  private final ChooseBuildingFragment owner;
  private final String key;

  public BuildingListCallback(ChooseBuildingFragment f, String key) {
    owner = f;
    this.key = key;
  }

  @Override
  public void onFailure(Throwable t, ResponseBean<List<BuildingEntity>> responseBean) {

    // On failure, any earlier list for this key is dropped, so that list is not shown again for
    // the key.
    owner.buildingCache.remove(key);
    List<BuildingEntity> cache = owner.buildingCache.get(owner.currentLevel);
    owner.adapter.setNewData(cache);
  }

  @Override
  public void onSuccess(ResponseBean<List<BuildingEntity>> responseBean) {

    if (responseBean.getData() != null) {
      owner.buildingCache.put(key, responseBean.getData());
    } else {
      owner.buildingCache.remove(key);
    }
    // Displays the entry for currentLevel, not for key. If the level changed while the request
    // ran, the response is cached but not shown, and a missing entry passes null to setNewData.
    List<BuildingEntity> cache = owner.buildingCache.get(owner.currentLevel);
    owner.adapter.setNewData(cache);
  }
}
