/*
 * Lays out image thumbnails in a grid of up to three rows and three columns, sized from the screen
 * width when the view is constructed. loadImages replaces all children with one view per item and
 * loads each URL through ImageHelper. A lone image, unless the singleImage flag is set, takes a
 * separate path: it is loaded at original size through NineGridSizeTarget and measured as
 * singleWidth by singleHeight. getGridSize decides the rows and columns, which onMeasure and
 * onLayout share. Tapping any image opens PreviewImageActivity with every original URL and each
 * child's on-screen rect.
 */
package top.torrovio.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.Target;

import java.util.LinkedList;
import java.util.List;

import o.a.a.grid.NineGridLoadListener;
import o.a.a.grid.NineGridSizeTarget;
import o.a.a.image.GlideImageLoader;
import app.util.FileUtils;
import app.util.Logger;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;
import support.media.image.load.helper.ImageHelper;

import top.torrovio.base.R;
import top.torrovio.base.activity.PreviewImageActivity;
import top.torrovio.foundation.widget.ninegridlayout.RatioImageView;

/**
 * T supplies a display URL and an original URL for each cell.
 */
public class NineGridView<T extends NineGridView.ImageInfo> extends ViewGroup {

  // 图片规格
  public int imageSize = AppUtils.dpToPx(100);
  // 图片间隔
  public int imageSpace = AppUtils.dpToPx(2);

  /**
   * Size used for the lone-image case. init sets it to imageSize, and measure and layout skip it
   * unless both sides are positive.
   */
  public int singleWidth = 0;
  public int singleHeight = 0;
  /**
   * Screen width minus 100dp, passed to the lone-image target.
   */
  public int parentWidth = 0;

  public List<T> items = new LinkedList<>();

  public boolean singleImage = false;
  public int[] placeholderColors = new int[]{0xFFF4F4F4};

  public NineGridView(Context context) {
    super(context);
    init();
  }

  public NineGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void init() {
    // The context must be an Activity; any other context makes this cast throw ClassCastException.
    Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    // 图片的规格
    parentWidth = point.x - AppUtils.dpToPx(100);
    // Example: a 1080 px screen at density 3 gives parentWidth 780 and imageSpace 6, so imageSize
    // is 260 - 12 = 248.
    imageSize = (parentWidth / 3) - (imageSpace * 2);
    singleWidth = imageSize;
    singleHeight = imageSize;
  }

  public void loadImages(List<T> imagesList, boolean singleImage) {
    this.singleImage = singleImage;
    // Cleared before the empty check so that null or empty input leaves neither stale items nor
    // children.
    items.clear();
    if (AppUtils.isListEmpty(imagesList)) {
      removeAllViews();
      return;
    }

    items.addAll(imagesList);
    removeAllViews();

    // Loads the bitmap untransformed at SIZE_ORIGINAL, handing parentW and the view to
    // NineGridSizeTarget and NineGridLoadListener.
    if (!this.singleImage && items.size() == 1) {
      ImageView imageView = createImageView(0);
      addView(imageView);
      imageView.setBackground(new ColorDrawable(getRandomColor()));

      final Context context = getContext();
      String url = items.get(0).getUrl();
      final int parentW = getParentW();
      ImageHelper.with(context).asBitmap().placeholder(new ColorDrawable(getRandomColor())).error(R.drawable.base_default).load(url).dontTransform().listener(new NineGridLoadListener(this, context, imageView)).into(new NineGridSizeTarget(this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, parentW, context, imageView));
      return;
    }

    for (int i = 0; i < items.size(); i++) {
      ImageView imageView = createImageView(i);
      addView(imageView);
      Context context = getContext();
      String url = items.get(i).getUrl();
      // Multiple images are requested as imageSize squares with a cross-fade.
      ImageHelper.with(context).asBitmap().placeholder(new ColorDrawable(getRandomColor())).transition(BitmapTransitionOptions.withCrossFade(GlideImageLoader.crossFadeFactory)).error(R.drawable.base_default).override(imageSize, imageSize).load(url).into(imageView);
    }
  }

  private int getRandomColor() {
    // With the single default color the factor is 0, so index 0 is always chosen.
    return placeholderColors[(int) (Math.random() * (placeholderColors.length - 1))];
  }

  /**
   * Reads items.get(position), so items must already be filled.
   */
  public final ImageView createImageView(final int position) {
    RatioImageView imageView = new RatioImageView(getContext());
    imageView.setGIF(FileUtils.isGif(items.get(position).getUrl()));
    imageView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // 收集原图地址和各图片在屏幕上的位置，用于预览
        LinkedList<String> originals = new LinkedList<>();
        LinkedList<Rect> rects = new LinkedList<>();
        // Child i matches item i because loadImages adds one view per item in order, and every
        // child is a RatioImageView.
        for (int i = 0; i < items.size(); i++) {
          Rect rect = new Rect();
          originals.add(items.get(i).getOriginal());
          ((RatioImageView) NineGridView.this.getChildAt(i)).getGlobalVisibleRect(rect);
          rects.add(rect);
        }
        PreviewImageActivity.launchPreview((Activity) NineGridView.this.getContext(), originals, rects, position);
      }
    });
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return imageView;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int count = getChildCount();
    // With no children the view takes up no space.
    if (count <= 0) {
      setMeasuredDimension(0, 0);
      return;
    }
    int[] result = getGridSize(count);
    if (count == 1 && !singleImage) {
      // If either single dimension is not positive, the measurement from super.onMeasure stands.
      if (singleWidth > 0 && singleHeight > 0) {
        int finalWidth = singleWidth;
        int finalHeight = singleHeight;
        setMeasuredDimension(finalWidth, finalHeight);
      }
    } else {
      // 宽度 = n * imageSize + n * space
      int w = result[1] * imageSize + result[1] * imageSpace;
      // 高度 = n * imageSize + n * space
      int h = result[0] * imageSize + result[0] * imageSpace;
      setMeasuredDimension(w, h);
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    Logger.logMessage(" right - left" + (r - l));
    int childrenCount = getChildCount();
    if (childrenCount <= 0) {
      return;
    }
    if (childrenCount == 1 && !singleImage) {
      View childView = getChildAt(0);
      if (singleHeight > 0 && singleWidth > 0) {
        childView.layout(0, 0, singleWidth, singleHeight);
      }
    } else {
      int[] position = new int[2];
      int[] result = getGridSize(childrenCount);
      // Places children row by row. With 5 children, the break at row 1, column 2 (index 5) leaves
      // that cell empty.
      for (int i = 0; i < result[0]; i++) {
        position[0] = i;
        for (int j = 0; j < result[1]; j++) {
          if (i * result[1] + j == childrenCount) {
            break;
          }
          View childView = getChildAt(i * result[1] + j);
          position[1] = j;
          int left = (imageSize + imageSpace) * position[1];
          int top = (imageSize + imageSpace) * position[0];
          int right = left + imageSize;
          int bottom = top + imageSize;
          childView.layout(left, top, right, bottom);
        }
      }
    }
  }

  public final int[] getGridSize(int itemCount) {
    int[] result = {0, 0};
    int lineItemCount;
    int row;
    // 1~3张图片为1行，4~6张为2行（4张时每行2张），其余为3行
    if (itemCount <= 3) {
      row = 1;
      lineItemCount = itemCount;
    } else if (itemCount <= 6) {
      row = 2;
      if (itemCount == 4) {
        lineItemCount = 2;
      } else {
        lineItemCount = 3;
      }
    } else {
      // Every count of seven or more becomes 3x3, so onLayout places at most nine children.
      row = 3;
      lineItemCount = 3;
    }
    result[0] = row;
    result[1] = lineItemCount;
    return result;
  }

  /**
   * 显示图片 使用默认的单图策略
   *
   * @param list 图片数据
   */
  public void setImageList(List<T> list) {
    // Leaves singleImage false, so a one-item list takes the original-size path.
    this.loadImages(list, false);
  }

  public int getImageWH() {
    return imageSize;
  }

  public void setImageWH(int imageWH) {
    // Only stores the value; it applies at the next measure, layout or load.
    this.imageSize = imageWH;
  }

  public int getImageSpace() {
    return imageSpace;
  }

  public void setImageSpace(int imageSpace) {
    this.imageSpace = imageSpace;
  }

  public int getParentW() {
    return parentWidth;
  }

  public void setParentW(int maxW) {
    // Used the next time a lone image is loaded.
    this.parentWidth = maxW;
  }

  /**
   * getUrl supplies the thumbnail that is loaded, and getOriginal supplies the URL passed to the
   * preview.
   */
  public interface ImageInfo {
    String getUrl();

    String getOriginal();
  }
}
