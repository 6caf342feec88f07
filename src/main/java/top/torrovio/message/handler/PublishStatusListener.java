/*
 * Wires the two buttons of the release dialog to one release call. Confirm passes 1 and cancel
 * passes 0 to PublishFragment.releaseNotice.
 */
package top.torrovio.message.handler;

import app.network.callback.JsonBodyBuilder;

import app.dialog.MessageDialog;

import top.torrovio.message.subfragment.PublishFragment;

// 选择发布状态的弹框
public class PublishStatusListener implements MessageDialog.Callback {
    public final PublishFragment fragment;
    /**
     * The request body is built before the dialog opens, and both buttons reuse it unchanged.
     */
    public final JsonBodyBuilder status;

    public PublishStatusListener(PublishFragment fragment, JsonBodyBuilder status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onConfirm() {
        PublishFragment.releaseNotice(fragment, 1, status);
    }

    @Override
    public void onCancel() {
        PublishFragment.releaseNotice(fragment, 0, status);
    }

}
