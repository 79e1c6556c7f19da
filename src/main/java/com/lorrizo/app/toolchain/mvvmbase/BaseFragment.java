package com.lorrizo.app.toolchain.mvvmbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. The view model classes come from the type arguments a subclass gives:
 * VM is scoped to this fragment, SVM to its activity (so it is shared with the activity and the
 * other fragments), and DB is the binding of {@link #getLayoutRes()}.
 */
public abstract class BaseFragment<VM extends BaseViewModel, SVM extends BaseViewModel, DB extends ViewDataBinding>
        extends Fragment implements IOnBackPressed {
    protected VM mViewModel;
    protected SVM mSharedViewModel;
    protected DB mBinding;

    protected abstract int getLayoutRes();

    /**
     * Hands mViewModel to the binding; called once the view models and the binding exist.
     */
    protected abstract void setViewModelVariableInBinding();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mViewModel = new ViewModelProvider(this).get(this.<VM>typeArgument(0));
        mSharedViewModel = new ViewModelProvider(requireActivity()).get(this.<SVM>typeArgument(1));
        setViewModelVariableInBinding();
        mViewModel.getOnBackClicked().observe(getViewLifecycleOwner(),
                ignored -> requireActivity().onBackPressed());
        return mBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private <T> Class<T> typeArgument(int index) {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseFragment.class) {
            type = type.getSuperclass();
        }
        final Type argument =
                ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[index];
        return (Class<T>) argument;
    }
}
