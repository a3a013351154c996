/*
 * A vertical wheel of whole numbers from min to max, or of the labels given by setDisplayedValues
 * (label i shows value min + i). The wheel is drawn in onDraw: the selected value in the middle
 * between two dividers, wheelItemCount rows in all. A drag moves the wheel and selects each value
 * that passes the middle; a fling runs on, and the wheel then settles on a whole row. Each value
 * the user selects reaches the OnValueChangeListener; setValue does not. The hidden text field of
 * number_picker_material holds the selected label and gives the default text colour and size.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.NumberPickerMaterialBinding;

public class NumberPickerView extends LinearLayout {

    private NumberPickerMaterialBinding mBinding;

    private int mMinValue, mMaxValue, mValue;
    private String[] mDisplayedValues;
    private int mWheelItemCount;
    private boolean mWrapSelectorWheel;

    private Paint mTextPaint, mSelectedTextPaint, mDividerPaint;
    private float mDividerThickness;

    // How far the rows are drawn below their resting place, in pixels.
    private float mScrollOffset;
    private float mLastY, mDownY;
    private boolean mDragging;
    private int mTouchSlop, mMinFlingVelocity, mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private Scroller mFlingScroller;
    private ValueAnimator mSettleAnimator;

    private OnValueChangeListener mOnValueChangeListener;

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setWillNotDraw(false);

        mBinding = NumberPickerMaterialBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.npNumberpickerInput.setVisibility(View.INVISIBLE);
        int inputColor = mBinding.npNumberpickerInput.getCurrentTextColor();
        float inputSize = mBinding.npNumberpickerInput.getTextSize();
        float density = getResources().getDisplayMetrics().density;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberPicker, 0, 0);
        int textColor, selectedTextColor, dividerColor;
        float textSize, selectedTextSize;
        try {
            mMinValue = a.getInt(R.styleable.NumberPicker_np_min, 0);
            mMaxValue = Math.max(mMinValue, a.getInt(R.styleable.NumberPicker_np_max, mMinValue));
            mValue = Math.max(mMinValue, Math.min(mMaxValue, a.getInt(R.styleable.NumberPicker_np_value, mMinValue)));
            mWheelItemCount = Math.max(1, a.getInt(R.styleable.NumberPicker_np_wheelItemCount, 3));
            mWrapSelectorWheel = a.getBoolean(R.styleable.NumberPicker_np_wrapSelectorWheel, true);
            selectedTextColor = a.getColor(R.styleable.NumberPicker_np_selectedTextColor, inputColor);
            // Unselected rows default to the selected colour at half strength.
            textColor = a.getColor(R.styleable.NumberPicker_np_textColor, (selectedTextColor & 0x00FFFFFF) | 0x80000000);
            textSize = a.getDimension(R.styleable.NumberPicker_np_textSize, inputSize);
            selectedTextSize = a.getDimension(R.styleable.NumberPicker_np_selectedTextSize, textSize);
            dividerColor = a.getColor(R.styleable.NumberPicker_np_dividerColor, (selectedTextColor & 0x00FFFFFF) | 0x40000000);
            mDividerThickness = a.getDimension(R.styleable.NumberPicker_np_dividerThickness, density);
        } finally {
            a.recycle();
        }

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);

        mSelectedTextPaint = new Paint(mTextPaint);
        mSelectedTextPaint.setColor(selectedTextColor);
        mSelectedTextPaint.setTextSize(selectedTextSize);

        mDividerPaint = new Paint();
        mDividerPaint.setColor(dividerColor);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mFlingScroller = new Scroller(context, null, true);

        updateInputText();
    }

    /**
     * Label i is shown for value min + i. A value without a
     * label shows its number.
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        updateInputText();
        requestLayout();
        invalidate();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mMaxValue < minValue) {
            mMaxValue = minValue;
        }
        setValue(mValue);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mMinValue > maxValue) {
            mMinValue = maxValue;
        }
        setValue(mValue);
    }

    /**
     * Moves the wheel to value, kept within min and max, without calling the listener. The value
     * it already has leaves a drag or a settling wheel where it is.
     */
    public void setValue(int value) {
        value = Math.max(mMinValue, Math.min(mMaxValue, value));
        if (value != mValue) {
            stopSettling();
            mScrollOffset = 0;
            mValue = value;
        }
        updateInputText();
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        mOnValueChangeListener = onValueChangeListener;
    }

    private boolean isWrapping() {
        return mWrapSelectorWheel && mMaxValue - mMinValue + 1 >= mWheelItemCount;
    }

    // Brings a value counted past either end back into the range, as the wheel shows it.
    private int wrap(int value) {
        return mMinValue + Math.floorMod(value - mMinValue, mMaxValue - mMinValue + 1);
    }

    private String getLabel(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        return String.valueOf(value);
    }

    private void updateInputText() {
        mBinding.npNumberpickerInput.setText(getLabel(mValue));
    }

    private float getItemHeight() {
        return Math.max(1f, (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mWheelItemCount);
    }

    // A value chosen by the user: stored and reported.
    private void selectValue(int value) {
        int oldValue = mValue;
        mValue = isWrapping() ? wrap(value) : Math.max(mMinValue, Math.min(mMaxValue, value));
        updateInputText();
        if (mOnValueChangeListener != null && oldValue != mValue) {
            mOnValueChangeListener.onValueChange(this, oldValue, mValue);
        }
    }

    // Moves the rows by dy; each row that passes the middle becomes the value.
    private void moveWheel(float dy) {
        float itemHeight = getItemHeight();
        boolean wrapping = isWrapping();
        mScrollOffset += dy;
        while (mScrollOffset > itemHeight / 2 && (wrapping || mValue > mMinValue)) {
            mScrollOffset -= itemHeight;
            selectValue(mValue - 1);
        }
        while (mScrollOffset < -itemHeight / 2 && (wrapping || mValue < mMaxValue)) {
            mScrollOffset += itemHeight;
            selectValue(mValue + 1);
        }
        if (!wrapping && ((mValue == mMinValue && mScrollOffset > 0) || (mValue == mMaxValue && mScrollOffset < 0))) {
            mScrollOffset = 0;
        }
        invalidate();
    }

    // Picks the row a fling of velocityY comes to rest on at once, then slides the rows there.
    private void settle(float velocityY) {
        float itemHeight = getItemHeight();
        float distance = 0;
        if (Math.abs(velocityY) > mMinFlingVelocity) {
            mFlingScroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            distance = mFlingScroller.getFinalY();
            mFlingScroller.forceFinished(true);
        }
        int steps = Math.round(-(mScrollOffset + distance) / itemHeight);
        if (!isWrapping()) {
            steps = Math.max(mMinValue - mValue, Math.min(mMaxValue - mValue, steps));
        }
        float startOffset = mScrollOffset + steps * itemHeight;
        selectValue(mValue + steps);
        mScrollOffset = startOffset;
        if (startOffset == 0) {
            invalidate();
            return;
        }
        mSettleAnimator = ValueAnimator.ofFloat(startOffset, 0f);
        mSettleAnimator.setDuration(200 + Math.min(600, Math.abs(steps) * 60));
        mSettleAnimator.setInterpolator(new DecelerateInterpolator());
        mSettleAnimator.addUpdateListener(animation -> {
            mScrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSettleAnimator.start();
    }

    private void stopSettling() {
        if (mSettleAnimator != null) {
            mSettleAnimator.end();
            mSettleAnimator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                mDownY = mLastY = event.getY();
                mDragging = false;
                // A scrolling parent or a bottom sheet must not take the drag away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Past the touch slop the rows follow the finger from where it went down.
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveWheel(event.getY() - mLastY);
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float velocityY = 0;
                if (mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveWheel(event.getY() - mLastY);
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    velocityY = mVelocityTracker.getYVelocity();
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                settle(velocityY);
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float widest = mSelectedTextPaint.measureText(getLabel(mMaxValue));
        if (mDisplayedValues != null) {
            for (String label : mDisplayedValues) {
                widest = Math.max(widest, mSelectedTextPaint.measureText(label));
            }
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (mSelectedTextPaint.getTextSize() * 2 * mWheelItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getMeasuredWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        boolean wrapping = isWrapping();

        // Row i shows value + i, with i = 0 in the middle; the offset can be several rows while
        // the wheel settles after a fling.
        int reach = mWheelItemCount / 2 + 1;
        int first = (int) Math.floor(-mScrollOffset / itemHeight) - reach;
        int last = (int) Math.ceil(-mScrollOffset / itemHeight) + reach;
        for (int i = first; i <= last; i++) {
            int value = mValue + i;
            if (value < mMinValue || value > mMaxValue) {
                if (!wrapping) {
                    continue;
                }
                value = wrap(value);
            }
            float y = centerY + i * itemHeight + mScrollOffset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? mSelectedTextPaint : mTextPaint;
            canvas.drawText(getLabel(value), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }

        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawRect(getPaddingLeft(), top - mDividerThickness, getWidth() - getPaddingRight(), top, mDividerPaint);
        canvas.drawRect(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom + mDividerThickness, mDividerPaint);
    }
}
