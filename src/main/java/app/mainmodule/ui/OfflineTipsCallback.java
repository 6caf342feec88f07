/*
 * Updates the offline-records tip above the home list each time the repository emits a list. A
 * non-empty list shows the tip with its count and makes it open the upload page. A null or empty
 * list hides the tip and removes its click handler.
 */
package app.mainmodule.ui;

import android.view.View;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.subfragment.HomeFragment;

public class OfflineTipsCallback implements DataRepository.Callback
{
	public final HomeFragment fragment;

	public OfflineTipsCallback(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onNext(Object data)
	{
		List offlineList = (List) data;
		// The emission is ignored unless the header holds exactly two children; the first child is
		// taken as the tip view.
		if (fragment.homeListAdapter.getHeaderLayout().getChildCount() == 2)
		{
			View headerView = fragment.homeListAdapter.getHeaderLayout().getChildAt(0);
			if (offlineList != null && offlineList.size() > 0)
			{
				TextView tipsTextView = headerView.findViewById(R.id.tips);
				// For a list of 3 entries, 3 is formatted into the tip text.
				tipsTextView.setText(String.format(fragment.getString(R.string.foundation_offline_tips),offlineList.size()));
				headerView.setVisibility(View.VISIBLE);
				headerView.setOnClickListener(new UploadClickListener(this));
			}
			else
			{
				headerView.setVisibility(View.GONE);
				headerView.setOnClickListener(null);
			}
		}
	}

	@Override
	public void onSubscribe(Disposable disposable)
	{
		HomeFragment.getDisposables(fragment).add(disposable);
	}

	/**
	 * Errors are dropped, so the tip stays as it was.
	 */
	@Override
	public void onError(Throwable e)
	{
	}
}
