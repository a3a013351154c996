/*
 * Shows a bottom sheet of icons through CustomIconSelectAdapter and returns the chosen icon's int
 * value to the caller. getInstance stores the callback, onCreateDialog fixes the sheet's height
 * once it is shown, and onViewCreated attaches the list, the cancel icon and the save button. On
 * save, the adapter's selected position indexes DataBinder.getIconList(), and the value there is
 * passed to OnSelectIconListener before the sheet closes. A negative position counts as no choice
 * and only shows a toast.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.CustomIconSelectAdapter;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogCustomSelectIconBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

public class CustomIconSelectDialog extends BottomSheetDialogFragment {

    DialogCustomSelectIconBinding mBinding;
    OnSelectIconListener onSelectIconListener;

    public CustomIconSelectDialog() {
    }

    /**
     * This is the only place the callback is set, so an instance built with the empty constructor
     * closes itself in onViewCreated.
     */
    public static CustomIconSelectDialog getInstance(OnSelectIconListener onSelectIconListener) {
        CustomIconSelectDialog customIconSelectDialog = new CustomIconSelectDialog();
        customIconSelectDialog.onSelectIconListener = onSelectIconListener;
        return customIconSelectDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog exists, and onCreate runs before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogCustomSelectIconBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (onSelectIconListener == null) {
            dismiss();
            return;
        }
        // Sticky immersive mode hides the navigation bar on the dialog's window, and clearing
        // FLAG_NOT_FOCUSABLE lets that window take focus.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The save handler casts getAdapter back to CustomIconSelectAdapter, so replacing this
        // adapter with another type would break that cast.
        mBinding.rvSelectIcon.setAdapter(new CustomIconSelectAdapter(getContext()));

        mBinding.ivCancel.setOnClickListener(v -> dismiss());

        mBinding.llSave.setOnClickListener(v -> {
            CustomIconSelectAdapter adapter = (CustomIconSelectAdapter) mBinding.rvSelectIcon.getAdapter();

            // Position 0 counts as a valid pick here, and a negative value is treated as nothing
            // chosen.
            if (adapter.selected >= 0) {
                // The position maps straight into DataBinder.getIconList(), which relies on the
                // adapter showing icons in that list's order.
                onSelectIconListener.onSelectIcon(DataBinder.getIconList().get(adapter.selected));
                dismiss();
            } else {
                Helper.setToast(getString(R.string.plz_select_icon));
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            // The Material container that holds this fragment's view is found by its library id,
            // and its layout height sets the sheet's size.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();

            // Sheet takes 65% of the screen height
            int sheetHeight = (int) (displayMetrics.heightPixels * 0.65);
            // For example, heightPixels 2400 gives (int)(2400 * 0.65) = 1560 pixels for the sheet.
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = sheetHeight;
            bottomSheet.setLayoutParams(layoutParams);

            ((BottomSheetDialog) dialogInterface).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // With peek equal to the sheet height, collapsing does not shrink the sheet below that
            // height.
            behavior.setPeekHeight(sheetHeight);
        });

        return dialog;
    }

    public interface OnSelectIconListener {
        void onSelectIcon(int icon);
    }
}
