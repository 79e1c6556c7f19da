package com.lorrizo.app.toolchain.mvvmbase;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's view models: keeps their subscriptions until the view model is cleared, and
 * carries the back event that BaseFragment and BaseFragmentActivity turn into a back press.
 */
public class BaseViewModel extends ViewModel {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private final SingleLiveEvent<Void> mOnBackClicked = new SingleLiveEvent<>();

    public CompositeDisposable getDisposables() {
        return mDisposables;
    }

    public void onBackClicked() {
        mOnBackClicked.call();
    }

    public SingleLiveEvent<Void> getOnBackClicked() {
        return mOnBackClicked;
    }

    @Override
    protected void onCleared() {
        mDisposables.clear();
        super.onCleared();
    }
}
