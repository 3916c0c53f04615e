/*
 * Abstract, deprecated base fragment that declares five bound views, one of them a SwitchCardView,
 * and one abstract click handler shared by four buttons; a subclass tells the buttons apart by the
 * id of the view it receives.
 */
package com.jallelio.avy5.nur.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.base.BaseFragment;
import com.jallelio.avy5.nur.view.SwitchCardView;

@Deprecated
public abstract class ArrangeFragment extends BaseFragment {

    @BindView(R.id.ivArrangeCancel)
    public ImageView ivArrangeCancel;
    @BindView(R.id.ivArrangeDelete)
    public ImageView ivArrangeDelete;
    @BindView(R.id.swipeCard)
    public SwitchCardView swipeCard;
    @BindView(R.id.tvRecycle)
    public TextView tvRecycle;
    @BindView(R.id.viewTag)
    public View viewTag;

    /**
     * ivArrangeRevoke has no field here; it is bound only for clicks.
     */
    @OnClick({R.id.ivArrangeCancel, R.id.ivArrangeDelete, R.id.tvRecycle, R.id.ivArrangeRevoke})
    public abstract void onClick(View view);
}
