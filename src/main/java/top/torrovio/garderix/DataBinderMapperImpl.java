package top.torrovio.garderix;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.garderix.databinding.FragmentPhotoAlbumBindingImpl;

/**
 * Maps this module's one data-bound layout, the photo album page, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the base adapters mapper so the layouts it knows are found too.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gives null here, leaving it to the mappers from collectDependencies.
        if (layoutId != R.layout.fragment_photo_album) {
            return null;
        }
        // The root view's tag picks the binding; a missing tag throws rather than returning null.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_photo_album_0".equals(tag)) {
            return new FragmentPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_album is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown tags give 0.
        return "layout/fragment_photo_album_0".equals(tag) ? R.layout.fragment_photo_album : 0;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        return InnerBrLookup.sKeys.get(localizedId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is "_all"; any other id gives null from the SparseArray.
            sKeys.put(0, "_all");
        }
    }
}
