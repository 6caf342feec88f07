package app.network.request;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * A request callback that hears both outcomes: the answer on success, the error and whatever
 * answer came with it on failure.
 */
public interface FailureCallback<T> extends RequestHelper.SuccessCallback<T> {

    /**
     * Redeclared without a body, so implementers must handle failure, unlike with a plain
     * SuccessCallback.
     */
    @Override
    void onFailure(Throwable throwable, ResponseBean<T> responseBean);
}
