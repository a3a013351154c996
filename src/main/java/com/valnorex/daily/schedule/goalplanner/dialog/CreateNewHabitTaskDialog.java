/*
 * Asks in a bottom sheet whether the new entry should be a regular habit or a one-time task, and
 * reports the choice to the OnSelectNewHabitListener given to getInstance. onViewCreated wires the
 * close icon and the two choices to onClick. Each choice calls its listener method and then
 * dismisses. The close icon dismisses without calling the listener.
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
import com.valnorex.daily.schedule.goalplanner.databinding.DialogCreateNewHabitBinding;

public class CreateNewHabitTaskDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogCreateNewHabitBinding mBinding;
    OnSelectNewHabitListener mCall;

    /**
     * The listener is set only here, and onClick calls it without a null check, so create the
     * dialog through this method.
     */
    public static CreateNewHabitTaskDialog getInstance(OnSelectNewHabitListener listener) {
        CreateNewHabitTaskDialog dialog = new CreateNewHabitTaskDialog();
        dialog.mCall = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogCreateNewHabitBinding.inflate(getLayoutInflater());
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
        // Click handlers are attached only after the listener check above, so a sheet closed for
        // lack of a listener never has working choices.
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llRegularHabit.setOnClickListener(this);
        mBinding.llOneTimeTask.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.llRegularHabit) {
            // The listener runs before dismiss, while this fragment is still attached.
            mCall.onSelectRegular();
            dismiss();
        } else if (v == mBinding.llOneTimeTask) {
            mCall.onSelectOneTime();
            dismiss();
        }
    }

    /**
     * One of the two methods is called per choice; closing with the icon calls neither.
     */
    public interface OnSelectNewHabitListener {
        void onSelectRegular();

        void onSelectOneTime();
    }
}
