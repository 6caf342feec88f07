/*
 * Two-level picker for a community's areas and their houses. loadData fetches the areas; tapping
 * an area switches to the house level, clears the list and fetches that area's houses, and tapping
 * a house requests its QR code through QrCodeCallback. BuildingListCallback stores each list in
 * buildingCache keyed by level, so stepping back redisplays the cached areas without a new
 * request. The toolbar back button and a() both go through backToAreaLevel, which steps from house
 * to area and returns false at the area level. showHouseCodeDialog draws given content as a QR
 * code in a dialog.
 */
package top.torrovio.setting.subfragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.common.BitMatrix;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import setting.offduty.api.OffdutyApi;
import setting.callback.QrCodeCallback;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.setting.R;
import top.torrovio.setting.adapter.BuildingAdapter;
import top.torrovio.setting.databinding.SettingChooseBuildingBinding;
import top.torrovio.setting.entity.BuildingEntity;
import top.torrovio.setting.viewmodel.ChooseBuildingViewModel;

public class ChooseBuildingFragment extends BaseSupportFragment {

  /**
   * Created in initView and shared with BuildingListCallback, which replaces its data when
   * responses arrive.
   */
  public BuildingAdapter adapter;
  /**
   * Read from the communityId argument in initView, and stays 0 when the fragment has no
   * arguments.
   */
  public int communityId = 0;
  /**
   * Maps a level key, area or house, to the last list received for it. Each tapped area overwrites
   * the house entry.
   */
  public HashMap<String, List<BuildingEntity>> buildingCache = new HashMap<>();
  /**
   * Holds only area or house. The click listener, back handling and the callback's display step
   * all branch on it.
   */
  public String currentLevel = "area"; // area -> house

  public static ChooseBuildingFragment newInstanceForCommunity(int communityId) {

    Bundle args = new Bundle();
    args.putInt("communityId", communityId);
    ChooseBuildingFragment fragment = new ChooseBuildingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.setting_choose_building;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(ChooseBuildingViewModel.class);
  }

  @Override
  public int getVariableId() {
    return 14;
  }

  @Override
  public void loadData() {

    Observable<ResponseBean<List<BuildingEntity>>> call =
        requestHelper.createApi(OffdutyApi.class).getCommunityBuildings(communityId);
    // The key is captured now, so the response is stored under the level current at request time
    // even if the level changes before it arrives.
    String key = currentLevel;
    BuildingListCallback callback = new BuildingListCallback(this, key);
    requestHelper.requestWithCallback(call, callback, false);
  }

  @Override
  public void initView() {

    if (getArguments() != null) {
      // Falls back to 0 when the bundle lacks the key.
      communityId = getArguments().getInt("communityId", 0);
    }

    adapter = new BuildingAdapter(new LinkedList<>());

    adapter.setOnItemClickListener(
        (adapter1, view, position) -> {
          // At the area level a tap drills down; at the house level it requests that house's QR
          // code; any other value ignores the tap.
          if (currentLevel.equals("area")) {
            currentLevel = "house";

            statusBarToolbar.setTitle("选择单元-室");

            // The id is read before the next line replaces the adapter's data, since position
            // refers to the old list.
            int areaId = ((BuildingEntity) adapter.getData().get(position)).getId();
            // Clears the list at once so areas are not shown under the house title while the
            // houses load.
            adapter.setNewData(new LinkedList<>());

            Observable<ResponseBean<List<BuildingEntity>>> call =
                ((OffdutyApi) getService(OffdutyApi.class)).getAreaBuildings(areaId);

            // currentLevel is already house here, so the response fills the house entry and is
            // displayed.
            loadBuildingList(call, currentLevel);

          } else if (currentLevel.equals("house")) {

            BuildingEntity house = (BuildingEntity) adapter.getItem(position);

            request(
                ((OffdutyApi) getService(OffdutyApi.class)).getHouseQrCode(house.getId()),
                new QrCodeCallback(this, house));
          }
        });

    ((SettingChooseBuildingBinding) binding).buildingList.setAdapter(adapter);

    statusBarToolbar.setmFixStatusBarToolbarClick(
        new FixStatusBarToolbar.ToolbarClickListener() {
          @Override
          public void onRightClick() {}

          @Override
          public void onBackClick() {
            // At house level the back click only returns to the areas; _mActivity.a() is called
            // only at the area level.
            if (!handleBackPress(ChooseBuildingFragment.this)) {
              _mActivity.a();
            }
          }
        });
  }

  public static boolean handleBackPress(ChooseBuildingFragment pointer) {
    return pointer.backToAreaLevel();
  }

  @Override
  public boolean a() {
    // Returns the same result as the toolbar back path: true only when it stepped from house to
    // area.
    return backToAreaLevel();
  }

  public final boolean backToAreaLevel() {
    // Returns true when it consumed the back step. If the area request never succeeded, there is
    // no area entry and setNewData receives null.
    if (currentLevel.equals("house")) {
      currentLevel = "area";
      List<BuildingEntity> cache = buildingCache.get(currentLevel);
      adapter.setNewData(cache);
      return true;
    }
    return false;
  }

  /**
   * The key names the cache entry the response fills; the click handler passes house.
   */
  public final void loadBuildingList(Observable<ResponseBean<List<BuildingEntity>>> call, String key) {

    BuildingListCallback cb = new BuildingListCallback(this, key);
    requestHelper.requestWithCallback(call, cb, false);
  }

  @Override
  public String getToolbarTitle() {

    return "选择栋";
  }

  public static void showHouseCodeDialog(
      ChooseBuildingFragment pointer, String content, String name, String holderName) {

    AlertDialog.Builder b = new AlertDialog.Builder(pointer.context);
    View view = LayoutInflater.from(pointer.context).inflate(R.layout.setting_house_code, null);
    ImageView qrImg = view.findViewById(R.id.qrCode);
    TextView code = view.findViewById(R.id.code);
    TextView holder = view.findViewById(R.id.name);
    LinearLayout container = view.findViewById(R.id.container);

    container.setBackground(AppUtils.createRoundDrawable(Color.WHITE, 0, AppUtils.dpToPx(10)));

    // The QR size comes from the image view's layout height, so that height must be a fixed pixel
    // value. A height of 300 px gives a 300 by 300 matrix and 90,000 pixels.
    int width = qrImg.getLayoutParams().height;

    Bitmap bim = null;
    Map<EncodeHintType, Object> hints = new HashMap<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符集编码类型
    // Level H lets the code still scan with part of it covered, and margin 1 keeps a one-module
    // quiet zone.
    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    hints.put(EncodeHintType.MARGIN, 1);
    try {
      com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
      BitMatrix m = writer.encode(content, BarcodeFormat.QR_CODE, width, width, hints);
      int[] pixels = new int[width * width];
      // Copies the matrix row by row into a flat ARGB array at index y * width + x. For width 300,
      // cell (2, 1) lands at index 302.
      for (int y = 0; y < width; y++) {
        for (int x = 0; x < width; x++) {
          if (m.get(x, y)) {
            pixels[y * width + x] = Color.BLACK;
          } else {
            pixels[y * width + x] = Color.WHITE;
          }
        }
      }
      bim = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
      // The stride equals width because the array has no padding between rows.
      bim.setPixels(pixels, 0, width, 0, 0, width, width);

    } catch (WriterException e) {
      e.printStackTrace();
    }

    qrImg.setImageBitmap(bim);

    // holderName fills the placeholder in the code string, while name goes to the view with id
    // name.
    code.setText(String.format(pointer.getString(R.string.setting_house_code), holderName));
    holder.setText(name);

    b.setView(view);
    AlertDialog d = b.create();
    d.show();
    // The window is resized after show(): width becomes 300 dp and height wraps the content.
    Window window = d.getWindow();
    if (window != null) {
      window.setLayout(AppUtils.dpToPx(300), WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
