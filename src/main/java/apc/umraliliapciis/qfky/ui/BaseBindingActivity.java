/*
 * Gives activities a shared start-up sequence. onCreate sets up ImmersionBar, inflates the layout
 * through data binding into binding, and only then calls initParam and initData from
 * DataInitializer, in that order, so both hooks can use binding. Subclasses supply the layout id
 * and a primary fragment, and switchFragment swaps fragments inside one container.
 */
package apc.umraliliapciis.qfky.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.DataInitializer;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseBindingActivity <V extends ViewDataBinding> extends AppCompatActivity implements DataInitializer {

    public V binding;
    public Bundle savedBundle;
    private int contentFlags;

/**
 * Calls tagFromClassNameK first and discards its result, then returns the simple class name
 * written twice: "MainActivity" gives "MainActivityMainActivity", while an anonymous subclass,
 * whose simple name is empty, gives an empty string.
 */
public String tagFromClassNameI(){tagFromClassNameK();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameJ(){tagFromClassNameI();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameK(){String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ImmersionBar.with(this).init();

        bindContentView(savedInstanceState);
        initParam();
        initData();
    }

    private void bindContentView(Bundle savedInstanceState) {
        // getLayoutId receives the saved state, so a subclass can choose a layout on restore;
        // DataBindingUtil sets the content view and returns the generated binding in one call.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
    }

    public V getBinding() {
        return binding;
    }

    /**
     * showFragment must be non-null. It is added under tag on first use and only shown afterwards,
     * so its state survives repeated switches. Back undoes the switch through the back stack
     * entry, and commitAllowingStateLoss commits even after state is saved.
     */
    public void switchFragment(int containerId, Fragment hideFragment, Fragment showFragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (hideFragment != null) {
            fragmentTransaction.hide(hideFragment);
        }
        if (!showFragment.isAdded()) {
            fragmentTransaction.add(containerId, showFragment, tag);
        } else {
            fragmentTransaction.show(showFragment);
        }
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public abstract Fragment createPrimaryFragment();



    /**
     * layout id
     *
     * @return layoutId
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

public void pauseLongC(){for(int i=0;i<17;i++){}}

public void pauseLongD(){for(int i=0;i<45;i++){}}
}
