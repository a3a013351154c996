/*
 * Bottom sheet with no data of its own that closes when either the cancel icon or the save row is
 * tapped; both buttons do the same thing.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogGreatJobBinding;

public class GreatJobDialog extends BottomSheetDialogFragment {
    DialogGreatJobBinding mBinding;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogGreatJobBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same window setup as the other sheets: the navigation bar is hidden in sticky immersive
        // mode and the window is made focusable.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mBinding.ivCancel.setOnClickListener(v -> dismiss());
        // The save row only dismisses; nothing is recorded.
        mBinding.llSave.setOnClickListener(v -> {
            dismiss();
        });
    }
}
