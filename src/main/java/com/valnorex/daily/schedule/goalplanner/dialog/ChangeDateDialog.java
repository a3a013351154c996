/*
 * Shows a yes/no confirmation as a bottom sheet that back presses and outside taps cannot close,
 * since onCreate makes it not cancelable. The caller supplies an OnSelectOptionListener through
 * getInstance. onViewCreated wires the cancel button, the close icon and the yes button to
 * onClick. onClick reports false or true to the listener and then closes the sheet.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogChangeDateBinding;

public class ChangeDateDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogChangeDateBinding mBinding;
    OnSelectOptionListener mCall;
    int from = 0;

    /**
     * The listener is set only here, and onClick calls it without a null check, so create the
     * dialog through this method rather than the constructor.
     */
    public static ChangeDateDialog getInstance(OnSelectOptionListener listener) {
        ChangeDateDialog dialog = new ChangeDateDialog();
        dialog.mCall = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
        // With cancel off, the user leaves through the buttons, and each of them reports an answer
        // before closing.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own layout inflater with no parent; the container argument is not
        // used.
        mBinding = DialogChangeDateBinding.inflate(getLayoutInflater());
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
        // Puts the dialog window into sticky immersive mode with the navigation bar hidden.
        // Clearing FLAG_NOT_FOCUSABLE lets the window take focus.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        init();
    }

    public void init() {

        mBinding.btnCancel.setOnClickListener(this);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cancel controls give the same answer, false.
        if (v == mBinding.btnCancel || v == mBinding.ivCancel) {
            mCall.onSelectOption(false);
            dismiss();
        } else if (v == mBinding.btnYes) {
            mCall.onSelectOption(true);
            dismiss();
        }
    }

    public interface OnSelectOptionListener {
        void onSelectOption(boolean isYes);
    }
}
