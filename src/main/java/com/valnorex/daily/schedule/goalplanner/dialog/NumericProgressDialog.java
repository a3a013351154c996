package com.valnorex.daily.schedule.goalplanner.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.SelectGoalLimitAdapter;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogNumericProgressBinding;
import com.valnorex.daily.schedule.goalplanner.databinding.LayoutNumericLimitPopupBinding;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.utils.AnimUtils;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;

public class NumericProgressDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    DialogNumericProgressBinding mBinding;
    DailyGoal dailyGoal=new DailyGoal();
    OnSaveListener onSaveListener;

    public static NumericProgressDialog getInstance(OnSaveListener onSaveListener) {
        NumericProgressDialog dialog = new NumericProgressDialog();
        dialog.onSaveListener=onSaveListener;
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogNumericProgressBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (onSaveListener == null) {
            dismiss();
            return;
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mBinding.tvLimitInto.setText(DataBinder.getGoalLimitList(getContext(), true).get(0));
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llSelectLimit.setOnClickListener(this);
        mBinding.llSave.setOnClickListener(this);
        dailyGoal.setGoalType(1);
    }

    @Override
    public void onClick(View v) {
        if(v==mBinding.ivCancel){
            dismiss();
        }else if(v == mBinding.llSelectLimit) {
            showCustomView();
        }else if(v == mBinding.llSave) {
            String goal = mBinding.edGoal.getText().toString().trim();
            // 3 is "any value": no goal number is asked for
            if(dailyGoal.getNumericLimitType()!=3 && goal.length()==0){
                mBinding.edGoal.setError(getString(R.string.plz_enter_goal));
            }else {
                try {
                    dailyGoal.setNumericGoal(goal.length() == 0 ? 0 : Integer.parseInt(goal));
                } catch (NumberFormatException e) {
                    mBinding.edGoal.setError(getString(R.string.plz_enter_goal));
                    return;
                }
                String unit = mBinding.edUnit.getText().toString().trim();
                dailyGoal.setNumericUnit(unit.length() == 0 ? null : unit);
                onSaveListener.onSave(dailyGoal);
                dismiss();
            }
        }
    }

    private void showCustomView() {
        LayoutNumericLimitPopupBinding popupBinding = LayoutNumericLimitPopupBinding.inflate(LayoutInflater.from(getContext()));
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mBinding.llSelectLimit);
        mBinding.llSelectLimit.setSelected(true);
        AnimUtils.rotateArrow(mBinding.ivArrow, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.llSelectLimit.setSelected(false);
                AnimUtils.rotateArrow(mBinding.ivArrow, false);
            }
        });
        SelectGoalLimitAdapter mAdapter = new SelectGoalLimitAdapter(getContext(), new SelectGoalLimitAdapter.onSelectLimitListener() {
            @Override
            public void onSelectLimit(String limit,int pos, boolean isAnyValue) {
                mBinding.tvLimitInto.setText(limit);
                mBinding.flGoal.setEnabled(!isAnyValue);
                mBinding.edGoal.setEnabled(!isAnyValue);
                dailyGoal.setNumericLimitType(pos);
                if(isAnyValue) {
                    mBinding.edGoal.setText("");
                    mBinding.edGoal.setError(null);
                }
                popupWindow.dismiss();
            }
        },true);
        popupBinding.rvSelectGoalLimit.setAdapter(mAdapter);
    }

    public interface OnSaveListener
    {
        void onSave(DailyGoal dailyGoal);
    }

}
