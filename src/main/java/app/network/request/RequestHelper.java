package app.network.request;

import android.content.Context;

import app.dialog.LoadingDialog;
import app.network.factory.ApiProxyFactory;
import app.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Runs the API calls of one screen: creates the service, subscribes off the main thread, shows a
 * loading dialog while asked to, hands the answer to the callback on the main thread, and keeps
 * each subscription in the host's disposable container.
 */
public class RequestHelper {

    /**
     * The screen or helper a request belongs to.
     */
    public interface ViewHost {
        Context getCurrentContext();

        void setCompositeDisposable(io.reactivex.disposables.CompositeDisposable compositeDisposable);
    }

    public interface SuccessCallback<T> {
        void onSuccess(ResponseBean<T> responseBean);

        default void onFailure(Throwable throwable, ResponseBean<T> responseBean) {
        }
    }

    public interface FailureCallback<T> extends app.network.request.FailureCallback<T> {
    }

    public interface Callback<T> extends app.network.request.FailureCallback<T> {
    }

    public interface ProgressCallback<T> extends app.network.request.FailureCallback<T> {
        void onSubscribe(Disposable disposable);

        void onFinish();
    }

    /**
     * For calls whose values are not wrapped in a ResponseBean.
     */
    public interface ObserverCallback<T> {
        void onSubscribe2(Disposable disposable);

        void onError2(Throwable throwable);

        void onSuccess(T data);
    }

    public final ViewHost host;
    /** Made with the helper, since hosts dispose it when they are destroyed, requests or not. */
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    public LoadingDialog loadingDialog;

    public RequestHelper(ViewHost host) {
        this.host = host;
        host.setCompositeDisposable(compositeDisposable);
    }

    public <S> S createApi(Class<S> service) {
        return ApiProxyFactory.getInstance().createApi(service);
    }

    public <S> S getApi(Class<S> service) {
        return createApi(service);
    }

    public <T> void requestWithCallback(Observable<ResponseBean<T>> call, SuccessCallback<T> callback) {
        requestWithCallback(call, callback, true);
    }

    public <T> void request(Observable<ResponseBean<T>> call, SuccessCallback<T> callback) {
        requestWithCallback(call, callback, true);
    }

    public <T> void request(Observable<ResponseBean<T>> call, SuccessCallback<T> callback, boolean showLoading) {
        requestWithCallback(call, callback, showLoading);
    }

    public <T> void execute(Observable<ResponseBean<T>> call, SuccessCallback<T> callback) {
        requestWithCallback(call, callback, true);
    }

    public <T> void execute(Observable<ResponseBean<T>> call, SuccessCallback<T> callback, boolean showLoading) {
        requestWithCallback(call, callback, showLoading);
    }

    /**
     * An answer whose code is not the success code goes to onFailure with a null throwable; a
     * transport or parse error goes to onFailure with the error and an answer carrying its message.
     */
    public <T> void requestWithCallback(Observable<ResponseBean<T>> call, SuccessCallback<T> callback,
                                        boolean showLoading) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        if (showLoading) {
                            showLoading();
                        }
                        if (callback instanceof ProgressCallback) {
                            ((ProgressCallback<T>) callback).onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<T> responseBean) {
                        hideLoading();
                        if (responseBean.isSuccess()) {
                            callback.onSuccess(responseBean);
                        } else {
                            callback.onFailure(null, responseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Logger.logMessage(String.valueOf(e));
                        ResponseBean<T> errorBean = new ResponseBean<>();
                        errorBean.setCode(-1);
                        errorBean.setMsg(e.getMessage());
                        callback.onFailure(e, errorBean);
                        if (callback instanceof ProgressCallback) {
                            ((ProgressCallback<T>) callback).onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        if (callback instanceof ProgressCallback) {
                            ((ProgressCallback<T>) callback).onFinish();
                        }
                    }
                });
    }

    public <T> void subscribeWithObserver(Observable<T> call, ObserverCallback<T> callback) {
        subscribeWithObserver(call, callback, false);
    }

    public <T> void subscribeWithObserver(Observable<T> call, ObserverCallback<T> callback, boolean showLoading) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        if (showLoading) {
                            showLoading();
                        }
                        callback.onSubscribe2(d);
                    }

                    @Override
                    public void onNext(T data) {
                        hideLoading();
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        callback.onError2(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void showLoading() {
        Context context = host.getCurrentContext();
        if (context == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
