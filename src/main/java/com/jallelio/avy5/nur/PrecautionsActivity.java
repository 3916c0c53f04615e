/*
 * Shows the precautions layout with no further setup; the back icon, wired through @OnClick,
 * closes the screen with finish.
 */
package com.jallelio.avy5.nur;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

public class PrecautionsActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.activity_precaution;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.ivPageBack})
    public void onClick() {
        finish();
    }
}
