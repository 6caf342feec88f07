package top.torrovio.feature.process;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.process.subfragment.AuditUserListPage;
import top.torrovio.feature.process.subfragment.ProcessAreaPage;
import top.torrovio.feature.process.subfragment.RemindPage;
import top.torrovio.feature.process.subfragment.RepairKindList;

/**
 * Hosts the pickers and forms of a work-order process; the "fragment" extra names the page, and
 * each page hands its answer back to the caller as this activity's result.
 */
@Route(path = "/feature/ProcessActivity")
public class ProcessActivity extends BaseSupportActivity
{
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by a page go to the top fragment; missing data arrives as
        // null extras, which onFragmentResult must accept.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        Intent intent = getIntent();
        // Never null, so the newInstance methods always get a Bundle to copy.
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        // A missing or unknown name loads no page and leaves the container empty.
        String fragment = intent.getStringExtra("fragment");
        if ("RemindPage".equals(fragment))
        {
            // When these extras are absent, type is 0 and templateType is 1.
            loadRootFragment(R.id.container, RemindPage.newInstance(intent.getStringExtra("procId"),
                    intent.getIntExtra("type", 0), intent.getIntExtra("templateType", 1)));
        }
        else if ("RepairKindList".equals(fragment))
        {
            loadRootFragment(R.id.container, RepairKindList.newInstance(extras));
        }
        else if ("AuditUserListPage".equals(fragment))
        {
            loadRootFragment(R.id.container, AuditUserListPage.newInstance(extras));
        }
        else if ("ProcessAreaPage".equals(fragment))
        {
            loadRootFragment(R.id.container, ProcessAreaPage.newInstance(extras));
        }
    }
}
