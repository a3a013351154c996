/*
 * Confirms leaving the app from a bottom sheet. Cancel closes the sheet, and yes logs an analytics
 * event and finishes the host activity. This sheet takes no callback, so it has no factory or null
 * check, and the default constructor is how it is made.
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
import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogExitAlertBinding;

public class ExitDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogExitAlertBinding mBinding;

    public ExitDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogExitAlertBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        init();
    }

    /**
     * All three buttons share onClick, which tells them apart by reference.
     */
    public void init() {
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCancel || v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.btnYes) {
            // The event ExitDialog_button is logged with the parameter ExitBtn set to selected,
            // through the static analytics instance held by MyApp, before anything closes.
            Bundle params = new Bundle();
            params.putString("ExitBtn", "selected");
            MyApp.mFirebaseAnalytics.logEvent("ExitDialog_button", params);
            // Finishing the activity ends the screen that hosts this sheet, and dismiss follows so
            // the sheet is not left showing.
            getActivity().finish();
            dismiss();
        }
    }
}
