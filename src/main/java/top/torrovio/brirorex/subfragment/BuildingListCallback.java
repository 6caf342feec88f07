/*
 * Handles the reply to a building-list request made by ChooseBuildingFragment. It stores the reply
 * in, or drops it from, the fragment's buildingCache under the level key given at construction,
 * then shows the cache entry for the fragment's level as it stands at completion. So a reply that
 * arrives after the user has gone back shows the current level's list, not the reply.
 */
package top.torrovio.brirorex.subfragment;

import java.util.List;

import app.network.request.RequestHelper.FailureCallback;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.brirorex.entity.BuildingEntity;

public class BuildingListCallback implements FailureCallback<List<BuildingEntity>> {
    private final ChooseBuildingFragment fragment;
    private final String cacheKey;

    public BuildingListCallback(ChooseBuildingFragment fragment, String cacheKey) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<List<BuildingEntity>> body) {
        // Dropping the key on failure keeps an older list for this level from being shown again
        // later.
        fragment.buildingCache.remove(cacheKey);

        // If the cache has nothing for the current level, setNewData receives null.
        List<BuildingEntity> data = fragment.buildingCache.get(fragment.level);
        fragment.buildingAdapter.setNewData(data);
    }

    @Override
    public void onSuccess(ResponseBean<List<BuildingEntity>> body) {
        if (body.getData() != null) {
            fragment.buildingCache.put(cacheKey, body.getData());
        } else {
            fragment.buildingCache.remove(cacheKey);
        }

        List<BuildingEntity> data = fragment.buildingCache.get(fragment.level);
        fragment.buildingAdapter.setNewData(data);
    }
}
