/*
 * Holds the views of layout activity_quiz, each looked up once by id when the binding is made.
 * inflate creates the layout without a parent and hands it to bind, which requires the root to be
 * a LinearLayout. The bottom bar's included layout gets its own QuizBottomBarBinding.
 */
package app.client.main.data.binding.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidweather.projects.coldwarm.R;

/** The view binding of layout activity_quiz. */
public final class ActivityQuizBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout titleBar;
    public final ImageView backButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final QuizBottomBarBinding bottomBar;

    private ActivityQuizBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // An id missing from the layout leaves its field null; nothing here checks for that.
        titleBar = rootView.findViewById(R.id.title_bar);
        backButton = rootView.findViewById(R.id.back_button);
        titleText = rootView.findViewById(R.id.title_text);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The bottom_bar view is cast to FrameLayout inside QuizBottomBarBinding.bind, so it must
        // be the included layout's root.
        bottomBar = QuizBottomBarBinding.bind(rootView.findViewById(R.id.bottom_bar));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attach false: the caller adds the root itself, for example through
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_quiz, null, false));
    }

    @NonNull
    public static ActivityQuizBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the root is not a LinearLayout.
        return new ActivityQuizBinding((LinearLayout) rootView);
    }
}
