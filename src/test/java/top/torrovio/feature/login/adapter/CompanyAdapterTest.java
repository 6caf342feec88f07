package top.torrovio.feature.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedList;

import top.torrovio.feature.login.entity.CompanyEntity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CompanyAdapterTest {

    /** The company list shows one row per company by name, and a tap reports that company. */
    @Test
    public void showsCompaniesAndReportsTappedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CompanyAdapter adapter = new CompanyAdapter(new LinkedList<>());
        list.setAdapter(adapter);
        // The one-slot array lets the lambda record the tapped entity.
        CompanyEntity[] tapped = new CompanyEntity[1];
        // The listener looks the entity up in the adapter's data by position.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                tapped[0] = (CompanyEntity) quickAdapter.getData().get(position));

        adapter.setNewData(new LinkedList<>(Arrays.asList(company(1, "绿城物业"), company(2, "万科物业"))));
        // Rows exist only after the list is measured and laid out.
        layOut(list);

        assertEquals(2, list.getChildCount());
        // Row 1 shows the second company, so rows follow the data order.
        assertEquals("万科物业", ((TextView) list.getChildAt(1).findViewById(top.torrovio.feature.R.id.feature_textview)).getText().toString());
        list.getChildAt(1).performClick();
        // Id 2 shows that the tap on row 1 reported the second entry, not the first.
        assertEquals(2, tapped[0].getId());
    }

    private static CompanyEntity company(int id, String name) {
        CompanyEntity entity = new CompanyEntity();
        entity.id = id;
        entity.name = name;
        return entity;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
