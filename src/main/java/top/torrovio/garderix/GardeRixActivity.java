package top.torrovio.garderix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * The app's own photo album. The "status" extra picks the mode (0 browsing, 3 picking for the
 * caller) and "entity" carries the watermark settings as JSON.
 */
@Route(path = "/garderix/GardeRixActivity")
public class GardeRixActivity extends BaseSupportActivity
{
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the top fragment; its extras are null when no data Intent came
        // back.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garderix_main);
        Intent intent = getIntent();
        // status is 0 (browsing) when absent; entity is null when absent.
        loadRootFragment(R.id.container, PhotoAlbumFragment.newInstance(intent.getIntExtra("status", 0), intent.getStringExtra("entity")));
    }
}
