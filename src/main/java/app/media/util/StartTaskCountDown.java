/*
 * A countdown for the first-task dialog. Each tick writes the remaining whole seconds, followed by
 * a string resource, into the given TextView. When it finishes, it asks the owning
 * RewardTaskDialogs to show the rewarded video with task type 2 for the stored dialog.
 */
package app.media.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.jallelio.avy5.nur.R;

import widget.layer.core.LayerDialog;

public class StartTaskCountDown extends CountDownTimer {
    private final RewardTaskDialogs owner;
    private final TextView textView;
    private final LayerDialog dialog;

    public StartTaskCountDown(RewardTaskDialogs owner, long millisInFuture, long countDownInterval, TextView view, LayerDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.textView = view;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        owner.showRewardVideoAd(dialog, 2);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so a tick at 4500 ms shows 4 and the last ticks below 1000
        // ms show 0.
        textView.setText(String.format("%s%s", millisUntilFinished / 1000, RewardTaskDialogs.getActivity(owner).getString(R.string.start_second_task)));
    }
}
