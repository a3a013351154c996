/*
 * A bottom sheet for choosing an icon, sized to 80% of the screen height and opened fully
 * expanded. Its list adapter is attached at once. Custom categories are then read from the
 * database on the disk executor and passed to the adapter on the main thread. Save asks the
 * adapter for its selected icon and gives it to the listener before closing; cancel only closes.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.valnorex.daily.schedule.goalplanner.adapter.SelectIconAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogSelectIconBinding;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;

import java.util.List;

public class SelectIconDialog extends BottomSheetDialogFragment {
    DialogSelectIconBinding mBinding;
    /**
     * Set by getInstance; null here means the fragment was rebuilt without it, and the sheet
     * closes at once.
     */
    OnSelectIconListener mCall;

    public interface OnSelectIconListener {
        void onSelectIcon(PredefineIcon icon);
    }

    public static SelectIconDialog getInstance(OnSelectIconListener mCall) {
        SelectIconDialog dialog = new SelectIconDialog();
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
        mBinding = DialogSelectIconBinding.inflate(getLayoutInflater());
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

        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Attached before the query, so the later step only has to add custom categories to the
        // adapter already in place.
        mBinding.rvSelectIcon.setAdapter(new SelectIconAdapter(getContext()));
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The query runs on the disk IO executor, off the main thread.
                List customCategoryList = AppDatabase.getInstance(getContext()).categoriesDao().getAllCustomCategory();
                // Results go back to the main looper because views and their adapter may only be
                // touched on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list leaves the adapter as it is.
                        if (customCategoryList.size() > 0) {
                            ((SelectIconAdapter) mBinding.rvSelectIcon.getAdapter()).setCustomCategory(customCategoryList);
                        }
                    }
                });
            }
        });


        mBinding.ivCancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.llSave.setOnClickListener(v -> {
            // Passes whatever the adapter reports as selected at the moment of the tap.
            mCall.onSelectIcon(((SelectIconAdapter) mBinding.rvSelectIcon.getAdapter()).getSelectedIcon());
            dismiss();
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cast to BottomSheetDialog so the show listener can reach getBehavior.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Sizing waits for onShow because the sheet container is only looked up once the dialog is
        // showing.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Retrieve the height of the device screen
                int screenHeight = requireActivity().getResources().getDisplayMetrics().heightPixels;

                // Calculate the desired height for the BottomSheet (80% of screen height)
                int desiredHeight = (int) (screenHeight * 0.8);

                // Set the desired height for the BottomSheet
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // For a 2400 px tall screen this gives 1920 px; the cast drops any fraction.
                layoutParams.height = desiredHeight;
                // Peek height is set to the same value below, so the sheet is full height whether
                // it is expanded or collapsed.
                bottomSheet.setLayoutParams(layoutParams);

                // Set the BottomSheet behavior to expanded state
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                // Set peek height to be the desired height
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(desiredHeight);
            }
        });
        return dialog;
    }
}
