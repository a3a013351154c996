/*
 * A bottom sheet for picking an hour and minute. getInstance supplies the starting time and a
 * listener, and the picker view is built over the layout's time picker and set to that time.
 * Changes made while picking are only logged. Save reads the picker's current hour and minute,
 * hands them to the listener and closes the sheet.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogSelectTimeBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnTimeChangedListener;
import com.valnorex.daily.schedule.goalplanner.view.HourMinutePickerView;

public class SelectTimeDialog extends BottomSheetDialogFragment {

	DialogSelectTimeBinding mBinding;
	/**
	 * Starting time given to the picker in onViewCreated.
	 */
	int hour;
	int min;
	/**
	 * Set by getInstance; null means the fragment was rebuilt without it, and the sheet closes at
	 * once.
	 */
	OnSelectTimeListener mCall;


	public interface OnSelectTimeListener {
		void onSelectTime(int hour, int minute);
	}

	public static SelectTimeDialog getInstance(int hour, int min, OnSelectTimeListener mCall) {
		SelectTimeDialog dialog = new SelectTimeDialog();
		dialog.hour = hour;
		dialog.min = min;
		dialog.mCall = mCall;
		return dialog;

	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DialogSelectTimeBinding.inflate(getLayoutInflater());
		return mBinding.getRoot();
	}

	HourMinutePickerView mPicker;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Recreated by the system (a turn of the device) without what getInstance handed it: close.
		if (mCall == null) {
			dismiss();
			return;
		}
		getDialog().getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


		// Wraps the layout's timePicker, styled with the date picker style.
		mPicker = new HourMinutePickerView(mBinding.timePicker, R.style.MyAppTheme_DatePicker);
		mPicker.init(new OnTimeChangedListener() {
			@Override
			public void onTimeChanged(HourMinutePickerView view, int hourOfDay, int minute) {
				// Only logged; nothing is stored while the user scrolls.
				Log.d("TAG", "onTimeChanged: "+hourOfDay+":"+minute);
			}
		},hour,min);

		mBinding.ivCancel.setOnClickListener(v -> {
			dismiss();
		});
		mBinding.llSave.setOnClickListener(v -> {
			// Reads the time when save is tapped instead of tracking each change, so the values
			// shown at that moment are the ones passed on.
			mCall.onSelectTime(mPicker.getHour(), mPicker.getMinute());
			dismiss();
		});

	}


}
