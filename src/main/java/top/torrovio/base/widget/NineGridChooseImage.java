/*
 * Provides a three-column RecyclerView picker whose adapter holds image URL strings plus one
 * trailing empty string that is drawn as the add button. init must be called before anything else:
 * it sizes the cells, adds a hidden trash bar to the given parent, and wires the adapter, a shared
 * NineGridDragListener and an ItemTouchHelper. While a cell is dragged, ItemDragCallback moves
 * dragImage over it and sets inTrash whenever dragImage's bottom edge enters the trash zone. A
 * release with inTrash set detaches dragImage and sets dragRemoved. addImages inserts new URLs at
 * the front, capped by imageCount, and getData returns every entry except the add slot.
 */
package top.torrovio.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;

import o.a.a.grid.NineGridClickListener;
import o.a.a.grid.NineGridDragListener;
import o.a.a.grid.NineGridItemClickListener;
import app.util.FileUtils;
import app.common.util.AppUtils;

import top.torrovio.base.R;
import top.torrovio.foundation.widget.ninegridlayout.RatioImageView;

/**
 * 封装的基础图片上传九宫格控件
 */
public class NineGridChooseImage extends RecyclerView
{
	/**
	 * Its data always ends with the add-slot entry: init seeds it, addImages inserts before it,
	 * and canDropOver never lets it move.
	 */
	public ImageAdapter adapter;
	public ImageView dragImage;
	public FrameLayout dragParent;
	/**
	 * Fallback origin for dragImage when the dragged cell has no visible rect; dX and dY are added
	 * to it.
	 */
	public Rect startRect = new Rect();
	/**
	 * Scratch rect reused within each draw pass, first for the cell's bounds and then for
	 * dragImage's bounds.
	 */
	public Rect globalRect = new Rect();
	public ImageView trashIcon;
	public LinearLayout trashContainer;

	/**
	 * Recomputed on every drag draw pass and cleared once a release inside the trash zone is
	 * handled.
	 */
	public boolean inTrash = false;
	/**
	 * Once true, onChildDrawOver stops repositioning dragImage and stops updating the trash state.
	 */
	public boolean dragRemoved = false;

	public int rowHeight;
	/**
	 * Screen height in pixels; the trash zone is measured upward from this edge.
	 */
	public int bottomLimit;
	public int itemWidth;

	public int fixedState = 0;
	/**
	 * Upper limit on images. convert hides the add slot once its position reaches this value, and
	 * addImages never inserts past it.
	 */
	public int imageCount = 4;
	// 修正图片高度
	public int fixedHeight = 0;
	// 放入垃圾桶高度
	public int trashHeight = 55;

	// 图片间距
	public int itemMargin = 2;
	public AddClickListener addClickListener;
	public ImageListener imageListener;
	public DragListener dragListener;

	public NineGridChooseImage(@NonNull Context context)
	{
		super(context);
	}

	public NineGridChooseImage(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public interface ImageListener
	{
		void onImagesChanged(int currentPage, List<String> list);
	}

	public interface AddClickListener
	{
		void onAddClick();
	}

	/**
	 * Told when a drag starts or ends, when an image is dropped in the trash and when images are
	 * added; each defaults to nothing.
	 */
	public interface DragListener
	{
		default void onDragStateChanged()
		{
		}

		default void onImageRemoved()
		{
		}

		default void onImagesAdded()
		{
		}
	}

	/**
	 * Sets the grid up inside parent, which also holds the image that follows the finger while
	 * dragging and the trash bar at its bottom. The grid starts with only the add button, three
	 * cells a row.
	 */
	public void init(FrameLayout parent)
	{
		dragParent = parent;
		Context context = getContext();
		// With a 1080 px wide screen at density 3, 32dp is 96 px, so each cell is (1080 - 96) / 3
		// - 2 = 326 and a row is 328.
		itemWidth = (getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(32)) / 3 - itemMargin;
		rowHeight = itemWidth + itemMargin;
		bottomLimit = getResources().getDisplayMetrics().heightPixels;
		dragImage = new ImageView(context);
		dragImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		trashContainer = new LinearLayout(context);
		trashContainer.setGravity(Gravity.CENTER);
		trashContainer.setBackgroundColor(0xCCD9414C);
		trashIcon = new ImageView(context);
		trashIcon.setBackgroundResource(R.drawable.base_trash_close);
		trashContainer.addView(trashIcon, new LinearLayout.LayoutParams(AppUtils.dpToPx(24), AppUtils.dpToPx(24)));
		parent.addView(trashContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				AppUtils.dpToPx(trashHeight), Gravity.BOTTOM));
		// Moves the bar down by its own height so it starts below its bottom-aligned slot and can
		// later be animated into view.
		trashContainer.setTranslationY(AppUtils.dpToPx(trashHeight));
		trashContainer.setVisibility(GONE);

		List<String> list = new ArrayList<>();
		// the last entry is the add button
		list.add("");
		// A single listener instance is given to both the adapter and the touch callback.
		NineGridDragListener itemDragListener = new NineGridDragListener(this);
		adapter = new ImageAdapter(list, itemDragListener);
		adapter.setOnItemDragListener(itemDragListener);
		new ItemTouchHelper(new ItemDragCallback(adapter, itemDragListener)).attachToRecyclerView(this);
		setLayoutManager(new GridLayoutManager(context, 3));
		setAdapter(adapter);
	}

	/**
	 * Returns a new list without the trailing add entry; when only the add slot exists, the result
	 * is empty.
	 */
	public List<String> getData()
	{
		List<String> list = new ArrayList<>();

		// 最后一项是添加按钮，不计入数据
		for (int i = 0; i < adapter.getData().size() - 1; i++)
		{
			list.add(adapter.getData().get(i));
		}

		return list;
	}

	public int getImageCount()
	{
		return imageCount;
	}

	public class ImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder>
	{
		/**
		 * Gives code that receives only the adapter, such as the click listeners built in convert,
		 * access to the enclosing grid.
		 */
		public final NineGridChooseImage grid = NineGridChooseImage.this;

		public ImageAdapter(List<String> list, NineGridDragListener dragListener)
		{
			super(R.layout.base_iamge_item, list);
		}

		/**
		 * Sizes the image and add views as itemWidth squares with top and right margins, then
		 * shows exactly one of them, or neither once the add slot has reached the limit.
		 */
		@Override
		public void convert(@NonNull BaseViewHolder helper, String item)
		{
			String url = item;
			RatioImageView imageView = helper.getView(R.id.image);
			imageView.setIsNeedBackground(false);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			layoutParams.width = itemWidth;
			layoutParams.height = itemWidth;
			layoutParams.topMargin = itemMargin;
			layoutParams.rightMargin = itemMargin;
			imageView.setLayoutParams(layoutParams);

			ImageView addView = helper.getView(R.id.image2);
			layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			layoutParams.width = itemWidth;
			layoutParams.height = itemWidth;
			layoutParams.topMargin = itemMargin;
			layoutParams.rightMargin = itemMargin;
			addView.setLayoutParams(layoutParams);

			// An empty string marks the add slot. With imageCount 4 and four images, the slot sits
			// at position 4 and is hidden.
			if (TextUtils.isEmpty(url))
			{
				// 无图片情况下判断是否到达临界点
				if (imageCount <= helper.getAdapterPosition())
				{
					imageView.setVisibility(GONE);
					addView.setVisibility(GONE);
				}
				else
				{
					imageView.setVisibility(GONE);
					addView.setVisibility(VISIBLE);
					addView.setOnClickListener(new NineGridClickListener(this));
				}
			}
			else
			{
				imageView.setVisibility(VISIBLE);
				addView.setVisibility(GONE);
				imageView.setOnClickListener(new NineGridItemClickListener(this, helper));
				Glide.with(mContext).asBitmap().load(url).into(imageView);
				// Marks the view as a GIF according to FileUtils.isGif on the URL.
				imageView.setGIF(FileUtils.isGif(url));
			}

			// Reset on every bind so a reused view does not keep an alpha value that was set on it
			// earlier.
			imageView.setAlpha(1.0f);
		}
	}

	/**
	 * Adds add-slot protection, drag-image tracking and trash detection on top of the library's
	 * drag-and-swipe callback.
	 */
	public class ItemDragCallback extends ItemDragAndSwipeCallback
	{

		public ItemDragCallback(BaseItemDraggableAdapter adapter, NineGridDragListener dragListener)
		{
			super(adapter);
		}

		// 判断两个index可以进行交换
		@Override
		public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull ViewHolder current, @NonNull ViewHolder target)
		{
			// 不允许和+号交换位置
			if (current.getAdapterPosition() == adapter.getData().size() - 1 || target.getAdapterPosition() == adapter.getData().size() - 1)
			{
				// Rejecting the add slot as either the dragged item or the target keeps it last.
				return false;
			}
			return super.canDropOver(recyclerView, current, target);
		}

		@Override
		public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
		{
			super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			// 已经删除不需要再处理当前的操作
			if (dragRemoved) return;
			ImageView child = viewHolder.itemView.findViewById(R.id.image);
			// 拖拽图片跟随当前条目的位置，条目不可见时按起始位置加偏移量计算
			if (child.getGlobalVisibleRect(globalRect))
			{
				// The cell's screen bounds are used directly, with the top shifted up by
				// fixedHeight, which setFixH provides.
				dragImage.setX(globalRect.left);
				dragImage.setY(globalRect.top - fixedHeight);
			}
			else
			{
				dragImage.setX(startRect.left + dX);
				dragImage.setY(startRect.top - fixedHeight + dY);
			}
			// 判断拖拽图片位置是否在垃圾桶
			NineGridChooseImage.this.dragImage.getGlobalVisibleRect(globalRect);
			// The image counts as in the trash when its bottom edge passes bottomLimit minus
			// trashHeight converted from dp to pixels, so the zone matches the visible trash bar.
			if (bottomLimit - AppUtils.dpToPx(trashHeight) < globalRect.bottom)
			{
				// Example: bottomLimit 2340 with 55dp equal to 165 px gives a threshold of 2175,
				// so a dragImage bottom of 2180 is in the trash.
				inTrash = true;
				trashIcon.setBackgroundResource(R.drawable.base_trash_open);
			}
			else
			{
				inTrash = false;
				trashIcon.setBackgroundResource(R.drawable.base_trash_close);
			}
		}

		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
		{
			super.onSelectedChanged(viewHolder, actionState);
			// 拖动结束时若在垃圾桶上则移除拖拽图片
			if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && inTrash)
			{
				inTrash = false;
				// Blocks later draw passes from moving the detached image. The entry itself is not
				// removed from the adapter here.
				dragRemoved = true;
				dragParent.removeView(dragImage);
			}
		}
	}

	/**
	 * 隐藏垃圾桶
	 */
	public final void hideTrash()
	{
		// Slides the bar down by 55dp over 200 ms, then hides it and resets the icon to closed.
		float value = (float) AppUtils.dpToPx(55);
		ObjectAnimator animator = ObjectAnimator.ofFloat(trashContainer, "translationY", value);
		animator.setDuration(200);
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				trashContainer.setVisibility(GONE);
				trashIcon.setBackgroundResource(R.drawable.base_trash_close);
			}
		});
		animator.start();
	}

	/**
	 * 设置添加点击回调
	 */
	public void setAddClick(AddClickListener addClickListener)
	{
		this.addClickListener = addClickListener;
	}

	/**
	 * 设置拖拽回调
	 */
	public void setDragCallBack(DragListener dragListener)
	{
		this.dragListener = dragListener;
	}

	/**
	 * Offset subtracted from screen-space tops when positioning dragImage.
	 */
	public void setFixH(int fixH)
	{
		this.fixedHeight = fixH;
	}

	/**
	 * 设置上传限制
	 */
	public void setImageCount(int imageCount)
	{
		this.imageCount = imageCount;
	}

	/**
	 * 添加素材
	 *
	 * @param list 图片数据
	 */
	public void addImages(List<String> list)
	{
		int size = adapter.getData().size();
		// The +1 accounts for the add slot in size. With imageCount 4 and one image, size is 2 and
		// index is 3, so a list of 5 contributes only 3.
		int index = imageCount - size + 1;
		int len = index > list.size() ? list.size() : index;
		// Inserting at 0 places new images before existing ones and keeps the add slot last.
		adapter.addData(0, list.subList(0, len));
		// 刷新结尾图片信息
		adapter.notifyItemChanged(adapter.getData().size() - 1);
		if (null != dragListener)
		{
			dragListener.onImagesAdded();
		}
	}
}
