package com.lorrizo.app.toolchain.mvvmbase;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the app's activities: binds {@link #getLayoutRes()}, creates the shared view model SVM
 * (its class from the type argument) that the fragments reach through their activity, shows the
 * start fragment in {@link #getContainerViewId()} and swaps fragments there. Fragment back-stack
 * entries and tags are the fragments' class simple names.
 */
public abstract class BaseFragmentActivity<SVM extends BaseViewModel, DB extends ViewDataBinding>
        extends AppCompatActivity {
    protected SVM mSharedViewModel;
    protected DB mBinding;

    @LayoutRes
    protected abstract int getLayoutRes();

    @IdRes
    protected abstract int getContainerViewId();

    protected abstract Fragment getStartFragmentInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutRes());
        mBinding.setLifecycleOwner(this);
        mSharedViewModel = new ViewModelProvider(this).get(sharedViewModelClass());
        mSharedViewModel.getOnBackClicked().observe(this, ignored -> onBackPressed());
        if (savedInstanceState == null) {
            final Fragment startFragment = getStartFragmentInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(getContainerViewId(), startFragment, startFragment.getClass().getSimpleName())
                    .commit();
        }
    }

    /**
     * Puts the fragment in the container in place of the current one, or shows it if it is
     * already added.
     */
    protected void replaceOrShowFragment(Fragment fragment, boolean addToBackStack,
                                         @AnimRes int enterAnim, @AnimRes int exitAnim,
                                         @AnimRes int popEnterAnim, @AnimRes int popExitAnim) {
        final String tag = fragment.getClass().getSimpleName();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.replace(getContainerViewId(), fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Adds the fragment over the container's current one, which stays underneath.
     */
    protected void addFragment(Fragment fragment, boolean addToBackStack) {
        final String tag = fragment.getClass().getSimpleName();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(getContainerViewId(), fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Pops every back-stack entry at once, so the container shows the start fragment on return.
     */
    protected void clearFragmentBackStack() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The fragment in the container handles the back press first when it implements
     * IOnBackPressed.
     */
    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerViewId());
        if (fragment instanceof IOnBackPressed && ((IOnBackPressed) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    private Class<SVM> sharedViewModelClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseFragmentActivity.class) {
            type = type.getSuperclass();
        }
        return (Class<SVM>) ((ParameterizedType) type.getGenericSuperclass())
                .getActualTypeArguments()[0];
    }
}
