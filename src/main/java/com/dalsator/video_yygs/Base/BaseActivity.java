/*
 * Gives every screen one start-up order: layout from intiLayout, ButterKnife binding, then
 * initView and initData, so both hooks can use bound views. It also keeps at most one progress
 * dialog, held in loading.
 */
package com.dalsator.video_yygs.Base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Shared by the screens: sets the layout from intiLayout(), binds its views, then runs
 * initView() and initData().
 */
public abstract class BaseActivity extends FragmentActivity {

    public Context mContext;
    private ProgressDialog loading;

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(intiLayout());
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void show(String message) {
        // Closing any earlier dialog first keeps a single one on screen.
        dismiss();
        loading = ProgressDialog.show(this, null, message);
    }

    public void dismiss() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
