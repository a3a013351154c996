/*
 * Offers three kinds of goal progress in a bottom sheet and reports the user's pick through
 * OnSelectGoalProgressListener. getInstance stores the callback, and onViewCreated routes the
 * cancel icon and the three option rows to this fragment's onClick, which tells them apart by view
 * identity. Each option calls exactly one listener method and then dismisses, while cancel
 * dismisses without calling the listener.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogDailyGoalBinding;

public class DailyGoalDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    DialogDailyGoalBinding mBinding;
    OnSelectGoalProgressListener mCall;

    public DailyGoalDialog() {
    }

    /**
     * The callback lives only in mCall, so the dialog must come from this factory to report
     * anything.
     */
    public static DailyGoalDialog getInstance(OnSelectGoalProgressListener onSelectGoalProgressListener) {
        DailyGoalDialog dailyGoalDialog = new DailyGoalDialog();
        dailyGoalDialog.mCall = onSelectGoalProgressListener;
        return dailyGoalDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogDailyGoalBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (mCall == null) {
            dismiss();
            return;
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // All four views share one handler, so a new row added here also needs a matching branch
        // in onClick.
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llSuccessOrFail.setOnClickListener(this);
        mBinding.llNumeric.setOnClickListener(this);
        mBinding.llTimely.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared against the binding's fields by reference, and a view with no branch
        // is ignored.
        if (v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.llSuccessOrFail) {
            // The listener runs before dismiss, so the caller learns the choice first.
            mCall.onSelectSuccessOrFail();
            dismiss();
        } else if (v == mBinding.llNumeric) {
            mCall.onSelectNumericProgress();
            dismiss();
        } else if (v == mBinding.llTimely) {
            mCall.onSelectTimelyProgress();
            dismiss();
        }
    }

    public interface OnSelectGoalProgressListener {
        void onSelectNumericProgress();

        void onSelectTimelyProgress();

        void onSelectSuccessOrFail();
    }
}
