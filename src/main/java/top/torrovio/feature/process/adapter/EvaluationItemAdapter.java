package top.torrovio.feature.process.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.feature.R;

/**
 * Lists the return-visit evaluations of a work order: title, score name, content and date.
 */
public class EvaluationItemAdapter extends BaseQuickAdapter {

    /**
     * The raw List does not check item types when the adapter is built.
     */
    public EvaluationItemAdapter(@Nullable List data) {
        super(R.layout.feature_evaluation_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every item must be an EvaluationItem; any other type throws ClassCastException when its
        // row binds.
        ProcessDetailEntity.ComplaintBean.EvaluationItem evaluation = (ProcessDetailEntity.ComplaintBean.EvaluationItem) item;
        helper.setText(R.id.title, evaluation.getCommentTitle())
                .setText(R.id.status, evaluation.getCommentScoreName())
                .setText(R.id.content, evaluation.getCommentContent())
                .setText(R.id.date, evaluation.getCommentDate());
    }
}
