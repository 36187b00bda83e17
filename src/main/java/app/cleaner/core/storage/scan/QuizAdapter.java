/*
 * Shows a quiz one question per item: a title, a column of answer TextViews rebuilt on every bind,
 * and previous and next buttons. Every tap reaches the listener together with the question's
 * position. Choosing an answer also records its index on the question through setLocalChoose, so
 * the next bind shows that answer as selected. While sequential is off, each choice also stores
 * the answer's next-question value in nextMap under the question's position.
 */
package app.cleaner.core.storage.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.coldwarm.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The questions of a quiz, one page each: tapping an answer chooses it and tells the listener; the
 * step buttons ask for the previous or the next question. Out of sequence (jump mode) each chosen
 * answer's next question is kept by the question's position.
 */
public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.Holder> {
    private final List<QuestionSet.ListDTO> items;
    private final OnAnswerListener listener;
    /**
     * Written only while sequential is false. A later choice for the same position replaces the
     * earlier entry, and entries stay in place after sequential is switched back on.
     */
    private final Map<Integer, String> nextMap = new HashMap<>();
    /**
     * Starts as true, so no nextMap entries are made until setSequential(false) is called.
     */
    private boolean sequential = true;

    public interface OnAnswerListener {
        void onNext(int pos);

        void onPrevious(int pos);

        void onAnswerSelected(int pos, QuestionSet.ListDTO.AnswerDTO answer);
    }

    public QuizAdapter(List<QuestionSet.ListDTO> items, OnAnswerListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSequential(boolean sequential) {
        this.sequential = sequential;
    }

    /** Question position to the number (from 1) of the question its chosen answer leads to. */
    public Map<Integer, String> getNextMap() {
        return nextMap;
    }

    public List<QuestionSet.ListDTO> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuestionSet.ListDTO item = items.get(position);
        holder.title.setText(item.getQustTitle());
        // Holders are reused, so answer rows left from a previously bound question are removed
        // before the new rows are added.
        holder.answers.removeAllViews();
        List<QuestionSet.ListDTO.AnswerDTO> answers = item.getAnswer();
        // A null answer list leaves the column empty, while the title and step buttons are still
        // bound.
        for (int i = 0; answers != null && i < answers.size(); i++) {
            QuestionSet.ListDTO.AnswerDTO answer = answers.get(i);
            TextView view = new TextView(holder.itemView.getContext());
            view.setText(answer.getAnsTitle());
            view.setPadding(0, 24, 0, 24);
            // Selected when the stored choice equals this row's index. For example, a stored
            // choice of 1 highlights the second answer.
            view.setSelected(item.getLocalChoose() == i);
            int index = i;
            view.setOnClickListener(v -> {
                int pos = position;
                // The choice is written into the question item, but this handler does not request
                // a rebind itself, so the highlight changes once the row is bound again.
                item.setLocalChoose(index);
                if (!sequential) {
                    nextMap.put(pos, answer.getAnsNext());
                }
                listener.onAnswerSelected(pos, answer);
            });
            holder.answers.addView(view);
        }
        // Both step buttons report the position the holder was bound at, and the listener decides
        // which page to show next.
        holder.previous.setOnClickListener(v -> listener.onPrevious(position));
        holder.next.setOnClickListener(v -> listener.onNext(position));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout answers;
        final View previous;
        final View next;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.quiz_title);
            answers = view.findViewById(R.id.quiz_answers);
            previous = view.findViewById(R.id.quiz_previous);
            next = view.findViewById(R.id.quiz_next);
        }
    }
}
