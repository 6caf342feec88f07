/*
 * Shows the list of companies to sign in with and moves on to the login page for the one tapped.
 * initView builds the adapter, the click handling and the status view, then shows loading.
 * loadData fetches the companies and switches the status view to empty, content or error; tapping
 * error fetches again. The back control is hidden and back is disabled, since the activity loads
 * this as its root page.
 */
package top.torrovio.feature.login.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.LinkedList;

import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.common.util.AppUtils;
import login.api.LoginApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureLoginCompanyChooseBinding;
import top.torrovio.feature.login.adapter.CompanyAdapter;
import top.torrovio.feature.login.entity.CompanyEntity;
import top.torrovio.feature.login.viewmodel.CompanyChooseModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class CompanyChooseFragment extends BaseSupportFragment<FeatureLoginCompanyChooseBinding, CompanyChooseModel>
{

    public CompanyAdapter adapter;

    public EvaluationView statusHelper;

    public static CompanyChooseFragment newInstance()
    {
        Bundle args = new Bundle();
        CompanyChooseFragment fragment = new CompanyChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getTitle()
    {
        // The title comes from string resources, so it follows the app's language.
        return AppUtils.getStringById(R.string.feature_login_company);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.feature_login_company_choose;
    }

    @Override
    public int getVariableId()
    {
        return 112;
    }

    @Override
    public CompanyChooseModel createViewModel()
    {
        return new ViewModelProvider(this).get(CompanyChooseModel.class);
    }

    @Override
    public boolean isBackEnabled()
    {
        return false;
    }

    @Override
    public void loadData()
    {
        // The companies arrive as a LinkedList, matching the adapter's starting list.
        Observable<ResponseBean<LinkedList<CompanyEntity>>> requestBeanApiCall = requestHelper.createApi(LoginApi.class).getCompanies("");

        requestHelper.requestWithCallback(requestBeanApiCall, new FailureCallback<LinkedList<CompanyEntity>>()
        {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<LinkedList<CompanyEntity>> errorResponseBean)
            {
                statusHelper.showError();
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<CompanyEntity>> companyEntityResponseBean)
            {
                // A null list is checked first, so isListEmpty is never handed null. With, say,
                // two companies, the content shows and the adapter holds those two.
                if (companyEntityResponseBean.getData() == null || AppUtils.isListEmpty(companyEntityResponseBean.getData()))
                {
                    statusHelper.showEmpty();
                }
                else
                {
                    statusHelper.showContent();
                    adapter.setNewData(companyEntityResponseBean.getData());
                }
            }
        }, false);
    }

    @Override
    public void initView()
    {
        setShowBack(false);
        // Also hides the app bar's left icon, in line with setShowBack(false).
        appBar.setLeftImageViewGone();
        adapter = new CompanyAdapter(new LinkedList<>());

        binding.companyList.setAdapter(adapter);
        // The lambda's adapter parameter hides the field of the same name; it is the adapter the
        // click came from.
        adapter.setOnItemClickListener((adapter, view, position) ->
        {
            // isFastClick drops a tap that follows another too closely, so one tap opens only one
            // login page.
            if (!NoDoubleClickListener.isFastClick())
            {
                CompanyEntity companyEntity = (CompanyEntity) adapter.getData().get(position);

                // The login page gets the company's id and name. With true, startWithPopTo also
                // pops this chooser, so going back from login does not return here.
                startWithPopTo(LoginFragment.newInstanceWithCompany(companyEntity.getId(), companyEntity.getName()), CompanyChooseFragment.class, true);
            }
        });

        // The status view wraps the company list itself.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.companyList);
        builder.listener = new OnStateViewClickListener()
        {
            @Override
            public void onErrorClick(View view)
            {
                // Tapping the error view repeats the fetch.
                loadData();
            }

            @Override
            public void onEmptyClick(View view)
            {

            }
        };
        statusHelper = builder.build();
        // Shows loading by hand; a new status view shows nothing until told.
        statusHelper.showLoading();
    }
}
