/*
 * Creates a new custom category or edits an existing one in a bottom sheet, where the user sets a
 * name, an icon and a color, then saves it to the app database. getInstance copies any category it
 * is given, so edits stay in this dialog until saved. Without a category, onViewCreated starts
 * from the first icon and second color of DataBinder's lists. The icon and color pickers are child
 * dialogs that write straight into predefineIcon and the preview views. Saving checks the name on
 * the disk IO executor and inserts or updates through the DAO. Then, on the main thread, it
 * reports the saved category to the listener and closes.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databaes.CustomCategoriesDao;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogAddNewCategoryBinding;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

public class CreateCategoryDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogAddNewCategoryBinding mBinding;
    /**
     * Working copy of the category being edited; an id above 0 means it already exists in the
     * database.
     */
    PredefineIcon predefineIcon;
    OnCreateIconListener mCall;
    CustomCategoriesDao categoriesDao;

    public static CreateCategoryDialog getInstance(PredefineIcon predefineIcon, OnCreateIconListener onCreateIcon) {
        CreateCategoryDialog dialog = new CreateCategoryDialog();
        // A copy, not the caller's object, so changing the icon or color and then cancelling
        // leaves the caller's category untouched. The id is copied separately, and a positive id
        // is what makes save update instead of insert.
        if (predefineIcon != null) {
            dialog.predefineIcon = new PredefineIcon(predefineIcon.getIcon(), predefineIcon.getName(), predefineIcon.getColor());
            dialog.predefineIcon.id = predefineIcon.id;
        }
        dialog.mCall = onCreateIcon;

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
        mBinding = DialogAddNewCategoryBinding.inflate(getLayoutInflater());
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
        // ADJUST_RESIZE makes the window resize when the keyboard opens, so the name field and
        // save control stay reachable.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The DAO is fetched here on the main thread but is only queried later, inside the disk IO
        // tasks started by save.
        categoriesDao = AppDatabase.getInstance(getContext()).categoriesDao();
        if (predefineIcon == null) {
            predefineIcon = new PredefineIcon();
            // This needs the icon list to hold at least one item and the color list at least two.
            // The name is left empty, so save will ask for one.
            predefineIcon.setIcon(DataBinder.getIconList().get(0));
            predefineIcon.setColor(DataBinder.getColorList().get(1));
        } else {
            mBinding.edCategoryName.setText(predefineIcon.getName());
        }
        mBinding.ivIcon.setImageResource(predefineIcon.getIcon());
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on an unparseable color. Every color set here comes from DataBinder's list or from the
        // color picker.
        mBinding.ivColor.setBackgroundColor(Color.parseColor(predefineIcon.getColor()));
        mBinding.tvChangeIcon.setOnClickListener(this);
        mBinding.tvChangeColor.setOnClickListener(this);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llSave.setOnClickListener(this);
        mBinding.selectIcon.setOnClickListener(this);
        mBinding.selectColor.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.tvChangeIcon) {
            // tvChangeIcon and selectIcon open the same icon picker. The chosen drawable resource
            // id updates both the preview and the working copy, which is saved only on save.
            CustomIconSelectDialog.getInstance(icon -> {
                mBinding.ivIcon.setImageResource(icon);
                predefineIcon.setIcon(icon);
            }).show(getChildFragmentManager(), "");

        } else if (v == mBinding.tvChangeColor) {
            // tvChangeColor and selectColor open the same color picker. The chosen color string
            // updates the preview and the working copy in the same step.
            CustomColorSelectDialog.getInstance(color -> {
                mBinding.ivColor.setBackgroundColor(Color.parseColor(color));
                predefineIcon.setColor(color);
            }).show(getChildFragmentManager(), "");
        } else if (v == mBinding.llSave) {
            // Only an empty field is rejected; a name made of spaces passes this check.
            if (mBinding.edCategoryName.length() == 0) {
                mBinding.edCategoryName.setError(getContext().getString(R.string.plz_enter_title));
            } else {
                // The duplicate check and the write run on the disk IO executor, off the main
                // thread. Results come back through a main-thread Handler, because toasts, the
                // listener and dismiss run on the UI thread.
                AppExecutors.getInstance().diskIO().execute(()->{
                    String name = mBinding.edCategoryName.getText().toString();
                    // A name is rejected when it differs from the category's current name and
                    // isCategories counts at least one match. For example, saving an edited "Work"
                    // still named "Work" skips the query and saves. Renaming it to an existing
                    // "Gym" shows cate_available and keeps the dialog open.
                    if(!name.equals(predefineIcon.getName()) && categoriesDao.isCategories(name)>=1){
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Helper.setToast(getString(R.string.cate_available));
                        });
                    }else {
                        predefineIcon.setName(name);
                        // An id above 0 marks a stored category, which is updated in place. A new
                        // one is inserted and takes the id returned by insertOrUpdateEvent, so the
                        // listener sees the stored id.
                        if(predefineIcon.id>0){
                            categoriesDao.updateCategory(predefineIcon);
                        }else {
                            predefineIcon.id=categoriesDao.insertOrUpdateEvent(predefineIcon);
                        }
                        // Posted only after the write has returned, so the listener receives the
                        // object as it was saved.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Helper.setToast(getString(R.string.category_saved));
                                mCall.onCreateIcon(predefineIcon);
                                dismiss();
                            }
                        });
                    }
                });
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

        } else if (v == mBinding.selectIcon) {
            CustomIconSelectDialog.getInstance(icon -> {
                mBinding.ivIcon.setImageResource(icon);
                predefineIcon.setIcon(icon);
            }).show(getChildFragmentManager(), "");

        } else if (v == mBinding.selectColor) {
            CustomColorSelectDialog.getInstance(color -> {
                mBinding.ivColor.setBackgroundColor(Color.parseColor(color));
                predefineIcon.setColor(color);
            }).show(getChildFragmentManager(), "");
        }
    }

    /**
     * Called once per successful save with the working copy, which by then holds the saved name
     * and id.
     */
    public interface OnCreateIconListener {
        void onCreateIcon(PredefineIcon predefineIcon);
    }
}
