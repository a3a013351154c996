/*
 * A bottom sheet that shows the privacy error layout and can only be closed: the OK button and the
 * cancel icon both dismiss it, and nothing is passed back.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogPrivacyErrorBinding;

public class PrivacyErrorDialog extends BottomSheetDialogFragment {
	DialogPrivacyErrorBinding mBinding;

	/**
	 * Carries no state, so an instance the system rebuilds needs nothing restored.
	 */
	public static PrivacyErrorDialog getInstance() {
		return new PrivacyErrorDialog();
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied in onCreate, before the dialog is built, so the transparent bottom-sheet theme
		// takes effect.
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DialogPrivacyErrorBinding.inflate(getLayoutInflater());
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mBinding.btnOk.setOnClickListener(v -> dismiss());
		mBinding.ivCancel.setOnClickListener(v -> dismiss());
	}

}
