/*
 * A five-star rating sheet. Tapping a star selects it and every star before it, and the sheet
 * opens with four stars selected. The rate button records that the prompt was shown, hands the
 * activity to Helper.rateApp and closes the sheet; the cancel icon only closes it.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogRateUsBinding;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

public class RateUsDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogRateUsBinding mBinding;
    /**
     * Stars in order, so index 0 is the first star; fillStar relies on this order.
     */
    ImageView[] ratingStar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogRateUsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the navigation bar in sticky immersive mode; clearing FLAG_NOT_FOCUSABLE lets the
        // window take input focus.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        init();
    }

    public void init() {
        ratingStar = new ImageView[]{mBinding.ivStar1, mBinding.ivStar2, mBinding.ivStar3, mBinding.ivStar4, mBinding.ivStar5};
        for (ImageView imageView : ratingStar) {
            imageView.setOnClickListener(this);
        }
        // Index 3 selects the first four stars.
        fillStar(3);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.btnRate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.ivStar1) {
            fillStar(0);
        } else if (v == mBinding.ivStar2) {
            fillStar(1);
        } else if (v == mBinding.ivStar3) {
            fillStar(2);
        } else if (v == mBinding.ivStar4) {
            fillStar(3);
        }else if (v == mBinding.ivStar5) {
            fillStar(4);
        }else if(v==mBinding.btnRate){
            // The flag is stored before the rating flow is opened and the sheet is dismissed.
            SharedPreferenceUtils.getInstance().setIsRateUsShowed(true);
            Helper.rateApp(getActivity());
            dismiss();
        }
    }


    /**
     * Selects each star whose index is at most pos and clears the rest: pos 2 selects stars 0 to 2
     * and clears 3 and 4, and pos -1 would clear all of them.
     */
    public void fillStar(int pos) {

        for (int i = 0; i < ratingStar.length; i++) {
            ratingStar[i].setSelected(pos >= i);
        }
    }

}
