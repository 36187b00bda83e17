/*
 * Binds the views of layout quiz_bottom_bar: the reward layout and the reward button. It has only
 * bind, which takes a view that already exists, because the bar arrives as part of activity_quiz.
 */
package app.client.main.data.binding.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.androidweather.projects.coldwarm.R;

/** The view binding of layout quiz_bottom_bar. */
public final class QuizBottomBarBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout rewardLayout;
    public final Button rewardButton;

    private QuizBottomBarBinding(FrameLayout rootView) {
        this.rootView = rootView;
        rewardLayout = rootView.findViewById(R.id.reward_layout);
        rewardButton = rootView.findViewById(R.id.reward_button);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizBottomBarBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new QuizBottomBarBinding((FrameLayout) rootView);
    }
}
