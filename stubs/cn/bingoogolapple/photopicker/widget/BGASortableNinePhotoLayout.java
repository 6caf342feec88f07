// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (the library is not served): a grid of
// photos (paths or URLs, loaded with Glide), three a row, up to nine. While
// editable each photo shows a delete mark and, while adding is on and the grid is not full, a
// plus cell ends the grid; while sortable a long press drags a photo to another place. Taps on a
// photo, on its delete mark and on the plus cell, and each move, go to the delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int COLUMNS = 3;

    private final ArrayList<String> photos = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    /**
     * Fixed at nine in this stub, with no setter, unlike the library's layout, where the limit can
     * be set.
     */
    private final int maxItemCount = 9;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable = true;
    private boolean deleteOverlapQuarter;
    private int plusDrawableResId = android.R.drawable.ic_input_add;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores attrs, so editable, plus, sortable and the item limit come only from the
     * fields' defaults and the setters; the library's layout also reads them from its XML
     * attributes.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return sortable && editable;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                return holder.getItemViewType() == PhotoAdapter.PLUS ? 0 : super.getMovementFlags(recyclerView, holder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                if (to.getItemViewType() == PhotoAdapter.PLUS) {
                    return false;
                }
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                Collections.swap(photos, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, getData());
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Replaces the photos; null clears them. */
    public void setData(ArrayList<String> data) {
        photos.clear();
        if (data != null) {
            photos.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /** Adds photos after the ones shown. */
    public void addMoreData(ArrayList<String> data) {
        if (data != null) {
            photos.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    public ArrayList<String> getData() {
        return new ArrayList<>(photos);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < photos.size()) {
            photos.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /** The number of photos (the plus cell not counted). */
    public int getItemCount() {
        return photos.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    /** Puts the delete mark a quarter over the photo's corner instead of inside it. */
    public void setDeleteDrawableOverlapQuarter(boolean overlapQuarter) {
        deleteOverlapQuarter = overlapQuarter;
        adapter.notifyDataSetChanged();
    }

    public void setPlusDrawableResId(int resId) {
        plusDrawableResId = resId;
        adapter.notifyDataSetChanged();
    }

    private boolean showsPlus() {
        return editable && plusEnable && photos.size() < maxItemCount;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        static final int PHOTO = 0;
        static final int PLUS = 1;

        @Override
        public int getItemCount() {
            return photos.size() + (showsPlus() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < photos.size() ? PHOTO : PLUS;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int cell = Math.max(1, (parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels) / COLUMNS);
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(cell, cell));
            int pad = Math.round(4 * density);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1, -1);
            imageParams.setMargins(pad, pad * 2, pad * 2, pad);
            frame.addView(image, imageParams);
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFE53935);
            delete.setBackground(circle);
            int deleteSize = Math.round(18 * density);
            frame.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) frame.getChildAt(0);
            TextView delete = (TextView) frame.getChildAt(1);
            if (getItemViewType(position) == PLUS) {
                Glide.with(image).clear(image);
                image.setImageResource(plusDrawableResId);
                delete.setVisibility(GONE);
                frame.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), getData());
                    }
                });
                return;
            }
            String photo = photos.get(position);
            Glide.with(image).load(photo).into(image);
            FrameLayout.LayoutParams deleteParams = (FrameLayout.LayoutParams) delete.getLayoutParams();
            int shift = deleteOverlapQuarter ? 0 : Math.round(4 * frame.getResources().getDisplayMetrics().density);
            deleteParams.topMargin = shift;
            deleteParams.rightMargin = shift;
            delete.setLayoutParams(deleteParams);
            delete.setVisibility(editable ? VISIBLE : GONE);
            delete.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < photos.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, photos.get(at), getData());
                }
            });
            frame.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < photos.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, photos.get(at), getData());
                }
            });
        }
    }
}
