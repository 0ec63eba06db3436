// Stand-in for the EditableSeekBar library (a seek bar with a value field), which no registry serves.
package com.gregacucnik;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A SeekBar and an EditText side by side, after an optional title. The value runs from min to
 * max (it may be signed); the SeekBar runs from 0 to max - min. The listener hears values the
 * user slides or types, not the ones set by code.
 */
public class EditableSeekBar extends LinearLayout {
    private final SeekBar seekBar;
    private final EditText valueField;
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private a listener;

    public EditableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        // The layout's android:text, if any, is shown as a title before the bar.
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setMinEms(5);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueField = new EditText(context);
        valueField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        valueField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        valueField.setSingleLine(true);
        valueField.setEms(4);
        addView(valueField, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refresh();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    value = min + progress;
                    valueField.setText(String.valueOf(value));
                    if (listener != null) {
                        listener.a(value);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.a(bar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.b(bar);
                }
            }
        });
        valueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, android.view.KeyEvent event) {
                int typed;
                try {
                    typed = Integer.parseInt(view.getText().toString().trim());
                } catch (NumberFormatException e) {
                    refresh();
                    return true;
                }
                setValue(typed);
                if (listener != null) {
                    listener.a(value);
                }
                return true;
            }
        });
    }

    public void setMaxValue(int max) {
        this.max = max;
        refresh();
    }

    public void setMinValue(int min) {
        this.min = min;
        refresh();
    }

    public void setValue(int value) {
        this.value = value;
        refresh();
    }

    public int getValue() {
        return value;
    }

    public void setOnEditableSeekBarChangeListener(a listener) {
        this.listener = listener;
    }

    /** Clamps the value to min..max and shows it on both views. */
    private void refresh() {
        value = Math.max(min, Math.min(max, value));
        seekBar.setMax(Math.max(0, max - min));
        seekBar.setProgress(value - min);
        valueField.setText(String.valueOf(value));
    }

    public interface a {
        /** The value changed, slid or typed. */
        void a(int value);

        /** A touch on the seek bar started. */
        void a(SeekBar seekBar);

        /** A touch on the seek bar stopped. */
        void b(SeekBar seekBar);
    }
}
