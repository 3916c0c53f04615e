/*
 * Shows a fixed contact layout that needs no setup; its bound back button simply finishes the
 * screen.
 */
package com.jallelio.avy5.nur;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

public class CallUsActivity extends BaseActivity {
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_call_us;
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
