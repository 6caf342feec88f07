/*
 * Moves a PayFragment on to a PayResultFragment when the pay request finishes, using the returned
 * Boolean on success and false for any non-null error.
 */
package app.pay.callback;

import io.reactivex.disposables.Disposable;

import app.network.request.RequestHelper;
import app.util.Logger;

import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;

public class PayCallback implements RequestHelper.ObserverCallback<Boolean> {

    public final PayFragment payFragment;

    public PayCallback(PayFragment payFragment) {
        this.payFragment = payFragment;
    }

    @Override
    public void onError2(Throwable e) {
        // A null throwable leaves the fragment where it is, and no result screen is shown.
        if (e != null) {
            payFragment.start(PayResultFragment.newInstance(false));
        }
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // The result is logged as text, for example "true", before navigating.
        Logger.logMessage(aBoolean + "");
        payFragment.start(PayResultFragment.newInstance(aBoolean));
    }

    @Override
    public void onSubscribe2(Disposable disposable) {

    }
}
