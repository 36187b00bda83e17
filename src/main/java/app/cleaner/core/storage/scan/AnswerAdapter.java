/*
 * Lists one question's answers as plain TextViews built in code. The row whose position equals the
 * chosen index given at construction is marked selected. The answer list and the index stay fixed
 * for the adapter's whole life.
 */
package app.cleaner.core.storage.scan;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The answers of one question, the chosen one (by index) shown selected. */
public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<QuestionSet.ListDTO.AnswerDTO> answers;
    /**
     * Null means no answer has been chosen, so no row is selected.
     */
    private final Integer chosenIndex;

    public AnswerAdapter(List<QuestionSet.ListDTO.AnswerDTO> answers, Integer chosenIndex) {
        this.answers = answers;
        this.chosenIndex = chosenIndex;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(answers.get(position).getAnsTitle());
        // The null check comes first because comparing a null Integer with an int unboxes it and
        // throws. For example, a chosenIndex of 2 selects only the third row.
        view.setSelected(chosenIndex != null && chosenIndex == position);
    }
}
