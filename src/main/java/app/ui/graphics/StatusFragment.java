/*
 * Fragment that inflates a layout holding a status-bar spacer and a FrameLayout container. Once
 * the view exists, it sizes the spacer to the status-bar height and paints it white. onResume sets
 * retryTime back to zero when loadFailed is true and retryTime equals 3. onPause writes an error
 * log entry before delegating to the base class.
 */
package app.ui.graphics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.base.BaseFragment;
import app.ui.binding.StatusBinding;
import app.util.LayoutUtils;

import com.brivirix.party.tts.R;

import app.ui.LogUtils2;
import app.ui.StringDecoder2;

public class StatusFragment extends BaseFragment<StatusBinding>{

    private View v_status;
	private FrameLayout fl_container;
	private int retryTime;
	private boolean loadFailed = false;
	
	
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup,
                             final Bundle bundle) {
        // Inflated with a null parent, so no container is used to resolve the root's layout
        // parameters at inflation time.
        return layoutInflater.inflate(com.androidweather.projects.coldwarm.R.layout.apcilyaebt, null);
    }
	

	
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView needs the inflated view, which is available from this callback onward.
		initView(view);
	}

	@Override
	public void onResume() {
		// Resets only when both conditions hold. With loadFailed true and retryTime 3 the counter
		// becomes 0, while a retryTime of 2 is left unchanged.
		if(loadFailed && retryTime == 3) {
			retryTime = 0;
		}
		super.onResume();
		
	}

    private void initView(View view) {
		v_status = view.findViewById(R.id.ssrlfCtGYgfBvz);
		ViewGroup.LayoutParams params = v_status.getLayoutParams();
		// The params object belongs to the view, so setting its height in place takes effect at
		// the next layout pass, before the view is first drawn.
		params.height = LayoutUtils.getStatusBarHeight();
		v_status.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorWhite));
		fl_container = (FrameLayout) view.findViewById(R.id.ssrlfCkbqzwgTl);
    }


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
	   LogUtils2.errorMessage(StringDecoder2.decode(""));
		super.onPause();
	}

    public String classNameTwice() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassName() {
        repeatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedClassName() {
        repeatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinWait() {
        for (int i = 0; i < 89; i++) {}
    }

    public void spinWaitB() {
        for (int i = 0; i < 17; i++) {}
    }
}
