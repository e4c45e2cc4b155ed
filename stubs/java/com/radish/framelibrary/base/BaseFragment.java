/*
 * Stand-in for the radish framelibrary's BaseFragment (the library is not served): inflates the
 * layout, binds it and runs the hooks that the app's fragments override.
 */
package com.radish.framelibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected View mView;
    protected Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, mView);
        initBundle();
        initView();
        initData();
        initListener();
        return mView;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public View getContentView() {
        return mView;
    }

    protected boolean registerEventBus() {
        return false;
    }

    protected abstract int initLayout();

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
