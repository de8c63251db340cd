/*
 * Binds each help entry to a question_anwser_item row, putting its title in the question text and
 * its content in the answer text. Each row uses that one layout and has no click handling.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.QuestionAnwserBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Question and answer rows of a help category (QuestionAnwserDetaiAct).
 */
public class QuestionAnwserDetaiAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {

    public QuestionAnwserDetaiAdapter(Context context, List<QuestionAnwserBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAnwserBean.DataBean item, int position) {
        TextView question_txt = holder.getView(R.id.question_txt);
        TextView answer_txt = holder.getView(R.id.answer_txt);
        // Title and content are passed to setText as plain strings, so any markup in the content
        // appears exactly as written.
        question_txt.setText(item.getTitle());
        answer_txt.setText(item.getContent());
    }

    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        return R.layout.question_anwser_item;
    }
}
