/*
 * Asks the user in a bottom sheet to confirm an action, and calls OnSelectOptionListener only when
 * they answer yes. getInstance records which message to show in from along with the callback.
 * onViewCreated calls init, which puts the matching string in tvInfo and routes both cancel
 * controls and the yes button to onClick. The dialog carries out nothing itself, and any action on
 * yes is up to the caller's listener.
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
import com.valnorex.daily.schedule.goalplanner.databinding.DialogDeleteRecordAlertBinding;

public class DeleteRecordAlertDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogDeleteRecordAlertBinding mBinding;
    OnSelectOptionListener mCall;

    /**
     * This selects the message shown by init, and it stays 0, the record-delete text, unless
     * getInstance passes another value.
     */
    int from = 0;

    public DeleteRecordAlertDialog() {
    }

    /**
     * Both values are kept only in fields, so they are lost when the system recreates the
     * fragment, which is why onViewCreated checks mCall.
     */
    public static DeleteRecordAlertDialog getInstance(int from, OnSelectOptionListener onSelectOption) {
        DeleteRecordAlertDialog deleteRecordAlertDialog = new DeleteRecordAlertDialog();
        deleteRecordAlertDialog.from = from;
        deleteRecordAlertDialog.mCall = onSelectOption;
        return deleteRecordAlertDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogDeleteRecordAlertBinding.inflate(getLayoutInflater());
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
        init();
    }

    public void init() {
        // Values 0 to 3 each set one string, and any other value has no case, so tvInfo keeps the
        // layout's own text. For example, getInstance(2, listener) shows new_freq_alert_info.
        switch (from) {
            case 0:
                mBinding.tvInfo.setText(getContext().getString(R.string.delete_record_info));
                break;
            case 1:
                mBinding.tvInfo.setText(getContext().getString(R.string.delete_record_info_goal));
                break;
            case 2:
                mBinding.tvInfo.setText(getContext().getString(R.string.new_freq_alert_info));
                break;
            case 3:
                mBinding.tvInfo.setText(getContext().getString(R.string.delete_record));
                break;
        }

        // The buttons are wired after the text whatever from holds, so they work even for a value
        // with no case.
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel button and the close icon both just dismiss, and only btnYes runs the
        // listener, before the sheet closes.
        if (v == mBinding.btnCancel || v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.btnYes) {
            mCall.onSelectOption();
            dismiss();
        }
    }

    public interface OnSelectOptionListener {
        void onSelectOption();
    }
}
